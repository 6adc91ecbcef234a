/*
 * Registers a hostile mob with the mod, defines its entity behaviour, and supplies its client
 * model. initElements queues an entity entry with a fixed id. init adds natural spawns only in
 * biomes that the Forge biome dictionary tags END. The client-only preInit binds a renderer that
 * pairs Modelevil_eye with one texture. EntityCustom forces func_189654_d to true on every tick
 * and pulls itself down when it is more than two blocks above the first qualifying block beneath
 * it, while its AIEyeLaser task charges for 80 server updates and then hits its target for 11.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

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
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityEvilEye extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id that the entry builder receives together with the "evil_eye" resource location;
	 * the registry entry is built from both.
	 */
	public static final int ENTITYID = 25;

	public EntityEvilEye(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 30);
	}

	@Override
	public void initElements() {
		// The builder runs only when the Supplier is called, not when initElements adds it to the
		// list. tracker(64, 3, true) gives a tracking range of 64, an update frequency of 3 and
		// velocity updates; the two egg arguments are packed colour ints.
		elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "evil_eye"), ENTITYID).name("evil_eye")
				.tracker(64, 3, true).egg(-15071203, -13389950).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Walks Biome.field_185377_q and skips null slots before the dictionary lookup, which
		// would otherwise receive a null biome. It keeps only the biomes tagged END.
		List<Biome> valid = new ArrayList<>();
		for (Biome biome : Biome.field_185377_q) {
			if (biome == null) continue;
			if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.END)) {
				valid.add(biome);
			}
		}
		// addSpawn is reached only when at least one END biome was found, so it never gets an
		// empty array. The arguments are spawn weight 1 and group sizes of exactly one, in the
		// MONSTER category.
		if (!valid.isEmpty()) {
			EntityRegistry.addSpawn(EntityCustom.class, 1, 1, 1, EnumCreatureType.MONSTER,
					valid.toArray(new Biome[0]));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Modelevil_eye is a non-static inner class, so the lambda creates it with this element as
		// its enclosing instance. The 0.5f argument is the shadow size. The anonymous subclass
		// returns the same texture path for every entity.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelevil_eye(), 0.5f) {
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/evil_eye.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {
		/**
		 * Number of server-side AIEyeLaser updates between shots. The charge check uses equality,
		 * so the counter must land on exactly this value before it is reset.
		 */
		private static final int LASER_CHARGE_TIME = 80;

		public EntityCustom(World world) {
			super(world);
			func_70105_a(1.0f, 2.0f);
			field_70728_aV = 6;
			field_70178_ae = false;
			func_94061_f(false);
			// Initialize flying navigation for proper flight mechanics
			this.field_70699_by = new PathNavigateFlying(this, field_70170_p);
			// Works with the PathNavigateFlying assigned just above. That navigator is built from
			// field_70170_p, which its constructor's parameter types show must already hold the
			// World set by super(world).
			this.field_70765_h = new EntityFlyHelper(this);
		}

		@Override
		protected void func_184651_r() {
			// super runs first so the tasks added below join the ones the base class registered.
			// Lower numbers take priority, which puts the laser (1) ahead of melee (2) in
			// field_70714_bg; target selection tasks go into field_70715_bh.
			super.func_184651_r();

			this.field_70714_bg.func_75776_a(1, new AIEyeLaser());

			this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false) {
				@Override
				protected double func_179512_a(EntityLivingBase target) {
					// Reach is the attacker's field_70130_N squared plus the target's
					// field_70130_N, which is not squared. For example, values of 1.0 and 0.6 give
					// 1.0 * 1.0 + 0.6 = 1.6.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + target.field_70130_N);
				}
			});

			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 0.8D, 20));
			this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
			// Two player targeting tasks: priority 6 matches EntityPlayer and priority 7 matches
			// its subclass EntityPlayerMP.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
		}

		/**
		 * The task list holds one instance of this task, so target, the charge counter and the
		 * firing flag persist between activations. firing is set and cleared within the same
		 * update call, so it is never true between calls.
		 */
		class AIEyeLaser extends EntityAIBase {
			private EntityLivingBase target;
			private int laserCharge = 0;
			private int laserCooldown = 0;
			private boolean firing = false;

			public AIEyeLaser() {
				this.func_75248_a(3);
			}

			@Override
			public boolean func_75250_a() {
				// The start check reads the mob's current attack target. func_75253_b instead
				// re-checks this.target, which func_75249_e captures. The task therefore keeps
				// running on the captured entity even if the mob's attack target changes later, as
				// long as the range 16 and func_70685_l checks still pass.
				EntityLivingBase attackTarget = EntityCustom.this.func_70638_az();
				return attackTarget != null && attackTarget.func_70089_S() 
						&& EntityCustom.this.func_70032_d(attackTarget) <= 16.0f
						&& EntityCustom.this.func_70685_l(attackTarget);
			}

			@Override
			public boolean func_75253_b() {
				return this.target != null && this.target.func_70089_S()
						&& EntityCustom.this.func_70032_d(this.target) <= 16.0f
						&& EntityCustom.this.func_70685_l(this.target);
			}

			@Override
			public void func_75249_e() {
				// The target is captured once per activation, and the charge resets so that every
				// activation starts counting from zero.
				this.target = EntityCustom.this.func_70638_az();
				EntityCustom.this.func_70661_as().func_75499_g();
				this.laserCharge = 0;
			}

			@Override
			public void func_75251_c() {
				// Because the charge is also cleared on stop, a shot that is interrupted when the
				// target is lost needs the full 80 updates again next time.
				this.target = null;
				this.laserCharge = 0;
			}

			@Override
			public void func_75246_d() {
				// The guard covers updates that run before func_75249_e has set a target, or after
				// func_75251_c has cleared it.
				if (this.target == null) return;

				EntityCustom.this.func_70671_ap().func_75651_a(this.target, 90.0f, 90.0f);

				// Charging, damage and particles happen only when field_72995_K is false.
				// spawnLaserParticles casts the world to WorldServer and relies on being reached
				// only from this branch.
				if (!EntityCustom.this.field_70170_p.field_72995_K) {
					this.laserCharge++;

					// The counter runs 1, 2, … 80. On the 80th update the sound plays, and the
					// firing block below runs in the same call and resets the counter to 0, so the
					// next shot needs another 80.
					if (this.laserCharge == LASER_CHARGE_TIME) {
						this.firing = true;
						EntityCustom.this.field_70170_p.func_184148_a(null, 
								EntityCustom.this.field_70165_t, EntityCustom.this.field_70163_u, EntityCustom.this.field_70161_v, 
								SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:evil_eye_beam")), 
								SoundCategory.HOSTILE, 1.0F, 1.0F);
					}

					if (this.firing) {
						this.spawnLaserParticles();
						// The damage source is built from this mob passed twice. The call goes
						// through the target's own func_70097_a, so any override on the target
						// still applies.
						this.target.func_70097_a(DamageSource.func_76354_b(EntityCustom.this, EntityCustom.this), 11.0f);
						this.firing = false;
						this.laserCharge = 0;
					}
				}
			}

			/**
			 * Spawns 13 END_ROD particles evenly spaced from this mob's func_174824_e(1.0f) point
			 * to the target's, with both ends included. i runs from 0 to 12 and fraction = i / 12,
			 * so i = 6 lands exactly halfway and i = 12 lands on the target point.
			 */
			private void spawnLaserParticles() {
				WorldServer ws = (WorldServer) EntityCustom.this.field_70170_p;
				Vec3d start = EntityCustom.this.func_174824_e(1.0f);
				Vec3d end = this.target.func_174824_e(1.0f);

				for (int i = 0; i <= 12; i++) {
					double fraction = (double) i / 12.0;
					ws.func_175739_a(EnumParticleTypes.END_ROD,
							start.field_72450_a + (end.field_72450_a - start.field_72450_a) * fraction,
							start.field_72448_b + (end.field_72448_b - start.field_72448_b) * fraction,
							start.field_72449_c + (end.field_72449_c - start.field_72449_c) * fraction,
							0, 0.0D, 0.0D, 0.0D, 0.15D);
				}
			}
		}

		@Override public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }

		/**
		 * Each of the three sound methods looks up its SoundEvent by name from the mod's beholder_
		 * sounds on every call instead of caching it.
		 */
		@Override
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:beholder_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:beholder_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:beholder_death"));
		}

		@Override protected float func_70599_aP() { return 1.0f; }
		/**
		 * The empty body means calls with any distance or multiplier have no effect here.
		 */
		@Override public void func_180430_e(float distance, float damageMultiplier) { }

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Rejects only the exact DamageSource.field_76379_h instance, compared by reference,
			// and returns false before super runs. Every other source goes through super
			// unchanged.
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override public boolean func_70687_e(PotionEffect effect) {
			// An effect applies only if its potion is none of the three listed MobEffects. Because
			// of the && order, super is consulted only after all three comparisons pass.
			return effect.func_188419_a() != MobEffects.field_82731_v
					&& effect.func_188419_a() != MobEffects.field_76436_u
					&& effect.func_188419_a() != MobEffects.field_76440_q 
					&& super.func_70687_e(effect);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			// The two-argument form puts the path under the mod's namespace, giving
			// new_fantasy_additions:entities/evil_eye.
			return new ResourceLocation("new_fantasy_additions", "entities/evil_eye");
		}

		@Override
		protected void func_110147_ax() {
			// super runs first so the base attributes exist. The four null checks skip any
			// attribute that is not present, setting it to 24, 0.3, 120 and 11 when it is.
			// field_193334_e is first passed to func_111150_b and then set to 0.3 without a check.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(24.0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(120.0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(11.0D);
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3D);
		}

		protected void func_184231_a(double y, boolean onGroundIn, net.minecraft.block.state.IBlockState state, BlockPos pos) {
			// Fall state is not tracked
		}

		@Override
		public void func_189654_d(boolean flying) {
			super.func_189654_d(true); // Gravity stays off whatever is passed in
		}
		
		// Get the ground level Y coordinate
		private double getGroundY() {
			// Find the ground level at the current position
			net.minecraft.util.math.BlockPos.MutableBlockPos pos = new net.minecraft.util.math.BlockPos.MutableBlockPos(
				net.minecraft.util.math.MathHelper.func_76128_c(this.field_70165_t), 
				net.minecraft.util.math.MathHelper.func_76128_c(this.field_70163_u), 
				net.minecraft.util.math.MathHelper.func_76128_c(this.field_70161_v));
			
			// Move down from current Y to find ground
			while (pos.func_177956_o() > 0) {
				// Scans down from the block at the floored position, including that block itself,
				// and returns the Y just above the first state for which func_185917_h is true.
				// For example, at y 70.4 over a qualifying block at 66, it checks 70, 69, 68, 67
				// and 66 and returns 67.
				net.minecraft.block.state.IBlockState state = this.field_70170_p.func_180495_p(pos);
				if (state.func_185917_h()) { // Full blocks count as ground
					return pos.func_177956_o() + 1; // Return Y coordinate one block above ground
				}
				// Moves the cursor one block down. The loop stops once y reaches 0, so y 0 itself
				// is never tested.
				pos.func_185336_p(pos.func_177956_o() - 1);
			}
			// With no qualifying block, the unfloored current y is returned. maxY then sits 2
			// above the mob, so no pull applies on that tick.
			return this.field_70163_u; // If no ground found, return current Y
		}
		
		@Override
		public void func_70071_h_() {
			// The gravity flag and the hover pull are both applied after super on every tick,
			// whatever super or other code set in between.
			super.func_70071_h_();
			
			this.func_189654_d(true);
			
			// Keep the entity hovering close to the ground
			double groundY = getGroundY();
			// With the ground at 67, maxY is 69. At y 69.5, field_70181_x drops by 0.1 per tick
			// until it reaches -0.2; at or below 69 it is left alone.
			double maxY = groundY + 2.0D; // Allow floating up to 2 blocks above ground
			
			// If above the allowed height, pull it back down
			if (this.field_70163_u > maxY) {
				this.field_70181_x -= 0.1D; // Gentle downward pull back to allowed height
				// The clamp also raises a faster descent. A field_70181_x of -0.5 becomes -0.6
				// after the subtraction and is then set to -0.2.
				if (this.field_70181_x < -0.2D) {
					this.field_70181_x = -0.2D;
				}
			}
		}
	}

	/**
	 * Parts are built once in the constructor on a 128 by 128 texture sheet. func_78088_a renders
	 * only the five eyes, BodyUP and BodyDown; every other part is attached to one of these, or to
	 * a tentacle under BodyDown, through func_78792_a.
	 */
	public class Modelevil_eye extends ModelBase {
		private final ModelRenderer Eye1;
		private final ModelRenderer Eye2;
		private final ModelRenderer Eye3;
		private final ModelRenderer Eye4;
		private final ModelRenderer Eye5;
		private final ModelRenderer BodyUP;
		private final ModelRenderer FangL_r1;
		private final ModelRenderer FangR_r1;
		private final ModelRenderer BodyDown;
		private final ModelRenderer Body7_r1;
		private final ModelRenderer Body6_r1;
		private final ModelRenderer Body5_r1;
		private final ModelRenderer TeethDown_r1;
		private final ModelRenderer Tentacle1;
		private final ModelRenderer T13_r1;
		private final ModelRenderer T12_r1;
		private final ModelRenderer T11_r1;
		private final ModelRenderer Tentacle2;
		private final ModelRenderer T23_r1;
		private final ModelRenderer T22_r1;
		private final ModelRenderer T21_r1;
		private final ModelRenderer Tentacle3;
		private final ModelRenderer T33_r1;
		private final ModelRenderer T32_r1;
		private final ModelRenderer T31_r1;
		private final ModelRenderer Tentacle4;
		private final ModelRenderer T43_r1;
		private final ModelRenderer T42_r1;
		private final ModelRenderer T41_r1;

		public Modelevil_eye() {
			field_78090_t = 128;
			field_78089_u = 128;

			Eye1 = new ModelRenderer(this);
			Eye1.func_78793_a(0.0F, -22.0F, -4.0F);
			Eye1.field_78804_l.add(new ModelBox(Eye1, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, -0.1F, false));

			Eye2 = new ModelRenderer(this);
			Eye2.func_78793_a(-12.0F, -18.0F, -4.0F);
			Eye2.field_78804_l.add(new ModelBox(Eye2, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, -0.1F, false));

			Eye3 = new ModelRenderer(this);
			Eye3.func_78793_a(-13.0F, -3.0F, -4.0F);
			Eye3.field_78804_l.add(new ModelBox(Eye3, 3, 78, -4.0F, -9.0F, -3.0F, 6, 6, 6, 0.0F, false));

			Eye4 = new ModelRenderer(this);
			Eye4.func_78793_a(12.0F, -18.0F, -4.0F);
			Eye4.field_78804_l.add(new ModelBox(Eye4, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, -0.1F, false));

			Eye5 = new ModelRenderer(this);
			Eye5.func_78793_a(13.0F, -3.0F, -4.0F);
			Eye5.field_78804_l.add(new ModelBox(Eye5, 3, 78, -2.0F, -9.0F, -3.0F, 6, 6, 6, 0.0F, false));

			BodyUP = new ModelRenderer(this);
			BodyUP.func_78793_a(0.0F, -5.0F, 0.0F);
			BodyUP.field_78804_l.add(new ModelBox(BodyUP, 1, 1, -8.0F, -11.0F, -9.0F, 16, 2, 15, 0.0F, false));
			BodyUP.field_78804_l.add(new ModelBox(BodyUP, 56, 6, -9.0F, -10.0F, -10.0F, 18, 10, 16, 0.0F, false));
			BodyUP.field_78804_l.add(new ModelBox(BodyUP, 88, 33, -8.0F, -10.0F, 6.0F, 16, 10, 2, 0.0F, false));
			BodyUP.field_78804_l.add(new ModelBox(BodyUP, 4, 40, -6.0F, 0.0F, -10.0F, 12, 3, 7, 0.0F, false));

			FangL_r1 = new ModelRenderer(this);
			FangL_r1.func_78793_a(4.0F, 2.0F, -10.0F);
			BodyUP.func_78792_a(FangL_r1);
			// The two fangs use opposite Y angles, and FangL's box passes true as its last
			// argument where FangR's passes false, so the pair is set up as left and right copies.
			setRotationAngle(FangL_r1, 0.0F, -0.4363F, 0.0F);
			FangL_r1.field_78804_l.add(new ModelBox(FangL_r1, 109, 6, -1.0F, -4.0F, -1.0F, 4, 4, 4, 0.0F, true));

			FangR_r1 = new ModelRenderer(this);
			FangR_r1.func_78793_a(-4.0F, 2.0F, -10.0F);
			BodyUP.func_78792_a(FangR_r1);
			setRotationAngle(FangR_r1, 0.0F, 0.4363F, 0.0F);
			FangR_r1.field_78804_l.add(new ModelBox(FangR_r1, 109, 6, -3.0F, -4.0F, -1.0F, 4, 4, 4, 0.0F, false));

			BodyDown = new ModelRenderer(this);
			BodyDown.func_78793_a(0.0F, -5.0F, 0.0F);

			Body7_r1 = new ModelRenderer(this);
			Body7_r1.func_78793_a(0.0F, 2.0F, 4.0F);
			BodyDown.func_78792_a(Body7_r1);
			setRotationAngle(Body7_r1, -0.2182F, 0.0F, 0.0F);
			Body7_r1.field_78804_l.add(new ModelBox(Body7_r1, 78, 67, -7.0F, -2.0F, -2.0F, 14, 4, 4, 0.5F, false));

			Body6_r1 = new ModelRenderer(this);
			Body6_r1.func_78793_a(0.0F, 8.0F, -2.0F);
			BodyDown.func_78792_a(Body6_r1);
			setRotationAngle(Body6_r1, 0.2618F, 0.0F, 0.0F);
			Body6_r1.field_78804_l.add(new ModelBox(Body6_r1, 68, 47, -7.0F, -2.5F, -6.5F, 14, 2, 14, -0.5F, false));

			Body5_r1 = new ModelRenderer(this);
			Body5_r1.func_78793_a(0.0F, 6.0F, -2.0F);
			BodyDown.func_78792_a(Body5_r1);
			setRotationAngle(Body5_r1, 0.2618F, 0.0F, 0.0F);
			Body5_r1.field_78804_l.add(new ModelBox(Body5_r1, 68, 47, -7.0F, -2.0F, -7.0F, 14, 2, 14, 0.1F, false));
			Body5_r1.field_78804_l.add(new ModelBox(Body5_r1, 3, 22, -6.0F, -3.0F, -5.0F, 12, 3, 12, 0.0F, false));

			TeethDown_r1 = new ModelRenderer(this);
			TeethDown_r1.func_78793_a(0.0F, 5.0F, -5.0F);
			BodyDown.func_78792_a(TeethDown_r1);
			setRotationAngle(TeethDown_r1, 0.2618F, 0.0F, 0.0F);
			TeethDown_r1.field_78804_l.add(new ModelBox(TeethDown_r1, 4, 62, -6.0F, -3.0F, -3.0F, 12, 3, 7, 0.1F, false));

			// Tentacle1 and Tentacle4 get a base X angle of 0.2182 here. Tentacle2 and Tentacle3
			// get none. func_78087_a rewrites all four X angles on every call, and reapplies the
			// same 0.2182 only to Tentacle1 and Tentacle4.
			Tentacle1 = new ModelRenderer(this);
			Tentacle1.func_78793_a(-3.0F, 5.0F, 3.0F);
			BodyDown.func_78792_a(Tentacle1);
			setRotationAngle(Tentacle1, 0.2182F, 0.0F, 0.0F);

			T13_r1 = new ModelRenderer(this);
			T13_r1.func_78793_a(0.0F, 16.0F, 1.0F);
			Tentacle1.func_78792_a(T13_r1);
			setRotationAngle(T13_r1, 0.48F, 0.0F, -0.1745F);
			T13_r1.field_78804_l.add(new ModelBox(T13_r1, 59, 79, -1.8F, 0.0F, -0.5F, 2, 6, 2, -0.3F, false));

			T12_r1 = new ModelRenderer(this);
			T12_r1.func_78793_a(-2.0F, 8.0F, 0.0F);
			Tentacle1.func_78792_a(T12_r1);
			setRotationAngle(T12_r1, 0.1745F, 0.0F, -0.1745F);
			T12_r1.field_78804_l.add(new ModelBox(T12_r1, 59, 79, -1.3F, 0.0F, -1.0F, 2, 9, 2, -0.1F, false));

			T11_r1 = new ModelRenderer(this);
			T11_r1.func_78793_a(1.0F, 0.0F, 0.0F);
			Tentacle1.func_78792_a(T11_r1);
			setRotationAngle(T11_r1, 0.0F, 0.0F, 0.2618F);
			T11_r1.field_78804_l.add(new ModelBox(T11_r1, 59, 79, -1.9659F, 0.2588F, -1.0F, 2, 9, 2, 0.0F, false));

			Tentacle2 = new ModelRenderer(this);
			Tentacle2.func_78793_a(-3.0F, 6.0F, -1.0F);
			BodyDown.func_78792_a(Tentacle2);

			T23_r1 = new ModelRenderer(this);
			T23_r1.func_78793_a(-2.0F, 16.0F, 1.0F);
			Tentacle2.func_78792_a(T23_r1);
			setRotationAngle(T23_r1, 0.48F, 0.0F, 0.0F);
			T23_r1.field_78804_l.add(new ModelBox(T23_r1, 59, 79, -1.3F, 0.0F, -0.5F, 2, 6, 2, -0.3F, false));

			T22_r1 = new ModelRenderer(this);
			T22_r1.func_78793_a(-2.0F, 8.0F, 0.0F);
			Tentacle2.func_78792_a(T22_r1);
			setRotationAngle(T22_r1, 0.1745F, 0.0F, 0.0F);
			T22_r1.field_78804_l.add(new ModelBox(T22_r1, 59, 79, -1.3F, 0.0F, -1.0F, 2, 9, 2, -0.1F, false));

			T21_r1 = new ModelRenderer(this);
			T21_r1.func_78793_a(1.0F, 0.0F, 0.0F);
			Tentacle2.func_78792_a(T21_r1);
			setRotationAngle(T21_r1, 0.0F, 0.0F, 0.2618F);
			T21_r1.field_78804_l.add(new ModelBox(T21_r1, 59, 79, -1.9659F, 0.2588F, -1.0F, 2, 9, 2, 0.0F, false));

			Tentacle3 = new ModelRenderer(this);
			Tentacle3.func_78793_a(3.0F, 6.0F, -1.0F);
			BodyDown.func_78792_a(Tentacle3);

			T33_r1 = new ModelRenderer(this);
			T33_r1.func_78793_a(2.0F, 16.0F, 1.0F);
			Tentacle3.func_78792_a(T33_r1);
			setRotationAngle(T33_r1, 0.48F, 0.0F, 0.0F);
			// Tentacle3 and Tentacle4 build their segments with the mirror flag true, matching
			// Tentacle2 and Tentacle1, which sit at the negated X pivots.
			T33_r1.field_78804_l.add(new ModelBox(T33_r1, 59, 79, -0.7F, 0.0F, -0.5F, 2, 6, 2, -0.3F, true));

			T32_r1 = new ModelRenderer(this);
			T32_r1.func_78793_a(2.0F, 8.0F, 0.0F);
			Tentacle3.func_78792_a(T32_r1);
			setRotationAngle(T32_r1, 0.1745F, 0.0F, 0.0F);
			T32_r1.field_78804_l.add(new ModelBox(T32_r1, 59, 79, -0.7F, 0.0F, -1.0F, 2, 9, 2, -0.1F, true));

			T31_r1 = new ModelRenderer(this);
			T31_r1.func_78793_a(-1.0F, 0.0F, 0.0F);
			Tentacle3.func_78792_a(T31_r1);
			setRotationAngle(T31_r1, 0.0F, 0.0F, -0.2618F);
			T31_r1.field_78804_l.add(new ModelBox(T31_r1, 59, 79, 0.0341F, 0.2588F, -1.0F, 2, 9, 2, 0.0F, true));

			Tentacle4 = new ModelRenderer(this);
			Tentacle4.func_78793_a(3.0F, 5.0F, 3.0F);
			BodyDown.func_78792_a(Tentacle4);
			setRotationAngle(Tentacle4, 0.2182F, 0.0F, 0.0F);

			T43_r1 = new ModelRenderer(this);
			T43_r1.func_78793_a(0.0F, 16.0F, 1.0F);
			Tentacle4.func_78792_a(T43_r1);
			setRotationAngle(T43_r1, 0.48F, 0.0F, 0.1745F);
			T43_r1.field_78804_l.add(new ModelBox(T43_r1, 59, 79, -0.2F, 0.0F, -0.5F, 2, 6, 2, -0.3F, true));

			T42_r1 = new ModelRenderer(this);
			T42_r1.func_78793_a(2.0F, 8.0F, 0.0F);
			Tentacle4.func_78792_a(T42_r1);
			setRotationAngle(T42_r1, 0.1745F, 0.0F, 0.1745F);
			T42_r1.field_78804_l.add(new ModelBox(T42_r1, 59, 79, -0.6F, 0.0F, -1.0F, 2, 9, 2, -0.1F, true));

			T41_r1 = new ModelRenderer(this);
			T41_r1.func_78793_a(-1.0F, 0.0F, 0.0F);
			Tentacle4.func_78792_a(T41_r1);
			setRotationAngle(T41_r1, 0.0F, 0.0F, -0.2618F);
			T41_r1.field_78804_l.add(new ModelBox(T41_r1, 59, 79, 0.0341F, 0.2588F, -1.0F, 2, 9, 2, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
								 float netHeadYaw, float headPitch, float scale) {
			// Only top-level parts are rendered here. Rendering a part that is also attached as a
			// child would draw it twice.
			Eye1.func_78785_a(scale);
			Eye2.func_78785_a(scale);
			Eye3.func_78785_a(scale);
			Eye4.func_78785_a(scale);
			Eye5.func_78785_a(scale);
			BodyUP.func_78785_a(scale);
			BodyDown.func_78785_a(scale);
		}

		/**
		 * Overwrites all three angles at once. The constructor uses it for fixed poses.
		 * func_78087_a sets angles directly instead, for the parts it animates.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
								 float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			
			// Eye rotation to look at player
			this.Eye2.field_78796_g = netHeadYaw / (180f / (float)Math.PI);
			// Dividing degrees by 180/π converts them to radians, so a netHeadYaw of 90 gives
			// about 1.571. All five eyes get the same yaw and pitch and turn together about their
			// own pivots.
			this.Eye2.field_78795_f = headPitch / (180f / (float)Math.PI);
			this.Eye1.field_78796_g = netHeadYaw / (180f / (float)Math.PI);
			this.Eye1.field_78795_f = headPitch / (180f / (float)Math.PI);
			this.Eye4.field_78796_g = netHeadYaw / (180f / (float)Math.PI);
			this.Eye4.field_78795_f = headPitch / (180f / (float)Math.PI);
			this.Eye3.field_78796_g = netHeadYaw / (180f / (float)Math.PI);
			this.Eye3.field_78795_f = headPitch / (180f / (float)Math.PI);
			this.Eye5.field_78796_g = netHeadYaw / (180f / (float)Math.PI);
			this.Eye5.field_78795_f = headPitch / (180f / (float)Math.PI);

			// Tentacle sway: gentle idle motion driven by ageInTicks
			float floatSpeed = 0.15f;
			float floatAmount = 0.1f;
			// sin(ageInTicks * 0.15) * 0.1 swings between -0.1 and 0.1, completing one cycle every
			// 2π / 0.15 ≈ 41.9 ticks.
			float floatOffset = (float) Math.sin(ageInTicks * floatSpeed) * floatAmount;

			// Movement speed adds extra swing
			double velX = entity.field_70159_w;
			double velY = entity.field_70181_x;
			double velZ = entity.field_70179_y;
			float speed = (float) Math.sqrt(velX * velX + velY * velY + velZ * velZ);

			// Speed is multiplied by 4 and capped at 1. A speed of 0.1 gives 0.4, which adds 0.08
			// to the swing; any speed of 0.25 or more adds the full 0.2.
			float speedAmplifier = Math.min(speed * 4.0f, 1.0f); // Capped at 1.0
			float tentacleSwingX = floatOffset + speedAmplifier * 0.2f;

			// Apply to tentacles on top of their base rotation
			this.Tentacle1.field_78795_f = 0.2182F + tentacleSwingX;
			this.Tentacle2.field_78795_f = tentacleSwingX;
			this.Tentacle3.field_78795_f = tentacleSwingX;
			this.Tentacle4.field_78795_f = 0.2182F + tentacleSwingX;

			// Animate jaw opening and closing
			float jawMotionSpeed = 0.06f;
			// BodyDown swings between -0.15 and 0.15 with a period of 2π / 0.06 ≈ 104.7 ticks. The
			// tentacles and lower teeth are children of BodyDown, so they follow this motion on
			// top of their own angles.
			float jawMaxOpen = 0.15f;
			// Use a sine wave oscillating between -jawMaxOpen and +jawMaxOpen for symmetric open/close
			this.BodyDown.field_78795_f = (float) Math.sin(ageInTicks * jawMotionSpeed) * jawMaxOpen;
		}
	}
}
