/*
 * Defines a hostile flying mob, its spawn entry, its client renderer and its animated model.
 * initElements hands the entity class to the mod's entity list, and preInit binds the same class
 * to a RenderLiving that draws Modelfirebird with one texture. EntityCustom swaps in flying
 * navigation in its constructor, and func_184651_r then registers a beam attack ahead of a wander
 * task that picks points in the air. AIFireBeam keeps its target, tick count, cooldown and firing
 * flag across calls. Its damage and particles run only where field_72995_K is false. Modelfirebird
 * builds its part tree once in the constructor and re-poses the root parts every frame in
 * func_78087_a.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityFirebird extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Numeric ID given to EntityEntryBuilder.id together with the resource location; it is
	 * separate from the 33 passed to the superclass constructor.
	 */
	public static final int ENTITYID = 28;

	public EntityFirebird(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 33);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier lambda, so the builder runs only when elements.entities
		// is consumed, not when initElements runs; tracker takes range 64, update frequency 3 and
		// velocity updates on.
		elements.entities
				.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "firebird"), ENTITYID).name("firebird")
						.tracker(64, 3, true).egg(-0x9a00, -0x339a).build());
	}

	/**
	 * Client-only because RenderingRegistry and RenderLiving exist only on the client; the factory
	 * builds a new renderer per render manager, with a 0.5 shadow size.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modelfirebird(), 0.5f) {
				// The entity argument is ignored, so every instance shares the same firebird.png.
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/firebird.png");
				}
			};
		});
	}

	public static class EntityCustom extends EntityMob {
		/**
		 * Holds the previous tick's flap value so func_70071_h_ can detect the tick on which flap
		 * first rises above 0.95.
		 */
		private float lastFlap = 0.0F;
		private int fireBeamTicks = 0;

		public EntityCustom(World world) {
			super(world);
			func_70105_a(1.0F, 2.0F);
			field_70728_aV = 8;
			field_70178_ae = true;
			func_94061_f(false);
			// The flying navigator and move helper replace the defaults here, and the wander task
			// in func_184651_r relies on them to reach the airborne points it returns.
			this.field_70699_by = new PathNavigateFlying(this, world);
			this.field_70765_h = new EntityFlyHelper(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();

			// Lower numbers are checked first, so the beam takes precedence over wandering at 2
			// and idle looking at 3.
			this.field_70714_bg.func_75776_a(1, new AIFireBeam());

			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random rand = EntityCustom.this.func_70681_au();

					// Picks a point up to 16 blocks away on each horizontal axis: nextFloat in
					// [0,1) maps to [-1,1) before scaling, e.g. x 100 with a roll of 0.75 gives
					// 100 + 0.5 × 16 = 108.
					double dx = EntityCustom.this.field_70165_t + (rand.nextFloat() * 2 - 1) * 16;
					double dz = EntityCustom.this.field_70161_v + (rand.nextFloat() * 2 - 1) * 16;
					// Y is 0 here because only the column matters for the two checks below.
					BlockPos posXZ = new BlockPos(dx, 0, dz);

					// Returning null means no wander target this attempt; EntityAIWander then does
					// not start.
					if (!EntityCustom.this.field_70170_p.func_175667_e(posXZ))
						return null;
					BlockPos ground = EntityCustom.this.field_70170_p.func_175672_r(posXZ);

					// A column whose func_175672_r height is 0 or below is rejected as well.
					if (ground.func_177956_o() <= 0)
						return null;

					// The target must sit between 2 and 18 blocks above that height.
					double minY = ground.func_177956_o() + 2;
					double maxY = ground.func_177956_o() + 18;

					// Height varies up to 6 blocks from the current Y, then is clamped; e.g.
					// height 64 gives a range of 66 to 82, so a mob at 90 ends up aiming no higher
					// than 82.
					double y = EntityCustom.this.field_70163_u + (rand.nextFloat() * 2 - 1) * 6;
					y = MathHelper.func_151237_a(y, minY, maxY);

					return new Vec3d(dx, y, dz);
				}
			});

			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));

			// Retaliation outranks seeking players; true lets EntityAIHurtByTarget call nearby
			// allies, and the empty array excludes no classes.
			this.field_70715_bh.func_75776_a(4, new EntityAIHurtByTarget(this, true, new Class[0]));
			// true makes the player search require line of sight.
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
		}

		/**
		 * Beam attack that, while the task keeps running, alternates 100 firing ticks with about
		 * 61 idle ticks (60 countdown ticks plus the tick that resets firing), hitting every 10th
		 * firing tick.
		 */
		class AIFireBeam extends EntityAIBase {
			/**
			 * Captured once in func_75249_e; later changes to the mob's own target do not redirect
			 * a running beam.
			 */
			private EntityLivingBase target;
			private static final int BEAM_TIME = 100;
			private static final int COOLDOWN_TIME = 60;
			private int beamTicks = 0;
			private int cooldown = 0;
			private boolean firing = false;

			public AIFireBeam() {
				this.func_75248_a(3);
			}

			@Override
			public boolean func_75250_a() {
				// A cooldown left when the task stopped blocks a restart until it reaches 0, one
				// decrement per check.
				if (cooldown > 0) {
					// keep counting down while the task is not running
					cooldown--;
					return false;
				}
				EntityLivingBase t = EntityCustom.this.func_70638_az();
				// Starts only within 20 blocks, while func_75253_b keeps it going up to 25, so a
				// target drifting between 20 and 25 is not dropped.
				return t != null && t.func_70089_S() && EntityCustom.this.func_70685_l(t)
						&& EntityCustom.this.func_70032_d(t) <= 20;
			}

			@Override
			public boolean func_75253_b() {
				// Cooldown is not checked here, so the task stays active through its own cooldown
				// and func_75246_d counts it down.
				return target != null && target.func_70089_S() && EntityCustom.this.func_70032_d(target) <= 25;
			}

			@Override
			public void func_75249_e() {
				target = EntityCustom.this.func_70638_az();
				// Resets the count and sets firing on each start; a cooldown left from earlier is
				// already 0, because func_75250_a returns true only then.
				beamTicks = 0;
				firing = true;

				EntityCustom.this.func_70661_as().func_75499_g();
			}

			@Override
			public void func_75246_d() {
				if (target == null || !target.func_70089_S())
					return;

				// This turn toward the target runs on both sides; everything below runs only where
				// field_72995_K is false.
				EntityCustom.this.func_70671_ap().func_75651_a(target, 90, 90);

				// spawnFireBeamParticles casts field_70170_p to WorldServer, so it has to be
				// reached only from inside this branch.
				if (!EntityCustom.this.field_70170_p.field_72995_K) {
					if (firing) {
						beamTicks++;
						spawnFireBeamParticles();
						// Hits land on beam ticks 10, 20, … 100, ten per beam.
						if (beamTicks % 10 == 0) {
							applyFireDamage(target);
						}
						// At 100 ticks the beam ends and a 60-tick cooldown begins; the else
						// branch then counts it down while the task is still running.
						if (beamTicks >= BEAM_TIME) {
							firing = false;
							cooldown = COOLDOWN_TIME;
							beamTicks = 0;
						}
					} else {
						if (cooldown > 0)
							cooldown--;
						else {
							// Firing resumes within the same run once cooldown is 0, without going
							// back through func_75250_a.
							firing = true;
							beamTicks = 0;
						}
					}
				}
			}

			private void applyFireDamage(EntityLivingBase target) {
				// The mob fills both entity arguments of func_76354_b, and func_76361_j is applied
				// to the result before use.
				DamageSource src = DamageSource.func_76354_b(EntityCustom.this, EntityCustom.this).func_76361_j();
				if (target instanceof EntityPlayer) {
					EntityPlayer player = (EntityPlayer) target;
					// When func_184585_cz is true for a player, only the item from func_184607_cu
					// gets func_77972_a with 2 and a sound plays at pitch 0.9 to 1.1; the return
					// skips both the damage and func_70015_d.
					if (player.func_184585_cz()) {
						player.func_184607_cu().func_77972_a(2, player);
						player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187767_eL, player.func_184176_by(), 1.0F,
								0.9F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F);
						return;
					}
				}
				// Otherwise 3 damage goes through the source built above, then func_70015_d is
				// called with 3.
				target.func_70097_a(src, 3.0F);
				target.func_70015_d(3);
			}

			private void spawnFireBeamParticles() {
				WorldServer ws = (WorldServer) EntityCustom.this.field_70170_p;
				Vec3d start = EntityCustom.this.func_174824_e(1.0F);
				Vec3d end = target.func_174824_e(1.0F);

				// Places points at fractions 0, 1/12 … 11/12 of the way from the mob's
				// func_174824_e position to the target's, so the last one stops a twelfth short of
				// the target.
				int points = 12;
				for (int i = 0; i < points; i++) {
					double t = i / (double) points;
					ws.func_175739_a(EnumParticleTypes.FLAME,
							start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t,
							start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
							start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t,
							0, 0.0D, 0.0D, 0.0D, 0.02);
				}
			}
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:phoenix_ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:phoenix_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:phoenix_death"));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Takes distance and damageMultiplier and does nothing, so the superclass handling for
		 * this call never runs.
		 */
		@Override
		public void func_180430_e(float distance, float damageMultiplier) {
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();

			// Partículas de fogo
			if (field_70146_Z.nextInt(2) == 0) {
				// On about half of all ticks (nextInt(2) == 0), one flame appears offset up to
				// half of field_70130_N from the centre on X and Z, at 0.6 × field_70131_O above
				// field_70163_u.
				field_70170_p.func_175688_a(
						EnumParticleTypes.FLAME,
						this.field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
						this.field_70163_u + (double) this.field_70131_O * 0.6D,
						this.field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
						0.0D, 0.0D, 0.0D);
			}

			// Se estiver molhado, leve dano
			if (this.func_70026_G()) {
				// Applied on every tick func_70026_G is true, and routed through the func_70097_a
				// override below.
				this.func_70097_a(DamageSource.field_76369_e, 1.0F);
			}

		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// This one source is refused with false; any other source goes to the superclass.
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// Three effect types are refused whatever the superclass would allow; any other effect
			// is decided by super.
			return effect.func_188419_a() != MobEffects.field_82731_v
					&& effect.func_188419_a() != MobEffects.field_76436_u
					&& effect.func_188419_a() != MobEffects.field_76440_q
					&& super.func_70687_e(effect);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();

			// Set every tick; combined with the func_189654_d override below, noGravity stays
			// true.
			this.func_189654_d(true);

			if (!field_70170_p.field_72995_K) {
				float flap = MathHelper.func_76126_a((float) this.field_70173_aa * 0.15F);
				// Because lastFlap holds the previous tick's value, the sound plays once each time
				// flap crosses 0.95 upward, not on every tick above it.
				if (flap > 0.95F && lastFlap <= 0.95F) {
					this.func_184185_a(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:wyvern_fly")), 1.2F, 1.0F);
				}
				lastFlap = flap;
			}
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/firebird");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();

			// The first four attributes are set only if func_110148_a finds them, to 24, 0.30, 190
			// and 7.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(24);

			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.30);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(190);

			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);

			// field_193334_e is registered here just before its value is set, without the null
			// check used for the others.
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.30);
		}

		/**
		 * Takes y, onGroundIn, state and pos and does nothing, so the superclass handling never
		 * runs.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean noGravity) {
			// The argument is ignored, so a caller passing false still leaves noGravity true.
			super.func_189654_d(true);
		}
	}

	/**
	 * Box model whose six root parts are drawn in func_78088_a; each _r1 child holds a fixed
	 * rotation under its parent.
	 */
	public static class Modelfirebird extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Head7_r1;
		private final ModelRenderer Head5_r1;
		private final ModelRenderer Head4_r1;
		private final ModelRenderer Head3_r1;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer BodyMiddle2_r1;
		private final ModelRenderer BodyMiddle1_r1;
		private final ModelRenderer BodyUP2_r1;
		private final ModelRenderer BodyUP1_r1;
		private final ModelRenderer Tail;
		private final ModelRenderer Tail3_r1;
		private final ModelRenderer Tail2_r1;
		private final ModelRenderer Tail1_r1;
		private final ModelRenderer RightWing;
		private final ModelRenderer RW_r1;
		private final ModelRenderer LeftWing;
		private final ModelRenderer LW_r1;
		private final ModelRenderer RightLeg;
		private final ModelRenderer RL4_r1;
		private final ModelRenderer RL3_r1;
		private final ModelRenderer RL2_r1;
		private final ModelRenderer RL1_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LL4_r1;
		private final ModelRenderer LL3_r1;
		private final ModelRenderer LL2_r1;
		private final ModelRenderer LL1_r1;

		public Modelfirebird() {
			// Texture sheet bounds of 128 by 64; the two numbers after the renderer in each
			// ModelBox are texture offsets within it.
			field_78090_t = 128;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -2.0F, -5.0F);
			Head.field_78804_l.add(new ModelBox(Head, 58, 19, -2.0F, -7.0F, -6.0F, 4, 5, 7, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 80, 28, 0.0F, -10.0F, -6.0F, 0, 3, 8, 0.0F, false));

			// Each child is given a pivot, attached to its parent, then rotated, so its boxes turn
			// about that pivot in the parent's space and follow the parent's pose.
			Head7_r1 = new ModelRenderer(this);
			Head7_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Head7_r1);
			setRotationAngle(Head7_r1, 0.3054F, 0.0F, 0.0F);
			Head7_r1.field_78804_l.add(new ModelBox(Head7_r1, 66, 32, -1.5F, -4.0F, -2.0F, 3, 4, 3, 0.0F, false));

			Head5_r1 = new ModelRenderer(this);
			Head5_r1.func_78793_a(1.0F, -6.0F, 1.0F);
			Head.func_78792_a(Head5_r1);
			setRotationAngle(Head5_r1, -0.2618F, 0.3491F, 0.0F);
			Head5_r1.field_78804_l.add(new ModelBox(Head5_r1, 81, 19, 0.0F, -5.0F, -1.0F, 0, 7, 7, 0.0F, false));

			Head4_r1 = new ModelRenderer(this);
			Head4_r1.func_78793_a(-1.0F, -6.0F, 1.0F);
			Head.func_78792_a(Head4_r1);
			setRotationAngle(Head4_r1, -0.2618F, -0.3491F, 0.0F);
			Head4_r1.field_78804_l.add(new ModelBox(Head4_r1, 81, 19, 0.0F, -5.0F, -1.0F, 0, 7, 7, 0.0F, false));

			Head3_r1 = new ModelRenderer(this);
			Head3_r1.func_78793_a(0.0F, -6.0F, 1.0F);
			Head.func_78792_a(Head3_r1);
			setRotationAngle(Head3_r1, -0.2618F, 0.0F, 0.0F);
			Head3_r1.field_78804_l.add(new ModelBox(Head3_r1, 81, 19, 0.0F, -5.0F, -1.0F, 0, 7, 7, 0.0F, false));

			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(0.0F, -4.0F, -6.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.2618F, 0.0F, 0.0F);
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 74, 20, -0.5F, -1.0F, -2.8F, 1, 2, 3, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 0.0F, -6.0F);

			BodyMiddle2_r1 = new ModelRenderer(this);
			BodyMiddle2_r1.func_78793_a(0.0F, 11.0F, 5.0F);
			Body.func_78792_a(BodyMiddle2_r1);
			setRotationAngle(BodyMiddle2_r1, -0.3927F, 0.0F, 0.0F);
			BodyMiddle2_r1.field_78804_l.add(new ModelBox(BodyMiddle2_r1, 56, 40, -3.0F, -2.0F, -3.0F, 6, 2, 6, -0.1F, false));

			BodyMiddle1_r1 = new ModelRenderer(this);
			BodyMiddle1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.func_78792_a(BodyMiddle1_r1);
			setRotationAngle(BodyMiddle1_r1, 0.48F, 0.0F, 0.0F);
			BodyMiddle1_r1.field_78804_l.add(new ModelBox(BodyMiddle1_r1, 0, 34, -3.0F, 0.0F, -3.0F, 6, 15, 6, 0.0F, false));

			BodyUP2_r1 = new ModelRenderer(this);
			BodyUP2_r1.func_78793_a(0.0F, 3.0F, 1.0F);
			Body.func_78792_a(BodyUP2_r1);
			setRotationAngle(BodyUP2_r1, 0.1745F, 0.0F, 0.0F);
			BodyUP2_r1.field_78804_l.add(new ModelBox(BodyUP2_r1, 43, 49, -4.0F, 1.0F, -3.7F, 8, 3, 8, 0.0F, false));

			BodyUP1_r1 = new ModelRenderer(this);
			BodyUP1_r1.func_78793_a(0.0F, 1.0F, 1.0F);
			Body.func_78792_a(BodyUP1_r1);
			setRotationAngle(BodyUP1_r1, 0.1745F, 0.0F, 0.0F);
			BodyUP1_r1.field_78804_l.add(new ModelBox(BodyUP1_r1, 24, 34, -4.0F, -3.0F, -4.0F, 8, 6, 8, 0.0F, false));

			// Tail hangs under Body, not at the root, so it is drawn only through Body.
			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 10.0F, 7.0F);
			Body.func_78792_a(Tail);

			Tail3_r1 = new ModelRenderer(this);
			Tail3_r1.func_78793_a(0.0F, 4.0F, 6.0F);
			Tail.func_78792_a(Tail3_r1);
			setRotationAngle(Tail3_r1, 0.0F, 0.3491F, 1.5708F);
			Tail3_r1.field_78804_l.add(new ModelBox(Tail3_r1, 88, 44, -5.0F, 0.0F, -1.0F, 10, 0, 20, 0.0F, false));

			Tail2_r1 = new ModelRenderer(this);
			Tail2_r1.func_78793_a(0.0F, 4.0F, 6.0F);
			Tail.func_78792_a(Tail2_r1);
			setRotationAngle(Tail2_r1, -0.3491F, 0.0F, 0.0F);
			Tail2_r1.field_78804_l.add(new ModelBox(Tail2_r1, 88, 44, -5.0F, 0.0F, -1.0F, 10, 0, 20, 0.0F, false));

			Tail1_r1 = new ModelRenderer(this);
			Tail1_r1.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail.func_78792_a(Tail1_r1);
			setRotationAngle(Tail1_r1, 0.9163F, 0.0F, 0.0F);
			Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 24, 48, -1.0F, -0.1955F, -1.4242F, 2, 7, 2, -0.2F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-3.0F, 2.0F, -3.0F);

			RW_r1 = new ModelRenderer(this);
			RW_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightWing.func_78792_a(RW_r1);
			setRotationAngle(RW_r1, 0.3491F, -0.1745F, 0.0F);
			// The final true mirrors the texture for this wing, so both wings can use texture
			// offset 0,0.
			RW_r1.field_78804_l.add(new ModelBox(RW_r1, 0, 0, -27.0F, -26.0F, 0.0F, 27, 34, 0, 0.0F, true));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(3.0F, 2.0F, -3.0F);

			LW_r1 = new ModelRenderer(this);
			LW_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftWing.func_78792_a(LW_r1);
			setRotationAngle(LW_r1, 0.3491F, 0.1745F, 0.0F);
			LW_r1.field_78804_l.add(new ModelBox(LW_r1, 0, 0, 0.0F, -26.0F, 0.0F, 27, 34, 0, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.0F, 9.0F, -2.0F);
			// This base tilt is overwritten every frame by func_78087_a with 0.6109 plus swing, so
			// the two values must match.
			setRotationAngle(RightLeg, 0.6109F, 0.0F, 0.0873F);

			RL4_r1 = new ModelRenderer(this);
			RL4_r1.func_78793_a(0.091F, 10.8874F, -0.6214F);
			RightLeg.func_78792_a(RL4_r1);
			setRotationAngle(RL4_r1, 0.8727F, 0.0F, 0.0F);
			RL4_r1.field_78804_l.add(new ModelBox(RL4_r1, 114, 22, -2.0F, -1.5F, -2.0F, 3, 1, 4, 0.0F, false));

			RL3_r1 = new ModelRenderer(this);
			RL3_r1.func_78793_a(0.091F, 9.8874F, -0.6214F);
			RightLeg.func_78792_a(RL3_r1);
			setRotationAngle(RL3_r1, -0.2182F, 0.0F, 0.0F);
			RL3_r1.field_78804_l.add(new ModelBox(RL3_r1, 120, 16, -1.5F, -4.5F, -1.0F, 2, 4, 2, -0.1F, false));

			RL2_r1 = new ModelRenderer(this);
			RL2_r1.func_78793_a(0.091F, 4.8874F, -3.6214F);
			RightLeg.func_78792_a(RL2_r1);
			setRotationAngle(RL2_r1, -0.829F, 0.0F, 0.0F);
			RL2_r1.field_78804_l.add(new ModelBox(RL2_r1, 114, 9, -1.5F, -3.5F, -1.0F, 2, 2, 5, 0.0F, false));

			RL1_r1 = new ModelRenderer(this);
			RL1_r1.func_78793_a(0.091F, 4.8874F, -3.6214F);
			RightLeg.func_78792_a(RL1_r1);
			setRotationAngle(RL1_r1, -0.4363F, 0.0F, 0.0F);
			RL1_r1.field_78804_l.add(new ModelBox(RL1_r1, 116, 0, -2.0F, -8.0F, -1.0F, 3, 6, 3, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(3.0F, 9.0F, -2.0F);
			setRotationAngle(LeftLeg, 0.6109F, 0.0F, -0.0873F);

			LL4_r1 = new ModelRenderer(this);
			LL4_r1.func_78793_a(-0.0833F, 10.7446F, -0.5214F);
			LeftLeg.func_78792_a(LL4_r1);
			setRotationAngle(LL4_r1, 0.8727F, 0.0F, 0.0F);
			LL4_r1.field_78804_l.add(new ModelBox(LL4_r1, 114, 22, -2.0F, -1.5F, -2.0F, 3, 1, 4, 0.0F, false));

			LL3_r1 = new ModelRenderer(this);
			LL3_r1.func_78793_a(-0.0833F, 9.7446F, -0.5214F);
			LeftLeg.func_78792_a(LL3_r1);
			setRotationAngle(LL3_r1, -0.2182F, 0.0F, 0.0F);
			LL3_r1.field_78804_l.add(new ModelBox(LL3_r1, 120, 16, -1.5F, -4.5F, -1.0F, 2, 4, 2, -0.1F, false));

			LL2_r1 = new ModelRenderer(this);
			LL2_r1.func_78793_a(-0.0833F, 4.7446F, -3.5214F);
			LeftLeg.func_78792_a(LL2_r1);
			setRotationAngle(LL2_r1, -0.829F, 0.0F, 0.0F);
			LL2_r1.field_78804_l.add(new ModelBox(LL2_r1, 114, 9, -1.5F, -3.5F, -1.0F, 2, 2, 5, 0.0F, false));

			LL1_r1 = new ModelRenderer(this);
			LL1_r1.func_78793_a(-0.0833F, 4.7446F, -3.5214F);
			LeftLeg.func_78792_a(LL1_r1);
			setRotationAngle(LL1_r1, -0.4363F, 0.0F, 0.0F);
			LL1_r1.field_78804_l.add(new ModelBox(LL1_r1, 116, 0, -2.0F, -8.0F, -1.0F, 3, 6, 3, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Only the six roots are drawn, all with the scale f5; children render through their
			// parents.
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			RightWing.func_78785_a(f5);
			LeftWing.func_78785_a(f5);
			RightLeg.func_78785_a(f5);
			LeftLeg.func_78785_a(f5);
		}

		/**
		 * Writes the three angle fields in x, y, z order; every angle passed in is in radians.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			float flapSpeed = 0.5F;
			float flapAmplitude = 0.5F;
			float legSwingSpeed = 0.08F;
			float legSwingAmplitude = 0.12F;

			float legSwing = MathHelper.func_76126_a(ageInTicks * legSwingSpeed) * legSwingAmplitude;
			// The wings use amplitude 0.5 at rate 0.5 per tick; the legs move slower and smaller,
			// at rate 0.08 and amplitude 0.12.
			float flap = MathHelper.func_76126_a(ageInTicks * flapSpeed) * flapAmplitude;

			// Degrees become radians by multiplying by π/180, e.g. a 30 degree yaw gives about
			// 0.5236.
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;

			// These assignments replace the rest angles on the root parts every frame. RightLeg
			// and LeftLeg swing about their 0.6109 tilt from the constructor, while the _r1 children keep
			// their own angles.
			RightWing.field_78795_f = 0.0F;
			LeftWing.field_78795_f = 0.0F;

			// Opposite signs make the wings move as a mirrored pair.
			RightWing.field_78796_g = flap;
			LeftWing.field_78796_g = -flap;

			// The tail gets its own slower sway, rate 0.15 and amplitude 0.2, whatever the wing
			// and leg values are.
			Tail.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.15F) * 0.2F;

			RightLeg.field_78795_f = 0.6109F + legSwing;
			// The left leg moves at 0.8 of the right's swing in the opposite direction, e.g.
			// legSwing 0.1 gives 0.7109 right and 0.5309 left.
			LeftLeg.field_78795_f = 0.6109F - legSwing * 0.8F;
		}
	}
}
