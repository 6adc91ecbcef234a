/*
 * Defines a hostile mob together with its registration, natural spawning, stats, AI and model. The
 * outer element class feeds the mod's element system: initElements queues an entity entry, init
 * adds spawns in the biomes it can find, and the client-only preInit binds a renderer.
 * EntityCustom holds the per-entity behaviour: its constructor sets size and gear, and its
 * overrides add goals, sounds and attribute values. Modelminotaur builds a tree of boxes once in
 * its constructor, poses the limbs in func_78087_a and draws the six root parts in func_78088_a.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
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
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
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

/**
 * Element wrapper for the minotaur, picked up by the mod's element system through the Tag
 * annotation; it holds no state beyond what the base class keeps.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityMinotaur extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Numeric network id passed with the minotaur resource location in initElements; it must stay
     * unique among this mod's entity ids.
     */
    public static final int ENTITYID = 43;

    public EntityMinotaur(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 48);
    }

    @Override
    public void initElements() {

        // The entry is added as a supplier, so it is built later by whoever drains
        // elements.entities. tracker(64, 3, true) sets the tracking range, the update interval and
        // whether velocity is sent to clients.
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "minotaur"), ENTITYID).name("minotaur").tracker(64, 3, true).egg(-10079488, -3407872).build());
    }

    @Override
    public void init(FMLInitializationEvent init) {
        // Collects only the biomes the registry can resolve, so a missing biome is skipped instead
        // of passing null into addSpawn.
        List<Biome> biomelist = new ArrayList<>();
        Biome bg0 = Biome.field_185377_q.func_82594_a(new ResourceLocation("hell"));
        if (bg0 != null) {
            biomelist.add(bg0);
        }
        // The nb:warped_forest lookup runs only when a mod with id nb is loaded.
        if (Loader.isModLoaded("nb")) {
            Biome bg1 = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:warped_forest"));
            if (bg1 != null) {
                biomelist.add(bg1);
            }
        }
        // Skipped entirely when neither biome resolved. Otherwise the spawn weight is 9 with
        // groups of 1 to 2, counted against the MONSTER creature cap.
        if (!biomelist.isEmpty())
            EntityRegistry.addSpawn(EntityCustom.class, 9, 1, 2, EnumCreatureType.MONSTER, biomelist.toArray(new Biome[0]));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Client-only registration. Each renderer gets its own Modelminotaur and a shadow size of
        // 0.5, and every minotaur draws with the one fixed texture below.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> new RenderLiving(renderManager, new Modelminotaur(), 0.5f) {
            @Override
            protected ResourceLocation func_110775_a(Entity entity) {
                return new ResourceLocation("new_fantasy_additions:textures/entity/minotaur.png");
            }
        });
    }

    // Entity Class
    public static class EntityCustom extends EntityMob {

        /**
         * Runs on both sides for every spawned or loaded instance, so anything set here is a
         * default for each new entity.
         */
        public EntityCustom(World world) {
            super(world);

            this.func_70105_a(0.6f, 1.8f);
            this.field_70728_aV = 5;
            this.field_70178_ae = false;
            this.func_94061_f(false);
            // Gives each new minotaur a stack of one Items.field_151040_l in its main hand.
            this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l, 1));
        }


        @Override
        protected void func_184651_r() {
            // Calls super first so any goals the base class adds stay in place, then adds this
            // mob's own goals. The first argument of func_75776_a is the priority within its list,
            // and lower numbers run first. Attack, wander and look-idle go into field_70714_bg;
            // the hurt-by and nearest-target goals go into field_70715_bh.
            super.func_184651_r();
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    // Replaces the reach check with the attacker's field_70130_N squared plus the
                    // target's field_70130_N, which is not squared. For example, with both at 0.6
                    // the result is 0.36 + 0.6 = 0.96.
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
                }
            });
            // true makes nearby mobs of the same kind join in against whoever hurt this one, and
            // the empty class array excludes no types from joining.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            // Each nearest-target goal is built with true for the sight check and false for the
            // nearby-only limit. The later goals target the mod's other custom entities as well as
            // players.
            this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityVikingSkald.EntityCustom.class, true, false));
            this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityHeavenWarrior.EntityCustom.class, true, false));
            this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityValkyrieWarrior.EntityCustom.class, true, false));
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEFINED;
        }


        /**
         * Each sound method looks up a fixed registry name from the mod's own namespace, whatever
         * the damage source or state.
         */
        public SoundEvent func_184639_G() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:minotaur_ambient"));
        }


        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:minotaur_hurt"));
        }


        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:minotaur_death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1;
        }


        /**
         * Resource location new_fantasy_additions:entities/minotaur, built fresh on each call.
         */
        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions", "entities/minotaur");
        }


        @Override
        protected void func_110147_ax() {
            // Super registers the attributes first. Each value below is applied only when
            // func_110148_a finds that attribute on this entity, so an unregistered one is skipped
            // instead of throwing.
            super.func_110147_ax();
            if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20);
            if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
            if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80);
            if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12);
        }

    }

    /**
     * Box model on a 64 by 64 texture grid. Parts with _r1 or a parent exist to carry an extra
     * rotation; they are attached as children, so they move with and draw through their parent.
     */
    public static class Modelminotaur extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer HornR;
        private final ModelRenderer HornR2_r1;
        private final ModelRenderer HornL;
        private final ModelRenderer HornL2_r1;
        private final ModelRenderer Body;
        private final ModelRenderer LeftArm;
        private final ModelRenderer LeftArm_r1;
        private final ModelRenderer RightArm;
        private final ModelRenderer RightArm_r1;
        private final ModelRenderer Sword;
        private final ModelRenderer Sword4_r1;
        private final ModelRenderer Sword3_r1;
        private final ModelRenderer Sword2_r1;
        private final ModelRenderer Sword1_r1;
        private final ModelRenderer LeftLeg;
        private final ModelRenderer left_thigh;
        private final ModelRenderer left_calf;
        private final ModelRenderer left_hoof;
        private final ModelRenderer RightLeg;
        private final ModelRenderer right_thigh;
        private final ModelRenderer right_calf;
        private final ModelRenderer right_hoof;

        /**
         * Each ModelBox takes texture u and v, a corner offset, integer sizes, an inflate amount
         * and a mirror flag. Left horns and right-leg parts set mirror to true, so they reuse the
         * other side's texture area flipped.
         */
        public Modelminotaur() {
            field_78090_t = 64;
            field_78089_u = 64;

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 0.0F, 0.0F);
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

            HornR = new ModelRenderer(this);
            HornR.func_78793_a(-3.0F, -5.0F, -3.0F);
            Head.func_78792_a(HornR);
            setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
            HornR.field_78804_l.add(new ModelBox(HornR, 24, 0, -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

            HornR2_r1 = new ModelRenderer(this);
            HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
            HornR.func_78792_a(HornR2_r1);
            setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
            HornR2_r1.field_78804_l.add(new ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

            HornL = new ModelRenderer(this);
            HornL.func_78793_a(3.0F, -5.0F, -3.0F);
            Head.func_78792_a(HornL);
            setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
            HornL.field_78804_l.add(new ModelBox(HornL, 24, 0, -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

            HornL2_r1 = new ModelRenderer(this);
            HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
            HornL.func_78792_a(HornL2_r1);
            setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
            HornL2_r1.field_78804_l.add(new ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 0.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, false));
            Body.field_78804_l.add(new ModelBox(Body, 34, 47, -4.5F, 9.0F, -3.0F, 9, 8, 6, 0.0F, false));

            LeftArm = new ModelRenderer(this);
            // LeftArm holds no boxes itself; its tilted child LeftArm_r1 draws the arm. This lets
            // func_78087_a swing LeftArm without undoing the fixed tilt.
            LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);


            LeftArm_r1 = new ModelRenderer(this);
            LeftArm_r1.func_78793_a(-1.0F, 0.0F, 0.0F);
            LeftArm.func_78792_a(LeftArm_r1);
            setRotationAngle(LeftArm_r1, 0.0F, 0.0F, -0.0873F);
            LeftArm_r1.field_78804_l.add(new ModelBox(LeftArm_r1, 40, 16, 0.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);


            RightArm_r1 = new ModelRenderer(this);
            RightArm_r1.func_78793_a(1.0F, 0.0F, 0.0F);
            RightArm.func_78792_a(RightArm_r1);
            setRotationAngle(RightArm_r1, 0.0F, 0.0F, 0.0873F);
            RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 40, 16, -4.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
            // Second box over the same area, inflated by 0.3 and taking texture from v 32, so it
            // wraps the arm as an outer layer.
            RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 40, 32, -4.0F, -2.0F, -2.0F, 4, 12, 4, 0.3F, false));

            Sword = new ModelRenderer(this);
            Sword.func_78793_a(-2.0F, 10.0F, -1.0F);
            // The sword hangs from RightArm rather than RightArm_r1, so it follows the arm's swing
            // but not its fixed tilt.
            RightArm.func_78792_a(Sword);


            Sword4_r1 = new ModelRenderer(this);
            Sword4_r1.func_78793_a(0.0F, 1.0F, -13.0F);
            Sword.func_78792_a(Sword4_r1);
            setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0873F);
            Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 27, 56, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.0F, false));

            Sword3_r1 = new ModelRenderer(this);
            Sword3_r1.func_78793_a(0.0F, -1.0F, -6.0F);
            Sword.func_78792_a(Sword3_r1);
            setRotationAngle(Sword3_r1, 0.0F, 0.0F, 0.0873F);
            Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 14, 51, -0.3F, 0.0F, -6.0F, 1, 2, 10, 0.0F, false));

            Sword2_r1 = new ModelRenderer(this);
            Sword2_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            Sword.func_78792_a(Sword2_r1);
            setRotationAngle(Sword2_r1, 0.0F, 0.0F, 0.0873F);
            Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 9, 55, -0.5F, -3.3F, -2.5F, 1, 5, 1, 0.1F, false));

            Sword1_r1 = new ModelRenderer(this);
            Sword1_r1.func_78793_a(-1.0F, 0.0F, -1.0F);
            Sword.func_78792_a(Sword1_r1);
            setRotationAngle(Sword1_r1, 0.0F, 0.0F, 0.0873F);
            Sword1_r1.field_78804_l.add(new ModelBox(Sword1_r1, 1, 57, 0.5F, -0.5F, -1.0F, 1, 1, 5, 0.0F, false));

            LeftLeg = new ModelRenderer(this);
            // Each leg root is only a pivot; thigh, calf and hoof are siblings under it, not a
            // chain, so they all rotate together around that point.
            LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);


            left_thigh = new ModelRenderer(this);
            left_thigh.func_78793_a(-2.15F, 12.0F, -1.5F);
            LeftLeg.func_78792_a(left_thigh);
            setRotationAngle(left_thigh, -0.1309F, 0.0F, 0.0F);
            left_thigh.field_78804_l.add(new ModelBox(left_thigh, 0, 16, 0.75F, -12.561F, -1.8195F, 4, 6, 4, 0.0F, false));

            left_calf = new ModelRenderer(this);
            left_calf.func_78793_a(-4.15F, 4.0F, -0.25F);
            LeftLeg.func_78792_a(left_calf);
            setRotationAngle(left_calf, -0.2618F, 0.0F, 0.0F);
            left_calf.field_78804_l.add(new ModelBox(left_calf, 1, 27, 3.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, false));

            left_hoof = new ModelRenderer(this);
            left_hoof.func_78793_a(-4.15F, 0.0F, 0.0F);
            LeftLeg.func_78792_a(left_hoof);
            left_hoof.field_78804_l.add(new ModelBox(left_hoof, 1, 37, 2.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, false));

            RightLeg = new ModelRenderer(this);
            RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);


            right_thigh = new ModelRenderer(this);
            right_thigh.func_78793_a(2.15F, 12.0F, -1.5F);
            RightLeg.func_78792_a(right_thigh);
            setRotationAngle(right_thigh, -0.1309F, 0.0F, 0.0F);
            right_thigh.field_78804_l.add(new ModelBox(right_thigh, 0, 16, -4.75F, -12.561F, -1.8195F, 4, 6, 4, 0.0F, true));

            right_calf = new ModelRenderer(this);
            right_calf.func_78793_a(4.15F, 4.0F, -0.25F);
            RightLeg.func_78792_a(right_calf);
            setRotationAngle(right_calf, -0.2618F, 0.0F, 0.0F);
            right_calf.field_78804_l.add(new ModelBox(right_calf, 1, 27, -6.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, true));

            right_hoof = new ModelRenderer(this);
            right_hoof.func_78793_a(4.15F, 0.0F, 0.0F);
            RightLeg.func_78792_a(right_hoof);
            right_hoof.field_78804_l.add(new ModelBox(right_hoof, 1, 37, -6.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, true));
        }

        @Override
        public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
            // Only the six roots are drawn here; every other part is reached through its parent's
            // children. f5 is the scale passed down to each one.
            Head.func_78785_a(f5);
            Body.func_78785_a(f5);
            LeftArm.func_78785_a(f5);
            RightArm.func_78785_a(f5);
            LeftLeg.func_78785_a(f5);
            RightLeg.func_78785_a(f5);

        }

        /**
         * Sets all three rotation fields at once and overwrites any earlier values.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
            // 0.017453292F is pi/180, which converts the degree yaw and pitch into the radians the
            // fields hold.
            this.Head.field_78796_g = netHeadYaw * 0.017453292F;
            this.Head.field_78795_f = headPitch * 0.017453292F;
            // The arm rotations are reset to zero each frame before the += and -= below. Without
            // the reset the swing and idle offsets would pile up from frame to frame.
            this.RightArm.field_78795_f = 0.0F;
            this.LeftArm.field_78795_f = 0.0F;
            this.RightArm.field_78808_h = 0.0F;
            this.LeftArm.field_78808_h = 0.0F;
            // Arms swing opposite each other with amplitude 0.6 times limbSwingAmount. For
            // example, with limbSwing 0 and amount 1, armAngle is 0.6, so the right arm goes to
            // -0.6 and the left arm to +0.6.
            float armAngle = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
            this.RightArm.field_78795_f -= armAngle;
            this.LeftArm.field_78795_f += armAngle;
            this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            // Adding pi puts the left leg half a cycle behind the right. In the same example the
            // right leg gets 1.2 and the left gets cos(pi) times 1.2, which is -1.2.
            this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
            // Gentle arm sway while standing still
            if (limbSwingAmount < 0.05F) {
                // While nearly still, the arms drift by a sine of ageInTicks with amplitude 0.08
                // on x and 0.016 on z. The two arms move in opposite directions, and the drift is
                // added on top of the tiny walk swing.
                final float idleAnim = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
                this.RightArm.field_78795_f += idleAnim;
                this.LeftArm.field_78795_f -= idleAnim;
                this.RightArm.field_78808_h += idleAnim * 0.2F;
                this.LeftArm.field_78808_h -= idleAnim * 0.2F;
            }
        }
    }


}
