/*
 * Defines a trader imp mob and registers it with the game. initElements queues a supplier that
 * builds the entity entry. init adds natural spawns in the nether biome and, when the "nb" mod is
 * loaded, in two of its biomes. The client-only preInit binds a renderer that draws Modelimp with
 * a fixed texture. EntityCustom holds the mob's AI, sounds, attributes and a right-click hook that
 * hands the player and the mob's block position to ImpBartering, while Modelimp builds its box
 * tree once and then poses it through func_78087_a and draws it through func_78088_a.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.k2k.newfantasyadditions.util.ImpBartering;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityImp extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Numeric entity id paired with the trader_imp resource location below; it has to differ from
     * the ids of the mod's other entity entries, such as EntityKnight's 41.
     */
    public static final int ENTITYID = 40;

    public EntityImp(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 45);
    }

    @Override
    public void initElements() {

        // The builder runs only when this supplier is invoked, not when initElements runs. In
        // tracker(64, 3, true) the values are the tracking range, the update interval and whether
        // velocity updates are sent, and egg takes the spawn egg's two colours.
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
            .id(new ResourceLocation("new_fantasy_additions", "trader_imp"), ENTITYID)
            .name("trader_imp").tracker(64, 3, true)
            .egg(-6750208, -3394816)
            .build());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Only biomes that actually resolve are added, so a name missing from the registry never
        // puts null into the spawn array.
        List<Biome> biomes = new ArrayList<>();

        // Looks up the vanilla nether biome by its registry name "hell"; the null check on the
        // next line covers a lookup that finds nothing.
        Biome hell = Biome.field_185377_q.func_82594_a(new ResourceLocation("hell"));
        if (hell != null) biomes.add(hell);

        // Also spawn in the nether biomes added by the "nb" mod when it is present
        if (Loader.isModLoaded("nb")) {
            Biome crimson = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:crimson_forest"));
            if (crimson != null) biomes.add(crimson);
            Biome warped = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:warped_forest"));
            if (warped != null) biomes.add(warped);
        }

        // Spawns are registered only when at least one biome was found. Weight 8 with a group size
        // of 1 to 1 means imps appear singly in the MONSTER category.
        if (!biomes.isEmpty()) {
            EntityRegistry.addSpawn(EntityCustom.class, 8, 1, 1, EnumCreatureType.MONSTER,
                    biomes.toArray(new Biome[0]));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Each renderer gets its own Modelimp and a shadow size of 0.5, and the texture override
        // returns the imp texture whatever entity is passed in.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager ->
            new RenderLiving(renderManager, new Modelimp(), 0.5f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("new_fantasy_additions:textures/entity/imp.png");
                }
            });
    }

    /**
     * Hostile imp that can still be bartered with: it fights through its melee task, but a
     * right-click goes to ImpBartering. Its constructor sets the same fixed values as the knight's
     * entity, except that field_70178_ae is true here.
     */
    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            func_70105_a(0.6f, 1.8f);
            field_70728_aV = 5;
            field_70178_ae = true;
            func_94061_f(false);
        }

        /**
         * In field_70714_bg a lower priority number wins when tasks compete. Temptation by the
         * shard (1) beats fleeing (2), which beats melee (3), wandering (4) and idle looking (6).
         * The hurt-by-target task at 5 sits in the separate target list field_70715_bh.
         */
        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // A one-item stack is built only to read its Item back, so the imp follows players
            // holding whatever ItemNetherAmethystShard.block refers to.
            this.field_70714_bg.func_75776_a(1, new EntityAITempt(this, 1.0D,
                new ItemStack(ItemNetherAmethystShard.block, 1).func_77973_b(), false));
            // Flee from the Wither and every phase of the Dark Paladin
            this.field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity<>(this, EntityLivingBase.class, entity ->
                entity instanceof EntityWither
                    || entity instanceof EntityDarkPaladinFirstPhase.EntityCustom
                    || entity instanceof EntityDarkPaladinSecondPhase.EntityCustom
                    || entity instanceof EntityDarkPaladinThirdPhase.EntityCustom
            , 8f, 1.2, 1.5));
            // Reach override: the square of the attacker's field_70130_N plus the target's. If
            // both are 0.6, the result is 0.6 * 0.6 + 0.6 = 0.96, which is compared against the
            // squared distance.
            this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.2, false) {
                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
                }
            });
            this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 1));
            // This goes in the target list, so being hurt makes the attacker the imp's target.
            // true lets it call nearby mobs of its kind to help, and the empty Class array
            // excludes no types from that call.
            this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        }

        /**
         * Reports UNDEAD, which is one of the two attributes the knight's target predicate
         * accepts, so knights attack imps.
         */
        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEAD;
        }

        protected Item func_146068_u() {
            return (new ItemStack(Items.field_151128_bU, 1)).func_77973_b();
        }

        /**
         * The ambient, hurt and death sounds reuse the goblin sound names and look each SoundEvent
         * up in the registry by name on every call.
         */
        @Override
        public SoundEvent func_184639_G() {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0f;
        }

        /**
         * The result of super is ignored and true is always returned, so every right-click on
         * either hand counts as handled and triggers the bartering procedure.
         */
        @Override
        public boolean func_184645_a(EntityPlayer entity, EnumHand hand) {
            super.func_184645_a(entity, hand);
            int x = MathHelper.func_76128_c(this.field_70165_t), y = MathHelper.func_76128_c(this.field_70163_u), z = MathHelper.func_76128_c(this.field_70161_v);
            ItemStack itemstack = entity.func_184586_b(hand);

            // Hand the interaction over to the bartering procedure
            Map<String, Object> dependencies = new HashMap<>();
            dependencies.put("entity", entity);
            dependencies.put("x", x);
            dependencies.put("y", y);
            dependencies.put("z", z);
            dependencies.put("world", this.field_70170_p);
            ImpBartering.executeProcedure(dependencies);
            return true;
        }

        /**
         * Runs super first so the inherited attributes exist before their base values are
         * overwritten. Each write sits behind a null check, so an attribute this mob lacks is
         * skipped instead of causing a NullPointerException.
         */
        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(18);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(9);
        }
    }

    /**
     * Box model for the imp. Head, Body, ArmR, ArmL, LegR and LegL are the six parts drawn in
     * func_78088_a. The other eight are attached to a parent through func_78792_a, so they move
     * with that parent rather than being drawn on their own.
     */
    public static class Modelimp extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer Head3_r1;
        private final ModelRenderer Head2_r1;
        private final ModelRenderer HornR;
        private final ModelRenderer HornR2_r1;
        private final ModelRenderer HornL;
        private final ModelRenderer HornL2_r1;
        private final ModelRenderer Body;
        private final ModelRenderer ArmR;
        private final ModelRenderer RightArm_r1;
        private final ModelRenderer ArmL;
        private final ModelRenderer LeftArm_r1;
        private final ModelRenderer LegR;
        private final ModelRenderer LegL;

        public Modelimp() {
            // Sets the 64 by 64 sheet on which every ModelBox UV offset, such as (34, 8), is
            // measured.
            field_78090_t = 64;
            field_78089_u = 64;

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 8.0F, 0.0F);
            // The box starts at offset (-4, -8, -4) and is 8 units on each side, so it lies wholly
            // above the pivot at y 8, which puts the pivot at the neck.
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

            Head3_r1 = new ModelRenderer(this);
            Head3_r1.func_78793_a(-4.0F, -4.0F, -2.0F);
            Head.func_78792_a(Head3_r1);
            // Head3_r1 and Head2_r1 are flat planes (depth 0) turned by opposite y angles. The
            // mirror flag on Head2_r1 lets the same UV region at (34, 8) texture both sides.
            setRotationAngle(Head3_r1, 0.0F, 1.0472F, 0.0F);
            Head3_r1.field_78804_l.add(new ModelBox(Head3_r1, 34, 8,
                    -6.7F, -3.0F, -0.6F, 8, 6, 0, 0.0F, false));

            Head2_r1 = new ModelRenderer(this);
            Head2_r1.func_78793_a(4.0F, -4.0F, -2.0F);
            Head.func_78792_a(Head2_r1);
            setRotationAngle(Head2_r1, 0.0F, -1.0472F, 0.0F);
            Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 34, 8,
                    -1.3F, -3.0F, -0.6F, 8, 6, 0, 0.0F, true));

            HornR = new ModelRenderer(this);
            HornR.func_78793_a(-3.0F, -5.0F, -4.0F);
            Head.func_78792_a(HornR);
            // The two horns take opposite y and z angles. Each has a tip child with its own z tilt
            // of plus or minus 0.4363, so the tip bends further on top of the horn's rotation.
            setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
            HornR.field_78804_l.add(new ModelBox(HornR, 24, 0,
                    -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

            HornR2_r1 = new ModelRenderer(this);
            HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
            HornR.func_78792_a(HornR2_r1);
            setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
            HornR2_r1.field_78804_l.add(new ModelBox(HornR2_r1, 40, 0,
                    -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

            HornL = new ModelRenderer(this);
            HornL.func_78793_a(3.0F, -5.0F, -4.0F);
            Head.func_78792_a(HornL);
            setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
            HornL.field_78804_l.add(new ModelBox(HornL, 24, 0,
                    -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

            HornL2_r1 = new ModelRenderer(this);
            HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
            HornL.func_78792_a(HornL2_r1);
            setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
            HornL2_r1.field_78804_l.add(new ModelBox(HornL2_r1, 40, 0,
                    -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 15.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 12, 16,
                    -4.0F, -7.0F, -2.0F, 8, 8, 4, 0.0F, false));
            // Second box at the same pivot with inflation 0.3, drawn slightly larger than the
            // first to form an outer layer over y -1 to 2.
            Body.field_78804_l.add(new ModelBox(Body, 24, 32,
                    -4.0F, -1.0F, -2.0F, 8, 3, 4, 0.3F, false));

            // ArmR and ArmL carry no boxes. Their child holds the fixed 0.0873 outward tilt, so
            // func_78087_a can overwrite the parent's angles without losing that tilt.
            ArmR = new ModelRenderer(this);
            ArmR.func_78793_a(-5.0F, 9.0F, 0.0F);

            RightArm_r1 = new ModelRenderer(this);
            RightArm_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            ArmR.func_78792_a(RightArm_r1);
            setRotationAngle(RightArm_r1, 0.0F, 0.0F, 0.0873F);
            RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 36, 17,
                    -2.0F, -1.0F, -1.5F, 3, 8, 3, 0.0F, false));

            ArmL = new ModelRenderer(this);
            ArmL.func_78793_a(5.0F, 9.0F, 0.0F);

            LeftArm_r1 = new ModelRenderer(this);
            LeftArm_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            ArmL.func_78792_a(LeftArm_r1);
            setRotationAngle(LeftArm_r1, 0.0F, 0.0F, -0.0873F);
            LeftArm_r1.field_78804_l.add(new ModelBox(LeftArm_r1, 36, 17,
                    -1.0F, -1.0F, -1.5F, 3, 8, 3, 0.0F, true));

            // Each leg pivots at y 16 and has a second box, inflated by 0.3, that covers y 1 to 5
            // below the pivot. The left leg mirrors the right, with x offsets of -1.4 against
            // -1.6.
            LegR = new ModelRenderer(this);
            LegR.func_78793_a(-1.9F, 16.0F, 0.0F);
            LegR.field_78804_l.add(new ModelBox(LegR, 0, 17,
                    -1.6F, 0.0F, -1.5F, 3, 8, 3, 0.0F, false));
            LegR.field_78804_l.add(new ModelBox(LegR, 0, 32,
                    -1.6F, 1.0F, -1.5F, 3, 4, 3, 0.3F, false));

            LegL = new ModelRenderer(this);
            LegL.func_78793_a(1.9F, 16.0F, 0.0F);
            LegL.field_78804_l.add(new ModelBox(LegL, 0, 17,
                    -1.4F, 0.0F, -1.5F, 3, 8, 3, 0.0F, true));
            LegL.field_78804_l.add(new ModelBox(LegL, 0, 32,
                    -1.4F, 1.0F, -1.5F, 3, 4, 3, 0.3F, true));
        }

        /**
         * f5 is the scale passed to each part; children are drawn through their parents.
         */
        @Override
        public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
            Head.func_78785_a(f5);
            Body.func_78785_a(f5);
            ArmR.func_78785_a(f5);
            ArmL.func_78785_a(f5);
            LegR.func_78785_a(f5);
            LegL.func_78785_a(f5);
        }

        /**
         * Replaces all three angles rather than adding to them, so constructor poses are absolute.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
            super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
            // f3 and f4 are the head yaw and pitch in degrees, and multiplying by 0.017453292
            // (π/180) turns them into radians.
            Head.field_78796_g = f3 * 0.017453292F;
            Head.field_78795_f = f4 * 0.017453292F;
            // The arm angles are zeroed before the swing and idle terms are added with += and -=;
            // without this reset they would pile up from one call to the next.
            ArmR.field_78795_f = 0.0f;
            ArmL.field_78795_f = 0.0f;
            ArmR.field_78808_h = 0.0f;
            ArmL.field_78808_h = 0.0f;
            // With f = 0 and f1 = 1, swing is 0.6, so ArmR goes to -0.6, ArmL to 0.6, LegR to 1.2
            // and LegL to cos(π) * 1.2 = -1.2, which puts the legs half a cycle apart. At f1 = 0
            // every term is zero.
            float swing = (MathHelper.func_76134_b(f * 0.6662f) * 0.6f) * f1;
            ArmR.field_78795_f -= swing;
            ArmL.field_78795_f += swing;
            LegR.field_78795_f = MathHelper.func_76134_b(f * 0.6662f) * 1.2f * f1;
            LegL.field_78795_f = MathHelper.func_76134_b(f * 0.6662f + (float)Math.PI) * 1.2f * f1;
            // Gentle arm sway while standing still
            if (f1 < 0.05f) {
                float idle = MathHelper.func_76126_a(f2 * 0.08f) * 0.08f;
                ArmR.field_78795_f += idle;
                ArmL.field_78795_f -= idle;
                ArmR.field_78808_h += idle * 0.2f;
                ArmL.field_78808_h -= idle * 0.2f;
            }
        }
    }
}
