/*
 * Registers a boss mob and its client renderer, and defines both the mob's behaviour and its
 * jointed model. On the logical server, the mob has a set of melee and targeting goals. It ignores
 * potion-thrown and field_76367_g damage, and hits back at living attackers. A boss bar's viewers
 * and fill are kept in step with the mob on every update. When it dies, it spawns an
 * EntityDarkPaladinThirdPhase.EntityCustom at its position. On the client, the renderer draws the
 * model's six root parts, and func_78087_a reposes them every frame from walk and age values.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mod element that registers EntityCustom under the "dark_paladin_second_phase" name with a spawn
 * egg, and binds its renderer on the client.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityDarkPaladinSecondPhase extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Numeric entity id, passed together with the registry name to EntityEntryBuilder.id.
     */
    public static final int ENTITYID = 14;

    public EntityDarkPaladinSecondPhase(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 21);
    }

    @Override
    public void initElements() {
        // The entry is built lazily through a Supplier added to elements.entities. tracker(64, 3,
        // true) passes Forge's tracking range, update frequency and velocity-update flag. The two
        // egg ints are packed colours.
        elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "dark_paladin_second_phase"), ENTITYID)
                .name("dark_paladin_second_phase").tracker(64, 3, true).egg(-14613757, -7992822).build());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void preInit(FMLPreInitializationEvent event) {
        // Only present on the client, because of @SideOnly. Each EntityCustom is drawn with a
        // fresh Modeldarkpaladinsecondphase and a 0.9 shadow size.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> new RenderLiving(renderManager, new Modeldarkpaladinsecondphase(), 0.9f) {
            @Override
            protected ResourceLocation func_110775_a(Entity entity) {
                // Every call builds a new ResourceLocation for the same texture path.
                return new ResourceLocation("new_fantasy_additions:textures/entity/dark_paladin.png");
            }
        });
    }

    /**
     * The boss itself, an EntityMob whose death hands the fight over to the third-phase entity.
     */
    public static class EntityCustom extends EntityMob {

        public EntityCustom(World world) {
            super(world);
            // Passes 1.4 and 3 to func_70105_a. The same field_70130_N that the melee reach
            // formula below reads is presumably set from these.
            func_70105_a(1.4f, 3f);
            // field_70728_aV is zeroed here, while field_70178_ae is set true and func_94061_f
            // gets false.
            field_70728_aV = 0;
            this.field_70178_ae = true;
            this.func_94061_f(false);
            this.func_110163_bv();
        }

        @Override
        protected void func_184651_r() {
            // The super call comes first, so any goals the parent registers stay in place beside
            // these.
            super.func_184651_r();
            // Melee goal at priority 1 in field_70714_bg, with speed 1.1 and false as its last
            // argument.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.1, false) {
                protected double func_179512_a(EntityLivingBase entity) {
                    // Squares this mob's field_70130_N and adds the target's width unsquared. With
                    // 1.4 and 0.6 the result is 1.96 + 0.6 = 2.56. A wider boss therefore widens
                    // the threshold quadratically, but a wider target only linearly.
                    return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
                }
            });
            // Targeting goals go in the separate field_70715_bh list. EntityPlayerMP extends
            // EntityPlayer, so the priority 5 goal covers a subset of the players the priority 4
            // goal already covers.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false));
            this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
            this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
        }

        @Override
        public boolean func_70652_k(Entity entityIn) {
            // Extends the parent hit only when it reports success and the target is living. Then
            // func_70015_d(5) is applied to that target, and the parent's result is returned
            // unchanged.
            boolean flag = super.func_70652_k(entityIn);
            if (flag && entityIn instanceof EntityLivingBase) {
                entityIn.func_70015_d(5);
            }
            return flag;
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            // Reports the UNDEAD creature attribute.
            return EnumCreatureAttribute.UNDEAD;
        }

        @Override
        protected boolean func_70692_ba() {
            // Returning false here and in func_184222_aU below switches off those two parent
            // behaviours for this boss.
            return false;
        }

        @Override
        protected float func_70599_aP() {
            // Fixed value of 1 instead of the parent's.
            return 1F;
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // Rejects three MobEffects outright. Because && short-circuits, super is asked only
            // for any other effect. field_82731_v is also the effect this mob inflicts in
            // func_70097_a, so it cannot be turned back on the boss.
            return effect.func_188419_a() != MobEffects.field_82731_v && effect.func_188419_a() != MobEffects.field_76437_t && effect.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(effect);
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Damage whose func_76364_f() is an EntityPotion is dropped before the parent sees it.
            if (source.func_76364_f() instanceof EntityPotion) {
                return false;
            }
            // Identity check against the shared DamageSource constant. Returning false refuses
            // this damage type entirely.
            if (source == DamageSource.field_76367_g) {
                return false;
            }
            // Retaliation only runs for damage the parent actually accepted, so blocked or ignored
            // hits trigger nothing.
            boolean retval = super.func_70097_a(source, amount);
            if (!retval) {
                return false;
            }
            Entity ent = source.func_76346_g();
            // Uses func_76346_g(), not func_76364_f(). It runs only when the world's field_72995_K
            // flag is false, so the effect or damage is applied on one side only.
            if (ent instanceof EntityLivingBase && !field_70170_p.field_72995_K) {
                EntityLivingBase entity = (EntityLivingBase) ent;
                // PotionEffect with a duration of 100 ticks and amplifier 2, not ambient, with
                // particles shown.
                PotionEffect potion = new PotionEffect(MobEffects.field_82731_v, 100, 2, false, true);
                // If the attacker refuses the effect, for instance another instance of this boss,
                // it takes 3 damage from DamageSource.field_82727_n instead.
                if (entity.func_70687_e(potion)) {
                    entity.func_70690_d(potion);
                } else {
                    entity.func_70097_a(DamageSource.field_82727_n, 3F);
                }
            }
            return true;
        }

        public SoundEvent func_184639_G() {
            // The ambient, hurt and death sounds are each looked up in the SoundEvent registry by
            // key on every call. A sound is found only if one was registered under exactly that
            // key.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dark_paladint_ambient"));
        }

        public SoundEvent func_184601_bQ(DamageSource damagesource) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dark_paladint_hurt"));
        }

        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dark_paladint_death"));
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // Four SharedMonsterAttributes receive base values 30, 0.3, 1800 and 20. Each one is
            // set only if func_110148_a returns a non-null instance for it, so an attribute
            // missing from the map is skipped instead of throwing.
            if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(30);
            if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
            if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1800);
            if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(20);
        }

        @Override
        public boolean func_184222_aU() {
            return false;
        }

        /**
         * Instance initialiser, so it runs after super(world) has finished. The bar's text comes
         * from func_145748_c_() at that moment. It is red and uses the PROGRESS overlay.
         */
        private final BossInfoServer bossInfo = new BossInfoServer(this.func_145748_c_(), BossInfo.Color.RED, BossInfo.Overlay.PROGRESS);

        @Override
        public void func_184178_b(EntityPlayerMP player) {
            super.func_184178_b(player);
            // Pairs with func_184203_c: a player is added to the bar when this callback fires and
            // removed in the other. That keeps the viewer list matched to the players the entity
            // is shown to.
            this.bossInfo.func_186760_a(player);
        }

        @Override
        public void func_184203_c(EntityPlayerMP player) {
            super.func_184203_c(player);
            this.bossInfo.func_186761_b(player);
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // Refreshes the fill on every update from the ratio of the two getters. For example,
            // 900 and 1800 give 0.5, a half-full bar.
            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }

        @Override
        public void func_70645_a(DamageSource source) {
            // The parent death handling runs before the spawn. The check on field_72995_K keeps
            // the new entity from being created where that flag is true.
            super.func_70645_a(source);
            if (!field_70170_p.field_72995_K) {
                // Spawn the next boss phase where this one died
                EntityDarkPaladinThirdPhase.EntityCustom ent = new EntityDarkPaladinThirdPhase.EntityCustom(field_70170_p);
                // Same coordinates as this mob, with a yaw from nextFloat() * 360, which lies in
                // [0, 360), and zero pitch.
                ent.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, field_70170_p.field_73012_v.nextFloat() * 360F, 0.0F);
                field_70170_p.func_72838_d(ent);
            }
        }
    }

    /**
     * Jointed model of six roots: Head, Body, both arms and both legs. Every other part is
     * attached to one of these with func_78792_a and inherits its pivot and rotation.
     */
    public static class Modeldarkpaladinsecondphase extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer HornR;
        private final ModelRenderer HornR2_r1;
        private final ModelRenderer HornL;
        private final ModelRenderer HornL2_r1;
        private final ModelRenderer Body;
        private final ModelRenderer Cape1_r1;
        private final ModelRenderer LeftArm;
        private final ModelRenderer LArm5_r1;
        private final ModelRenderer LArm3_r1;
        private final ModelRenderer LArm2_r1;
        private final ModelRenderer LArm1_r1;
        private final ModelRenderer RightArm;
        private final ModelRenderer RArm5_r1;
        private final ModelRenderer RArm3_r1;
        private final ModelRenderer RArm2_r1;
        private final ModelRenderer RArm1_r1;
        private final ModelRenderer Sword;
        private final ModelRenderer Sword3_r1;
        private final ModelRenderer Sword2_r1;
        private final ModelRenderer LeftLeg;
        private final ModelRenderer RightLeg;

        public Modeldarkpaladinsecondphase() {
            // Both of these ModelBase fields are set to 128. The texture offsets used below, up to
            // 81 and 83, are laid out inside that space.
            field_78090_t = 128;
            field_78089_u = 128;

            Head = new ModelRenderer(this);
            // Pivot points are relative to the parent, or to the model origin for roots.
            Head.func_78793_a(0.0F, -17.0F, 0.0F);
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.4F, false));

            HornR = new ModelRenderer(this);
            HornR.func_78793_a(-3.0F, -6.0F, -4.0F);
            Head.func_78792_a(HornR);
            // Angles are in radians: 0.7418 is 42.5 degrees and 0.2618 is 15 degrees. HornL
            // mirrors these with opposite signs.
            setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
            HornR.field_78804_l.add(new ModelBox(HornR, 24, 0, -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

            HornR2_r1 = new ModelRenderer(this);
            HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
            HornR.func_78792_a(HornR2_r1);
            setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
            HornR2_r1.field_78804_l.add(new ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

            HornL = new ModelRenderer(this);
            HornL.func_78793_a(3.0F, -6.0F, -4.0F);
            Head.func_78792_a(HornL);
            setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
            // The true flag mirrors the box's texture, so the left horn reuses the right horn's
            // texture area at 24, 0. The other left-side boxes work the same way.
            HornL.field_78804_l.add(new ModelBox(HornL, 24, 0, -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

            HornL2_r1 = new ModelRenderer(this);
            HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
            HornL.func_78792_a(HornL2_r1);
            setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
            HornL2_r1.field_78804_l.add(new ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, -16.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 0, 16, -5.0F, 0.0F, -3.0F, 10, 12, 6, 0.0F, false));
            Body.field_78804_l.add(new ModelBox(Body, 32, 18, -4.0F, 11.0F, -2.0F, 8, 8, 4, 0.0F, false));
            Body.field_78804_l.add(new ModelBox(Body, 16, 34, 5.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, true));
            Body.field_78804_l.add(new ModelBox(Body, 16, 34, -9.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, false));
            Body.field_78804_l.add(new ModelBox(Body, 53, 53, -7.0F, -1.0F, -4.0F, 14, 2, 8, 0.0F, false));

            Cape1_r1 = new ModelRenderer(this);
            Cape1_r1.func_78793_a(0.0F, 0.0F, 5.0F);
            Body.func_78792_a(Cape1_r1);
            // Starts at the same base angle that func_78087_a later adds its sway to.
            setRotationAngle(Cape1_r1, CAPE_BASE_ROT_X, 0.0F, 0.0F);
            // Zero depth makes the cape a flat plane, 14 by 25.
            Cape1_r1.field_78804_l.add(new ModelBox(Cape1_r1, 32, 30, -7.0F, -1.0F, -1.0F, 14, 25, 0, 0.0F, false));

            LeftArm = new ModelRenderer(this);
            // LeftArm has no boxes of its own. It only supplies the pivot that its four children
            // hang from, which is the point that func_78087_a rotates.
            LeftArm.func_78793_a(8.0F, -15.0F, 0.0F);


            LArm5_r1 = new ModelRenderer(this);
            LArm5_r1.func_78793_a(6.0F, -3.0F, 2.0F);
            LeftArm.func_78792_a(LArm5_r1);
            setRotationAngle(LArm5_r1, 0.0F, 0.0F, -0.2618F);
            LArm5_r1.field_78804_l.add(new ModelBox(LArm5_r1, 33, 10, -5.0F, -6.0F, -1.0F, 6, 6, 0, 0.0F, true));
            LArm5_r1.field_78804_l.add(new ModelBox(LArm5_r1, 33, 10, -5.0F, -6.0F, -3.0F, 6, 6, 0, 0.0F, true));

            LArm3_r1 = new ModelRenderer(this);
            LArm3_r1.func_78793_a(5.0F, 12.0F, 0.0F);
            LeftArm.func_78792_a(LArm3_r1);
            setRotationAngle(LArm3_r1, 0.0F, 0.0F, -0.1745F);
            LArm3_r1.field_78804_l.add(new ModelBox(LArm3_r1, 62, 14, -2.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, true));

            LArm2_r1 = new ModelRenderer(this);
            LArm2_r1.func_78793_a(2.0F, 2.0F, 0.0F);
            LeftArm.func_78792_a(LArm2_r1);
            setRotationAngle(LArm2_r1, 0.0F, 0.0F, -0.1745F);
            LArm2_r1.field_78804_l.add(new ModelBox(LArm2_r1, 16, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

            LArm1_r1 = new ModelRenderer(this);
            LArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            LeftArm.func_78792_a(LArm1_r1);
            setRotationAngle(LArm1_r1, 0.0F, 0.0F, -0.2618F);
            LArm1_r1.field_78804_l.add(new ModelBox(LArm1_r1, 0, 34, 0.0F, -3.0F, -2.0F, 4, 5, 4, 0.5F, true));

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-8.0F, -15.0F, 0.0F);
            RArm5_r1 = new ModelRenderer(this);
            RArm5_r1.func_78793_a(-2.0F, -2.0F, 2.0F);
            RightArm.func_78792_a(RArm5_r1);
            setRotationAngle(RArm5_r1, 0.0F, 0.0F, 0.2618F);
            RArm5_r1.field_78804_l.add(new ModelBox(RArm5_r1, 33, 10, -5.0F, -6.0F, -1.0F, 6, 6, 0, 0.0F, false));
            RArm5_r1.field_78804_l.add(new ModelBox(RArm5_r1, 33, 10, -5.0F, -6.0F, -3.0F, 6, 6, 0, 0.0F, false));

            RArm3_r1 = new ModelRenderer(this);
            RArm3_r1.func_78793_a(0.0F, 13.0F, 0.0F);
            RightArm.func_78792_a(RArm3_r1);
            setRotationAngle(RArm3_r1, 0.0F, 0.0F, 0.1745F);
            RArm3_r1.field_78804_l.add(new ModelBox(RArm3_r1, 62, 14, -6.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, false));

            RArm2_r1 = new ModelRenderer(this);
            RArm2_r1.func_78793_a(-3.0F, 2.0F, 0.0F);
            RightArm.func_78792_a(RArm2_r1);
            setRotationAngle(RArm2_r1, 0.0F, 0.0F, 0.1745F);
            RArm2_r1.field_78804_l.add(new ModelBox(RArm2_r1, 16, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

            RArm1_r1 = new ModelRenderer(this);
            RArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            RightArm.func_78792_a(RArm1_r1);
            setRotationAngle(RArm1_r1, 0.0F, 0.0F, 0.2618F);
            RArm1_r1.field_78804_l.add(new ModelBox(RArm1_r1, 0, 34, -4.0F, -3.0F, -2.0F, 4, 5, 4, 0.5F, false));

            Sword = new ModelRenderer(this);
            Sword.func_78793_a(-6.0F, 21.0F, 1.0F);
            // Hung from RightArm, so the sword follows that arm's swing and idle sway with no
            // rotation of its own in func_78087_a.
            RightArm.func_78792_a(Sword);
            setRotationAngle(Sword, 0.0F, 0.0F, 0.1745F);
            Sword.field_78804_l.add(new ModelBox(Sword, 1, 81, -1.0F, -1.0F, -7.0F, 2, 2, 11, 0.0F, false));
            Sword.field_78804_l.add(new ModelBox(Sword, 2, 77, -1.0F, -5.5F, -9.0F, 2, 11, 2, 0.2F, false));
            // Third Sword box, running 29 units along negative z from -37. It is the longest box
            // in the model.
            Sword.field_78804_l.add(new ModelBox(Sword, 1, 67, -1.0F, -3.0F, -37.0F, 2, 6, 29, 0.0F, false));

            Sword3_r1 = new ModelRenderer(this);
            Sword3_r1.func_78793_a(0.0F, 1.0F, -10.0F);
            Sword.func_78792_a(Sword3_r1);
            // -0.7854 is 45 degrees about x. Sword2_r1 repeats the same box at the other end of
            // the handle.
            setRotationAngle(Sword3_r1, -0.7854F, 0.0F, 0.0F);
            Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 17, 83, -1.0F, -4.5F, -1.0F, 2, 4, 4, 0.1F, false));

            Sword2_r1 = new ModelRenderer(this);
            Sword2_r1.func_78793_a(0.0F, 1.0F, 3.0F);
            Sword.func_78792_a(Sword2_r1);
            setRotationAngle(Sword2_r1, -0.7854F, 0.0F, 0.0F);
            Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 17, 83, -1.0F, -4.5F, -1.0F, 2, 4, 4, 0.1F, false));

            LeftLeg = new ModelRenderer(this);
            LeftLeg.func_78793_a(4.0F, 2.0F, 0.0F);
            // Each leg has four stacked boxes with different inflation values (0.8, 0, 0.5, 1.0),
            // all mirrored on this side.
            LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 34, -1.1F, -1.0F, -2.0F, 4, 5, 4, 0.8F, true));
            LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 16, 34, -1.1F, 2.0F, -2.0F, 4, 8, 4, 0.0F, true));
            LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 48, -1.1F, 9.8F, -2.0F, 4, 12, 4, 0.5F, true));
            LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 34, -1.1F, 16.0F, -2.0F, 4, 5, 4, 1.0F, true));

            RightLeg = new ModelRenderer(this);
            RightLeg.func_78793_a(-4.0F, 2.0F, 0.0F);
            RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 34, -3.1F, -1.0F, -2.0F, 4, 5, 4, 0.8F, false));
            RightLeg.field_78804_l.add(new ModelBox(RightLeg, 16, 34, -3.1F, 2.0F, -2.0F, 4, 8, 4, 0.0F, false));
            RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 48, -3.1F, 9.8F, -2.0F, 4, 12, 4, 0.5F, false));
            RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 34, -3.1F, 16.0F, -2.0F, 4, 5, 4, 1.0F, false));
        }

        @Override
        public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
            // Only the six roots are rendered. Child parts are reached through their parent, so a
            // part that is not attached would never be drawn.
            Head.func_78785_a(f5);
            Body.func_78785_a(f5);
            LeftArm.func_78785_a(f5);
            RightArm.func_78785_a(f5);
            LeftLeg.func_78785_a(f5);
            RightLeg.func_78785_a(f5);
        }

        /**
         * Sets all three rotation fields at once. It is used only while building the model.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        /**
         * 0.2182 rad is 12.5 degrees. As a final float with a constant initialiser, it already
         * holds its value when the constructor uses it above.
         */
        private final float CAPE_BASE_ROT_X = 0.2182F;

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

            // 0.017453292 is pi/180, turning degrees into radians. A yaw of 30 becomes about
            // 0.5236.
            Head.field_78796_g = netHeadYaw * 0.017453292F;
            Head.field_78795_f = headPitch * 0.017453292F;

            // Arm angles are reset each frame because the lines below add to them with += and -=.
            // Without the reset, the sway would build up frame after frame.
            RightArm.field_78795_f = 0F;
            LeftArm.field_78795_f = 0F;
            RightArm.field_78808_h = 0F;
            LeftArm.field_78808_h = 0F;

            // With limbSwing 0 and limbSwingAmount 1, swing is 0.6, so RightArm gets -0.6 and
            // LeftArm +0.6.
            float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
            RightArm.field_78795_f -= swing;
            LeftArm.field_78795_f += swing;

            // Legs are assigned directly, so they need no reset. The pi offset flips the cosine:
            // at limbSwing 0 the right leg is 1.2 and the left is -1.2. That puts each leg
            // opposite the arm on its own side.
            RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

            // Gentle arm sway while standing still
            if (limbSwingAmount < 0.05F) {
                // Amplitude is 0.08 rad, and the period is 2*pi/0.08, about 78.5 ticks. The z-roll
                // adds a fifth of that, at most 0.016.
                float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
                RightArm.field_78795_f += idle;
                LeftArm.field_78795_f -= idle;

                RightArm.field_78808_h += idle * 0.2F;
                LeftArm.field_78808_h -= idle * 0.2F;
            }

            // Always on, even while walking. The cape ranges from 0.1582 to 0.2782 rad over a
            // period of about 104.7 ticks.
            float capeFlow = MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.06F;
            Cape1_r1.field_78795_f = CAPE_BASE_ROT_X + capeFlow;
        }
    }
}
