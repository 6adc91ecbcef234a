/*
 * Registers a hostile flying mob with the mod's element system, adds natural spawns for it in the
 * vanilla hell biome and an optional biome from another mod, and binds a client renderer that
 * draws it with a hand-built model and one texture. The mod loader drives the element in stages:
 * initElements supplies the entity entry, preInit binds the renderer on the client, and init adds
 * spawn entries once biomes can be looked up. EntityCustom holds the behavior. It uses flying
 * navigation and attacks players and mobs whose registry names appear in a config list. It refuses
 * potion and fall damage and puts a timed charm on nearby living entities whenever a hit lands.
 * Modelsuccubus builds a part tree once and re-poses it every frame from movement and age values.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.item.ItemScrollOfBoundSouls;
import net.k2k.newfantasyadditions.potion.PotionSuccubusCharm;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntitySuccubus extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * The numeric id paired with the registry name when the entry is built in initElements.
     */
    public static final int ENTITYID = 62;

    public EntitySuccubus(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 64);
    }

    @Override
    public void initElements() {
        // The supplier defers building the entry until the element system asks for it. tracker(64,
        // 3, true) gives a tracking range of 64 blocks, an update every 3 ticks and velocity
        // updates; the two egg values are the spawn egg colors.
        elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "evil_succubus"), ENTITYID)
                .name("evil_succubus")
                .tracker(64, 3, true)
                .egg(-7598321, -2484457)
                .build());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Add entity spawn in multiple biomes
        List<Biome> biomes = new ArrayList<>();

        // Vanilla hell
        Biome hell = Biome.field_185377_q.func_82594_a(new ResourceLocation("hell"));
        if (hell != null) {
            biomes.add(hell);
        }

        // Optional biome from the "nb" mod
        if (Loader.isModLoaded("nb")) {
            Biome crimson = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:crimson_forest"));
            if (crimson != null) {
                biomes.add(crimson);
            }
        }

        // With no biome found, addSpawn is not called at all, so the mob has no natural spawns.
        // Otherwise each listed biome gets a MONSTER entry with weight 10 and groups of 1 to 4.
        if (!biomes.isEmpty()) {
            EntityRegistry.addSpawn(EntityCustom.class, 10, 1, 4, EnumCreatureType.MONSTER,
                    biomes.toArray(new Biome[0]));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The anonymous RenderLiving uses a fresh Modelsuccubus and a 0.5 shadow size, and it
        // returns the same texture path for every instance.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
                renderManager -> new RenderLiving(renderManager, new Modelsuccubus(), 0.5f) {
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("new_fantasy_additions:textures/entity/succubus.png");
                    }
                });
    }

    /**
     * The live mob. Its constructor swaps in a flying navigator and fly helper, and the tick and
     * gravity overrides below keep gravity off, so it moves through the air.
     */
    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            this.func_70105_a(0.6F, 1.8F);
            this.field_70728_aV = 5;
            this.field_70178_ae = true;
            this.func_94061_f(false);
            // Replacing the navigator and move helper in the constructor gives every instance
            // these before any AI task runs; the movement tasks added below go through them.
            this.field_70699_by = new PathNavigateFlying(this, this.field_70170_p);
            this.field_70765_h = new EntityFlyHelper(this);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Lower priority numbers win when tasks compete. Melee runs at a 1.4 speed factor, and
            // the false flag turns off long memory of the target.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4D, false));
            // Whatever hurts the mob becomes its target; the true flag also calls nearby mobs of
            // the same kind to help.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 1.2D));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
            this.field_70715_bh.func_75776_a(6,
                    new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            // A target chance of 10 means each search starts only about one time in ten. The
            // predicate then limits candidates to config-listed mobs.
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10,
                    true, false, new Predicate<EntityLivingBase>() {
                @Override
                public boolean apply(EntityLivingBase targetEntity) {
                    if (targetEntity == null)
                        return false;

                    ResourceLocation resourcelocation = EntityList.func_191301_a(targetEntity);
                    if (resourcelocation == null)
                        return false;

                    String entityID = resourcelocation.toString();
                    // This is a linear, case-sensitive scan on every check, so entries need the
                    // full namespaced form.
                    for (String s : ModConfig.femaleMobsList) {
                        if (s.equals(entityID))
                            return true;
                    }
                    return false;
                }
            }));
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEAD;
        }

        @Override
        public SoundEvent func_184639_G() {
            // Each call looks the sound up in the registry by name; the ambient, hurt and death
            // sounds all use the nymph sound names.
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0F;
        }

        /**
         * Empty body, so landing from any distance with any multiplier has no effect.
         */
        @Override
        public void func_180430_e(float distance, float damageMultiplier) {
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Prevent damage from potions
            if (source.func_76364_f() instanceof EntityPotion) {
                return false;
            }
            // Prevent fall damage completely
            if (source == DamageSource.field_76379_h) {
                return false;
            }

            // Only the parent decides whether the hit lands; its result drives both the charm and
            // the return value.
            boolean result = super.func_70097_a(source, amount);

            // When the Succubus is attacked, charm other mobs
            if (!this.field_70170_p.field_72995_K && result) {
                this.applyCharmToNearbyMobs();
            }

            return result;
        }

        /**
         * Gathers every EntityLiving whose box meets this mob's box grown by 5 blocks on each
         * side. Each one, except itself and those flagged by field_70128_L, gets a fresh charm
         * effect. Other succubi in range are charmed too. Each accepted hit applies the effect
         * again, so repeated hits keep it going.
         */
        private void applyCharmToNearbyMobs() {
            // Check a 5 block radius for other living entities
            List<EntityLiving> mobs = this.field_70170_p.func_72872_a(
                    EntityLiving.class,
                    this.func_174813_aQ().func_186662_g(5.0D)
            );

            for (EntityLiving mob : mobs) {
                // Don't charm itself or dead mobs
                if (mob != this && !mob.field_70128_L) {
                    // Apply custom charm effect for 10 seconds (200 ticks)
                    mob.func_70690_d(new PotionEffect(PotionSuccubusCharm.potion, 200, 0, false, true));
                }
            }
        }

        @Override
        public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
            ItemStack itemstack = player.func_184586_b(hand);
            // Interaction with the bound souls scroll is not handled here
            if (itemstack.func_77973_b() == ItemScrollOfBoundSouls.block) {
                return false;
            }
            return super.func_184645_a(player, hand);
        }

        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions", "entities/succubus");
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40D);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(13D);
            }
            this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
            this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4D);
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            if (!this.func_189652_ae()) {
                this.func_189654_d(true);
            }
        }

        @Override
        protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
        }

        @Override
        public void func_189654_d(boolean ignored) {
            super.func_189654_d(true);
        }
    }

    /**
     * A non-static inner class, so it needs an enclosing EntitySuccubus instance; preInit creates
     * it inside the element instance.
     */
    public class Modelsuccubus extends ModelBase {
        /**
         * Only Head, Body, ArmR, ArmL, LegR and LegL are drawn directly. Every other part is a
         * child of Head, Body, Chest or Tail and is drawn through its parent, taking on its pivot
         * and rotation.
         */
        private final ModelRenderer Head;
        private final ModelRenderer EarL_r1;
        private final ModelRenderer EarR_r1;
        private final ModelRenderer Hair3_r1;
        private final ModelRenderer Hair2_r1;
        private final ModelRenderer RightHorn;
        private final ModelRenderer LeftHorn;
        private final ModelRenderer Body;
        private final ModelRenderer LeftWing_r1;
        private final ModelRenderer RightWing_r1;
        private final ModelRenderer Chest;
        private final ModelRenderer Chest2_r1;
        private final ModelRenderer Chest1_r1;
        private final ModelRenderer Tail;
        private final ModelRenderer Tail3_r1;
        private final ModelRenderer Tail2_r1;
        private final ModelRenderer Tail1_r1;
        private final ModelRenderer ArmR;
        private final ModelRenderer RightArm_r1;
        private final ModelRenderer ArmL;
        private final ModelRenderer LeftArm_r1;
        private final ModelRenderer LegR;
        private final ModelRenderer LegL;

        public Modelsuccubus() {
            // A 64 by 64 texture size fixes the UV space that every box's texture offsets below
            // refer to.
            this.field_78090_t = 64;
            this.field_78089_u = 64;

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 2.0F, 0.0F);
            // ModelBox args are the owner, texture U and V, the box corner relative to the pivot,
            // the size, inflation and the mirror flag. Inflation -0.4 shrinks the 8-unit cube by
            // 0.4 per side, to 7.2 across; the second box at the same corner is a 1-deep layer
            // shrunk less.
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.5F, -4.0F, 8, 8, 8, -0.4F, false));
            Head.field_78804_l.add(new ModelBox(Head, 39, 7, -4.0F, -7.5F, -4.0F, 8, 8, 1, -0.2F, false));

            EarL_r1 = new ModelRenderer(this);
            EarL_r1.func_78793_a(3.0F, -2.0F, 0.0F);
            Head.func_78792_a(EarL_r1);
            setRotationAngle(EarL_r1, 0.0F, 0.3054F, 0.0F);
            EarL_r1.field_78804_l.add(new ModelBox(EarL_r1, 25, 39, 1.0F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

            EarR_r1 = new ModelRenderer(this);
            EarR_r1.func_78793_a(-3.0F, -2.0F, 0.0F);
            Head.func_78792_a(EarR_r1);
            setRotationAngle(EarR_r1, 0.0F, -0.3054F, 0.0F);
            EarR_r1.field_78804_l.add(new ModelBox(EarR_r1, 25, 39, -1.0F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

            Hair3_r1 = new ModelRenderer(this);
            Hair3_r1.func_78793_a(-3.0F, 5.0F, 2.0F);
            Head.func_78792_a(Hair3_r1);
            // Rotations are in radians. 3.1416 about z is a half turn, and 3.098 on x is just
            // short of one, which flips this hair block behind the head.
            setRotationAngle(Hair3_r1, 3.098F, 0.0F, 3.1416F);
            Hair3_r1.field_78804_l.add(new ModelBox(Hair3_r1, 38, 50, -7.5F, -4.0F, -2.6F, 9, 9, 3, -0.5F, false));

            Hair2_r1 = new ModelRenderer(this);
            Hair2_r1.func_78793_a(-3.0F, 5.0F, 3.0F);
            Head.func_78792_a(Hair2_r1);
            setRotationAngle(Hair2_r1, 3.0543F, 0.0F, 3.1416F);
            Hair2_r1.field_78804_l.add(new ModelBox(Hair2_r1, 38, 39, -7.0F, -8.0F, -2.0F, 8, 8, 3, -0.5F, false));

            RightHorn = new ModelRenderer(this);
            RightHorn.func_78793_a(-3.0F, -5.0F, -4.0F);
            Head.func_78792_a(RightHorn);
            RightHorn.field_78804_l.add(new ModelBox(RightHorn, 2, 52, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));
            RightHorn.field_78804_l.add(new ModelBox(RightHorn, 2, 57, -1.0F, -4.0F, -1.0F, 1, 2, 1, 0.0F, false));

            LeftHorn = new ModelRenderer(this);
            LeftHorn.func_78793_a(3.0F, -5.0F, -4.0F);
            Head.func_78792_a(LeftHorn);
            // The true mirror flag flips the texture, so the left horn reuses the right horn's UVs
            // at 2,52 and 2,57.
            LeftHorn.field_78804_l.add(new ModelBox(LeftHorn, 2, 52, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, true));
            LeftHorn.field_78804_l.add(new ModelBox(LeftHorn, 2, 57, 0.0F, -4.0F, -1.0F, 1, 2, 1, 0.0F, true));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 2.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, -0.6F, -2.0F, 8, 12, 4, -0.5F, false));

            LeftWing_r1 = new ModelRenderer(this);
            LeftWing_r1.func_78793_a(0.0F, 9.0F, 3.0F);
            Body.func_78792_a(LeftWing_r1);
            setRotationAngle(LeftWing_r1, 0.0F, 0.7854F, 0.0F);
            // Zero width makes each wing a flat plane 10 tall and 20 deep. The opposite 0.7854
            // yaws, a quarter of pi, spread the two wings apart. Their z rotation is overwritten
            // every frame by the animation method.
            LeftWing_r1.field_78804_l.add(new ModelBox(LeftWing_r1, 1, 13, 1.0F, -10.0F, -1.0F, 0, 10, 20, 0.0F, false));

            RightWing_r1 = new ModelRenderer(this);
            RightWing_r1.func_78793_a(-1.0F, 9.0F, 1.0F);
            Body.func_78792_a(RightWing_r1);
            setRotationAngle(RightWing_r1, 0.0F, -0.7854F, 0.0F);
            RightWing_r1.field_78804_l.add(new ModelBox(RightWing_r1, 1, 13, 1.0F, -10.0F, 0.0F, 0, 10, 20, 0.0F, false));

            Chest = new ModelRenderer(this);
            // Chest has no box of its own; it is a pivot, so the breathing rotation set each frame
            // moves both chest parts together.
            Chest.func_78793_a(0.0F, 3.0F, 0.0F);
            Body.func_78792_a(Chest);

            Chest2_r1 = new ModelRenderer(this);
            Chest2_r1.func_78793_a(1.0F, 1.0F, -1.0F);
            Chest.func_78792_a(Chest2_r1);
            setRotationAngle(Chest2_r1, 0.7854F, 0.0F, -0.2182F);
            Chest2_r1.field_78804_l.add(new ModelBox(Chest2_r1, 2, 46, -0.2F, -2.0F, -0.7F, 2, 2, 2, 0.4F, true));

            Chest1_r1 = new ModelRenderer(this);
            Chest1_r1.func_78793_a(-1.0F, 1.0F, -1.0F);
            Chest.func_78792_a(Chest1_r1);
            setRotationAngle(Chest1_r1, 0.7854F, 0.0F, 0.2182F);
            Chest1_r1.field_78804_l.add(new ModelBox(Chest1_r1, 2, 46, -1.8F, -2.0F, -0.7F, 2, 2, 2, 0.4F, false));

            Tail = new ModelRenderer(this);
            // Tail is also a bare pivot. Its three segments keep their fixed tilts, while the
            // frame code swings the whole chain through this node.
            Tail.func_78793_a(0.0F, 9.0F, 2.0F);
            Body.func_78792_a(Tail);

            Tail3_r1 = new ModelRenderer(this);
            Tail3_r1.func_78793_a(0.0F, 8.0F, 3.0F);
            Tail.func_78792_a(Tail3_r1);
            setRotationAngle(Tail3_r1, -0.6109F, 0.0F, 0.0F);
            Tail3_r1.field_78804_l.add(new ModelBox(Tail3_r1, 2, 57, -0.5F, -1.3F, -1.4F, 1, 1, 5, -0.2F, false));

            Tail2_r1 = new ModelRenderer(this);
            Tail2_r1.func_78793_a(0.0F, 3.0F, 1.0F);
            Tail.func_78792_a(Tail2_r1);
            setRotationAngle(Tail2_r1, -1.309F, 0.0F, 0.0F);
            Tail2_r1.field_78804_l.add(new ModelBox(Tail2_r1, 2, 57, -0.5F, -1.3F, -0.4F, 1, 1, 5, 0.0F, false));

            Tail1_r1 = new ModelRenderer(this);
            Tail1_r1.func_78793_a(0.0F, 0.0F, -1.0F);
            Tail.func_78792_a(Tail1_r1);
            setRotationAngle(Tail1_r1, -0.8727F, 0.0F, 0.0F);
            Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 2, 57, -0.5F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));

            ArmR = new ModelRenderer(this);
            // The arms are not children of Body, so body rotation does not carry them. Each posed
            // child holds the box and a 0.0873 roll, about 5 degrees, while ArmR and ArmL take the
            // animation.
            ArmR.func_78793_a(-4.0F, 2.0F, 0.0F);

            RightArm_r1 = new ModelRenderer(this);
            RightArm_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            ArmR.func_78792_a(RightArm_r1);
            setRotationAngle(RightArm_r1, 0.0F, 0.0F, 0.0873F);
            RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 40, 16, -2.6F, -1.7F, -2.0F, 4, 12, 4, -0.8F, false));

            ArmL = new ModelRenderer(this);
            ArmL.func_78793_a(4.0F, 2.0F, 0.0F);

            LeftArm_r1 = new ModelRenderer(this);
            LeftArm_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            ArmL.func_78792_a(LeftArm_r1);
            setRotationAngle(LeftArm_r1, 0.0F, 0.0F, -0.0873F);
            LeftArm_r1.field_78804_l.add(new ModelBox(LeftArm_r1, 40, 16, -1.6F, -1.7F, -2.0F, 4, 12, 4, -0.8F, true));

            LegR = new ModelRenderer(this);
            // The legs pivot 13 units down and 1.9 to either side of center; the left leg uses the
            // mirrored texture.
            LegR.func_78793_a(-1.9F, 13.0F, 0.0F);
            LegR.field_78804_l.add(new ModelBox(LegR, 0, 16, -2.0F, -0.6F, -2.0F, 4, 12, 4, -0.5F, false));

            LegL = new ModelRenderer(this);
            LegL.func_78793_a(1.9F, 13.0F, 0.0F);
            LegL.field_78804_l.add(new ModelBox(LegL, 0, 16, -2.0F, -0.6F, -2.0F, 4, 12, 4, -0.5F, true));
        }

        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                float netHeadYaw, float headPitch, float scale) {
            // Rendering the six roots draws every part, so a new part must be a child of one of
            // them or be rendered here to appear.
            Head.func_78785_a(scale);
            Body.func_78785_a(scale);
            ArmR.func_78785_a(scale);
            ArmL.func_78785_a(scale);
            LegR.func_78785_a(scale);
            LegL.func_78785_a(scale);
        }

        /**
         * Sets the resting pose; for parts the animation method also writes, these values are
         * replaced every frame.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                float headPitch, float scale, Entity entity) {
            // Head yaw and pitch arrive in degrees; 0.017453292, which is pi/180, converts them to
            // radians.
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

            this.Head.field_78796_g = netHeadYaw * 0.017453292F;
            this.Head.field_78795_f = headPitch * 0.017453292F;

            // The pi offset puts the right wing half a cycle from the left, so they flap in
            // opposite phase; with limbSwingAmount 0 both sit at zero roll.
            this.RightWing_r1.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI)
                    * limbSwingAmount;
            this.LeftWing_r1.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;

            // The arms are reset first because the next lines add to their values; without the
            // reset the swing would build up across frames.
            this.ArmR.field_78795_f = 0.0F;
            this.ArmL.field_78795_f = 0.0F;
            this.ArmR.field_78808_h = 0.0F;
            this.ArmL.field_78808_h = 0.0F;

            // Example: at limbSwing 0 and limbSwingAmount 1, cos is 1 and walk is 0.6, so the
            // right arm pitches -0.6 and the left +0.6. The legs get 1.2 and, through the pi
            // offset, -1.2.
            float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
            this.ArmR.field_78795_f -= walk;
            this.ArmL.field_78795_f += walk;

            this.LegR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            this.LegL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
                    * limbSwingAmount;

            // The idle sway runs only when nearly still, below 0.05. sin(ageInTicks*0.08)*0.08
            // turns the arms in opposite directions by up to 0.08 in pitch and 0.016 in roll.
            if (limbSwingAmount < 0.05F) {
                float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
                this.ArmR.field_78795_f += idle;
                this.ArmL.field_78795_f -= idle;
                this.ArmR.field_78808_h += idle * 0.2F;
                this.ArmL.field_78808_h -= idle * 0.2F;
            }

            // 0.0436 radians is about 2.5 degrees of chest sway, on the same 0.08 cycle as the
            // idle arms.
            float breathingAngle = 0.0436F;
            this.Chest.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.08F) * breathingAngle;

            float baseTailX = 0.15F;
            // Tail pitch centers on 0.15 and moves by up to 0.08 with age; its yaw swings by up to
            // 0.15 on a slower 0.12 cycle.
            this.Tail.field_78795_f = baseTailX + MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.08F;
            this.Tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.15F;
            // Walking adds up to 0.12 more pitch. This line must come after the assignment above,
            // or that assignment would wipe it out.
            this.Tail.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.12F * limbSwingAmount;
        }
    }
}
