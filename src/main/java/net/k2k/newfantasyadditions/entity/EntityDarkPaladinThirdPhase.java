/*
 * Registers and defines a boss mob. A mod element adds the entity entry and, on the client, binds
 * a renderer that pairs the nested model with one fixed texture. The nested mob class sets its
 * size and stats and picks targets. It sets whoever it hits burning and withered, withers whoever
 * damages it, and ignores several damage sources and status effects. Each tick it escalates by
 * remaining health and can set fire to the block it stands in, while a server boss bar mirrors its
 * health fraction to tracking players. The nested model builds its part tree once in its
 * constructor and animates head, limbs and cape every frame.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityDarkPaladinThirdPhase extends ElementsNewFantasyAdditionsMod.ModElement {

    public static final int ENTITYID = 15; // 必須是唯一 ID

    public EntityDarkPaladinThirdPhase(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 22);
    }

    @Override
    public void initElements() {
        // The lambda is only stored in the shared entity list and runs when that list is consumed,
        // so the entry is built lazily; tracker(64, 3, true) gives a 64-block tracking range,
        // position updates every 3 ticks and velocity updates, and the numeric id sits beside the
        // namespaced name.
        elements.entities.add(() -> EntityEntryBuilder.create()
                .entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "dark_paladin_third_phase"), ENTITYID)
                .name("dark_paladin_third_phase")
                .tracker(64, 3, true)
                .egg(-16246996, -13796962)
                .build());
    }
    @Override
    @SideOnly(Side.CLIENT)
    public void preInit(FMLPreInitializationEvent event) {
        // Client only: every instance is drawn with the same model, a 0.9 shadow size and the
        // single texture returned below, whatever phase or state the entity is in.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
                renderManager -> new RenderLiving(renderManager, new Modeldarkpaladinsecondphase(), 0.9f) {
                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("new_fantasy_additions:textures/entity/dark_paladin_2.png");
                    }
                });
    }
    /**
     * Holds all gameplay behaviour; the constructor, AI setup, damage and effect hooks and the
     * per-tick update below all act on this one living entity, with lastLightningTick and bossInfo
     * as its only extra state.
     */
    public static class EntityCustom extends EntityMob {

        public EntityCustom(World world) {
            super(world);
            // The 1.4 width set here also feeds the melee reach formula in the attack task below.
            func_70105_a(1.4f, 3.0f); // 高頭怪
            field_70728_aV = 1000;
            field_70178_ae = true; // 免疫火
            func_94061_f(false);
            func_110163_bv(); // 避免自然消失
        }

        @Override
        protected void func_184651_r() {
            // Movement tasks go in the first task list and targeting in the second; a lower
            // priority number wins, so retaliating against whoever hurt it (2) comes before
            // hunting the nearest visible player (4 and 5).
            super.func_184651_r();

            // AI 任務
            this.field_70714_bg.func_75776_a(1, new net.minecraft.entity.ai.EntityAIAttackMelee(this, 1.1D, false) {
                @Override
                protected double func_179512_a(net.minecraft.entity.EntityLivingBase attackTarget) {
                    // Reach is own width squared plus target width: with width 1.4 and a 0.6-wide
                    // target this gives 1.96 + 0.6 = 2.56, and a wider target raises it linearly.
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + attackTarget.field_70130_N;
                }
            });
            // ⭐ 轉身攻擊攻擊者
            this.field_70715_bh.func_75776_a(2, new net.minecraft.entity.ai.EntityAIHurtByTarget(this, false));
            this.field_70714_bg.func_75776_a(3, new net.minecraft.entity.ai.EntityAILookIdle(this));
            this.field_70715_bh.func_75776_a(4, new net.minecraft.entity.ai.EntityAINearestAttackableTarget<>(this, net.minecraft.entity.player.EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(5, new net.minecraft.entity.ai.EntityAINearestAttackableTarget<>(this, net.minecraft.entity.player.EntityPlayerMP.class, true, false));
        }

        @Override
        public boolean func_70652_k(net.minecraft.entity.Entity entity) {
            // Extra effects apply only when the base attack landed and the target is living: fire
            // for 5 and wither for 100 ticks at amplifier 2 (level III).
            boolean flag = super.func_70652_k(entity);
            if (flag && entity instanceof net.minecraft.entity.EntityLivingBase) {
                entity.func_70015_d(5);
                ((net.minecraft.entity.EntityLivingBase) entity).func_70690_d(new net.minecraft.potion.PotionEffect(net.minecraft.init.MobEffects.field_82731_v, 100, 2));
            }
            return flag;
        }

        /**
         * The checks run in order and each early false means no damage is taken and no retaliation
         * happens: potion projectiles as the direct source, cactus, then lightning. Everything
         * else goes through the normal handler first.
         */
        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // 藥水投擲物不造成傷害
            if (source.func_76364_f() instanceof net.minecraft.entity.projectile.EntityPotion) {
                return false;
            }

            // 1. 仙人掌接觸傷害：直接無效
            if (source == DamageSource.field_76367_g) {
                return false;
            }

            // 閃電傷害無效
            if (source == DamageSource.field_180137_b) {
                return false;
            }

            // 2. 其他正常傷害
            boolean result = super.func_70097_a(source, amount);
            // A hit the base handler refused, for example during post-hit invulnerability or on a
            // dead entity, must not trigger retaliation, so it stops here.
            if (!result) return false;

            // 3. 反噬：對攻擊者施加凋零，無法施加時改為凋零傷害
            Entity attacker = source.func_76346_g();
            // Uses the true attacker rather than the direct source, so whoever fired an arrow is
            // punished too; only the server side applies it.
            if (attacker instanceof EntityLivingBase && !this.field_70170_p.field_72995_K) {
                EntityLivingBase living = (EntityLivingBase) attacker;
                // Same duration and level as the melee wither, built with ambient false and
                // particles shown.
                PotionEffect wither = new PotionEffect(MobEffects.field_82731_v, 100, 2, false, true);
                // Asks the attacker whether it accepts wither; another instance of this class
                // refuses it through the override below, so it takes the fallback damage instead.
                if (living.func_70687_e(wither)) {
                    living.func_70690_d(wither);
                } else {
                    // 4 points of wither damage; that source carries no attacker, so a second
                    // instance receiving it does not retaliate back in turn.
                    living.func_70097_a(DamageSource.field_82727_n, 4.0F);
                }
            }

            // Returns true even when the attacker was not living, since the damage itself was
            // already applied above.
            return true;
        }

        @Override
        public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() {
            // Undead creature attribute, which vanilla uses for effects such as the Smite
            // enchantment bonus.
            return net.minecraft.entity.EnumCreatureAttribute.UNDEAD;
        }

        // 不會自然消失
        protected boolean func_70692_ba() {
            return false;
        }

        @Override
        public net.minecraft.util.SoundEvent func_184639_G() {
            // Each call builds a new ResourceLocation and looks the sound up by name in the sound
            // registry; the ambient, hurt and death sounds below work the same way.
            return (net.minecraft.util.SoundEvent)
                    net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(
                            new ResourceLocation("new_fantasy_additions:dark_paladint_ambient"));
        }

        @Override
        public net.minecraft.util.SoundEvent func_184601_bQ(net.minecraft.util.DamageSource damageSourceIn) {
            return (net.minecraft.util.SoundEvent)
                    net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(
                            new ResourceLocation("new_fantasy_additions:dark_paladint_hurt"));
        }

        // 死亡音效
        @Override
        public net.minecraft.util.SoundEvent func_184615_bR() {
            return (net.minecraft.util.SoundEvent)
                    net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(
                            new ResourceLocation("new_fantasy_additions:dark_paladint_death"));
        }

        @Override
        protected float func_70599_aP() {
            // Fixed volume of 1.0 for all of this entity's sounds.
            return 1.0F;
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // Compares the effect's potion by identity against three fixed effects and refuses
            // them; all others fall back to the default rule. The damage handler calls this same
            // method on attackers.
            if (effect.func_188419_a() == MobEffects.field_82731_v ||
                    effect.func_188419_a() == MobEffects.field_76437_t ||
                    effect.func_188419_a() == MobEffects.field_76440_q) {
                return false;
            }
            return super.func_70687_e(effect);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Loot table id is shared under the "entities/dark_paladin" path rather than a
            // phase-specific one.
            return new ResourceLocation("new_fantasy_additions", "entities/dark_paladin");
        }
        /** 上次降下閃電時的世界時間（tick） */
        private long lastLightningTick = 0;

        @Override
        public void func_70030_z() {
            // The base update runs first; everything after it is layered on top, health-gated
            // effects before the server-only block change.
            super.func_70030_z();

            EntityLivingBase entity = this;
            World world = entity.field_70170_p;
            // Flooring turns the position into block coordinates, for example x = -0.5 becomes -1
            // rather than 0, so bolts and fire line up with the block the entity is in.
            int x = MathHelper.func_76128_c(entity.field_70165_t);
            int y = MathHelper.func_76128_c(entity.field_70163_u);
            int z = MathHelper.func_76128_c(entity.field_70161_v);

            // ==========================
            // ⚡ 血量 <= 500 時，在周圍降下閃電
            // ==========================
            if (entity.func_110143_aJ() <= 500 && !world.field_72995_K) {
                // lastLightningTick starts at 0 and is never written to disk, so the first tick at
                // or below 500 health strikes at once whenever the world time is already 160 or
                // more; afterwards strikes need a gap of at least 160 ticks.
                long currentTick = world.func_82737_E(); // 世界時間（tick）

                // 每 8 秒（160 tick）劈一次
                if (currentTick - lastLightningTick >= 160) {
                    // Stored before spawning so the eight bolts below count as one strike in the
                    // 160-tick window.
                    lastLightningTick = currentTick;

                    // 劈 8 個位置
                    int[][] offsets = {
                            {3, 0}, {-3, 0},
                            {0, 3}, {0, -3},
                            {2, 2}, {2, -2},
                            {-2, 2}, {-2, -2}
                    };

                    // With the entity at block (10, 64, 10) bolts land at (13,10), (7,10),
                    // (10,13), (10,7) and the four diagonals (12,12), (12,8), (8,12), (8,8), all
                    // at its feet height; the axis points are 3 blocks out, the diagonals about
                    // 2.83.
                    for (int[] o : offsets) {
                        // The final false builds a real bolt rather than a visual-only one, so it
                        // can damage and ignite things near each point; the damage handler above
                        // turns away lightning damage aimed at the boss.
                        EntityLightningBolt lightning = new EntityLightningBolt(
                                world, x + o[0], y, z + o[1], false);
                        world.func_72942_c(lightning);
                    }
                }
            }
            // ==========================
            //  血量 <= 200 時，獲得力量效果
            // ==========================
            if (entity.func_110143_aJ() <= 200) {
                // This runs on both sides and on every tick while health is at or below 200, so
                // the 200-tick effect keeps being refreshed and only lapses about 10 seconds after
                // health rises above 200.
                entity.func_70690_d(
                        new PotionEffect(
                                MobEffects.field_76420_g,
                                200,        // 持續 10 秒
                                2,          // 等級 III
                                false,      // ambient
                                false       // 不顯示粒子
                        )
                );
            }

            // The block-placing step below changes the world, so it is limited to the server.
            if (world.field_72995_K) return;


            // 腳下為石頭、木頭、泥土或草地時放火
            net.minecraft.util.math.BlockPos pos = new net.minecraft.util.math.BlockPos(x, y, z);
            // The material is read from the block directly under the entity's feet block; fire is
            // then placed in the feet block itself, which the entity occupies.
            net.minecraft.util.math.BlockPos below = pos.func_177977_b();
            net.minecraft.block.material.Material mat = world.func_180495_p(below).func_185904_a();

            if (mat == net.minecraft.block.material.Material.field_151576_e || // ROCK
                    mat == net.minecraft.block.material.Material.field_151575_d || // WOOD
                    mat == net.minecraft.block.material.Material.field_151578_c || // GROUND
                    mat == net.minecraft.block.material.Material.field_151577_b) { // GRASS

                // 火只能放在空氣方塊上
                if (world.func_175623_d(pos)) {
                    // 尋找靈魂火的方塊引用
                    Object blockquery = net.minecraft.block.Block.func_149684_b("nb:soul_fire");
                    // When no block is registered under that name, plain fire is used, so the cast
                    // below always receives a Block.
                    if (blockquery == null) {
                        blockquery = net.minecraft.init.Blocks.field_150480_ab;
                    }

                    // Flag 3 triggers a block update and sends the change to clients. Once fire
                    // stands there the position is no longer air, so it is not placed again while
                    // the boss stays on that block.
                    world.func_180501_a(
                            pos,
                            ((net.minecraft.block.Block) blockquery).func_176223_P(),
                            3
                    );
                }
            }

        }

        // 屬性數值設定
        @Override
        protected void func_110147_ax() {
            // Each base value is set only when the attribute is present on this entity; max health
            // 1200 fixes the scale for the 500 and 200 thresholds and for the boss bar fraction.
            super.func_110147_ax();

            // 護甲：20
            if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_188791_g) != null) {
                this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_188791_g).func_111128_a(20.0D);
            }
            // 攻擊力：44
            if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111264_e).func_111128_a(44D);
            }
            // 移動速度：0.35
            if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
            }
            // 最大血量：1200
            if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(1200D);
            }
        }



        // === BossBar ===
        private final net.minecraft.world.BossInfoServer bossInfo = new net.minecraft.world.BossInfoServer(
                this.func_145748_c_(),
                net.minecraft.world.BossInfo.Color.BLUE,
                net.minecraft.world.BossInfo.Overlay.PROGRESS
        );

        // 視為 Boss
        @Override
        public boolean func_184222_aU() {
            // Returning false marks this entity as a boss rather than a normal mob.
            return false;
        }
        /**
         * bossInfo is created once with the display name at construction. Each player who starts
         * tracking this entity is added to it so they see the bar, and the matching removal below
         * drops them again.
         */
        @Override
        public void func_184178_b(net.minecraft.entity.player.EntityPlayerMP player) {
            super.func_184178_b(player);
            this.bossInfo.func_186760_a(player);
        }

        @Override
        public void func_184203_c(net.minecraft.entity.player.EntityPlayerMP player) {
            super.func_184203_c(player);
            this.bossInfo.func_186761_b(player);
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // Updated every tick from current and max health; for example 500 / 1200 shows about
            // 0.42, where lightning starts, and 200 / 1200 about 0.17, where strength starts.
            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }
    }
    // ==========================
    // 3D 模型（沿用第二階段模型）
    // ==========================
    public static class Modeldarkpaladinsecondphase extends net.minecraft.client.model.ModelBase {

        /**
         * Rest angle of the cape in radians, around 12.5 degrees; the animation adds its wave on
         * top of this value instead of accumulating.
         */
        private final float CAPE_BASE_ROT_X = 0.2182F; // 斗篷基礎角度(12°左右)

        private final net.minecraft.client.model.ModelRenderer Head;
        private final net.minecraft.client.model.ModelRenderer HornR;
        private final net.minecraft.client.model.ModelRenderer HornR2_r1;
        private final net.minecraft.client.model.ModelRenderer HornL;
        private final net.minecraft.client.model.ModelRenderer HornL2_r1;
        private final net.minecraft.client.model.ModelRenderer Body;
        private final net.minecraft.client.model.ModelRenderer Cape1_r1;
        private final net.minecraft.client.model.ModelRenderer LeftArm;
        private final net.minecraft.client.model.ModelRenderer LArm5_r1;
        private final net.minecraft.client.model.ModelRenderer LArm3_r1;
        private final net.minecraft.client.model.ModelRenderer LArm2_r1;
        private final net.minecraft.client.model.ModelRenderer LArm1_r1;
        private final net.minecraft.client.model.ModelRenderer RightArm;
        private final net.minecraft.client.model.ModelRenderer RArm5_r1;
        private final net.minecraft.client.model.ModelRenderer RArm3_r1;
        private final net.minecraft.client.model.ModelRenderer RArm2_r1;
        private final net.minecraft.client.model.ModelRenderer RArm1_r1;
        private final net.minecraft.client.model.ModelRenderer Sword;
        private final net.minecraft.client.model.ModelRenderer Sword3_r1;
        private final net.minecraft.client.model.ModelRenderer Sword2_r1;
        private final net.minecraft.client.model.ModelRenderer LeftLeg;
        private final net.minecraft.client.model.ModelRenderer RightLeg;

        /**
         * Texture size 128 by 128 must match the image the box UV offsets point into. Every part
         * is created once here; child parts are attached to a parent and take their pivot relative
         * to it.
         */
        public Modeldarkpaladinsecondphase() {
            field_78090_t = 128;
            field_78089_u = 128;

            Head = new net.minecraft.client.model.ModelRenderer(this);
            Head.func_78793_a(0.0F, -17.0F, 0.0F);
            Head.field_78804_l.add(new net.minecraft.client.model.ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.4F, false));

            HornR = new net.minecraft.client.model.ModelRenderer(this);
            HornR.func_78793_a(-3.0F, -6.0F, -4.0F);
            // Both horns and their tips hang off the head, so they turn with head yaw and pitch
            // without separate animation.
            Head.func_78792_a(HornR);
            setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
            HornR.field_78804_l.add(new net.minecraft.client.model.ModelBox(HornR, 24, 0, -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

            HornR2_r1 = new net.minecraft.client.model.ModelRenderer(this);
            HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
            HornR.func_78792_a(HornR2_r1);
            setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
            HornR2_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

            HornL = new net.minecraft.client.model.ModelRenderer(this);
            HornL.func_78793_a(3.0F, -6.0F, -4.0F);
            Head.func_78792_a(HornL);
            setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
            HornL.field_78804_l.add(new net.minecraft.client.model.ModelBox(HornL, 24, 0, -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

            HornL2_r1 = new net.minecraft.client.model.ModelRenderer(this);
            HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
            HornL.func_78792_a(HornL2_r1);
            setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
            HornL2_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

            Body = new net.minecraft.client.model.ModelRenderer(this);
            Body.func_78793_a(0.0F, -16.0F, 0.0F);
            Body.field_78804_l.add(new net.minecraft.client.model.ModelBox(Body, 0, 16, -5.0F, 0.0F, -3.0F, 10, 12, 6, 0.0F, false));
            Body.field_78804_l.add(new net.minecraft.client.model.ModelBox(Body, 32, 18, -4.0F, 11.0F, -2.0F, 8, 8, 4, 0.0F, false));
            Body.field_78804_l.add(new net.minecraft.client.model.ModelBox(Body, 16, 34, 5.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, true));
            Body.field_78804_l.add(new net.minecraft.client.model.ModelBox(Body, 16, 34, -9.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, false));
            Body.field_78804_l.add(new net.minecraft.client.model.ModelBox(Body, 53, 53, -7.0F, -1.0F, -4.0F, 14, 2, 8, 0.0F, false));

            Cape1_r1 = new net.minecraft.client.model.ModelRenderer(this);
            Cape1_r1.func_78793_a(0.0F, 0.0F, 5.0F);
            // The cape hangs from the body pivot; it is the only child part whose rotation is
            // changed after construction.
            Body.func_78792_a(Cape1_r1);
            setRotationAngle(Cape1_r1, CAPE_BASE_ROT_X, 0.0F, 0.0F);
            Cape1_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(Cape1_r1, 32, 30, -7.0F, -1.0F, -1.0F, 14, 25, 0, 0.0F, false));

            LeftArm = new net.minecraft.client.model.ModelRenderer(this);
            LeftArm.func_78793_a(8.0F, -15.0F, 0.0F);
            // The arm roots carry no boxes of their own; every visible piece is a rotated child,
            // so animating the root angle moves the whole arm.
            LArm5_r1 = new net.minecraft.client.model.ModelRenderer(this);
            LArm5_r1.func_78793_a(6.0F, -3.0F, 2.0F);
            LeftArm.func_78792_a(LArm5_r1);
            setRotationAngle(LArm5_r1, 0.0F, 0.0F, -0.2618F);
            LArm5_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(LArm5_r1, 33, 10, -5.0F, -6.0F, -1.0F, 6, 6, 0, 0.0F, true));
            LArm5_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(LArm5_r1, 33, 10, -5.0F, -6.0F, -3.0F, 6, 6, 0, 0.0F, true));

            LArm3_r1 = new net.minecraft.client.model.ModelRenderer(this);
            LArm3_r1.func_78793_a(5.0F, 12.0F, 0.0F);
            LeftArm.func_78792_a(LArm3_r1);
            setRotationAngle(LArm3_r1, 0.0F, 0.0F, -0.1745F);
            LArm3_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(LArm3_r1, 62, 14, -2.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, true));

            LArm2_r1 = new net.minecraft.client.model.ModelRenderer(this);
            LArm2_r1.func_78793_a(2.0F, 2.0F, 0.0F);
            LeftArm.func_78792_a(LArm2_r1);
            setRotationAngle(LArm2_r1, 0.0F, 0.0F, -0.1745F);
            LArm2_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(LArm2_r1, 16, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

            LArm1_r1 = new net.minecraft.client.model.ModelRenderer(this);
            LArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            LeftArm.func_78792_a(LArm1_r1);
            setRotationAngle(LArm1_r1, 0.0F, 0.0F, -0.2618F);
            LArm1_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(LArm1_r1, 0, 34, 0.0F, -3.0F, -2.0F, 4, 5, 4, 0.5F, true));

            RightArm = new net.minecraft.client.model.ModelRenderer(this);
            RightArm.func_78793_a(-8.0F, -15.0F, 0.0F);

            RArm5_r1 = new net.minecraft.client.model.ModelRenderer(this);
            RArm5_r1.func_78793_a(-2.0F, -2.0F, 2.0F);
            RightArm.func_78792_a(RArm5_r1);
            setRotationAngle(RArm5_r1, 0.0F, 0.0F, 0.2618F);
            RArm5_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(RArm5_r1, 33, 10, -5.0F, -6.0F, -1.0F, 6, 6, 0, 0.0F, false));
            RArm5_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(RArm5_r1, 33, 10, -5.0F, -6.0F, -3.0F, 6, 6, 0, 0.0F, false));

            RArm3_r1 = new net.minecraft.client.model.ModelRenderer(this);
            RArm3_r1.func_78793_a(0.0F, 13.0F, 0.0F);
            RightArm.func_78792_a(RArm3_r1);
            setRotationAngle(RArm3_r1, 0.0F, 0.0F, 0.1745F);
            RArm3_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(RArm3_r1, 62, 14, -6.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, false));

            RArm2_r1 = new net.minecraft.client.model.ModelRenderer(this);
            RArm2_r1.func_78793_a(-3.0F, 2.0F, 0.0F);
            RightArm.func_78792_a(RArm2_r1);
            setRotationAngle(RArm2_r1, 0.0F, 0.0F, 0.1745F);
            RArm2_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(RArm2_r1, 16, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

            RArm1_r1 = new net.minecraft.client.model.ModelRenderer(this);
            RArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
            RightArm.func_78792_a(RArm1_r1);
            setRotationAngle(RArm1_r1, 0.0F, 0.0F, 0.2618F);
            RArm1_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(RArm1_r1, 0, 34, -4.0F, -3.0F, -2.0F, 4, 5, 4, 0.5F, false));

            Sword = new net.minecraft.client.model.ModelRenderer(this);
            Sword.func_78793_a(-6.0F, 21.0F, 1.0F);
            // The sword is a child of the right arm, so it swings with that arm's animated
            // rotation.
            RightArm.func_78792_a(Sword);
            setRotationAngle(Sword, 0.0F, 0.0F, 0.1745F);
            Sword.field_78804_l.add(new net.minecraft.client.model.ModelBox(Sword, 1, 81, -1.0F, -1.0F, -7.0F, 2, 2, 11, 0.0F, false));
            Sword.field_78804_l.add(new net.minecraft.client.model.ModelBox(Sword, 2, 77, -1.0F, -5.5F, -9.0F, 2, 11, 2, 0.2F, false));
            Sword.field_78804_l.add(new net.minecraft.client.model.ModelBox(Sword, 1, 67, -1.0F, -3.0F, -37.0F, 2, 6, 29, 0.0F, false));

            Sword3_r1 = new net.minecraft.client.model.ModelRenderer(this);
            Sword3_r1.func_78793_a(0.0F, 1.0F, -10.0F);
            Sword.func_78792_a(Sword3_r1);
            setRotationAngle(Sword3_r1, -0.7854F, 0.0F, 0.0F);
            Sword3_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(Sword3_r1, 17, 83, -1.0F, -4.5F, -1.0F, 2, 4, 4, 0.1F, false));

            Sword2_r1 = new net.minecraft.client.model.ModelRenderer(this);
            Sword2_r1.func_78793_a(0.0F, 1.0F, 3.0F);
            Sword.func_78792_a(Sword2_r1);
            setRotationAngle(Sword2_r1, -0.7854F, 0.0F, 0.0F);
            Sword2_r1.field_78804_l.add(new net.minecraft.client.model.ModelBox(Sword2_r1, 17, 83, -1.0F, -4.5F, -1.0F, 2, 4, 4, 0.1F, false));

            // The legs are root parts with their boxes stacked directly on them, so the leg
            // rotation set in the animation applies to all four boxes.
            LeftLeg = new net.minecraft.client.model.ModelRenderer(this);
            LeftLeg.func_78793_a(4.0F, 2.0F, 0.0F);
            LeftLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(LeftLeg, 0, 34, -1.1F, -1.0F, -2.0F, 4, 5, 4, 0.8F, true));
            LeftLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(LeftLeg, 16, 34, -1.1F, 2.0F, -2.0F, 4, 8, 4, 0.0F, true));
            LeftLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(LeftLeg, 0, 48, -1.1F, 9.8F, -2.0F, 4, 12, 4, 0.5F, true));
            LeftLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(LeftLeg, 0, 34, -1.1F, 16.0F, -2.0F, 4, 5, 4, 1.0F, true));

            RightLeg = new net.minecraft.client.model.ModelRenderer(this);
            RightLeg.func_78793_a(-4.0F, 2.0F, 0.0F);
            RightLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(RightLeg, 0, 34, -3.1F, -1.0F, -2.0F, 4, 5, 4, 0.8F, false));
            RightLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(RightLeg, 16, 34, -3.1F, 2.0F, -2.0F, 4, 8, 4, 0.0F, false));
            RightLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(RightLeg, 0, 48, -3.1F, 9.8F, -2.0F, 4, 12, 4, 0.5F, false));
            RightLeg.field_78804_l.add(new net.minecraft.client.model.ModelBox(RightLeg, 0, 34, -3.1F, 16.0F, -2.0F, 4, 5, 4, 1.0F, false));
        }

        @Override
        public void func_78088_a(net.minecraft.entity.Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
            // Only the six root parts are drawn, each with the scale f5; children are drawn
            // through their parents, so a part needs a parent to show up.
            Head.func_78785_a(f5);
            Body.func_78785_a(f5);
            LeftArm.func_78785_a(f5);
            RightArm.func_78785_a(f5);
            LeftLeg.func_78785_a(f5);
            RightLeg.func_78785_a(f5);
        }

        /**
         * Sets all three rotation angles in radians at once; it is used for the fixed rest angles
         * built in the constructor.
         */
        public void setRotationAngle(net.minecraft.client.model.ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount,
                                 float ageInTicks, float netHeadYaw,
                                 float headPitch, float scaleFactor,
                                 net.minecraft.entity.Entity entityIn) {
            // Angles are rebuilt from scratch each frame. The arm x and z angles are reset to zero
            // first because the lines after adjust them with += and -=, which would otherwise pile
            // up across frames.
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

            // Degrees are converted to radians with pi / 180.
            this.Head.field_78796_g = netHeadYaw * 0.017453292F;
            this.Head.field_78795_f = headPitch * 0.017453292F;

            this.RightArm.field_78795_f = 0.0F;
            this.LeftArm.field_78795_f = 0.0F;
            this.RightArm.field_78808_h = 0.0F;
            this.LeftArm.field_78808_h = 0.0F;

            float swing = 0.6662F;
            // With limbSwing 0 and limbSwingAmount 1, the cosine is 1 and legSwing is 1.2, giving
            // the right arm -0.6 and the left arm +0.6 radians.
            float legSwing = net.minecraft.util.math.MathHelper.func_76134_b(limbSwing * swing) * 1.2F * limbSwingAmount;

            this.RightArm.field_78795_f -= legSwing * 0.5F;
            this.LeftArm.field_78795_f += legSwing * 0.5F;

            this.RightLeg.field_78795_f = net.minecraft.util.math.MathHelper.func_76134_b(limbSwing * swing) * 1.2F * limbSwingAmount;
            // Adding pi puts the left leg half a cycle behind the right, so in the same example
            // the right leg sits at 1.2 and the left at -1.2 radians.
            this.LeftLeg.field_78795_f = net.minecraft.util.math.MathHelper.func_76134_b(limbSwing * swing + (float) Math.PI) * 1.2F * limbSwingAmount;

            // Idle sway applies only when nearly standing still; amplitude 0.08 radians with a
            // period of about 2 pi / 0.08, roughly 79 ticks, with z tilt at a fifth of that and
            // opposite signs on the two arms.
            if (limbSwingAmount < 0.05F) {
                float idleWave = net.minecraft.util.math.MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
                this.RightArm.field_78795_f += idleWave;
                this.LeftArm.field_78795_f -= idleWave;

                this.RightArm.field_78808_h += idleWave * 0.2F;
                this.LeftArm.field_78808_h -= idleWave * 0.2F;
            }

            // The cape sways by up to 0.06 radians around its rest angle with a period of about
            // 105 ticks, whether the entity is moving or not.
            float capeWave = net.minecraft.util.math.MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.06F;
            this.Cape1_r1.field_78795_f = CAPE_BASE_ROT_X + capeWave;
        }



    }

}
