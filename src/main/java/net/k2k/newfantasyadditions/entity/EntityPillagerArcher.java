/*
 * Registers a hostile ranged mob and its arrow, gives both a client renderer, and defines how they
 * behave. initElements queues one entity entry for the mob (ID 50) and one for the arrow (ID 51),
 * and the client-only preInit binds a biped renderer and an arrow renderer to those classes. On
 * the server, each ranged attack spawns an EntityArrowCustom and sets bowPullTick to 20. The tick
 * handler then counts it down and writes it into synced entity data, and clients copy it back so
 * the renderer can hold the bow pose. The mob's target and flee filters and its arrow all pass
 * over the same five allied mob classes.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/*
Pillager archer is shooting arrows
*/
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityPillagerArcher extends ElementsNewFantasyAdditionsMod.ModElement {

    // Entity ID
    public static final int ENTITYID = 50;
    public static final int ENTITYID_RANGED = 51;

    public EntityPillagerArcher(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 55);
    }

    /**
     * Each supplier builds its entry when the mod's element list is processed. tracker(64, 3,
     * true) tracks the mob within 64 blocks, updates it every 3 ticks and sends velocity. The
     * arrow's rate of 1 updates it every tick, which keeps its fast flight smooth on clients.
     */
    @Override
    public void initElements() {
        // Pillager Archer
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "pillager_archer"), ENTITYID).name("pillager_archer")
                .tracker(64, 3, true).egg(-13023672, -7952214).build());

        // Arrow
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityArrowCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "entitybulletpillager_archer"), ENTITYID_RANGED)
                .name("entitybulletpillager_archer").tracker(64, 1, true).build());
    }

    /**
     * Renderer factories are client-only, so this registration is marked SideOnly and runs in
     * preInit, before any entity of these classes can be drawn.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            // The third argument, 0.5, is the shadow size.
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("new_fantasy_additions:textures/entity/pillager_archer.png");
                }

                @Override
                protected void func_77043_a(EntityLivingBase entityLiving, float limbSwing, float limbSwingAmount, float partialTicks) {
                    super.func_77043_a(entityLiving, limbSwing, limbSwingAmount, partialTicks);
                    // One model instance is shared by every archer this renderer draws, so the arm
                    // pose is written again on each call. Otherwise a pose left by one archer
                    // would carry over to the next.
                    if (entityLiving instanceof EntityCustom) {
                        EntityCustom pillager_archer = (EntityCustom) entityLiving;

                        // The bow pose lasts while bowPullTick is positive. That is 20 ticks after
                        // each shot, as set in the ranged attack and counted down in the tick
                        // handler.
                        if (field_77045_g instanceof ModelBiped) {
                            ((ModelBiped) field_77045_g).field_187076_m = pillager_archer.bowPullTick > 0 ? ModelBiped.ArmPose.BOW_AND_ARROW : ModelBiped.ArmPose.EMPTY;
                        }
                    }
                }
            };
            // The armor layer draws any armor in the mob's equipment slots over the biped model.
            customRender.func_177094_a(new LayerBipedArmor(customRender));
            return customRender;
        });

        // The arrow reuses the plain vanilla arrow texture rather than a texture of its own.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class, (renderManager) -> {
            return new RenderArrow<EntityArrowCustom>(renderManager) {
                @Override
                protected ResourceLocation func_110775_a(EntityArrowCustom entity) {
                    return new ResourceLocation(("minecraft:textures/entity/projectiles/arrow.png"));
                }
            };
        });
    }

    /**
     * Ranged illager-type mob that starts with a bow, shoots EntityArrowCustom at players,
     * villagers and iron golems, and keeps away from threats nearby.
     */
    public static class EntityCustom extends EntityMob implements IRangedAttackMob {

        /**
         * On the server this is the authoritative countdown. On clients it only mirrors
         * BOW_PULL_TICK and is overwritten every tick.
         */
        public int bowPullTick = 0;

        /**
         * The key is created once per class with an integer serializer. It carries bowPullTick
         * from server to client.
         */
        private static final DataParameter<Integer> BOW_PULL_TICK = EntityDataManager.func_187226_a(EntityCustom.class, DataSerializers.field_187192_b);

        @Override
        protected void func_70088_a() {
            super.func_70088_a();
            // The key gets a default of 0 here, at data setup. The set and get calls in the tick
            // handler rely on that entry existing.
            this.field_70180_af.func_187214_a(BOW_PULL_TICK, 0);
        }

        public EntityCustom(World world) {
            super(world);

            // Sets a hitbox 0.6 wide and 1.8 tall, the usual biped size.
            this.func_70105_a(0.6F, 1.8F);

            this.field_70728_aV = 4;
            this.field_70178_ae = false;
            this.func_94061_f(false);

            // Default Weapon
            this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f));
        }

        protected void func_184651_r() {
            super.func_184651_r();
            // Priority 1 in the task list. It moves at speed 1.25, fires every 30 ticks and
            // attacks from up to 40 blocks; each shot calls the ranged attack method below.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackRanged(this, 1.25D, 30, 40.0F));
            // The flee filter is true for any living entity that is not one of the five allied
            // classes and is either the current attack target or closer than 6 blocks. It then
            // backs off at speed 1.0, or 1.4 when very near.
            this.field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity<>(this, EntityLivingBase.class, (entity) -> {
                if (entity == null) return false;
                if (entity instanceof EntityCustom) return false;
                if (entity instanceof EntityPillager.EntityCustom) return false;
                if (entity instanceof EntityFemalePillager.EntityCustom) return false;
                if (entity instanceof EntityRavagerPillager.EntityCustom) return false;
                if (entity instanceof EntityExile.EntityCustom) return false;
                // Example: a cow 4 blocks away passes, since 4 < 6, though it is never targeted. A
                // player 20 blocks away passes only if it is the current target.
                return func_70638_az() == entity || func_70032_d(entity) < 6D;
            }, 6F, 1D, 1.4D));
            // With false, a hit makes this mob retaliate alone. Nearby mobs of its kind are not
            // called in to help.
            this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, new Class[0]));
            this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 0.8));
            this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(6, new EntityAISwimming(this));
            this.field_70714_bg.func_75776_a(7, new EntityAIOpenDoor(this, true));
            this.func_70661_as().func_189566_q().func_186321_b(true);
            // Priority 8 in the target list. The 10 makes each tick a 1-in-10 chance to scan. The
            // true means the target must be in sight.
            this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, new Predicate<EntityLivingBase>() {
                public boolean apply(EntityLivingBase entity) {
                    if (entity == null) return false;
                    if (entity instanceof EntityCustom) return false;
                    if (entity instanceof EntityPillager.EntityCustom) return false;
                    if (entity instanceof EntityFemalePillager.EntityCustom) return false;
                    if (entity instanceof EntityRavagerPillager.EntityCustom) return false;
                    if (entity instanceof EntityExile.EntityCustom) return false;
                    // After the allies are excluded, only players, villagers and iron golems are
                    // accepted. Any other living entity falls through to false.
                    if (entity instanceof EntityPlayer) return true;
                    if (entity instanceof EntityVillager) return true;
                    if (entity instanceof EntityIronGolem) return true;
                    return false;
                }
            }));
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.ILLAGER;
        }

        @Override
        public SoundEvent func_184639_G() {
            // The ambient, hurt and death sounds are vanilla vindicator sounds, looked up in the
            // sound registry by name.
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("entity.vindication_illager.ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource damageSource) {
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("entity.vindication_illager.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("entity.vindication_illager.death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1;
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Loot comes from this mod's own table at entities/archer.
            return new ResourceLocation("new_fantasy_additions", "entities/archer");
        }

        @Override
        protected void func_110147_ax() {
            // The base call registers the standard attributes first. The calls below then replace
            // their base values: armor 6, movement speed 0.3, max health 22, attack damage 2. Each
            // null check skips an attribute that is not registered.
            super.func_110147_ax();

            // Stats
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(22);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2);
        }

        @Override
        public void func_184724_a(boolean swingingArms) {

        }

        @Override
        public void func_82196_d(EntityLivingBase target, float distanceFactor) {
            // The two-argument constructor places the arrow at the shooter and records the shooter
            // as its owner.
            EntityArrowCustom entityarrow = new EntityArrowCustom(this.field_70170_p, this);
            // The aim point is 1.1 below the target's eye height. dy is measured from the arrow's
            // spawn height, not from this mob's feet.
            double targetY = target.field_70163_u + (double) target.func_70047_e() - 1.1D;
            double dx = target.field_70165_t - this.field_70165_t;
            double dy = targetY - entityarrow.field_70163_u;
            double dz = target.field_70161_v - this.field_70161_v;
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);
            // The upward boost grows with distance to offset arrow drop. Example: a target 10
            // blocks away level with the arrow gives dy = 0, so the aim goes 2 up (10 × 0.2). The
            // speed is 1.5 and the spread is 10.
            entityarrow.func_70186_c(dx, dy + horizontalDist * 0.2D, dz, 1.5F, 10.0F);
            this.field_70170_p.func_72838_d(entityarrow);
            this.func_184609_a(EnumHand.MAIN_HAND);
            // This restarts the 20-tick bow pose. The tick handler counts it down and syncs it.
            this.bowPullTick = 20;
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // Only the server counts down and publishes the value. Clients never decrement it;
            // they just read the synced value, so the pose ends at the same moment for every
            // viewer.
            if (!this.field_70170_p.field_72995_K) {
                if (this.bowPullTick > 0) bowPullTick--;
                this.field_70180_af.func_187227_b(BOW_PULL_TICK, this.bowPullTick);
            } else {
                this.bowPullTick = this.field_70180_af.func_187225_a(BOW_PULL_TICK);
            }
        }
    }

    /**
     * Arrow shot only by the archer. It behaves as a tipped arrow except that hits on allied mobs
     * are dropped.
     */
    public static class EntityArrowCustom extends EntityTippedArrow {
        /**
         * The world-only constructor is there so the game can create the arrow by class, for
         * example when spawning it on clients.
         */
        public EntityArrowCustom(World worldIn) {
            super(worldIn);
        }

        public EntityArrowCustom(World worldIn, double x, double y, double z) {
            super(worldIn, x, y, z);
        }

        public EntityArrowCustom(World worldIn, EntityLivingBase shooter) {
            super(worldIn, shooter);
        }

        @Override
        protected void func_184549_a(RayTraceResult raytraceResultIn) {
            // A hit on any of the five allied classes removes the arrow at once and returns before
            // the base hit handling, so the ally takes no damage. Block hits have no entity and go
            // straight to the base handling.
            if (raytraceResultIn.field_72308_g != null) {
                if (raytraceResultIn.field_72308_g instanceof EntityCustom) {
                    this.func_70106_y();
                    return;
                }
                if (raytraceResultIn.field_72308_g instanceof EntityPillager.EntityCustom) {
                    this.func_70106_y();
                    return;
                }
                if (raytraceResultIn.field_72308_g instanceof EntityFemalePillager.EntityCustom) {
                    this.func_70106_y();
                    return;
                }
                if (raytraceResultIn.field_72308_g instanceof EntityRavagerPillager.EntityCustom) {
                    this.func_70106_y();
                    return;
                }
                if (raytraceResultIn.field_72308_g instanceof EntityExile.EntityCustom) {
                    this.func_70106_y();
                    return;
                }
            }
            super.func_184549_a(raytraceResultIn);
        }

        /**
         * Returning true lets other things collide with and target the arrow itself.
         */
        @Override
        public boolean func_70067_L() {
            return true;
        }
    }
}
