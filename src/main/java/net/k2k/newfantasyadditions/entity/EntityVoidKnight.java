/*
 * Registers a hostile armored knight mob, a client renderer for it, and the mob's own behavior.
 * The entity is added through a deferred builder in the mod's element list. On the client, a biped
 * renderer poses the model from a synced blocking flag. The server tick sets that flag when moving
 * arrows come near, and the damage handler reads it along with random rolls to cancel projectile
 * and melee hits. Because the flag lives in the entity's data manager, server-side changes reach
 * clients, and the renderer shows the block pose without any extra packets.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemCordiumSaber;
import net.k2k.newfantasyadditions.item.ItemCordiumShield;
import net.k2k.newfantasyadditions.item.ItemCordiumSpear;
import net.k2k.newfantasyadditions.item.ItemCordiumSword;
import net.k2k.newfantasyadditions.item.armor.ItemCordium;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityVoidKnight extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Numeric entity id paired with the resource location below; it has to stay unique among this
     * mod's entities or registration collides.
     */
    public static final int ENTITYID = 74;

    public EntityVoidKnight(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 687);
    }

    @Override
    public void initElements() {
        // A supplier is queued rather than an entry built now, so construction waits until the
        // elements list is processed. The tracker sends updates within 64 blocks every 3 ticks,
        // including velocity.
        elements.entities.add(() -> EntityEntryBuilder.create()
                .entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "void_knight"), ENTITYID)
                .name("void_knight")
                .tracker(64, 3, true)
                .egg(0x161616, 0x0B3D33)
                .build());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(
                EntityCustom.class,
                renderManager -> {
                    // The 0.5 is the shadow radius. One renderer and one ModelBiped instance serve
                    // every knight drawn.
                    RenderBiped<EntityCustom> customRender = new RenderBiped<EntityCustom>(renderManager, new ModelBiped(), 0.5f) {

                        @Override
                        public void func_76986_a(EntityCustom entity, double x, double y, double z, float entityYaw, float partialTicks) {
                            // The arm pose is written on every frame because the model is shared
                            // across all knights: without the else branch, one blocking knight
                            // would leave every other knight posed as blocking.
                            if (this.field_77045_g instanceof ModelBiped) {
                                ModelBiped model = (ModelBiped) this.field_77045_g;

                                if (entity.isBlocking()) {
                                    model.field_187075_l = ModelBiped.ArmPose.BLOCK;
                                } else {
                                    model.field_187075_l = ModelBiped.ArmPose.EMPTY;
                                }
                            }
                            // The pose must be set before the parent render runs, since the parent
                            // draws using the model's current fields.
                            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
                        }

                        @Override
                        protected ResourceLocation func_110775_a(EntityCustom entity) {
                            // A new ResourceLocation is built on every call; the path is relative
                            // to the mod's assets.
                            return new ResourceLocation("new_fantasy_additions:textures/entity/void_knight.png");
                        }
                    };

                    // The armor layer gets two biped models inflated by 0.5 and 1.0, so the inner
                    // and outer armor pieces draw slightly outside the body instead of clipping
                    // into it.
                    customRender.func_177094_a(new LayerBipedArmor(customRender) {
                        @Override
                        protected void func_177177_a() {
                            this.field_177189_c = new ModelBiped(0.5F);
                            this.field_177186_d = new ModelBiped(1.0F);
                        }
                    });

                    return customRender;
                });
    }

    // ---------------- CUSTOM ENTITY ----------------

    public static class EntityCustom extends EntityMob {

        /**
         * Boolean synced parameter keyed to EntityCustom; it must be registered in func_70088_a
         * before any read or write.
         */
        private static final DataParameter<Boolean> BLOCKING =
                EntityDataManager.func_187226_a(EntityCustom.class, DataSerializers.field_187198_h);

        public EntityCustom(World world) {
            super(world);
            // Hitbox is 0.6 wide and 1.8 tall, so a teleport target needs two clear blocks.
            this.func_70105_a(0.6F, 1.8F);
            this.field_70728_aV = 8;
            this.func_94061_f(false);
            this.func_110163_bv();
            // A path priority of -1 marks water nodes as unusable for pathfinding.
            this.func_184644_a(PathNodeType.WATER, -1.0F);

            // Equipment
            this.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemCordium.helmet, 1));
            this.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemCordium.body, 1));
            this.func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(ItemCordium.legs, 1));
            this.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(ItemCordium.boots, 1));

            // Random weapon
            int randWeapon = (int)(Math.random() * 3);
            if (randWeapon == 0) {
                this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemCordiumSaber.block));
            } else if (randWeapon == 1) {
                this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemCordiumSword.block));
            } else {
                this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemCordiumSpear.block));
            }

            // Main-hand weapon drops with an 8.5% chance; the armor and shield keep their default
            // drop chances.
            this.func_184642_a(EntityEquipmentSlot.MAINHAND, 0.085F);

            // Shield
            this.func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(ItemCordiumShield.block));
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();

            // Task priority 1 is checked before the lower-priority wander, look and door tasks, so
            // attacking wins when a target exists.
            this.field_70714_bg.func_75776_a(1,
                    new EntityAIAttackMelee(this, 1.2D, false) {
                        @Override
                        protected double func_179512_a(EntityLivingBase entity) {
                            // Returns the squared reach: own width squared plus the target's
                            // width. With a 0.6-wide player this is 0.36 + 0.6 = 0.96, so hits
                            // land only within about 0.98 blocks.
                            return (double)(field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N);
                        }
                    });

            // Retaliates against whoever hurt it; the true flag also alerts nearby mobs of this
            // kind.
            this.field_70715_bh.func_75776_a(2,
                    new EntityAIHurtByTarget(this, true, new Class[0]));

            this.field_70714_bg.func_75776_a(3,
                    new EntityAIWanderAvoidWater(this, 1.0D));

            this.field_70714_bg.func_75776_a(4,
                    new EntityAILookIdle(this));

            this.field_70714_bg.func_75776_a(5,
                    new EntityAIOpenDoor(this, true));

            // The navigator's node processor is told to handle doors, so paths can lead through
            // doorways that EntityAIOpenDoor then opens.
            this.func_70661_as().func_189566_q().func_186321_b(true);

            this.field_70715_bh.func_75776_a(6,
                    new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));

            this.field_70715_bh.func_75776_a(7,
                    new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
        }

        @Override
        protected void func_70088_a() {
            super.func_70088_a();
            // Default false is registered at entity init; get and set on BLOCKING fail if this
            // step is missing.
            this.field_70180_af.func_187214_a(BLOCKING, false);
        }

        public boolean isBlocking() {
            return this.field_70180_af.func_187225_a(BLOCKING);
        }

        public void setBlocking(boolean blocking) {
            this.field_70180_af.func_187227_b(BLOCKING, blocking);
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();

            // Only the server decides blocking; clients receive the flag through the data manager.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70638_az();

                boolean arrowThreat = false;

                // Only moving arrows inside the bounding box grown by 7 blocks on every side count.
                // The knight's own arrows and arrows resting in place are skipped.
                for (EntityArrow arrow : this.field_70170_p.func_72872_a(EntityArrow.class,
                        this.func_174813_aQ().func_186662_g(7.0D))) {
                    // An arrow counts as moving when any coordinate differs from the previous
                    // tick's value, so arrows stuck in blocks are ignored.
                    if (arrow.field_70250_c != this
                            && (arrow.field_70165_t != arrow.field_70169_q
                            || arrow.field_70163_u != arrow.field_70167_r
                            || arrow.field_70161_v != arrow.field_70166_s)) {
                        arrowThreat = true;
                        // Turns the head toward the first threatening arrow, at most 30 degrees of
                        // yaw and pitch per tick.
                        this.func_70671_ap().func_75650_a(
                                arrow.field_70165_t,
                                arrow.field_70163_u,
                                arrow.field_70161_v,
                                30.0F,
                                30.0F
                        );
                        break;
                    }
                }

                if (arrowThreat) {
                    setBlocking(true);
                    // Returning early keeps the flag set for as long as an arrow threat remains,
                    // bypassing the periodic reset below.
                    return;
                }

                // The flag is cleared only on ticks divisible by 20. A block raised by
                // func_70097_a on tick 41 therefore stays visible until tick 60.
                if (this.field_70173_aa % 20 == 0) {
                    setBlocking(false);
                }
            }
        }

        private boolean teleportBehindEntity(Entity target) {
            // Horizontal unit vector from this knight toward the target. If both stand on the same
            // x and z, the normalize yields a zero vector and the computed point is the target's
            // own position.
            Vec3d vec3d = new Vec3d(
                    target.field_70165_t - this.field_70165_t,
                    0.0D,
                    target.field_70161_v - this.field_70161_v
            ).func_72432_b();

            // Moving -2 along that vector places the point 2 blocks from the target on the
            // knight's side. Example: knight at x=0 and target at x=10 on the same z gives tpX =
            // 8.
            double tpX = target.field_70165_t + vec3d.field_72450_a * -2.0D;
            double tpZ = target.field_70161_v + vec3d.field_72449_c * -2.0D;
            double tpY = target.field_70163_u;

            BlockPos pos = new BlockPos(tpX, tpY, tpZ);

            // Both the landing block and the block above must be air to fit the 1.8-tall hitbox;
            // otherwise nothing moves and false is returned.
            if (!this.field_70170_p.func_175623_d(pos)
                    || !this.field_70170_p.func_175623_d(pos.func_177984_a())) {
                return false;
            }

            this.func_70634_a(tpX, tpY, tpZ);
            // The sound is played after the move, so it sounds at the new position.
            this.field_70170_p.func_184148_a(
                    null,
                    this.field_70165_t,
                    this.field_70163_u,
                    this.field_70161_v,
                    SoundEvents.field_187534_aX,
                    this.func_184176_by(),
                    1.0F,
                    1.0F
            );

            return true;
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            // UNDEFINED keeps the mob out of the undead and arthropod groups, so damage bonuses
            // tied to those groups do not apply.
            return EnumCreatureAttribute.UNDEFINED;
        }

        @Override
        protected boolean func_70692_ba() {
            return false;
        }

        @Override
        public SoundEvent func_184639_G() {
            return SoundEvents.field_187529_aS;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource damageSource) {
            return SoundEvents.field_187531_aU;
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvents.field_187530_aT;
        }

        @Override
        protected float func_70599_aP() {
            return 1.0F;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {

            // This one damage source is matched by identity and ignored completely, without
            // touching the blocking flag.
            if (source == DamageSource.field_76367_g) {
                return false;
            }

            // Projectiles
            if (source.func_76352_a()) {
                // Projectiles are cancelled outright while blocking, and otherwise half the time,
                // so about half of arrows hit a knight that is not already blocking.
                if (isBlocking() || this.field_70146_Z.nextFloat() < 0.5F) {
                    playBlockEffects();
                    return false;
                }
            } else if (source.func_76364_f() instanceof EntityLivingBase) {
                if (this.field_70146_Z.nextFloat() < 0.30F) {
                    setBlocking(true);
                    playBlockEffects();

                    EntityLivingBase attacker = (EntityLivingBase) source.func_76364_f();

                    // The knockback ratio points from the attacker to the knight, which pushes the
                    // attacker away. With the attacker at x=0 and the knight at x=10, the attacker
                    // is pushed toward negative x.
                    attacker.func_70653_a(
                            this,
                            0.5F,
                            this.field_70165_t - attacker.field_70165_t,
                            this.field_70161_v - attacker.field_70161_v
                    );

                    return false; // blocked
                }
            }

            // Any hit that gets through clears blocking immediately, even if a tick-based block
            // was active.
            setBlocking(false);
            return super.func_70097_a(source, amount);
        }

        private void playBlockEffects() {
            // Pitch is randomized between 0.8 and 1.2.
            this.func_184185_a(SoundEvents.field_187767_eL, 1.0F,
                    0.8F + this.field_70146_Z.nextFloat() * 0.4F);
            this.field_70170_p.func_72960_a(this, (byte)29);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Loot table path used for the knight's drops.
            return new ResourceLocation("new_fantasy_additions", "entities/void_knight");
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // Three specific effects are refused; every other effect is left to the parent's
            // rules.
            return effect.func_188419_a() != MobEffects.field_188424_y
                    && effect.func_188419_a() != MobEffects.field_76437_t
                    && effect.func_188419_a() != MobEffects.field_76440_q
                    && super.func_70687_e(effect);
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();

            // Each attribute is set only if it is present. Movement speed is 0.3, max health is
            // 60, and base attack damage is 4, with the held weapon's modifiers added on top.
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);

            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60D);

            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4D);
        }
    }
}
