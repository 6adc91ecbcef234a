/*
 * Defines a small flying hostile mob, registers it along with a projectile entity type, spawns it
 * in biomes tagged END, and on the client registers renderers for the mob and for the sorceress
 * staff's magic bolt. When no one has hurt it, each update it follows the nearest player within 16
 * blocks (straight in, circling, or hovering close by distance) and grants a random potion effect
 * to a player within 4 blocks, then waits 200 updates. Taking damage from a living source sets its
 * aggro flag and target, so updates switch to backing away and striking up close while the ranged
 * AI fires magic bolts. The aggro flag is cleared once the target becomes null.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemMagicMissile;
import net.k2k.newfantasyadditions.item.ItemSorceressStaff;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityPixin extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Registry id of the mob; the projectile entry uses the next value.
     */
    public static final int ENTITYID = 53;
    public static final int ENTITYID_RANGED = 54;

    public EntityPixin(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 57);
    }

    @Override
    public void initElements() {
        // Both entries are wrapped in suppliers, so the builders run only when the mod's element
        // loader calls them, not when this element is constructed.
        elements.entities.add((Supplier<EntityEntry>) () ->
                EntityEntryBuilder.create().entity(EntityCustom.class)
                        .id(new ResourceLocation("new_fantasy_additions", "pixin"), ENTITYID)
                        .name("pixin").tracker(64, 3, true)
                        .egg(-16441027, -13529623).build());
        elements.entities.add((Supplier<EntityEntry>) () ->
                EntityEntryBuilder.create().entity(EntityArrowCustom.class)
                        .id(new ResourceLocation("new_fantasy_additions", "entitybulletpixin"), ENTITYID_RANGED)
                        .name("entitybulletpixin").tracker(64, 1, true).build());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        List<Biome> validBiomes = new ArrayList<>();
        // Walks every biome in the registry and keeps only those the Forge biome dictionary tags
        // as END; null slots are skipped.
        for (Biome biome : Biome.field_185377_q) {
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.END)) {
                validBiomes.add(biome);
            }
        }
        // When no END biome is found, no spawn rule is added. Otherwise the mob spawns as a
        // monster with weight 2 in groups of 1 to 3.
        if (!validBiomes.isEmpty()) {
            EntityRegistry.addSpawn(EntityCustom.class, 2, 1, 3, EnumCreatureType.MONSTER,
                    validBiomes.toArray(new Biome[0]));
        }
    }

    /**
     * Client-only, because renderer and model classes exist only on that side.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
                renderManager -> new RenderLiving(renderManager, new Modelmob_pixin(), 0.4f) {
                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("new_fantasy_additions:textures/entity/pixin.png");
                    }
                });

        RenderingRegistry.registerEntityRenderingHandler(ItemSorceressStaff.EntityMagicBolt.class, renderManager -> {
            // The item passed to the constructor is null because the overridden stack getter below
            // returns a fresh ItemMagicMissile stack for every bolt it draws.
            return new RenderSnowball<ItemSorceressStaff.EntityMagicBolt>(renderManager, null, Minecraft.func_71410_x().func_175599_af()) {
                @Override
                public ItemStack func_177082_d(ItemSorceressStaff.EntityMagicBolt entity) {
                    return new ItemStack(ItemMagicMissile.block, 1);
                }
            };
        });
    }

    public static class EntityCustom extends EntityMob implements IRangedAttackMob {
        /**
         * Set when a living attacker damages the mob, and cleared in the update once no target
         * remains. While set, friendly following and buffs stop and combat steering runs.
         */
        private boolean aggro = false;
        /**
         * Counts down once per server-side update; a buff can only be granted when it reaches 0.
         */
        private int effectCooldown = 0;

        public EntityCustom(World world) {
            super(world);
            func_70105_a(0.8f, 0.8f);
            this.field_70728_aV = 5;
            this.field_70178_ae = false;
            this.func_94061_f(false);
            // Swaps in flying navigation and a flying move helper, so the move targets set below
            // can include height.
            this.field_70699_by = new PathNavigateFlying(this, this.field_70170_p);
            this.field_70765_h = new EntityFlyHelper(this);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // The ranged task comes first, with speed 1.3, a 25-update attack interval and a range
            // of 18. The retaliation target task runs on the separate target selector with an
            // empty class list.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackRanged(this, 1.3, 25, (float) 18));
            this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0, 20));
            this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
            this.field_70715_bh.func_75776_a(4, new EntityAIHurtByTarget(this, true, new Class[0]));
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEFINED;
        }

        @Override
        public SoundEvent func_184639_G() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:pixin_ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:pixin_hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:pixin_death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0f;
        }

        /**
         * Empty override: fallDistance and damageMultiplier are ignored, so falling has no effect.
         */
        @Override
        public void func_180430_e(float fallDistance, float damageMultiplier) {
        }

        @Override
        public boolean func_70687_e(PotionEffect potioneffectIn) {
            // Turns away three specific effects by returning false; every other effect is left to
            // the superclass decision.
            if (potioneffectIn.func_188419_a() == MobEffects.field_76437_t || potioneffectIn.func_188419_a() == MobEffects.field_76421_d || potioneffectIn.func_188419_a() == MobEffects.field_76440_q) {
                return false;
            }
            return super.func_70687_e(potioneffectIn);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions", "entities/pixin");
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // The superclass result is kept and returned unchanged. Aggro and the target are set
            // only when damage was accepted and the source's entity is an EntityLivingBase, so
            // hits from non-living sources never turn the mob hostile.
            boolean r = super.func_70097_a(source, amount);
            if (r && source.func_76346_g() instanceof EntityLivingBase) {
                EntityLivingBase attacker = (EntityLivingBase) source.func_76346_g();
                this.aggro = true;

                this.func_70624_b(attacker);
            }
            return r;
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();

            // Drops aggro as soon as the target is gone, which lets friendly following resume on
            // the next update.
            if (this.aggro && this.func_70638_az() == null) this.aggro = false;

            this.func_189654_d(true);

            EntityPlayer nearest = this.field_70170_p.func_72890_a(this, 16.0d);

            // Following and combat are exclusive. If aggro is set but the target is not an
            // EntityLivingBase, neither branch runs. Buff logic runs on every update regardless.
            if (!this.aggro && nearest != null) {
                handleFriendlyChasing(nearest);
            } else if (this.aggro && this.func_70638_az() instanceof EntityLivingBase) {
                handleCombatLogic(this.func_70638_az());
            }
            handleBuffLogic();
        }


        /**
         * Picks one of three move targets by distance. Beyond 10 it heads straight to a point 1
         * above the player at speed 1.0. Between 4 and 10 it steers to a point on a 6-block circle
         * around the player. At 4 or less it hovers 0.5 above the player at speed 0.4.
         */
        private void handleFriendlyChasing(EntityPlayer p) {
            double dist = this.func_70032_d(p);

            if (dist > 10) {
                this.func_70605_aq().func_75642_a(p.field_70165_t, p.field_70163_u + 1.0d, p.field_70161_v, 1.0d);
            } else if (dist > 4) {
                // The angle advances 0.05 radians per update of age. For example, at age 100 it is
                // 5.0, giving an x offset of 6·cos(5.0) ≈ 1.70 and a z offset of 6·sin(5.0) ≈
                // −5.75 from the player. The modulo resets the angle every 360 updates.
                double angle = (this.field_70173_aa % 360) * 0.05;
                double radius = 6.0;
                double x = p.field_70165_t + Math.cos(angle) * radius;
                double z = p.field_70161_v + Math.sin(angle) * radius;
                this.func_70605_aq().func_75642_a(x, p.field_70163_u + 1.0d, z, 1.0d);
            } else {
                this.func_70605_aq().func_75642_a(p.field_70165_t, p.field_70163_u + 0.5d, p.field_70161_v, 0.4d);
            }
        }

        /**
         * Two independent checks. Inside 6 blocks it steers to a point 6 blocks further from the
         * target along the line between them, at speed 1.2. Inside 2.5 it also attacks in melee,
         * so at close range it retreats and strikes in the same update.
         */
        private void handleCombatLogic(EntityLivingBase target) {
            double dist = this.func_70032_d(target);

            if (dist < 6.0) {
                // The offset is normalised, then scaled to length 6. Only its x and z parts are
                // used; the height comes from the fixed +0.5.
                Vec3d away = new Vec3d(this.field_70165_t - target.field_70165_t, this.field_70163_u - target.field_70163_u, this.field_70161_v - target.field_70161_v).func_72432_b().func_186678_a(6.0);
                this.func_70605_aq().func_75642_a(this.field_70165_t + away.field_72450_a, this.field_70163_u + 0.5d, this.field_70161_v + away.field_72449_c, 1.2d);
            }

            if (dist <= 2.5) this.func_70652_k(target);
        }

        private void handleBuffLogic() {
            // Returns early when the world's field_72995_K flag is set, so the countdown and
            // effects run only where that flag is false.
            if (this.field_70170_p.field_72995_K) return;

            this.effectCooldown = Math.max(0, this.effectCooldown - 1);
            EntityPlayer player = this.field_70170_p.func_72890_a(this, 4.0d);

            if (player != null && !this.aggro) {
                if (this.effectCooldown == 0) {
                    PotionEffect effect = null;
                    // nextInt(5) yields 0 to 4, one case each, so every roll picks an effect. Each
                    // effect lasts 100. The first three use amplifier 1 and the last two use
                    // amplifier 0.
                    int r = this.field_70146_Z.nextInt(5);
                    switch (r) {
                        case 0:
                            effect = new PotionEffect(MobEffects.field_76428_l, 100, 1);
                            break;
                        case 1:
                            effect = new PotionEffect(MobEffects.field_76422_e, 100, 1);
                            break;
                        case 2:
                            effect = new PotionEffect(MobEffects.field_76424_c, 100, 1);
                            break;
                        case 3:
                            effect = new PotionEffect(MobEffects.field_76420_g, 100, 0);
                            break;
                        case 4:
                            effect = new PotionEffect(MobEffects.field_76429_m, 100, 0);
                            break;
                    }

                    if (effect != null) {
                        // If the player already has the rolled effect, the method returns before
                        // the cooldown is set. A new roll then happens on the next update instead
                        // of waiting 200.
                        if (!player.func_70644_a(effect.func_188419_a())) {
                            player.func_70690_d(effect);
                        } else {
                            return;
                        }
                    }
                    this.effectCooldown = 200;
                }
            }
        }

        @Override
        public void func_82196_d(EntityLivingBase target, float flval) {
            if (target == null) return;
            this.func_70625_a(target, 30, 30);
            this.func_184609_a(EnumHand.MAIN_HAND);

            ItemSorceressStaff.EntityMagicBolt bolt = new ItemSorceressStaff.EntityMagicBolt(this.field_70170_p, this);
            double dX = target.field_70165_t - this.field_70165_t;
            double dZ = target.field_70161_v - this.field_70161_v;
            // Aims at 1.1 below the target's eye height, measured from the bolt's spawn height
            // rather than the mob's.
            double dY = target.field_70163_u + target.func_70047_e() - 1.1D - bolt.field_70163_u;
            double horizontal = (double) MathHelper.func_76133_a(dX * dX + dZ * dZ);
            float velocity = (float) 1.6;
            float inaccuracy = (float) 12;

            // Adds 0.2 of the horizontal distance to the vertical aim to arc the bolt. For
            // example, a target 10 blocks away raises the aim by 2.0. The bolt flies at speed 1.6
            // with inaccuracy 12.
            bolt.func_70186_c(dX, dY + horizontal * 0.20000000298023224D, dZ, velocity, inaccuracy);

            this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:magic")), SoundCategory.HOSTILE, 1.0F, 1.0F);
            // The sound plays before the bolt is spawned, both at the mob's position.
            this.field_70170_p.func_72838_d(bolt);
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14.0);
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0);

            // This attribute is registered on the map before its base value is set, because the
            // lookup on the next line only finds attributes already in the map.
            this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
            this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4D);
        }

        @Override
        public void func_184724_a(boolean swingingArms) {
        }

        @Override
        public void func_189654_d(boolean canFly) {
            // Ignores the argument and always passes true, so any caller passing false still
            // leaves the mob flying.
            super.func_189654_d(true);
        }

        @Override
        protected void func_184231_a(double y, boolean onGroundIn, IBlockState blockIn, BlockPos pos) {
        }
    }

    public static class EntityArrowCustom extends EntityTippedArrow {
        public EntityArrowCustom(World worldIn) {
            super(worldIn);
        }

        public EntityArrowCustom(World worldIn, double x, double y, double z) {
            super(worldIn, x, y, z);
        }

        public EntityArrowCustom(World worldIn, EntityLivingBase shooter) {
            super(worldIn, shooter);
        }
    }

    public static class Modelmob_pixin extends ModelBase {
        /**
         * Each part's box is placed relative to its own pivot, set with func_78793_a in the
         * constructor.
         */
        private final ModelRenderer Head;
        private final ModelRenderer Body;
        private final ModelRenderer LeftArm;
        private final ModelRenderer RightArm;
        private final ModelRenderer LeftWing;
        private final ModelRenderer RightWing;
        private final ModelRenderer RightLeg;
        private final ModelRenderer LeftLeg;

        public Modelmob_pixin() {
            // A 32 by 32 texture; each ModelBox's first two numbers are texture offsets within it.
            field_78090_t = 32;
            field_78089_u = 32;

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 17.0F, 0.0F);
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.5F, -5.0F, -2.5F, 5, 5, 5, 0.0F, false));
            Head.field_78804_l.add(new ModelBox(Head, 1, 1, -3.0F, -7.0F, -2.0F, 1, 3, 1, 0.0F, false));
            Head.field_78804_l.add(new ModelBox(Head, 1, 1, 2.0F, -7.0F, -2.0F, 1, 3, 1, 0.0F, true));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 17.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 0, 10, -1.5F, 0.0F, -1.0F, 3, 4, 2, 0.0F, false));

            LeftArm = new ModelRenderer(this);
            LeftArm.func_78793_a(1.75F, 17.25F, 0.0F);
            LeftArm.field_78804_l.add(new ModelBox(LeftArm, 23, 0, -0.75F, -0.5F, -1.0F, 2, 4, 2, -0.1F, true));

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-1.75F, 17.25F, 0.0F);
            RightArm.field_78804_l.add(new ModelBox(RightArm, 23, 0, -1.25F, -0.5F, -1.0F, 2, 4, 2, -0.1F, false));

            LeftWing = new ModelRenderer(this);
            LeftWing.func_78793_a(0.5F, 17.0F, 1.0F);
            // Wing boxes have zero depth, making them flat planes. The mirror flag on the
            // left-side parts reuses the right-side texture area flipped.
            LeftWing.field_78804_l.add(new ModelBox(LeftWing, 16, 22, 0.0F, 0.0F, 0.1F, 8, 5, 0, 0.0F, true));

            RightWing = new ModelRenderer(this);
            RightWing.func_78793_a(-0.5F, 17.0F, 1.0F);
            RightWing.field_78804_l.add(new ModelBox(RightWing, 16, 22, -8.0F, 0.0F, 0.1F, 8, 5, 0, 0.0F, false));

            RightLeg = new ModelRenderer(this);
            RightLeg.func_78793_a(-0.75F, 21.25F, 0.0F);
            RightLeg.field_78804_l.add(new ModelBox(RightLeg, 23, 7, -0.45F, -0.5F, -0.5F, 1, 3, 1, 0.2F, false));

            LeftLeg = new ModelRenderer(this);
            LeftLeg.func_78793_a(0.75F, 21.25F, 0.0F);
            LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 23, 7, -0.55F, -0.5F, -0.5F, 1, 3, 1, 0.2F, true));
        }

        @Override
        public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
            Head.func_78785_a(f5);
            Body.func_78785_a(f5);
            LeftArm.func_78785_a(f5);
            RightArm.func_78785_a(f5);
            LeftWing.func_78785_a(f5);
            RightWing.func_78785_a(f5);
            RightLeg.func_78785_a(f5);
            LeftLeg.func_78785_a(f5);
        }

        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
            // Arms swing in opposite phase through the π offset. Legs swing at limbSwing × 1.0
            // with opposite signs. Both are scaled by limbSwingAmount, so a still mob has all four
            // at 0.
            RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            // Head angles arrive in degrees and are divided by 180/π to get radians. For example,
            // 90 becomes about 1.571.
            Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            Head.field_78795_f = headPitch / (180F / (float) Math.PI);
            LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
            RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            // Wings flap about the z axis at the arm rate, in opposite phase to each other, so
            // they stop when limbSwingAmount is 0.
            LeftWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
            RightWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        }
    }
}
