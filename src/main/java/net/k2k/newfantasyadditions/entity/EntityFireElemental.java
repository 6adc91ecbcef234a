/*
 * Defines a hostile fire mob for the mod. The outer ModElement adds a builder supplier to
 * elements.entities, binds a renderer on the client in preInit, and adds spawns in nether biomes
 * in init. The nested EntityCustom holds the mob's AI, movement, damage rules and the fire it
 * leaves behind. Modelfireelemental supplies the geometry and animation that the renderer draws.
 * The entity and model share no state beyond the Entity passed to the model's methods.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import java.util.ArrayList;
import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.pathfinding.PathNavigateLava;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityFireElemental extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Numeric id passed to EntityEntryBuilder next to the fire_elemental resource name; it is
     * separate from the 34 given to the base constructor.
     */
    public static final int ENTITYID = 29;

    public EntityFireElemental(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 34);
    }

    @Override
    public void initElements() {
        // Only a supplier is queued here, so the entry is built when elements.entities is read.
        // The tracker arguments are range 64, an update every 3 ticks and velocity updates on; the
        // two ints are the spawn egg colours.
        elements.entities.add(() -> EntityEntryBuilder.<EntityCustom>create().entity(EntityCustom.class).id(new ResourceLocation("new_fantasy_additions", "fire_elemental"), ENTITYID).name("fire_elemental").tracker(64, 3, true).egg(-2008317, -342528).build());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Only biomes that BiomeDictionary tags NETHER are kept, and null entries are skipped
        // before the lookup.
        List<Biome> validBiomes = new ArrayList<>();
        for(Biome biome : Biome.field_185377_q) {
            if(biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.NETHER)) {
                validBiomes.add(biome);
            }
        }
        // Spawn weight 6, groups of 1 to 3, in the monster category; if no biome qualified, no
        // spawn is registered at all.
        if(!validBiomes.isEmpty()) { EntityRegistry.addSpawn(EntityCustom.class, 6, 1, 3, EnumCreatureType.MONSTER, validBiomes.toArray(new Biome[0])); }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // @SideOnly keeps this method out of server runs, so the model and renderer are only
        // touched on the client; 0.5f is the shadow size.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> new RenderLiving<EntityCustom>(renderManager, new Modelfireelemental(), 0.5f) {
            // Every elemental shares one fixed texture, and a new ResourceLocation is built on
            // each call.
            protected ResourceLocation func_110775_a(EntityCustom entity) {
                return new ResourceLocation("new_fantasy_additions:textures/entity/fire_elemental.png");
            }
        });
    }

    /**
     * Mob behaviour: the constructor sets the path weights and flags, func_184651_r wires the AI,
     * and the overrides that follow change movement, per-tick effects, damage, potions and base
     * attributes.
     */
    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            // Water gets a negative weight while lava and both fire node types get zero, and the
            // lava navigator from func_175447_b plans with these weights.
            this.func_184644_a(PathNodeType.WATER, -1.0F);
            this.func_184644_a(PathNodeType.LAVA, 0.0F);
            this.func_184644_a(PathNodeType.DANGER_FIRE, 0.0F);
            this.func_184644_a(PathNodeType.DAMAGE_FIRE, 0.0F);
            this.func_70105_a(0.6f, 1.8f);
            this.field_70728_aV = 3;
            this.field_70178_ae = true;
            this.func_94061_f(false);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // The reach override returns its own width squared plus the target's width, unsquared.
            // With both widths at 0.6 that gives 0.36 + 0.6 = 0.96.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
                protected double func_179512_a(EntityLivingBase entity) {
                    return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
                }
            });
            // Lower numbers run first, so melee at 1 outranks wandering at 2 and idle looking at
            // 4; in the target list, retaliation at 3 outranks the player search at 5.
            this.field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.2));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));

            // Retaliate against attackers, but never against the owner, its teammates or its other summons
            this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true) {
                @Override
                protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
                    EntityCustom elemental = EntityCustom.this;
                    // Check if the attacker is the elemental's owner or one of its allies - if so, don't target them
                    SummonedCreatureData data = SummonedCreatureData.get(elemental);
                    // Without summon data, or with no caster, none of the exclusions apply and the
                    // base check alone decides, so an unowned elemental retaliates against anyone.
                    if (data != null && data.getCaster() != null) {
                        EntityLivingBase owner = data.getCaster();
                        
                        // Don't target the owner directly
                        if (target.equals(owner)) {
                            return false;
                        }
                        
                        // Don't target the owner's teammates
                        if (target.func_184191_r(owner)) {
                            return false;
                        }
                        
                        // Don't target other entities summoned by the same owner (teamwork)
                        SummonedCreatureData targetData = SummonedCreatureData.get(target);
                        // equals is called on owner, so a target whose data has no caster simply
                        // fails the test instead of throwing.
                        if (targetData != null && owner.equals(targetData.getCaster())) {
                            return false;
                        }
                    }
                    
                    // Use default target suitability check
                    return super.func_75296_a(target, includeInvincibles);
                }
            });

            // Add nearest player target AI - players other than the owner and its teammates
            this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, 10, true, false, target -> {
                EntityCustom elemental = EntityCustom.this;
                // Check if the target is the elemental's owner or one of its teammates - if so, don't target them
                SummonedCreatureData data = SummonedCreatureData.get(elemental);
                if (data != null && data.getCaster() != null) {
                    EntityLivingBase owner = data.getCaster();
                    
                    // Don't target the owner directly
                    if (target.equals(owner)) {
                        return false;
                    }
                    
                    // Don't target the owner's teammates
                    if (target.func_184191_r(owner)) {
                        return false;
                    }
                }
                return true;
            }));
        }

        @Override
        protected PathNavigate func_175447_b(World worldIn) {
            // Swaps in PathNavigateLava, whose lava handling pairs with the zero lava weight set
            // in the constructor.
            return new PathNavigateLava(this, worldIn);
        }

        @Override
        public boolean func_70652_k(Entity entityIn) {
            // The 5 is passed to func_70015_d only after the base attack reports success and only
            // for living targets; a failed hit returns false with no extra effect.
            boolean flag = super.func_70652_k(entityIn);
            if (flag && entityIn instanceof EntityLivingBase) {
                entityIn.func_70015_d(5);
            }
            return flag;
        }

        @Override
        public void func_191986_a(float strafe, float vertical, float forward) {
            // In lava, input is applied with factor 0.1 and the mob moves by its current motion
            // before damping. Zeroing vertical motion afterwards means the upward speed from
            // func_70636_d has to be set again each tick.
            if (this.func_70613_aW() && this.func_180799_ab()) {
                this.func_191958_b(strafe, vertical, forward, 0.1f);
                this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                // Example: horizontal motion of 0.2 after the move becomes 0.1, then 0.05 on the
                // next lava tick if nothing adds to it.
                this.field_70159_w *= 0.5;
                this.field_70181_x = 0.0;
                this.field_70179_y *= 0.5;
            } else {
                super.func_191986_a(strafe, vertical, forward);
            }
        }

        // No lava jump boost; floating in lava is handled in the living update
        @Override
        public void func_180466_bG() {
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            if (this.field_70170_p.field_72995_K) {
                // Two flame particles per tick are spread over the body: horizontally by (r - 0.5)
                // * width, so r = 0.9 and width 0.6 give 0.24, and vertically anywhere from 0 up
                // to the height, drifting up at 0.02.
                for (int i = 0; i < 2; ++i) {
                    double offsetX = (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N;
                    double offsetY = this.field_70146_Z.nextDouble() * this.field_70131_O;
                    double offsetZ = (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, this.field_70165_t + offsetX, this.field_70163_u + offsetY, this.field_70161_v + offsetZ, 0.0, 0.02, 0.0);
                }
            } else {
                // Lava movement: rise to the top of the lava pool
                if (this.func_180799_ab()) {
                    AxisAlignedBB bb = this.func_174813_aQ();
                    // The target is the floor of field_72338_b plus 0.9. At 64.3 the target is
                    // 64.9, so the mob rises. At 64.95 it is held still. Once it reaches 65.0 the
                    // target becomes 65.9, so it keeps rising for as long as the lava check holds.
                    double lavaLevel = MathHelper.func_76128_c(bb.field_72338_b) + 0.9F;

                    if (bb.field_72338_b < lavaLevel) {
                        // Move upward at a moderate fixed rate
                        double upwardSpeed = 0.1;
                        this.field_70181_x = upwardSpeed;
                    } else {
                        // At the correct height, stabilize
                        this.field_70181_x = 0.0;
                    }
                    this.field_70122_E = true;
                    this.field_70143_R = 0.0F;
                }

                // Water damages the elemental
                if (this.func_70026_G()) {
                    // Applies 1.0 through this class's own func_70097_a on every tick the check
                    // holds, so prolonged contact stacks up.
                    this.func_70097_a(DamageSource.field_76369_e, 1.0F);
                }

                // Fire block placement
                BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                BlockPos posBelow = pos.func_177977_b();
                IBlockState stateBelow = this.field_70170_p.func_180495_p(posBelow);
                IBlockState stateAt = this.field_70170_p.func_180495_p(pos);
                boolean solidBelow = stateBelow.func_185913_b() && stateBelow.func_185914_p();
                boolean isReplaceable = stateAt.func_185904_a().func_76222_j();
                boolean isNotLiquid = !stateAt.func_185904_a().func_76224_d();
                if (solidBelow && isReplaceable && isNotLiquid) {
                    Block blockBelow = stateBelow.func_177230_c();
                    // Soul fire is only tried above these two blocks; the nb blocks are looked up
                    // by name each tick rather than held in a field.
                    if (blockBelow == Blocks.field_150425_aM || blockBelow == Block.func_149684_b("nb:soul_soil")) {
                        Block soulFire = Block.func_149684_b("nb:soul_fire");
                        if (soulFire != null) {
                            this.field_70170_p.func_180501_a(pos, soulFire.func_176223_P(), 3);
                        } else {
                            // If the nb:soul_fire lookup returns null, ordinary fire is written
                            // instead, so the write still happens.
                            this.field_70170_p.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 3);
                        }
                    } else {
                        this.field_70170_p.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 3);
                    }
                }
            }
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEFINED;
        }

        @Override
        public SoundEvent func_184639_G() {
            // Each sound is looked up by name in the SoundEvent registry on every call, reusing
            // the blaze sound names.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0F;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Matching is by identity against these two static sources. Returning false skips the
            // base handling entirely, so no damage or hurt reaction happens; every other source
            // goes through normally.
            if (source == DamageSource.field_76379_h || source == DamageSource.field_76367_g) {
                return false;
            }
            return super.func_70097_a(source, amount);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions", "entities/fire_elemental");
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // These three effects are refused outright and everything else defers to the base
            // rule.
            if (effect.func_188419_a() == MobEffects.field_82731_v ||
                effect.func_188419_a() == MobEffects.field_76436_u ||
                effect.func_188419_a() == MobEffects.field_76440_q) {
                return false;
            }
            return super.func_70687_e(effect);
        }

        @Override
        protected void func_110147_ax() {
            // The base registers and defaults the attributes first, and then 8.0, 0.4, 16.0 and
            // 5.0 are applied to the four attributes in turn. Any attribute for which
            // func_110148_a returns null is skipped rather than throwing.
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8.0);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(16.0);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0);
        }
    }

    /**
     * Seven parts with fixed boxes on one texture sheet; func_78087_a only writes rotation fields,
     * and func_78088_a draws every part without extra transforms.
     */
    public static class Modelfireelemental extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer Body;
        private final ModelRenderer LeftArm;
        private final ModelRenderer RightArm;
        private final ModelRenderer FireTop;
        private final ModelRenderer FireMid;
        private final ModelRenderer FireBottom;

        public Modelfireelemental() {
            // The texture sheet is 128 by 128, so every box's texture offset has to fit inside it.
            field_78090_t = 128;
            field_78089_u = 128;

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, -1.0F, 0.0F);
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.0F, -4.0F, 8, 8, 8, 0.0F, false));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 2.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 0, 19, -5.0F, -1.0F, -3.0F, 10, 5, 6, 0.0F, false));
            Body.field_78804_l.add(new ModelBox(Body, 35, 21, -3.0F, 4.0F, -2.0F, 6, 5, 4, 0.0F, false));

            LeftArm = new ModelRenderer(this);
            LeftArm.func_78793_a(8.0F, 2.0F, 0.0F);
            // The arms are tilted by the same 0.2182 radians in opposite directions about z and
            // use mirrored boxes, so the two sides match. Because func_78087_a only overwrites the
            // x angle, this tilt persists.
            setRotationAngle(LeftArm, 0.0F, 0.0F, -0.2182F);
            LeftArm.field_78804_l.add(new ModelBox(LeftArm, 12, 32, -2.2164F, -1.5237F, -2.0F, 4, 4, 4, 0.2F, false));
            LeftArm.field_78804_l.add(new ModelBox(LeftArm, 0, 32, -1.2164F, 0.9763F, -1.0F, 2, 10, 2, 0.0F, true));
            // Zero depth makes this box a flat plane that hangs beside the arm.
            LeftArm.field_78804_l.add(new ModelBox(LeftArm, 68, 45, 0.7836F, -2.0237F, 0.0F, 5, 13, 0, 0.0F, true));

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-8.0F, 2.0F, 0.0F);
            setRotationAngle(RightArm, 0.0F, 0.0F, 0.2182F);
            RightArm.field_78804_l.add(new ModelBox(RightArm, 12, 32, -1.7836F, -1.5237F, -2.0F, 4, 4, 4, 0.2F, true));
            RightArm.field_78804_l.add(new ModelBox(RightArm, 0, 32, -0.7836F, 0.9763F, -1.0F, 2, 10, 2, 0.0F, false));
            RightArm.field_78804_l.add(new ModelBox(RightArm, 68, 45, -5.7836F, -2.0237F, 0.0F, 5, 13, 0, 0.0F, false));

            FireTop = new ModelRenderer(this);
            // The three fire parts are stacked at heights 15, 18 and 22, narrowing from 16 wide at
            // the top down to 5 at the bottom.
            FireTop.func_78793_a(0.0F, 15.0F, 0.0F);
            FireTop.field_78804_l.add(new ModelBox(FireTop, 68, 45, -7.0F, -10.0F, -7.0F, 14, 7, 14, 0.0F, false));
            FireTop.field_78804_l.add(new ModelBox(FireTop, 1, 46, -8.0F, -3.0F, -8.0F, 16, 4, 16, 0.0F, false));

            FireMid = new ModelRenderer(this);
            FireMid.func_78793_a(0.0F, 18.0F, 0.0F);
            FireMid.field_78804_l.add(new ModelBox(FireMid, 5, 68, -6.0F, -2.0F, -6.0F, 12, 4, 12, 0.0F, false));

            FireBottom = new ModelRenderer(this);
            FireBottom.func_78793_a(0.0F, 22.0F, 0.0F);
            FireBottom.field_78804_l.add(new ModelBox(FireBottom, 12, 86, -2.5F, -2.0F, -2.5F, 5, 4, 5, 0.0F, false));
        }

        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            // All seven parts are drawn each frame in this order at the given scale, with no part
            // ever skipped.
            Head.func_78785_a(scale);
            Body.func_78785_a(scale);
            LeftArm.func_78785_a(scale);
            RightArm.func_78785_a(scale);
            FireTop.func_78785_a(scale);
            FireMid.func_78785_a(scale);
            FireBottom.func_78785_a(scale);
        }

        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entityIn) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
            // Adding pi puts the right arm half a cycle out of phase with the left, so they swing
            // opposite ways, scaled by limbSwingAmount; at zero amount both hang still.
            this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f + (float) Math.PI) * limbSwingAmount;
            // Dividing by 57.295776 (180 divided by pi) turns the degree inputs into the radians
            // that the rotation fields take.
            this.Head.field_78796_g = netHeadYaw / 57.295776f;
            this.Head.field_78795_f = headPitch / 57.295776f;
            this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f) * limbSwingAmount;
            // Each fire layer spins at its own rate: at ageInTicks 100 the middle is at 10
            // radians, the bottom at 20 and the top at 5, so the bottom turns fastest and the top
            // slowest.
            this.FireMid.field_78796_g = ageInTicks / 10.0f;
            this.FireBottom.field_78796_g = ageInTicks / 5.0f;
            this.FireTop.field_78796_g = ageInTicks / 20.0f;
        }
    }
}
