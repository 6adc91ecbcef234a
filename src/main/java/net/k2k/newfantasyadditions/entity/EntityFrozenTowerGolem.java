/*
 * Registers a boss mob and its client renderer with the mod's element system, and defines the
 * mob's behavior and a box model built by hand. initElements adds an entity entry for
 * EntityCustom, and preInit, on the client only, binds EntityCustom to a RenderLiving that draws
 * Modelfrozentowergolem with a fixed texture. EntityCustom sets four base attributes, its AI
 * goals, its sounds, and filters for damage and potion effects. Each tick it feeds a
 * BossInfoServer bar a ratio of two values, and in func_70645_a it spawns four EntityIceDemon mobs
 * around itself. The model builds its part tree once in its constructor and recomputes its limb
 * angles every frame.
 */
package net.k2k.newfantasyadditions.entity;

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
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityFrozenTowerGolem extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Numeric id given to the entity entry next to its registry name in initElements.
	 */
	public static final int ENTITYID = 31;

	public EntityFrozenTowerGolem(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 36);
	}

	public void initElements() {
		// The entry is added as a supplier lambda, so the builder runs only when elements.entities
		// is consumed, not during this call. tracker(64, 3, true) gives a tracking range of 64, an
		// update interval of 3 ticks and velocity updates. The two egg ints are the spawn egg
		// colors.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "frozen_tower_golem"), ENTITYID).name("frozen_tower_golem").tracker(64, 3, true)
				.egg(-14903135, -11736845).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Only the client build keeps this override because of SideOnly. The factory lambda makes
		// a new RenderLiving for each render manager, with a shadow size of 0.8.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelfrozentowergolem(), (float) 0.8) {
					// Builds a new ResourceLocation on every call. The path points into the mod's
					// own namespace.
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/frozen_tower_golem.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {

		/**
		 * Field initializers such as bossInfo run after super(world) returns and before these
		 * lines. During the superclass constructor, bossInfo is still null.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a((float) 1.4, 3f);
			field_70728_aV = 100;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals and targeting entries are added after the superclass's own. The first argument
			// sets each one's slot: field_70714_bg holds melee and look-idle, and field_70715_bh
			// holds the three targeting entries.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, (double) 1, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					// Squares the golem's field_70130_N and adds the target's unsquared value. For
					// example, 1.4 and 0.6 give 1.96 + 0.6 = 2.56.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// false means only this mob retaliates against whoever hurt it, without calling
			// allies.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			// Both entries use true and false for the sight and nearby-only flags. EntityPlayerMP
			// is a subclass of EntityPlayer, so slot 5 matches players that slot 4 also matches.
			this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		protected boolean func_70692_ba() {
			return false;
		}

		public SoundEvent func_184639_G() {
			// Each sound is looked up by name in SoundEvent.field_187505_a on every call rather
			// than cached. The three names share the golem_ prefix.
			return (SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:golem_ambient")));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:golem_hurt")));
		}

		public SoundEvent func_184615_bR() {
			return (SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:golem_death")));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Rejects three kinds of damage before the superclass sees them: any source whose
			// func_76364_f() is an EntityPotion, and the two constants field_76367_g and
			// field_76369_e. Returning false reports that no damage was taken.
			if (source.func_76364_f() instanceof EntityPotion) {
				return false;
			} else if (source == DamageSource.field_76367_g) {
				return false;
			} else if (source == DamageSource.field_76369_e) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// Compares the effect's func_188419_a() by identity against three MobEffects constants
			// and refuses those. Every other effect falls through to the superclass's check.
			if (effect.func_188419_a() == MobEffects.field_82731_v) {
				return false;
			} else if (effect.func_188419_a() == MobEffects.field_76436_u) {
				return false;
			} else if (effect.func_188419_a() == MobEffects.field_76440_q) {
				return false;
			}
			return super.func_70687_e(effect);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass runs first, and the spawns follow only when field_72995_K is false,
			// so that world side alone adds the demons.
			super.func_70645_a(source);
			if (!this.field_70170_p.field_72995_K) {
				// The four offsets form a plus shape at the same height. A golem at (10, 64, 10)
				// yields demons at (12, 64, 10), (8, 64, 10), (10, 64, 12) and (10, 64, 8).
				spawnIceDemon(2, 0, 0);
				spawnIceDemon(-2, 0, 0);
				spawnIceDemon(0, 0, 2);
				spawnIceDemon(0, 0, -2);
			}
		}

		/**
		 * dy is 0 in every call here. The int offsets are added to the golem's double coordinates,
		 * so the spawns keep its fractional position.
		 */
		private void spawnIceDemon(int dx, int dy, int dz) {
			EntityIceDemon.EntityCustom elemental = new EntityIceDemon.EntityCustom(this.field_70170_p);
			// The yaw is random in [0, 360) from the world's own Random, and the pitch is 0.
			elemental.func_70012_b(this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz,
					this.field_70170_p.field_73012_v.nextFloat() * 360, 0.0F);
			// The new entity is handed to the world with func_72838_d. This method does not check
			// whether that call succeeded.
			this.field_70170_p.func_72838_d(elemental);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is fetched again for its null check and for its write. A null result
			// skips that attribute rather than throwing. The base values set are 30, 0.2, 500 and
			// 14, in that order.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(14);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * The title comes from func_145748_c_() once, while the field is initialized, so later
		 * changes to that value do not reach the bar. The bar is blue with a single progress
		 * overlay.
		 */
		private final BossInfoServer bossInfo = (BossInfoServer) new BossInfoServer(this.func_145748_c_(), BossInfo.Color.BLUE, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(EntityPlayerMP player) {
			super.func_184178_b(player);
			// The superclass runs first, then the player is added to the bar. The paired method
			// below removes them, so the bar's player set follows these two calls.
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
			// Recomputed every tick after the superclass update. For example, 250 over 500 sets
			// the bar to 0.5.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
	}

	/**
	 * Each field is one node of the part tree. The _r1 nodes are children placed and rotated
	 * relative to their parent icicle or limb.
	 */
	public static class Modelfrozentowergolem extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer HeadIcicleR;
		private final ModelRenderer HRS_r1;
		private final ModelRenderer HeadIcicleTop;
		private final ModelRenderer HTS_r1;
		private final ModelRenderer Body;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LArm3_r1;
		private final ModelRenderer LArm2_r1;
		private final ModelRenderer LArm1_r1;
		private final ModelRenderer LeftArmIcicleTop;
		private final ModelRenderer LTS_r1;
		private final ModelRenderer LeftArmIcicleDown;
		private final ModelRenderer LDS_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RArm3_r1;
		private final ModelRenderer RArm2_r1;
		private final ModelRenderer RArm1_r1;
		private final ModelRenderer RightArmIcicle;
		private final ModelRenderer RAIS_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer RightLeg;
		private final ModelRenderer RightLegIcicle;
		private final ModelRenderer RLIS_r1;

		public Modelfrozentowergolem() {
			// Texture width and height of 64 by 64, against which every ModelBox texture offset
			// below is read.
			field_78090_t = 64;
			field_78089_u = 64;

			// Only Head, Body, LeftArm, RightArm, LeftLeg and RightLeg are rendered directly.
			// Every other node is attached with func_78792_a and is drawn through its parent.
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -17.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

			HeadIcicleR = new ModelRenderer(this);
			HeadIcicleR.func_78793_a(-1.0F, -7.0F, 0.0F);
			Head.func_78792_a(HeadIcicleR);
			setRotationAngle(HeadIcicleR, 0.0F, 0.0F, -0.7418F);
			// Each icicle is a flat box of depth 0. Its _r1 child repeats the same 5 by 7 plane
			// turned 1.5708 radians (90 degrees) about Y, so the pair forms a cross that shows
			// from any side.
			HeadIcicleR.field_78804_l.add(new ModelBox(HeadIcicleR, 0, 35, -4.0F, -6.0F, 0.0F, 5, 7, 0, 0.0F, false));

			HRS_r1 = new ModelRenderer(this);
			HRS_r1.func_78793_a(-2.0F, 1.0F, 0.0F);
			HeadIcicleR.func_78792_a(HRS_r1);
			setRotationAngle(HRS_r1, 0.0F, -1.5708F, 0.0F);
			HRS_r1.field_78804_l.add(new ModelBox(HRS_r1, 0, 35, -2.5F, -7.0F, -0.5F, 5, 7, 0, 0.0F, false));

			HeadIcicleTop = new ModelRenderer(this);
			HeadIcicleTop.func_78793_a(3.0F, -9.0F, 0.0F);
			Head.func_78792_a(HeadIcicleTop);
			HeadIcicleTop.field_78804_l.add(new ModelBox(HeadIcicleTop, 0, 35, -4.0F, -5.5F, 0.0F, 5, 7, 0, 0.0F, false));

			HTS_r1 = new ModelRenderer(this);
			HTS_r1.func_78793_a(-2.0F, 1.0F, 0.0F);
			HeadIcicleTop.func_78792_a(HTS_r1);
			setRotationAngle(HTS_r1, 0.0F, -1.5708F, 0.0F);
			HTS_r1.field_78804_l.add(new ModelBox(HTS_r1, 0, 35, -2.5F, -6.5F, -0.5F, 5, 7, 0, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, -16.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 16, -5.0F, 0.0F, -3.0F, 10, 12, 6, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 35, 18, -4.0F, 11.0F, -2.0F, 8, 8, 4, 0.0F, false));
			// Two shoulder boxes use the same texture offset, 39 and 4. The true flag mirrors the
			// texture on the right-side copy at x = 5.
			Body.field_78804_l.add(new ModelBox(Body, 39, 4, 5.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, true));
			Body.field_78804_l.add(new ModelBox(Body, 39, 4, -9.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, false));

			LeftArm = new ModelRenderer(this);
			// Both arm roots have no boxes of their own. Their segments are children tilted a
			// fixed 0.1745 or 0.2618 radians about Z, on top of the swing angles set each frame on
			// the roots.
			LeftArm.func_78793_a(8.0F, -15.0F, 0.0F);

			LArm3_r1 = new ModelRenderer(this);
			LArm3_r1.func_78793_a(5.0F, 13.0F, 0.0F);
			LeftArm.func_78792_a(LArm3_r1);
			setRotationAngle(LArm3_r1, 0.0F, 0.0F, -0.1745F);
			LArm3_r1.field_78804_l.add(new ModelBox(LArm3_r1, 39, 4, -2.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, true));

			LArm2_r1 = new ModelRenderer(this);
			LArm2_r1.func_78793_a(2.0F, 2.0F, 0.0F);
			LeftArm.func_78792_a(LArm2_r1);
			setRotationAngle(LArm2_r1, 0.0F, 0.0F, -0.1745F);
			LArm2_r1.field_78804_l.add(new ModelBox(LArm2_r1, 32, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

			LArm1_r1 = new ModelRenderer(this);
			LArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftArm.func_78792_a(LArm1_r1);
			setRotationAngle(LArm1_r1, 0.0F, 0.0F, -0.2618F);
			LArm1_r1.field_78804_l.add(new ModelBox(LArm1_r1, 35, 31, 0.0F, -2.0F, -2.0F, 4, 4, 4, 0.5F, true));

			LeftArmIcicleTop = new ModelRenderer(this);
			LeftArmIcicleTop.func_78793_a(4.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(LeftArmIcicleTop);
			setRotationAngle(LeftArmIcicleTop, 0.0F, 0.0F, 0.6981F);
			LeftArmIcicleTop.field_78804_l.add(new ModelBox(LeftArmIcicleTop, 0, 35, -4.0F, -6.0F, 0.0F, 5, 7, 0, 0.0F, false));

			LTS_r1 = new ModelRenderer(this);
			LTS_r1.func_78793_a(-2.0F, 1.0F, 0.0F);
			LeftArmIcicleTop.func_78792_a(LTS_r1);
			setRotationAngle(LTS_r1, 0.0F, -1.5708F, 0.0F);
			LTS_r1.field_78804_l.add(new ModelBox(LTS_r1, 0, 35, -2.5F, -7.0F, -0.5F, 5, 7, 0, 0.0F, false));

			LeftArmIcicleDown = new ModelRenderer(this);
			LeftArmIcicleDown.func_78793_a(6.0F, 11.0F, 0.0F);
			LeftArm.func_78792_a(LeftArmIcicleDown);
			setRotationAngle(LeftArmIcicleDown, 0.0F, 0.0F, 1.3963F);
			LeftArmIcicleDown.field_78804_l.add(new ModelBox(LeftArmIcicleDown, 0, 35, -4.0F, -6.0F, 0.0F, 5, 7, 0, 0.0F, false));

			LDS_r1 = new ModelRenderer(this);
			LDS_r1.func_78793_a(-2.0F, 1.0F, 0.0F);
			LeftArmIcicleDown.func_78792_a(LDS_r1);
			setRotationAngle(LDS_r1, 0.0F, -1.5708F, 0.0F);
			LDS_r1.field_78804_l.add(new ModelBox(LDS_r1, 0, 35, -2.5F, -7.0F, -0.5F, 5, 7, 0, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-12.0F, -15.0F, 0.0F);

			RArm3_r1 = new ModelRenderer(this);
			RArm3_r1.func_78793_a(4.0F, 13.0F, 0.0F);
			RightArm.func_78792_a(RArm3_r1);
			setRotationAngle(RArm3_r1, 0.0F, 0.0F, 0.1745F);
			RArm3_r1.field_78804_l.add(new ModelBox(RArm3_r1, 39, 4, -6.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, false));

			RArm2_r1 = new ModelRenderer(this);
			RArm2_r1.func_78793_a(1.0F, 2.0F, 0.0F);
			RightArm.func_78792_a(RArm2_r1);
			setRotationAngle(RArm2_r1, 0.0F, 0.0F, 0.1745F);
			RArm2_r1.field_78804_l.add(new ModelBox(RArm2_r1, 32, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

			RArm1_r1 = new ModelRenderer(this);
			RArm1_r1.func_78793_a(4.0F, 1.0F, 0.0F);
			RightArm.func_78792_a(RArm1_r1);
			setRotationAngle(RArm1_r1, 0.0F, 0.0F, 0.2618F);
			RArm1_r1.field_78804_l.add(new ModelBox(RArm1_r1, 35, 31, -4.0F, -2.0F, -2.0F, 4, 4, 4, 0.5F, false));

			RightArmIcicle = new ModelRenderer(this);
			RightArmIcicle.func_78793_a(1.0F, 5.0F, 0.0F);
			RightArm.func_78792_a(RightArmIcicle);
			setRotationAngle(RightArmIcicle, 0.0F, 0.0F, -0.6545F);
			RightArmIcicle.field_78804_l.add(new ModelBox(RightArmIcicle, 0, 35, -4.0F, -6.0F, 0.0F, 5, 7, 0, 0.0F, false));

			RAIS_r1 = new ModelRenderer(this);
			RAIS_r1.func_78793_a(-2.0F, 1.0F, 0.0F);
			RightArmIcicle.func_78792_a(RAIS_r1);
			setRotationAngle(RAIS_r1, 0.0F, -1.5708F, 0.0F);
			RAIS_r1.field_78804_l.add(new ModelBox(RAIS_r1, 0, 35, -2.5F, -7.0F, -0.5F, 5, 7, 0, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			// The leg boxes stack downward from the pivot at y offsets -1, 2, 9.8 and 17. The
			// inflate values 0.8, 0, 0.5 and 1.0 make the joints bulge past the shafts.
			LeftLeg.func_78793_a(3.9F, 2.0F, 0.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 35, 31, -1.0F, -1.0F, -2.0F, 4, 4, 4, 0.8F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 39, 4, -1.0F, 2.0F, -2.0F, 4, 8, 4, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 48, -1.0F, 9.8F, -2.0F, 4, 12, 4, 0.5F, false));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 35, 31, -1.0F, 17.0F, -2.0F, 4, 4, 4, 1.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-5.1F, 2.0F, 0.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 35, 31, -2.0F, -1.0F, -2.0F, 4, 4, 4, 0.8F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 39, 4, -2.0F, 2.0F, -2.0F, 4, 8, 4, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 48, -2.0F, 9.8F, -2.0F, 4, 12, 4, 0.5F, true));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 35, 31, -2.0F, 17.0F, -2.0F, 4, 4, 4, 1.0F, false));

			RightLegIcicle = new ModelRenderer(this);
			// Parented to RightLeg, so this icicle follows the leg's swing with a fixed Z tilt of
			// -1.2654 radians.
			RightLegIcicle.func_78793_a(-1.9F, 15.0F, 0.0F);
			RightLeg.func_78792_a(RightLegIcicle);
			setRotationAngle(RightLegIcicle, 0.0F, 0.0F, -1.2654F);
			RightLegIcicle.field_78804_l.add(new ModelBox(RightLegIcicle, 0, 35, -4.0F, -6.0F, 0.0F, 5, 7, 0, 0.0F, false));

			RLIS_r1 = new ModelRenderer(this);
			RLIS_r1.func_78793_a(-2.0F, 1.0F, 0.0F);
			RightLegIcicle.func_78792_a(RLIS_r1);
			setRotationAngle(RLIS_r1, 0.0F, -1.5708F, 0.0F);
			RLIS_r1.field_78804_l.add(new ModelBox(RLIS_r1, 0, 35, -2.5F, -7.0F, -0.5F, 5, 7, 0, 0.0F, false));
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
				Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
			// 0.017453292 is pi/180, which turns the yaw and pitch from degrees into radians.
			this.Head.field_78796_g = netHeadYaw * 0.017453292F;
			this.Head.field_78795_f = headPitch * 0.017453292F;
			// Both arm X and Z angles are zeroed first because the steps below add to them.
			// Without the reset, each frame would build on the last frame's values.
			this.RightArm.field_78795_f = 0;
			this.LeftArm.field_78795_f = 0;
			this.RightArm.field_78808_h = 0;
			this.LeftArm.field_78808_h = 0;

			float f1 = 0.6F;
			// Arms swing with amplitude 0.6 and legs with 1.2. At limbSwing 0 and limbSwingAmount
			// 1, cos gives 1, so RightArm gets -0.6, LeftArm +0.6, RightLeg 1.2, and LeftLeg
			// cos(pi) * 1.2 = -1.2.
			float f = MathHelper.func_76134_b(limbSwing * 0.6662F) * f1 * limbSwingAmount;
			this.RightArm.field_78795_f -= f;
			this.LeftArm.field_78795_f += f;
			this.RightLeg.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 0.6662F)) * 1.2F * limbSwingAmount;
			// Adding pi puts the left leg exactly half a cycle behind the right one.
			this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
			// Slight idle sway of the arms while standing still
			if (limbSwingAmount < 0.05F) {
				// The sway peaks at 0.08 radians on X and 0.016 on Z, for example when ageInTicks
				// * 0.08 is near pi/2, at about tick 19.6. The arms move in opposite directions.
				float f2 = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				this.RightArm.field_78795_f += f2;
				this.LeftArm.field_78795_f -= f2;
				this.RightArm.field_78808_h += f2 * 0.2F;
				this.LeftArm.field_78808_h -= f2 * 0.2F;
			}
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale) {
			// Draws only the six root parts at the given scale. Children render through their
			// parents, so adding a node to this list as well as to a parent would draw it twice.
			this.Head.func_78785_a(scale);
			this.Body.func_78785_a(scale);
			this.LeftArm.func_78785_a(scale);
			this.RightArm.func_78785_a(scale);
			this.LeftLeg.func_78785_a(scale);
			this.RightLeg.func_78785_a(scale);
		}

		/**
		 * Writes all three rotation angles at once. It is used only in the constructor to set
		 * fixed angles on child nodes. The per-frame code writes the root angles directly.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = (float) x;
			modelRenderer.field_78796_g = (float) y;
			modelRenderer.field_78808_h = (float) z;
		}
	}
}
