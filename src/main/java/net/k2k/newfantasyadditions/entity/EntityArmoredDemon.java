/*
 * Defines a hostile armored mob, registers its entity entry and spawn egg, and on the client binds
 * it to a renderer that uses a hand-built model and one texture. The mod element queues an entry
 * builder in initElements, while the client-only preInit attaches a renderer factory for the same
 * EntityCustom class. EntityCustom equips itself when constructed, installs its goal and targeting
 * lists, changes damage handling and sets base attribute values. Modelarmoreddemon builds its tree
 * of parts once in the constructor; each frame the animation method recomputes head, arm and leg
 * angles and the render method draws the six root parts.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteSword;
import net.k2k.newfantasyadditions.item.armor.ItemCincinnasite;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mod element that ties the mob's server-side registration and its client-side rendering to the
 * mod's element system.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityArmoredDemon extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Numeric id passed to the entry builder together with the namespaced name
     * "new_fantasy_additions:armored_demon".
     */
    public static final int ENTITYID = 5;

    public EntityArmoredDemon(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 14);
    }

    @Override
    public void initElements() {
        // A supplier is queued rather than a built entry, so the entry is only created when the
        // element list is consumed; tracker(64, 3, true) sets tracking range, update interval and
        // velocity syncing, and the two egg ints are the spawn egg colors.
        this.elements.entities.add(() -> EntityEntryBuilder.create()
                .entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "armored_demon"), ENTITYID)
                .name("armored_demon")
                .tracker(64, 3, true)
                .egg(-6750208, -26368)
                .build());
    }

    /**
     * Annotated client-only, so renderer and model classes are referenced only in the client-side
     * registration path.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
                manager -> new RenderLiving(manager, new Modelarmoreddemon(), 0.5f) {
                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        // Every instance gets the same texture path, so all armored demons look
                        // identical regardless of state.
                        return new ResourceLocation("new_fantasy_additions:textures/entity/armored_demon.png");
                    }
                });
    }

    /**
     * The mob itself: built on EntityMob, with fixed equipment, a melee-focused goal set and a
     * config-driven extra target list.
     */
    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            // The 0.6 by 1.8 size is also what the melee reach formula below reads back through
            // field_70130_N.
            func_70105_a(0.6f, 1.8f);
            field_70728_aV = 6;
            field_70178_ae = true;
            func_94061_f(false);

            //Gives the default weapons and armor to the Entity.
            func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemCincinnasiteSword.block, 1));
            func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemCincinnasite.helmet, 1));
            func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemCincinnasite.body, 1));
            func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(ItemCincinnasite.legs, 1));

        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Priority 1 is the highest here, so melee attacking preempts wandering, idling and
            // swimming while a target exists.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    // Reach is the attacker's field_70130_N squared plus the target's value, not
                    // squared; with 0.6 on both sides this gives 0.36 + 0.6 = 0.96, so the mob
                    // must get very close before striking.
                    return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
                }
            });
                    // Goes into the targeting list (field_70715_bh), not the action list; the
                    // empty class array means no other mob types are called in to help when hurt.
                    this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
                    this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 1.0D));
                    this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
                    this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
                    // Players, villagers and iron golems are each scanned by their own goal, with
                    // lower numbers checked before later ones.
                    this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
                    this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
                    this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
                    this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
            // Catch-all goal over every living entity, narrowed by the predicate below; its first
            // two booleans match the other target goals, and the extra 10 is this constructor's
            // chance argument.
            this.field_70715_bh.func_75776_a(10, new EntityAINearestAttackableTarget<EntityLivingBase>(this, EntityLivingBase.class, 10, true, false, new Predicate<EntityLivingBase>() {

                // Accepts a candidate only when its registry name exactly matches an entry in
                // ModConfig.heavenMobsList; an empty list means this goal never selects anything.
                public boolean apply(EntityLivingBase target) {
                    if (target == null) {
                        return false;
                    } else {
                        // Entities without a registered name return null here and are rejected
                        // instead of throwing on toString.
                        ResourceLocation resourcelocation = EntityList.func_191301_a(target);
                        if (resourcelocation == null) {
                            return false;
                        }
                        // The string has namespace:path form such as "minecraft:zombie", so config
                        // entries must be written the same way and matching is case-sensitive.
                        String entityID = resourcelocation.toString();
                        for (String s : ModConfig.heavenMobsList) {
                            if (s.equals(entityID)) {
                                return true;
                            }
                        }

                        // Reached when no entry matched; duplicate entries in the list change
                        // nothing since the first hit returns.
                        return false;
                    }
                }
            }));
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            // Reports the undead creature attribute, placing the mob in the same category as the
            // game's undead mobs for attribute-based effects.
            return EnumCreatureAttribute.UNDEAD;
        }

        /**
         * Looks the hurt sound up by name in the sound registry on every call, so the same sound
         * plays for all damage sources.
         */
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:demon_hurt"));
        }

        /**
         * Death sound is looked up the same way under a separate name.
         */
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a
                    .func_82594_a(new ResourceLocation("new_fantasy_additions:demon_death"));
        }

        /**
         * Fixed volume multiplier of 1.0 for this mob's sounds.
         */
        protected float func_70599_aP() {
            return 1.0f;
        }

        /**
         * Damage from one specific source, compared by identity, is discarded before super runs,
         * so none of the normal hurt handling happens for it; all other sources go through
         * unchanged.
         */
        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            if (source == DamageSource.field_76367_g) {
                return false;
            }
            return super.func_70097_a(source, amount);
        }

        /**
         * Points to a resource under the mod's namespace at entities/demon.
         */
        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions","entities/demon");
        }

        @Override
        protected void func_110147_ax() {
            // super must run first so the base attributes are registered; the null checks then
            // skip any attribute that was not registered instead of throwing.
            super.func_110147_ax();
            // Overrides the base values of four attributes to 8, 0.3, 80 and 6 respectively.
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80D);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6D);
            }
        }
    }

    /**
     * Model built from nested ModelRenderer parts; children attached with func_78792_a take their
     * parent's pivot and rotation, so only roots need drawing and animating.
     */
    public static class Modelarmoreddemon extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer HornR;
        private final ModelRenderer HornR2_r1;
        private final ModelRenderer HornL;
        private final ModelRenderer HornL2_r1;
        private final ModelRenderer Helmet;
        private final ModelRenderer Helmet2;
        private final ModelRenderer Helmet5;
        private final ModelRenderer Body;
        private final ModelRenderer Tail;
        private final ModelRenderer Tail3_r1;
        private final ModelRenderer Tail2_r1;
        private final ModelRenderer Tail1_r1;
        private final ModelRenderer LeftArm;
        private final ModelRenderer ArmL2_r1;
        private final ModelRenderer RightArm;
        private final ModelRenderer ArmR2_r1;
        private final ModelRenderer Sword;
        private final ModelRenderer Sword4_r1;
        private final ModelRenderer Sword3_r1;
        private final ModelRenderer Sword2_r1;
        private final ModelRenderer Sword1_r1;
        private final ModelRenderer LeftLeg;
        private final ModelRenderer LeftLeg1;
        private final ModelRenderer LeftLeg3;
        private final ModelRenderer LeftLeg5;
        private final ModelRenderer RightLeg;
        private final ModelRenderer RightLeg1;
        private final ModelRenderer RightLeg3;
        private final ModelRenderer RightLeg5;

        public Modelarmoreddemon() {
            // Texture sheet dimensions that all the UV offsets below index into; the largest
            // offsets used, such as 80 and 69, stay inside them.
            field_78090_t = 128;
            field_78089_u = 64;

            // Head is a root whose angles are replaced every frame by the look direction, so horns
            // and helmet follow it as children.
            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 0.0F, 0.0F);
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

            HornR = new ModelRenderer(this);
            HornR.func_78793_a(-3.0F, -5.0F, -4.0F);
            Head.func_78792_a(HornR);
            // Angles are radians: -0.7418 is about 42.5 degrees of yaw and 0.2618 about 15 degrees
            // of roll; HornL uses the same values negated with mirrored texture for symmetry.
            setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
            HornR.field_78804_l.add(new ModelBox(HornR, 24, 0, -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

            HornR2_r1 = new ModelRenderer(this);
            HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
            HornR.func_78792_a(HornR2_r1);
            setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
            HornR2_r1.field_78804_l.add(new ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

            HornL = new ModelRenderer(this);
            HornL.func_78793_a(3.0F, -5.0F, -4.0F);
            Head.func_78792_a(HornL);
            setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
            HornL.field_78804_l.add(new ModelBox(HornL, 24, 0, -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

            HornL2_r1 = new ModelRenderer(this);
            HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
            HornL.func_78792_a(HornL2_r1);
            setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
            HornL2_r1.field_78804_l.add(new ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

            Helmet = new ModelRenderer(this);
            Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
            Head.func_78792_a(Helmet);
            // Same 8x8x8 bounds as the head box, inflated by 0.7 so the helmet shell surrounds the
            // head instead of clipping into it.
            Helmet.field_78804_l.add(new ModelBox(Helmet, 37, 37, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.7F, false));

            Helmet2 = new ModelRenderer(this);
            Helmet2.func_78793_a(0.0F, -8.0F, 2.0F);
            Helmet.func_78792_a(Helmet2);
            setRotationAngle(Helmet2, -0.0873F, 0.0F, 0.0F);
            // Boxes with a zero dimension are flat planes; this pair forms a thin crest down the
            // helmet's midline.
            Helmet2.field_78804_l.add(new ModelBox(Helmet2, 45, 48, 0.0F, -4.3F, -5.0F, 0, 4, 10, 0.0F, false));
            Helmet2.field_78804_l.add(new ModelBox(Helmet2, 37, 55, 0.0F, -0.5F, 2.0F, 0, 4, 3, 0.0F, false));

            Helmet5 = new ModelRenderer(this);
            Helmet5.func_78793_a(0.0F, -5.0F, -1.0F);
            Helmet.func_78792_a(Helmet5);
            Helmet5.field_78804_l.add(new ModelBox(Helmet5, 69, 51, -4.5F, -2.0F, -5.0F, 9, 6, 7, 0.35F, false));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 0.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, false));
            // The 0.4 and 0.3 inflations layer armor boxes around the plain torso box so the
            // layers don't overlap on the same surface.
            Body.field_78804_l.add(new ModelBox(Body, 12, 32, -4.0F, 10.0F, -2.0F, 8, 3, 4, 0.4F, false));
            Body.field_78804_l.add(new ModelBox(Body, 56, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.3F, false));

            // Tail holds no box of its own; it only gives its three angled segments a shared pivot
            // that moves with Body.
            Tail = new ModelRenderer(this);
            Tail.func_78793_a(0.0F, 10.0F, 3.0F);
            Body.func_78792_a(Tail);

            Tail3_r1 = new ModelRenderer(this);
            Tail3_r1.func_78793_a(0.0F, 8.0F, 3.0F);
            Tail.func_78792_a(Tail3_r1);
            setRotationAngle(Tail3_r1, -0.6109F, 0.0F, 0.0F);
            Tail3_r1.field_78804_l.add(new ModelBox(Tail3_r1, 33, 9, -0.5F, -1.3F, -1.4F, 1, 1, 5, -0.2F, false));

            Tail2_r1 = new ModelRenderer(this);
            Tail2_r1.func_78793_a(0.0F, 3.0F, 1.0F);
            Tail.func_78792_a(Tail2_r1);
            setRotationAngle(Tail2_r1, -1.309F, 0.0F, 0.0F);
            Tail2_r1.field_78804_l.add(new ModelBox(Tail2_r1, 33, 9, -0.5F, -1.3F, -0.4F, 1, 1, 5, 0.0F, false));

            Tail1_r1 = new ModelRenderer(this);
            Tail1_r1.func_78793_a(0.0F, 0.0F, -1.0F);
            Tail.func_78792_a(Tail1_r1);
            setRotationAngle(Tail1_r1, -0.8727F, 0.0F, 0.0F);
            Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 33, 9, -0.5F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));

            // Arm roots carry no boxes, because the animation writes their x and z angles every
            // frame; the fixed 0.0873 rad (about 5 degrees) outward tilt lives on the child so it
            // survives that overwrite.
            LeftArm = new ModelRenderer(this);
            LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);


            ArmL2_r1 = new ModelRenderer(this);
            ArmL2_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            LeftArm.func_78792_a(ArmL2_r1);
            setRotationAngle(ArmL2_r1, 0.0F, 0.0F, -0.0873F);
            ArmL2_r1.field_78804_l.add(new ModelBox(ArmL2_r1, 80, 16, -0.8F, -2.0F, -2.0F, 4, 4, 4, 0.4F, true));
            ArmL2_r1.field_78804_l.add(new ModelBox(ArmL2_r1, 40, 16, -0.8F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);


            ArmR2_r1 = new ModelRenderer(this);
            ArmR2_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            RightArm.func_78792_a(ArmR2_r1);
            setRotationAngle(ArmR2_r1, 0.0F, 0.0F, 0.0873F);
            ArmR2_r1.field_78804_l.add(new ModelBox(ArmR2_r1, 80, 16, -3.2F, -2.0F, -2.0F, 4, 4, 4, 0.4F, false));
            ArmR2_r1.field_78804_l.add(new ModelBox(ArmR2_r1, 40, 16, -3.2F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

            // Attached to RightArm, so the sword swings with the right arm's walk and idle angles;
            // its four angled pieces hang off this pivot.
            Sword = new ModelRenderer(this);
            Sword.func_78793_a(-3.0F, 10.0F, -2.0F);
            RightArm.func_78792_a(Sword);


            Sword4_r1 = new ModelRenderer(this);
            Sword4_r1.func_78793_a(1.0F, 1.0F, -13.0F);
            Sword.func_78792_a(Sword4_r1);
            // -0.7854 rad is 45 degrees, turning this small piece diagonally at the far end of the
            // blade.
            setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0873F);
            Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 27, 56, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.3F, false));

            Sword3_r1 = new ModelRenderer(this);
            Sword3_r1.func_78793_a(1.0F, -1.0F, -6.0F);
            Sword.func_78792_a(Sword3_r1);
            setRotationAngle(Sword3_r1, 0.0F, 0.0F, 0.0873F);
            Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 14, 51, -0.3F, 0.0F, -6.0F, 1, 2, 10, 0.3F, false));

            Sword2_r1 = new ModelRenderer(this);
            Sword2_r1.func_78793_a(1.0F, 1.0F, 1.0F);
            Sword.func_78792_a(Sword2_r1);
            setRotationAngle(Sword2_r1, 0.0F, 0.0F, 0.0873F);
            Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 9, 55, -0.5F, -3.3F, -2.5F, 1, 5, 1, 0.3F, false));

            Sword1_r1 = new ModelRenderer(this);
            Sword1_r1.func_78793_a(0.0F, 0.0F, 1.0F);
            Sword.func_78792_a(Sword1_r1);
            setRotationAngle(Sword1_r1, 0.0F, 0.0F, 0.0873F);
            Sword1_r1.field_78804_l.add(new ModelBox(Sword1_r1, 1, 57, 0.5F, -0.5F, -1.0F, 1, 1, 5, 0.2F, false));

            // Leg roots are also empty pivots whose x angle the animation replaces; the children
            // hold fixed backward tilts (-0.1309 and -0.2618 rad) and offset boxes that shape the
            // thigh, shin and foot.
            LeftLeg = new ModelRenderer(this);
            LeftLeg.func_78793_a(2.25F, 12.0F, 0.0F);


            LeftLeg1 = new ModelRenderer(this);
            LeftLeg1.func_78793_a(-2.5F, 12.0F, -1.5F);
            LeftLeg.func_78792_a(LeftLeg1);
            setRotationAngle(LeftLeg1, -0.1309F, 0.0F, 0.0F);
            LeftLeg1.field_78804_l.add(new ModelBox(LeftLeg1, 0, 16, 0.75F, -12.5F, -1.8F, 4, 6, 4, 0.0F, false));
            LeftLeg1.field_78804_l.add(new ModelBox(LeftLeg1, 0, 41, 0.75F, -12.5F, -1.8F, 4, 4, 4, 0.3F, true));

            LeftLeg3 = new ModelRenderer(this);
            LeftLeg3.func_78793_a(-4.5F, 4.0F, -0.25F);
            LeftLeg.func_78792_a(LeftLeg3);
            setRotationAngle(LeftLeg3, -0.2618F, 0.0F, 0.0F);
            LeftLeg3.field_78804_l.add(new ModelBox(LeftLeg3, 0, 32, 3.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, false));

            LeftLeg5 = new ModelRenderer(this);
            LeftLeg5.func_78793_a(-4.5F, 0.0F, 0.0F);
            LeftLeg.func_78792_a(LeftLeg5);
            LeftLeg5.field_78804_l.add(new ModelBox(LeftLeg5, 0, 26, 2.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, false));

            // Mirrors LeftLeg: pivots and box x offsets are negated and the mirror flags are
            // swapped.
            RightLeg = new ModelRenderer(this);
            RightLeg.func_78793_a(-2.25F, 12.0F, 0.0F);


            RightLeg1 = new ModelRenderer(this);
            RightLeg1.func_78793_a(2.5F, 12.0F, -1.5F);
            RightLeg.func_78792_a(RightLeg1);
            setRotationAngle(RightLeg1, -0.1309F, 0.0F, 0.0F);
            RightLeg1.field_78804_l.add(new ModelBox(RightLeg1, 0, 16, -4.75F, -12.5F, -1.8F, 4, 6, 4, 0.0F, true));
            RightLeg1.field_78804_l.add(new ModelBox(RightLeg1, 0, 41, -4.75F, -12.5F, -1.8F, 4, 4, 4, 0.3F, false));

            RightLeg3 = new ModelRenderer(this);
            RightLeg3.func_78793_a(4.5F, 4.0F, -0.25F);
            RightLeg.func_78792_a(RightLeg3);
            setRotationAngle(RightLeg3, -0.2618F, 0.0F, 0.0F);
            RightLeg3.field_78804_l.add(new ModelBox(RightLeg3, 0, 32, -6.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, true));

            RightLeg5 = new ModelRenderer(this);
            RightLeg5.func_78793_a(4.5F, 0.0F, 0.0F);
            RightLeg.func_78792_a(RightLeg5);
            RightLeg5.field_78804_l.add(new ModelBox(RightLeg5, 0, 26, -6.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, true));
        }

        /**
         * Only the six roots are drawn; everything else renders through its parent, so a new part
         * is invisible unless attached to one of these or added here.
         */
        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
                                 float scale) {
            Head.func_78785_a(scale);
            Body.func_78785_a(scale);
            LeftArm.func_78785_a(scale);
            RightArm.func_78785_a(scale);
            LeftLeg.func_78785_a(scale);
            RightLeg.func_78785_a(scale);
        }

        /**
         * Sets all three rotation angles at once; used only during construction for fixed tilts.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        // Used to animate arms/legs of Mob
        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
                float scale, Entity entity) {
            // super runs first and this method then overwrites the angles it touches.
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
            // Converts degrees to radians: a yaw of 90 becomes 90 × 0.017453292 ≈ 1.571.
            this.Head.field_78796_g = netHeadYaw * 0.017453292F;
            this.Head.field_78795_f = headPitch * 0.017453292F;

            // Arms are reset to zero each frame because the lines below add to these angles;
            // without the reset the walk and idle offsets would accumulate frame after frame.
            this.RightArm.field_78795_f = 0;
            this.LeftArm.field_78795_f = 0;
            this.RightArm.field_78808_h = 0;
            this.LeftArm.field_78808_h = 0;

            // Shared walk swing: with limbSwing 0 and limbSwingAmount 1, cos(0) × 0.6 × 1 = 0.6,
            // so the right arm goes to -0.6 and the left to +0.6.
            float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;

            this.RightArm.field_78795_f -= walk;
            this.LeftArm.field_78795_f += walk;

            // Legs swing twice as far as the arms and are assigned directly, so they need no
            // reset; the π phase shift sets the left leg opposite, e.g. 1.2 right and cos(π) × 1.2
            // = -1.2 left.
            this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

            // Idle sway applies only when nearly still; sin(ageInTicks × 0.08) × 0.08 repeats
            // about every 2π / 0.08 ≈ 78.5 ticks, peaks at 0.08 rad, and the side-to-side roll
            // uses a fifth of that.
            if (limbSwingAmount < 0.05F) {
                float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;

                this.RightArm.field_78795_f += idle;
                this.LeftArm.field_78795_f -= idle;

                this.RightArm.field_78808_h += idle * 0.2f;
                this.LeftArm.field_78808_h -= idle * 0.2f;
            }
        }
    }
}
