/*
 * Defines a hostile flying snow falcon mob, its 3D model and how both are registered with the
 * game. initElements queues the entity entry, and the client-side preInit binds a renderer that
 * draws Modelfirebird with the falcon texture. EntityCustom flies without gravity and wanders to
 * random points in the air above the ground. It targets players, except a summoning caster and
 * that caster's teammates. Its highest-priority AI task stops moving and fires a 100-tick frost
 * beam with periodic damage, then sits out a cooldown. The model builds its part tree once in its
 * constructor and reanimates head, wings, tail and legs every frame.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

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
import net.minecraft.potion.Potion;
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
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntitySnowFalcon extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Passed to the entity builder below as the network id, alongside the registry name
	 * new_fantasy_additions:snow_falcon.
	 */
	public static final int ENTITYID = 59;

	public EntitySnowFalcon(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 62);
	}

	public void initElements() {
		// Registration is deferred through a supplier, so the entry is built only when the element
		// list is processed. The tracker values are a 64-block tracking range, a 3-tick update
		// interval and velocity updates on.
		elements.entities
				.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "snow_falcon"), ENTITYID).name("snow_falcon")
						.tracker(64, 3, true).egg(-16724737, -6684673).build());
	}

	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// Client only: each render manager gets a RenderLiving with a 0.5 shadow size whose
		// texture lookup returns the falcon texture for every entity.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> new RenderLiving(renderManager, new Modelfirebird(), 0.5f) {
			protected ResourceLocation func_110775_a(Entity entity) {
				return new ResourceLocation("new_fantasy_additions:textures/entity/snow_falcon.png");
			}
		});
	}

	/**
	 * Server-side behaviour of the falcon: flying movement, targeting, immunities, attributes and
	 * the beam attack task.
	 */
	public static class EntityCustom extends EntityMob {

		/**
		 * Last sine value of the flap cycle, kept so the flap sound fires once per upward crossing
		 * rather than on every tick above the threshold.
		 */
		private float lastFlap = 0.0F;
		private int fireBeamTicks = 0;


		public EntityCustom(World world) {
			super(world);
			func_70105_a(1.0F, 2.0F);
			field_70728_aV = 8;
			field_70178_ae = false;
			this.func_94061_f(false);
			// A flying navigator and fly move helper let paths and movement aim at points in the
			// air. They depend on gravity staying off, which onUpdate and the setNoGravity
			// override keep in force.
			field_70699_by = new PathNavigateFlying(this, world);
			this.field_70765_h = new EntityFlyHelper(this);

		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The beam task has the lowest priority number, so it wins over wandering (2) and idle
			// looking (3) when their mutex bits clash.
			this.field_70714_bg.func_75776_a(1, new AIFireBeam());
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random rand = EntityCustom.this.func_70681_au();
					double x = EntityCustom.this.field_70165_t + ((rand.nextFloat() * 2F) - 1F) * 16F;
					double z = EntityCustom.this.field_70161_v + ((rand.nextFloat() * 2F) - 1F) * 16F;

					BlockPos posXZ = new BlockPos(x, 0, z);
					// Returning null makes the wander task skip this attempt, so the falcon never
					// targets an unloaded column.
					if (!EntityCustom.this.field_70170_p.func_175667_e(posXZ)) return null;

					BlockPos ground = EntityCustom.this.field_70170_p.func_175672_r(posXZ);
					// A column whose top block reports y of 0 or less is treated as empty, and no
					// point is produced.
					if (ground.func_177956_o() <= 0) return null;

					double minY = ground.func_177956_o() + 2;
					double maxY = ground.func_177956_o() + 18;
					// Example: ground at 64 and falcon at y 90 with a random offset of +6 gives
					// 96, which is clamped to the maximum of 82.
					double y = MathHelper.func_151237_a(EntityCustom.this.field_70163_u + (((rand.nextFloat() * 2F) - 1F) * 6F), minY, maxY);

					return new Vec3d(x, y, z);
				}
			});

			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true) {
				@Override
				protected boolean func_75296_a(EntityLivingBase potentialTarget, boolean includeInvincibles) {
					SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();
						if (potentialTarget == null || potentialTarget.equals(owner) || potentialTarget.func_184191_r(owner)) {
							return false;
						}
					}
					return super.func_75296_a(potentialTarget, includeInvincibles);
				}

			});
			// Only players are hunted, found within a 10-tick random check interval, and
			// visibility is required.
			this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, 10, true, false, potentialTarget -> {
				// Inside this lambda, this is the falcon itself, so summon data is read from the
				// falcon. Unsummoned falcons accept every player.
				SummonedCreatureData data = SummonedCreatureData.get(this);
				if (data == null || data.getCaster() == null) {
					return true;
				}
				EntityLivingBase owner = data.getCaster();
				return !potentialTarget.equals(owner) && !potentialTarget.func_184191_r(owner);
			}));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:phoenix_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource dmgSource) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:phoenix_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:phoenix_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1F;
		}

		/**
		 * Left empty so falls never hurt the falcon.
		 */
		@Override
		public void func_180430_e(float distance, float damageMultiplier) {
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Roughly every other tick, one cloud particle spawns at 60% of the body height, at a
			// random spot within the hitbox width.
			if (this.field_70146_Z.nextInt(2) == 0) {
				this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD,
						this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N,
						this.field_70163_u + 0.6D * (double) this.field_70131_O,
						this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N,
						0.0D, 0.0D, 0.0D);
			}
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// This one fixed built-in damage source is rejected outright, and every other source
			// takes the normal path.
			if (source == DamageSource.field_76367_g) return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect potioneffectIn) {
			// Three specific effects are refused. All others still go through the parent's
			// applicability check.
			return potioneffectIn.func_188419_a() != MobEffects.field_82731_v && potioneffectIn.func_188419_a() != MobEffects.field_76436_u
					&& potioneffectIn.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(potioneffectIn);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Gravity is switched off again each tick, on both sides, so nothing else can leave
			// the falcon falling.
			this.func_189654_d(true);
			if (!this.field_70170_p.field_72995_K) {

				// Dimension -1 is the Nether. There the falcon is set burning for 10 seconds
				// whenever it is not already on fire, so it keeps burning.
				if (this.field_71093_bK == -1 && !this.func_70027_ad()) {
					this.func_70015_d(10);
				}

				// sin(ticks × 0.15) repeats about every 42 ticks. The sound plays only on the tick
				// it rises past 0.95, once per cycle.
				float flap = MathHelper.func_76126_a(this.field_70173_aa * 0.15F);
				if (flap > 0.95F && lastFlap <= 0.95F) {
					this.func_184185_a(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:wyvern_fly")), 1.2F, 1.0F);
				}
				lastFlap = flap;
			}
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/snow_falcon");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(24);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(210);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
			// The mob base class does not register flying speed. It must be registered first, or
			// the lookup on the next line would return null.
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3D);
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		/**
		 * A beam attack state machine. shouldExecute checks the target, startExecuting locks on,
		 * updateTask counts ticks and deals damage, and resetTask starts the cooldown. It keeps
		 * its own target copy, so later target changes do not redirect a running beam.
		 */
		class AIFireBeam extends EntityAIBase {
			private EntityLivingBase target;
			private static final int BEAM_TIME = 100;
			private static final int COOLDOWN_TIME = 60;
			private int beamTicks = 0;
			private int cooldown = 0;
			private boolean firing = false;

			public AIFireBeam() {
				// Mutex bits 1 and 2 block the other tasks that share them, so wandering and idle
				// looking pause while the beam runs.
				this.func_75248_a(3);
			}

			@Override
			public boolean func_75250_a() {
				// The cooldown drops by one per call to this check, not per game tick. Its real
				// length depends on how often the task manager polls idle tasks.
				if (cooldown > 0) {
					cooldown--;
					return false;
				}

				EntityLivingBase t = EntityCustom.this.func_70638_az();

				// A beam starts only at a living, visible attack target within 20 blocks. The
				// range is not checked again once the beam is firing.
				return t != null
						&& t.func_70089_S()
						&& EntityCustom.this.func_70685_l(t)
						&& EntityCustom.this.func_70032_d(t) <= 20.0F;
			}

			@Override
			public boolean func_75253_b() {
				// The beam ends when updateTask clears firing, when the target dies, or when 100
				// beam ticks have passed.
				return firing && target != null && target.func_70089_S() && beamTicks < BEAM_TIME;
			}

			@Override
			public void func_75249_e() {
				// The path is cleared so the falcon hovers in place while firing.
				target = EntityCustom.this.func_70638_az();
				beamTicks = 0;
				firing = true;
				EntityCustom.this.func_70661_as().func_75499_g();
			}

			@Override
			public void func_75251_c() {
				// Runs whenever the task stops for any reason, so every beam, even one cut short,
				// is followed by the full 60-check cooldown.
				firing = false;
				target = null;
				cooldown = COOLDOWN_TIME;
				beamTicks = 0;
			}

			@Override
			public void func_75246_d() {
				if (target == null) return;

				// Turning to face the target happens on both sides. Counting, particles and damage
				// happen only on the server.
				EntityCustom.this.func_70671_ap().func_75651_a(target, 90, 90);

				if (!EntityCustom.this.field_70170_p.field_72995_K) {
					beamTicks++;
					spawnIceBeamParticles();

					// Damage lands at beam ticks 10, 20 … 100, so a full beam deals 10 hits of
					// 4.0, or 40 unblocked, and refreshes the cold effect each time.
					if (beamTicks % 10 == 0) { // damage ~every 0.5s
						applyIceDamage(target);
					}

					if (beamTicks >= BEAM_TIME) {
						firing = false;
					}
				}
			}

			/**
			 * Uses the registered ebwizardry frost potion when it exists and slowness otherwise.
			 * Both last 100 ticks at amplifier 0, so each hit resets the duration.
			 */
			private void applyColdEffect(EntityLivingBase target) {
				Potion frost = Potion.field_188414_b.func_82594_a(new ResourceLocation("ebwizardry", "frost"));

				if (frost != null) {
					target.func_70690_d(new PotionEffect(frost, 100, 0));
				} else {
					target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 0));
				}
			}

			private void applyIceDamage(EntityLivingBase target) {
				// The falcon is both the direct and the indirect cause, so kill credit and revenge
				// targeting point back at it.
				DamageSource source = DamageSource.func_76354_b(
						EntityCustom.this,
						EntityCustom.this
				);

				if (target instanceof EntityPlayer) {
					EntityPlayer player = (EntityPlayer) target;

					// A blocking player loses shield durability instead of health. The cold effect
					// is skipped too, because of the early return.
					if (player.func_184585_cz()) {
						// The shield takes 2 durability damage instead of the player
						player.func_184607_cu().func_77972_a(2, player);

						// Shield break sound as feedback
						player.field_70170_p.func_184148_a(
								null,
								player.field_70165_t,
								player.field_70163_u,
								player.field_70161_v,
								SoundEvents.field_187767_eL,
								player.func_184176_by(),
								1.0F,
								0.9F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F
						);

						return; // player gets NO damage
					}
				}

				// Normal damage path
				target.func_70097_a(source, 4.0F);
				// Cold applies after the damage call, whether or not the hit was accepted.
				applyColdEffect(target);
			}

			private void spawnIceBeamParticles() {
				// This cast holds only on the server, which is why updateTask calls this method
				// only inside the not-remote branch.
				WorldServer ws = (WorldServer) EntityCustom.this.field_70170_p;

				Vec3d start = EntityCustom.this.func_174824_e(1.0F);
				Vec3d end = target.func_174824_e(1.0F);

				for (int i = 0; i < 12; ++i) {
					// The 12 particles sit at fractions 0, 1/12 … 11/12 from the falcon's eyes
					// toward the target's eyes. For example, i = 6 gives the midpoint, and the
					// last one stops one twelfth short.
					double t = i / 12.0D;

					ws.func_175739_a(
							EnumParticleTypes.CLOUD,
							start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t,
							start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
							start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t,
							0,
							0, 0, 0,
							0.02D
					);
				}
			}
		}
	}

	/**
	 * Bird model on a 128×64 texture. Root parts carry child pieces that have fixed tilts, and
	 * only the roots are rotated at runtime.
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
			field_78090_t = 128;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -2.0F, -5.0F);
			Head.field_78804_l.add(new ModelBox(Head, 58, 19, -2.0F, -7.0F, -6.0F, 4, 5, 7, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 80, 28, 0.0F, -10.0F, -6.0F, 0, 3, 8, 0.0F, false));

			Head7_r1 = new ModelRenderer(this);
			Head7_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			// Child pieces inherit the parent's pivot and rotation. Moving Head therefore moves
			// every head piece with it.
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

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 10.0F, 7.0F);
			// Tail hangs under Body, so it is drawn through Body and is not rendered as a root.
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
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// Only the six roots are rendered, and each draws its children in turn.
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			RightWing.func_78785_a(scale);
			LeftWing.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
		}

		/**
		 * Writes all three rotation angles in radians, replacing any earlier values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(
				float limbSwing,
				float limbSwingAmount,
				float ageInTicks,
				float netHeadYaw,
				float headPitch,
				float scale,
				Entity entity
		) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			float speed = 0.5F;          // wing flap speed
			float maxAngle = 0.5F;       // wing flap amplitude

			float legSpeed = 0.08F;      // leg sway speed
			float legAmplitude = 0.12F;  // leg sway amount

			// Leg sway repeats about every 78 ticks with a 0.12-radian swing, and the wing flap
			// about every 12.6 ticks at up to 0.5 radians.
			float legSwing = MathHelper.func_76126_a(ageInTicks * legSpeed) * legAmplitude;

			// Wing flap
			float flap = MathHelper.func_76126_a(ageInTicks * speed) * maxAngle;

			// Head
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			// The multiplier turns the degree-based head yaw and pitch into radians.
			Head.field_78795_f = headPitch * 0.017453292F;

			// Wings keep no pitch
			RightWing.field_78795_f = 0;
			LeftWing.field_78795_f = 0;

			// Wings flap around the yaw axis
			RightWing.field_78796_g =  flap;
			// The wings get opposite yaw so they open and close in mirror image. Their built-in
			// tilt stays on the child pieces.
			LeftWing.field_78796_g =  -flap;

			// Tail wiggle
			Tail.field_78795_f =
					MathHelper.func_76126_a(ageInTicks * 0.15F) * 0.2F;

			// Legs
			RightLeg.field_78795_f = legSwing;
			// This overwrites the 0.6109 X tilt the constructor gave both legs, keeping only their
			// Z tilt. The left leg swings opposite at 80% of the amount.
			LeftLeg.field_78795_f = -legSwing * 0.8F;
		}
	}
}
