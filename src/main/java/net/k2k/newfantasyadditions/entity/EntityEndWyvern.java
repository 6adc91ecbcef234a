/*
 * Defines a flying monster, registers it as an entity with a spawn egg, adds natural spawns in
 * every biome that BiomeDictionary tags END, and binds a client renderer that draws it with a
 * jointed model built by hand. EntityCustom swaps in flying navigation and movement helpers, then
 * layers its AI tasks: a close-range strike and re-aim task, two wander tasks, a melee task, idle
 * looking, and a timed EntityForceArrow volley. The volley is driven by the attackStep and
 * attackTime fields, which it keeps between updates. Modelmobwyvern builds its part tree once in
 * its constructor, and func_78087_a rewrites the head, wing, tail and leg angles on each call from
 * the age and head values.
 */
package net.k2k.newfantasyadditions.entity;

import electroblob.wizardry.entity.projectile.EntityForceArrow;
import electroblob.wizardry.registry.WizardrySounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.block.state.IBlockState;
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
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityEndWyvern extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Passed as the numeric id together with the end_wyvern ResourceLocation when initElements
	 * builds the entity entry.
	 */
	public static final int ENTITYID = 23;
	public static final int ENTITYID_RANGED = 24;

	public EntityEndWyvern(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 29);
	}

	@Override
	public void initElements() {
		// Adds a supplier rather than a built entry, so EntityEntryBuilder runs only when
		// elements.entities is read.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "end_wyvern"), ENTITYID).name("end_wyvern")
				.tracker(64, 3, true).egg(-16777216, -10092442).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Gathers every biome in Biome.field_185377_q that BiomeDictionary marks as END; null
		// slots are skipped so hasType is never handed null.
		List<Biome> validBiomes = new ArrayList<>();
		for (Biome biome : Biome.field_185377_q) {
			if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.END)) {
				validBiomes.add(biome);
			}
		}
		// If no END biome exists, no spawn is registered. Otherwise addSpawn gives the monster a
		// weight of 2 and groups of 1 to 3 across all gathered biomes in one call.
		if (!validBiomes.isEmpty()) {
			EntityRegistry.addSpawn(EntityCustom.class, 2, 1, 3, EnumCreatureType.MONSTER, validBiomes.toArray(new Biome[0]));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Modelmobwyvern is a non-static inner class, so new Modelmobwyvern() inside this lambda
		// uses the EntityEndWyvern instance that preInit runs on; 0.8f goes to RenderLiving as its
		// shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelmobwyvern(), 0.8f) {
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/end_wyvern.png");
					}
				});
	}

	/**
	 * Its ranged state lives in attackStep and attackTime, which only the priority 6 task reads
	 * and writes; wingFlapTick paces the flight sound in func_70636_d.
	 */
	public static class EntityCustom extends EntityMob {
		/**
		 * Position in the volley cycle. The values that persist are 0 to 3: 1 is the wind-up, and
		 * 2 and 3 each fire an arrow.
		 */
		private int attackStep;
		/**
		 * Ticks left before attackStep advances. It counts down only while the volley task finds
		 * the target in range, so it pauses rather than resets when the target leaves.
		 */
		private int attackTime;
		private int wingFlapTick = 0;

		public EntityCustom(World world) {
			super(world);
			func_70105_a(1.5F, 1.2F);
			field_70728_aV = 10;
			field_70178_ae = false;
			func_94061_f(false);
			// PathNavigateFlying and EntityFlyHelper replace the default helpers; the priority 1
			// task steers through field_70765_h with func_75642_a.
			field_70699_by = new PathNavigateFlying(this, field_70170_p);
			field_70765_h = new EntityFlyHelper(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();

			// Priority 1 task. It starts when a target exists and func_70605_aq().func_75640_a()
			// is false. It continues only while that check is true and the target passes
			// func_70089_S().
			field_70714_bg.func_75776_a(1, new EntityAIBase() {
				{
					func_75248_a(1);
				}

				@Override
				public boolean func_75250_a() {
					return EntityCustom.this.func_70638_az() != null && !EntityCustom.this.func_70605_aq().func_75640_a();
				}

				@Override
				public boolean func_75253_b() {
					return EntityCustom.this.func_70605_aq().func_75640_a() && EntityCustom.this.func_70638_az() != null && EntityCustom.this.func_70638_az().func_70089_S();
				}

				@Override
				public void func_75249_e() {
					// On start, passes the point from target.func_174824_e(1.0F) and 1.2 to
					// func_75642_a once; func_75250_a has already confirmed that the target is
					// non-null.
					EntityLivingBase target = EntityCustom.this.func_70638_az();
					Vec3d targetPos = target.func_174824_e(1.0F);
					EntityCustom.this.field_70765_h.func_75642_a(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c, 1.2);
				}

				@Override
				public void func_75246_d() {
					EntityLivingBase target = EntityCustom.this.func_70638_az();
					double distSq = EntityCustom.this.func_70068_e(target);
					// distSq is squared, while the bound is built from sizes. Example:
					// field_70130_N 1.5, field_70131_O 1.2 and a target field_70131_O of 1.8 give
					// 1.5*1.5*1.2*1.5+1.8 = 5.85, about 2.4 blocks. Inside that bound func_70652_k
					// runs; between it and 4 blocks (distSq < 16) the helper is re-aimed; beyond 4
					// blocks this update does nothing.
					if (distSq <= EntityCustom.this.field_70130_N * 1.5 * EntityCustom.this.field_70131_O * 1.5 + target.field_70131_O) {
						EntityCustom.this.func_70652_k(target);
					} else if (distSq < 16.0) {
						Vec3d targetPos = target.func_174824_e(1.0F);
						EntityCustom.this.field_70765_h.func_75642_a(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c, 1.2);
					}
				}
			});

			// Priority 2 is the stock EntityAIWander; priority 3 passes 20 as its third argument
			// and overrides where it goes.
			field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D));
			field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = EntityCustom.this.func_70681_au();
					// Each axis gets an offset of (nextFloat*2-1)*16, in [-16, 16). For example,
					// 0.75 gives +8 and 0.25 gives -8. Because y is offset too, destinations can
					// lie above or below the mob.
					double dir_x = EntityCustom.this.field_70165_t + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					double dir_y = EntityCustom.this.field_70163_u + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					double dir_z = EntityCustom.this.field_70161_v + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			field_70714_bg.func_75776_a(4, new EntityAIAttackMelee(this, 1.0D, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Melee reach is the attacker's field_70130_N squared plus the target's
					// field_70130_N; 1.5 and 0.6 give 2.25+0.6 = 2.85.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));

			// Priority 6 volley task. It starts whenever a target exists and overrides only
			// func_75250_a and func_75246_d.
			field_70714_bg.func_75776_a(6, new EntityAIBase() {
				@Override
				public boolean func_75250_a() {
					return EntityCustom.this.func_70638_az() != null;
				}

				@Override
				public void func_75246_d() {
					World world = EntityCustom.this.field_70170_p;
					EntityLivingBase target = EntityCustom.this.func_70638_az();
					if (target != null) {
						double distSq = EntityCustom.this.func_70068_e(target);
						// 16.0*16.0 = 256 is compared against a squared distance, so the target
						// must be within 16 blocks and func_70685_l(target) must be true.
						if (distSq < 16.0 * 16.0 && EntityCustom.this.func_70685_l(target)) {
							// Trace from attackTime 0: step 1 waits 40 with no arrow; steps 2 and
							// 3 each fire and wait 6; step 4 waits 60 and resets attackStep to 0
							// before the fire check, so it fires nothing. One cycle is about
							// 40+6+6+60 = 112 counted updates and two arrows.
							if (--EntityCustom.this.attackTime <= 0) {
								++EntityCustom.this.attackStep;
								if (EntityCustom.this.attackStep == 1) {
									EntityCustom.this.attackTime = 40;
								} else if (EntityCustom.this.attackStep <= 3) {
									EntityCustom.this.attackTime = 6;
								} else {
									EntityCustom.this.attackTime = 60;
									EntityCustom.this.attackStep = 0;
								}

								if (EntityCustom.this.attackStep > 1) {
									// Only the arrow spawn sits behind !world.field_72995_K; the
									// sound call below runs either way.
									if (!world.field_72995_K) {
										EntityForceArrow forceArrow = new EntityForceArrow(world);
										double spawnX = EntityCustom.this.field_70165_t;
										double spawnY = EntityCustom.this.field_70163_u + (double) (EntityCustom.this.field_70131_O / 2.0F);
										double spawnZ = EntityCustom.this.field_70161_v;
										// Starts at the mob's x and z, half its field_70131_O
										// above field_70163_u. The mob is set as the caster, and
										// aim gets this mob, the target, 1.6F and 0.0F.
										forceArrow.func_70107_b(spawnX, spawnY, spawnZ);
										forceArrow.setCaster(EntityCustom.this);
										forceArrow.aim(EntityCustom.this, target, 1.6F, 0.0F);
										world.func_72838_d(forceArrow);
									}
									// The divisor lies in [0.8, 1.2), so the pitch lies in (1.0,
									// 1.5].
									EntityCustom.this.func_184185_a(WizardrySounds.ENTITY_FORCE_ARROW_HIT, 1.0F, 1.2F / (EntityCustom.this.func_70681_au().nextFloat() * 0.4F + 0.8F));
								}
							}
							// Runs on every in-range update, not only on updates that fire.
							EntityCustom.this.func_70671_ap().func_75651_a(target, 10.0F, 10.0F);
						}
					}
				}
			});

			// Targets the nearest EntityPlayer, then the nearest EntityPlayerMP, then retaliates
			// through EntityAIHurtByTarget with no excluded classes.
			field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
			field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true));
			field_70715_bh.func_75776_a(9, new EntityAIHurtByTarget(this, true, new Class[0]));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			// The inherited attack runs first. func_70015_d(7) is applied only when that attack
			// reports a hit on an EntityLivingBase, and the super result is returned unchanged.
			boolean hit = super.func_70652_k(entityIn);
			if (hit && entityIn instanceof EntityLivingBase) {
				entityIn.func_70015_d(7);
			}
			return hit;
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();

			// wingFlapTick advances only while field_70122_E and func_174814_R() are both false,
			// and it keeps its count otherwise. On every 12th counted update it resets and plays
			// wyvern_fly with 0.8f and a value in [0.9, 1.1).
			if (!field_70122_E && !func_174814_R()) {
				wingFlapTick++;
				if (wingFlapTick >= 12) {
					wingFlapTick = 0;
					func_184185_a(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:wyvern_fly")), 0.8f, 0.9f + (field_70146_Z.nextFloat() * 0.2f));
				}
			}

			// Each call while func_70026_G() is true deals 1.0 through DamageSource.field_76369_e.
			// The override below blocks only field_76379_h, so this damage passes.
			if (func_70026_G()) {
				func_70097_a(DamageSource.field_76369_e, 1.0f);
			}
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource source) {
			// Looked up by name in SoundEvent.field_187505_a on each call rather than kept in a
			// field.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:wyvern_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:wyvern_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		/**
		 * Empty body, so the inherited handling never runs.
		 */
		@Override
		public void func_180430_e(float fallDistance, float damageMultiplier) {
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Compared by reference with the shared field_76379_h instance; only that source is
			// refused, without reaching super.
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// PotionEnderDragonFire.potion is refused even where super would accept it; every
			// other effect defers to super.
			return effect.func_188419_a() != PotionEnderDragonFire.potion && super.func_70687_e(effect);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/end_wyvern");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each base value is set only if func_110148_a finds the attribute: 21, 0.4, 60 and
			// 17.
			if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(21);
			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60);
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(17);
			// field_193334_e is registered before it is set; the unguarded lookup on the next line
			// depends on that order.
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Re-applies true after each super update. Combined with the override below, callers
			// of func_189654_d cannot pass false through this class.
			func_189654_d(true);
		}

		/**
		 * Empty body, so the inherited handling never runs.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			// Ignores its argument and always passes true to super.
			super.func_189654_d(true);
		}
	}

	/**
	 * Seven root parts with child parts hung from them. The parts whose names end in _r1 or _r2
	 * keep the angles set in the constructor.
	 */
	public class Modelmobwyvern extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Head4_r1;
		private final ModelRenderer Head3_r1;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer Head1_r1;
		private final ModelRenderer Horns;
		private final ModelRenderer Body;
		private final ModelRenderer Body5_r1;
		private final ModelRenderer Body3_r1;
		private final ModelRenderer Body2_r1;
		private final ModelRenderer Body1_r1;
		private final ModelRenderer LeftWing;
		private final ModelRenderer LeftWing2_r1;
		private final ModelRenderer LeftWing3;
		private final ModelRenderer LeftWing5_r1;
		private final ModelRenderer RightWing;
		private final ModelRenderer RightWing2_r1;
		private final ModelRenderer RightWing3;
		private final ModelRenderer RightWing5_r1;
		private final ModelRenderer Tail;
		private final ModelRenderer Tail1_r1;
		private final ModelRenderer Tail2;
		private final ModelRenderer Tail3_r1;
		private final ModelRenderer Tail4;
		private final ModelRenderer Tail5_r1;
		private final ModelRenderer Tail6;
		private final ModelRenderer Tail8;
		private final ModelRenderer Tail9_r1;
		private final ModelRenderer Tail10;
		private final ModelRenderer Tail11_r1;
		private final ModelRenderer Tail12;
		private final ModelRenderer Tail14;
		private final ModelRenderer Tail15_r1;
		private final ModelRenderer Tail16;
		private final ModelRenderer Tail17_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LegL4_r1;
		private final ModelRenderer LegL2_r1;
		private final ModelRenderer LegL1_r1;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LegL4_r2;
		private final ModelRenderer LegL2_r2;
		private final ModelRenderer LegL1_r2;

		/**
		 * ModelBox takes the owner, texture u and v, the corner x, y and z, the size on each axis,
		 * an inflate amount and a mirror flag. Boxes with a size of 0 on one axis, such as the
		 * 8x0x8 wing membranes, are flat sheets.
		 */
		public Modelmobwyvern() {
			this.field_78090_t = 64;
			this.field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 16.0F, -7.0F);
			Head4_r1 = new ModelRenderer(this);
			Head4_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Head.func_78792_a(Head4_r1);
			// Angles are radians, as the division by 57.295776 in func_78087_a shows: 0.0873 is
			// about 5 degrees and 0.1745 is about 10.
			setRotationAngle(Head4_r1, 0.0873F, 0.0F, 0.0F);
			Head4_r1.field_78804_l.add(new ModelBox(Head4_r1, 1, 12, -1.0F, -1.0F, -1.8F, 2, 2, 2, 0.08F, false));
			Head3_r1 = new ModelRenderer(this);
			Head3_r1.func_78793_a(0.0F, 1.0F, -3.0F);
			Head.func_78792_a(Head3_r1);
			setRotationAngle(Head3_r1, 0.1745F, 0.0F, 0.0F);
			Head3_r1.field_78804_l.add(new ModelBox(Head3_r1, 1, 17, -2.0F, -2.5F, -3.4F, 4, 4, 4, -0.25F, false));
			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(0.0F, 1.0F, -6.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.0436F, 0.0F, 0.0F);
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 18, 17, -1.5F, -0.2F, -3.1F, 3, 2, 4, -0.25F, false));
			Head1_r1 = new ModelRenderer(this);
			Head1_r1.func_78793_a(0.0F, 0.0F, -7.0F);
			Head.func_78792_a(Head1_r1);
			setRotationAngle(Head1_r1, 0.1309F, 0.0F, 0.0F);
			Head1_r1.field_78804_l.add(new ModelBox(Head1_r1, 32, 17, -1.5F, -0.6F, -2.1F, 3, 2, 4, -0.1F, false));
			Horns = new ModelRenderer(this);
			Horns.func_78793_a(0.0F, 0.0F, -4.0F);
			Head.func_78792_a(Horns);
			setRotationAngle(Horns, 0.6109F, 0.0F, 0.0F);
			Horns.field_78804_l.add(new ModelBox(Horns, 1, 26, 1.0F, -1.0F, 0.4F, 1, 1, 2, 0.0F, false));
			Horns.field_78804_l.add(new ModelBox(Horns, 1, 26, -2.0F, -1.0F, 0.4F, 1, 1, 2, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(2.5F, 18.0F, 1.0F);
			Body.field_78804_l.add(new ModelBox(Body, 1, 12, -3.5F, -3.0F, -9.0F, 2, 2, 2, 0.09F, false));
			Body5_r1 = new ModelRenderer(this);
			Body5_r1.func_78793_a(-3.5F, -3.0F, -4.0F);
			Body.func_78792_a(Body5_r1);
			setRotationAngle(Body5_r1, -0.2182F, 0.0F, 0.0F);
			Body5_r1.field_78804_l.add(new ModelBox(Body5_r1, 8, 17, 1.0F, -2.8F, -1.0F, 0, 3, 9, 0.0F, false));
			Body3_r1 = new ModelRenderer(this);
			Body3_r1.func_78793_a(-2.5F, -1.0F, -5.0F);
			Body.func_78792_a(Body3_r1);
			setRotationAngle(Body3_r1, -0.1745F, 0.0F, 0.0F);
			Body3_r1.field_78804_l.add(new ModelBox(Body3_r1, 1, 12, -1.0F, -1.6F, -2.0F, 2, 2, 2, 0.1F, false));
			Body2_r1 = new ModelRenderer(this);
			Body2_r1.func_78793_a(-2.5F, -1.0F, -3.0F);
			Body.func_78792_a(Body2_r1);
			setRotationAngle(Body2_r1, -0.0873F, 0.0F, 0.0F);
			Body2_r1.field_78804_l.add(new ModelBox(Body2_r1, 33, 5, -2.0F, -1.5F, -2.2F, 4, 4, 4, 0.3F, false));
			Body1_r1 = new ModelRenderer(this);
			Body1_r1.func_78793_a(-2.5F, -2.0F, -5.0F);
			Body.func_78792_a(Body1_r1);
			setRotationAngle(Body1_r1, -0.2182F, 0.0F, 0.0F);
			Body1_r1.field_78804_l.add(new ModelBox(Body1_r1, 14, 4, -2.0F, -1.0F, 4.0F, 4, 4, 5, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.5F, 17.0F, -3.0F);
			// This fixed pitch survives, because func_78087_a overwrites only field_78808_h on the
			// wings.
			setRotationAngle(LeftWing, -0.1745F, 0.0F, 0.0F);
			LeftWing2_r1 = new ModelRenderer(this);
			LeftWing2_r1.func_78793_a(3.5F, -2.0F, 0.0F);
			LeftWing.func_78792_a(LeftWing2_r1);
			setRotationAngle(LeftWing2_r1, 0.0F, 0.0F, -0.2182F);
			LeftWing2_r1.field_78804_l.add(new ModelBox(LeftWing2_r1, 0, 44, -3.5F, 0.0F, -1.0F, 8, 1, 1, 0.1F, false));
			LeftWing2_r1.field_78804_l.add(new ModelBox(LeftWing2_r1, -8, 48, -3.5F, 0.5F, 0.0F, 8, 0, 8, 0.0F, false));
			LeftWing3 = new ModelRenderer(this);
			LeftWing3.func_78793_a(8.0F, -3.0F, 0.0F);
			LeftWing.func_78792_a(LeftWing3);
			LeftWing5_r1 = new ModelRenderer(this);
			LeftWing5_r1.func_78793_a(0.5F, 0.0F, 0.0F);
			LeftWing3.func_78792_a(LeftWing5_r1);
			setRotationAngle(LeftWing5_r1, 0.0F, 0.0F, 0.1309F);
			LeftWing5_r1.field_78804_l.add(new ModelBox(LeftWing5_r1, -8, 56, -0.5F, 0.5F, 0.0F, 12, 0, 8, 0.0F, false));
			LeftWing5_r1.field_78804_l.add(new ModelBox(LeftWing5_r1, 0, 46, -0.5F, 0.0F, -1.0F, 12, 1, 1, 0.0F, false));

			// Mirrors LeftWing. Its pivots sit on the negative x side, the z angles change sign,
			// and every box sets the mirror flag.
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.5F, 17.0F, -3.0F);
			setRotationAngle(RightWing, -0.1745F, 0.0F, 0.0F);
			RightWing2_r1 = new ModelRenderer(this);
			RightWing2_r1.func_78793_a(-4.5F, -2.0F, 0.0F);
			RightWing.func_78792_a(RightWing2_r1);
			setRotationAngle(RightWing2_r1, 0.0F, 0.0F, 0.2182F);
			RightWing2_r1.field_78804_l.add(new ModelBox(RightWing2_r1, 0, 44, -3.5F, 0.0F, -1.0F, 8, 1, 1, 0.1F, true));
			RightWing2_r1.field_78804_l.add(new ModelBox(RightWing2_r1, -8, 48, -3.5F, 0.5F, 0.0F, 8, 0, 8, 0.0F, true));
			RightWing3 = new ModelRenderer(this);
			RightWing3.func_78793_a(-8.0F, -3.0F, 0.0F);
			RightWing.func_78792_a(RightWing3);
			RightWing5_r1 = new ModelRenderer(this);
			RightWing5_r1.func_78793_a(-0.5F, 0.0F, 0.0F);
			RightWing3.func_78792_a(RightWing5_r1);
			setRotationAngle(RightWing5_r1, 0.0F, 0.0F, -0.1309F);
			RightWing5_r1.field_78804_l.add(new ModelBox(RightWing5_r1, -8, 56, -11.5F, 0.7F, 0.0F, 12, 0, 8, 0.0F, true));
			RightWing5_r1.field_78804_l.add(new ModelBox(RightWing5_r1, 0, 46, -11.5F, 0.2F, -1.0F, 12, 1, 1, 0.0F, true));

			// The tail is a chain of Tail, Tail2, Tail4 and so on to Tail16, each pivoted 2 units
			// further along z than its parent, so the angle func_78087_a sets on Tail applies to
			// the whole chain. The inflate values shrink from 0.15 to -0.16 along it.
			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 18.0F, 5.0F);
			Tail1_r1 = new ModelRenderer(this);
			Tail1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			Tail.func_78792_a(Tail1_r1);
			setRotationAngle(Tail1_r1, -0.1745F, 0.0F, 0.0F);
			Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 10, 0, -1.0F, -1.5F, -0.5F, 2, 2, 2, 0.15F, false));
			Tail2 = new ModelRenderer(this);
			Tail2.func_78793_a(0.0F, 1.0F, 2.0F);
			Tail.func_78792_a(Tail2);
			Tail3_r1 = new ModelRenderer(this);
			Tail3_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			Tail2.func_78792_a(Tail3_r1);
			setRotationAngle(Tail3_r1, -0.1745F, 0.0F, 0.0F);
			Tail3_r1.field_78804_l.add(new ModelBox(Tail3_r1, 10, 0, -1.0F, -1.0F, -0.4F, 2, 2, 2, 0.1F, false));
			Tail4 = new ModelRenderer(this);
			Tail4.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail2.func_78792_a(Tail4);
			Tail5_r1 = new ModelRenderer(this);
			Tail5_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail4.func_78792_a(Tail5_r1);
			setRotationAngle(Tail5_r1, -0.1309F, 0.0F, 0.0F);
			Tail5_r1.field_78804_l.add(new ModelBox(Tail5_r1, 10, 0, -1.0F, -0.8F, 0.8F, 2, 2, 2, 0.08F, false));
			Tail6 = new ModelRenderer(this);
			Tail6.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail4.func_78792_a(Tail6);
			Tail6.field_78804_l.add(new ModelBox(Tail6, 10, 0, -1.0F, -0.4F, -0.2F, 2, 2, 2, 0.04F, false));
			Tail8 = new ModelRenderer(this);
			Tail8.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail6.func_78792_a(Tail8);
			Tail9_r1 = new ModelRenderer(this);
			Tail9_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail8.func_78792_a(Tail9_r1);
			setRotationAngle(Tail9_r1, 0.1309F, 0.0F, 0.0F);
			Tail9_r1.field_78804_l.add(new ModelBox(Tail9_r1, 10, 0, -1.0F, -0.4F, 0.6F, 2, 2, 2, 0.02F, false));
			Tail10 = new ModelRenderer(this);
			Tail10.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail8.func_78792_a(Tail10);
			Tail11_r1 = new ModelRenderer(this);
			Tail11_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail10.func_78792_a(Tail11_r1);
			setRotationAngle(Tail11_r1, 0.0436F, 0.0F, 0.0F);
			Tail11_r1.field_78804_l.add(new ModelBox(Tail11_r1, 10, 0, -1.0F, -0.7F, 0.4F, 2, 2, 2, -0.1F, false));
			Tail12 = new ModelRenderer(this);
			Tail12.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail10.func_78792_a(Tail12);
			Tail12.field_78804_l.add(new ModelBox(Tail12, 10, 0, -1.0F, -0.8F, -1.0F, 2, 2, 2, -0.11F, false));
			Tail14 = new ModelRenderer(this);
			Tail14.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail12.func_78792_a(Tail14);
			Tail15_r1 = new ModelRenderer(this);
			Tail15_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail14.func_78792_a(Tail15_r1);
			setRotationAngle(Tail15_r1, -0.0873F, 0.0F, 0.0F);
			Tail15_r1.field_78804_l.add(new ModelBox(Tail15_r1, 10, 0, -1.0F, -0.8F, -0.2F, 2, 2, 2, -0.13F, false));
			Tail16 = new ModelRenderer(this);
			Tail16.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail14.func_78792_a(Tail16);
			Tail17_r1 = new ModelRenderer(this);
			Tail17_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail16.func_78792_a(Tail17_r1);
			setRotationAngle(Tail17_r1, -0.2182F, 0.0F, 0.0F);
			Tail17_r1.field_78804_l.add(new ModelBox(Tail17_r1, 10, 0, -1.0F, -0.6F, -0.4F, 2, 2, 2, -0.16F, false));

			// Each leg is one root with three angled children; 0.8727 and 1.2654 are about 50 and
			// 72.5 degrees.
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(2.5F, 18.0F, 4.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 2, 7, -1.5F, 2.5F, 4.0F, 2, 3, 1, 0.0F, false));
			LegL4_r1 = new ModelRenderer(this);
			LegL4_r1.func_78793_a(-1.0F, 5.0F, 4.0F);
			LeftLeg.func_78792_a(LegL4_r1);
			setRotationAngle(LegL4_r1, -0.8727F, 0.0F, 0.0F);
			LegL4_r1.field_78804_l.add(new ModelBox(LegL4_r1, 1, 30, -0.5F, -0.5F, -0.4F, 2, 2, 1, -0.2F, true));
			LegL2_r1 = new ModelRenderer(this);
			LegL2_r1.func_78793_a(-0.5F, 3.0F, 1.0F);
			LeftLeg.func_78792_a(LegL2_r1);
			setRotationAngle(LegL2_r1, 1.2654F, 0.0F, 0.0F);
			LegL2_r1.field_78804_l.add(new ModelBox(LegL2_r1, 1, 0, -1.0F, -0.5F, -0.6F, 2, 4, 2, -0.2F, false));
			LegL1_r1 = new ModelRenderer(this);
			LegL1_r1.func_78793_a(-0.5F, 1.0F, -1.0F);
			LeftLeg.func_78792_a(LegL1_r1);
			setRotationAngle(LegL1_r1, 0.8727F, 0.0F, 0.0F);
			LegL1_r1.field_78804_l.add(new ModelBox(LegL1_r1, 1, 0, -1.0F, -0.9F, -0.8F, 2, 4, 2, 0.0F, false));

			// Repeats LeftLeg at x -2.5 with its segment pivots moved to positive x.
			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.5F, 18.0F, 4.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 2, 7, -0.5F, 2.5F, 4.0F, 2, 3, 1, 0.0F, false));
			LegL4_r2 = new ModelRenderer(this);
			LegL4_r2.func_78793_a(1.0F, 5.0F, 4.0F);
			RightLeg.func_78792_a(LegL4_r2);
			setRotationAngle(LegL4_r2, -0.8727F, 0.0F, 0.0F);
			LegL4_r2.field_78804_l.add(new ModelBox(LegL4_r2, 1, 30, -1.5F, -0.5F, -0.4F, 2, 2, 1, -0.2F, false));
			LegL2_r2 = new ModelRenderer(this);
			LegL2_r2.func_78793_a(0.5F, 3.0F, 1.0F);
			RightLeg.func_78792_a(LegL2_r2);
			setRotationAngle(LegL2_r2, 1.2654F, 0.0F, 0.0F);
			LegL2_r2.field_78804_l.add(new ModelBox(LegL2_r2, 1, 0, -1.0F, -0.5F, -0.6F, 2, 4, 2, -0.2F, false));
			LegL1_r2 = new ModelRenderer(this);
			LegL1_r2.func_78793_a(0.5F, 1.0F, -1.0F);
			RightLeg.func_78792_a(LegL1_r2);
			setRotationAngle(LegL1_r2, 0.8727F, 0.0F, 0.0F);
			LegL1_r2.field_78804_l.add(new ModelBox(LegL1_r2, 1, 0, -1.0F, -0.9F, -0.8F, 2, 4, 2, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			LeftWing.func_78785_a(scale);
			RightWing.func_78785_a(scale);
			Tail.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
		}

		/**
		 * Sets all three angles together. It is called only by the constructor, for the fixed
		 * poses.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			// After super, the head, wing, tail and leg root angles are overwritten on each call,
			// replacing the values that super or the constructor left.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			// 57.295776 is 180/π, so a netHeadYaw of 90 becomes about 1.571.
			Head.field_78796_g = netHeadYaw / 57.295776F;
			Head.field_78795_f = headPitch / 57.295776F;

			float flapSpeed = 0.5f;
			float flapAmplitude = 0.7f;
			// Both wings use speed 0.5 and amplitude 0.7. The right wing's phase adds Math.PI,
			// half a cycle from the left. One cycle spans 2π/0.5, about 12.6 of ageInTicks.
			RightWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * flapSpeed + (float) Math.PI) * flapAmplitude;
			LeftWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * flapSpeed) * flapAmplitude;

			float legSpeed = 0.08f;
			float legAmplitude = 0.12f;
			// The legs use a slower phase rate (0.08) than the tail (0.15). LeftLeg takes -0.8
			// times RightLeg's value, so the legs swing in opposite directions: a legSwing of 0.1
			// sets 0.1 and -0.08.
			float legSwing = MathHelper.func_76126_a(ageInTicks * legSpeed) * legAmplitude;
			Tail.field_78795_f = MathHelper.func_76126_a(ageInTicks * 0.15f) * 0.2f;
			RightLeg.field_78795_f = legSwing;
			LeftLeg.field_78795_f = -legSwing * 0.8f;
		}
	}
}
