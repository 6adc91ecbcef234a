/*
 * Registers a flying hostile fire mob with Forge, gives it a client renderer with a custom
 * spinning model, and adds natural spawns in every biome the BiomeDictionary tags NETHER.
 * initElements queues the registry entry, preInit binds the renderer on the client, and init adds
 * spawns once the biome registry can be scanned. EntityCustom moves with flying navigation and
 * runs four goal tasks: fly toward the target, fire bursts of small fireballs, wander in 3D, and
 * look idle. Its targeting and melee both read SummonedCreatureData, so a summoned copy spares its
 * caster and the caster's allies. Modelblazeknight draws a head, three rods and a ring of four
 * shield panels, with the body and shields spinning over time.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import java.util.ArrayList;
import java.util.List;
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
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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
public class EntityBlazingKnight extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * ENTITYID is the network id paired with the registry name when the entry is built in
	 * initElements.
	 */
	public static final int ENTITYID = 10;
	public static final int ENTITYID_RANGED = 11;

	public EntityBlazingKnight(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so building is deferred until it is called.
		// tracker(64, 3, true) sets tracking range, update interval and velocity updates, and egg
		// takes the two spawn-egg colours as packed RGB ints.
		elements.entities
				.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "blazing_knight"), ENTITYID).name("blazing_knight")
						.tracker(64, 3, true).egg(-10092544, -3407872).build());
	}

	/**
	 * Client-only: binds EntityCustom to a RenderLiving that draws Modelblazeknight with a 0.5
	 * shadow size and one fixed texture for every instance.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modelblazeknight(), 0.5f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/blaze_knight.png");
				}
			};
		});
	}
	/**
	 * Collects every non-null registered biome tagged NETHER and registers spawns there with
	 * weight 2 and a group size of exactly one; when no biome carries the tag, no spawn is added
	 * at all.
	 */
	@Override
	public void init(FMLInitializationEvent event) {
		List<Biome> validBiomes = new ArrayList<>();
		// Dynamically check all biomes for the NETHER type using the Forge
		// BiomeDictionary
		for (Biome biome : Biome.field_185377_q) { // Iterate through the biome registry
			if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.NETHER)) {
				validBiomes.add(biome);
			}
		}
		if (!validBiomes.isEmpty()) {
			EntityRegistry.addSpawn(EntityCustom.class, 2, 1, 1, EnumCreatureType.MONSTER,
					validBiomes.toArray(new Biome[0])); // Register with ALL Nether biomes
		}
	}

	/**
	 * If SummonedCreatureData reports a caster, that caster and anyone func_184191_r ties to it
	 * are never chosen as targets or struck in melee; without a caster every player is fair game.
	 */
	public static class EntityCustom extends EntityMob {

		/**
		 * attackStep and attackTime drive the fireball cycle in the priority-2 task. attackTime
		 * counts down only while the target is in range and visible, so losing the target pauses
		 * the cycle rather than resetting it.
		 */
		private int attackStep;
		 private int attackTime;

		/**
		 * Sets a 0.6 by 1.8 size and replaces field_70699_by and field_70765_h with
		 * PathNavigateFlying and EntityFlyHelper; the priority-1 task steers through that fly
		 * helper, so the two must stay paired.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6F, 1.8F);
			this.field_70728_aV = 10;
			this.field_70178_ae = true;
			 func_94061_f(false);
			func_110163_bv();
			this.field_70699_by = new PathNavigateFlying(this, field_70170_p);
            this.field_70765_h = new EntityFlyHelper(this);
		}

		/**
		 * Goal tasks are added at priorities 1 to 4 and target tasks at 1 to 2; lower numbers take
		 * precedence.
		 */
		@Override
	    protected void func_184651_r() {

	        this.field_70714_bg.func_75776_a(1, new EntityAIBase() {

	            {

					func_75248_a(1);

	            }

	            // Starts only with a target present and while the move helper's func_75640_a
	            // reports false, so it does not start over a check that reports true.
	            @Override
	            public boolean func_75250_a() {
					return EntityCustom.this.func_70638_az() != null && !EntityCustom.this.func_70605_aq().func_75640_a();
	            }

	            // func_75249_e is the only hook overridden, so the destination, the target's point
	            // from func_174824_e(1.0F) at speed factor 1.2, is set once per start and not
	            // refreshed as the target moves.
	            @Override
	            public void func_75249_e() {

	                EntityLivingBase target = EntityCustom.this.func_70638_az();

	                if (target != null) {

	                    Vec3d vec3d = target.func_174824_e(1.0F);

						EntityCustom.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1.2D);

	                }

	            }

	        });

	        this.field_70714_bg.func_75776_a(2, new EntityAIBase() {

	            @Override
	            public boolean func_75250_a() {
					return EntityCustom.this.func_70638_az() != null;
	            }

	            @Override
	            public void func_75246_d() {

	                EntityLivingBase target = EntityCustom.this.func_70638_az();

	                if (target == null) return;

					double distSq = EntityCustom.this.func_70068_e(target);

	                // 256 is 16 squared, a 16-block radius for the squared distance held in
	                // distSq; the target must also pass func_70685_l.
	                if (distSq < 256.0D && EntityCustom.this.func_70685_l(target)) {

						// Trace from attackStep 0 and attackTime 0: the first tick raises step to
						// 1 and waits 60 ticks without firing; steps 2, 3 and 4 each fire and wait
						// 6 ticks; step 5 waits 100 and resets step to 0. That gives three shots 6
						// ticks apart, then a 166-tick gap (6 + 100 + 60) before the next burst.
						if (--EntityCustom.this.attackTime <= 0) {

							++EntityCustom.this.attackStep;

	                        if (EntityCustom.this.attackStep == 1) {

								EntityCustom.this.attackTime = 60;

	                        } else if (EntityCustom.this.attackStep <= 4) {

							EntityCustom.this.attackTime = 6;

	                        } else {

							EntityCustom.this.attackTime = 100;

							EntityCustom.this.attackStep = 0;

	                        }

	                        // The reset to 0 at step 5 happens before this check, which is what
	                        // stops a fourth shot.
	                        if (EntityCustom.this.attackStep > 1) {

	                            double dx = target.field_70165_t - EntityCustom.this.field_70165_t;

	                            // dx, dy and dz form the direction handed to the fireball; dy
	                            // compares points at half of each entity's field_70131_O.
	                            double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - (EntityCustom.this.field_70163_u + EntityCustom.this.field_70131_O / 2.0F);

	                            double dz = target.field_70161_v - EntityCustom.this.field_70161_v;

								EntitySmallFireball fireball = new EntitySmallFireball(EntityCustom.this.field_70170_p, EntityCustom.this, dx, dy, dz);

							// Only the spawn height is raised here, 0.5 above this entity's
							// half-height; the direction computed above is unchanged.
							fireball.field_70163_u = EntityCustom.this.field_70163_u + EntityCustom.this.field_70131_O / 2.0F + 0.5D;

							EntityCustom.this.field_70170_p.func_72838_d(fireball);

							// Pitch is 1 divided by a value in [0.8, 1.2), giving roughly 0.83 to
							// 1.25.
							EntityCustom.this.func_184185_a(SoundEvents.field_187606_E, 1.0F, 1.0F / (EntityCustom.this.func_70681_au().nextFloat() * 0.4F + 0.8F));

	                        }

	                    }

					// Runs on every in-range, visible tick, whether or not a shot fired.
					EntityCustom.this.func_70671_ap().func_75651_a(target, 10.0F, 10.0F);

	                }

	            }

	        });

	        // The override picks any point within ±12 horizontally and ±8 vertically of the
	        // current position, with no ground check. For example, nextFloat 0.75 gives (0.75 * 2
	        // - 1) * 12 = +6 on x.
	        this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D, 20) {

	            @Override
	            protected Vec3d func_190864_f() {

	                Random random = EntityCustom.this.func_70681_au();

	                return new Vec3d(

					EntityCustom.this.field_70165_t + (random.nextFloat() * 2 - 1) * 12.0F,

					EntityCustom.this.field_70163_u + (random.nextFloat() * 2 - 1) * 8.0F,

					EntityCustom.this.field_70161_v + (random.nextFloat() * 2 - 1) * 12.0F

	                );

	            }

	        });

	        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));

	        // Retaliation: returns false for a null target, the caster, or anyone func_184191_r
	        // ties to the caster; without a caster it defers straight to the superclass check.
	        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true) {

	            @Override
	            protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {

				SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);

	                if (data != null && data.getCaster() != null) {

	                    EntityLivingBase owner = data.getCaster();

	                    if (target == null || target.equals(owner) || target.func_184191_r(owner)) {

	                        return false;

	                    }

	                }

	                return super.func_75296_a(target, includeInvincibles);

	            }

	        });

			// Seeks the nearest EntityPlayer, with 10 as the chance argument and true, false as
			// the sight and nearby flags; the predicate applies the same caster filter.
			this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, 10, true,

	                false, entity -> {

	                    // The cast holds because this task only searches the EntityPlayer class.
	                    EntityPlayer target = (EntityPlayer) entity;

						SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);

	                    if (data != null && data.getCaster() != null) {

	                        EntityLivingBase owner = data.getCaster();

	                        return !target.equals(owner) && !target.func_184191_r(owner);

	                    }

	                    return true;

	                }));

	    }

		/**
		 * Refuses to hit the caster or its allies, returning false; after a successful hit on a
		 * living entity it also calls func_70015_d(5) on it.
		 */
		@Override
		public boolean func_70652_k(Entity entityIn) {

	        SummonedCreatureData data = SummonedCreatureData.get(this);

	        if (data != null && data.getCaster() != null) {

	            EntityLivingBase owner = data.getCaster();

	            if (entityIn.equals(owner) || entityIn.func_184191_r(owner)){

	                return false;

	            }

	        }

	        boolean flag = super.func_70652_k(entityIn);

	        if (flag && entityIn instanceof EntityLivingBase) {

	            entityIn.func_70015_d(5);

	        }

	        return flag;

	    }

		/**
		 * After the superclass runs, on the side where field_72995_K is true it spawns two large
		 * smoke particles at random points within the entity's width and height. Separately, while
		 * func_70026_G holds, it deals itself 1 damage from field_76369_e through the func_70097_a
		 * override below.
		 */
		@Override
		public void func_70636_d() {

	        super.func_70636_d();

			if (this.field_70170_p.field_72995_K) {

	            for (int i = 0; i < 2; i++) {

					this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * (double) this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, 0.0D, 0.0D, 0.0D);

	            }

	        }

			if (func_70026_G()) {

				func_70097_a(DamageSource.field_76369_e, 1.0F);

	        }

	    }

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * The three sound methods look up Minecraft's blaze sounds by name in field_187505_a on
		 * every call rather than caching them.
		 */
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1F;
		}

		/**
		 * The empty body means nothing the superclass does in func_180430_e runs for this entity.
		 */
		@Override
	    public void func_180430_e(float l, float d) {

	    }

		/**
		 * Returns false, as if unhurt, when func_76364_f is an EntityArrow or the source is one of
		 * two fixed sources compared by identity; any other damage goes to the superclass.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {

	        if (source.func_76364_f() instanceof EntityArrow) {

	            return false;

	        }

	        if (source == DamageSource.field_76379_h) {

	            return false;

	        }

	        if (source == DamageSource.field_76367_g) {

	            return false;

	        }

	        return super.func_70097_a(source, amount);

	    }

		/**
		 * Refuses three effects; the && chain short-circuits, so the superclass is consulted only
		 * for the rest.
		 */
		@Override
		public boolean func_70687_e(PotionEffect effect) {

			return effect.func_188419_a() != MobEffects.field_82731_v && effect.func_188419_a() != MobEffects.field_76436_u && effect.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(effect);

	    }

		protected ResourceLocation func_184647_J() {

			return new ResourceLocation("new_fantasy_additions", "entities/blazing_knight");

	    }

		/**
		 * The four attributes are set only if already present, so a missing one is skipped
		 * silently; the values are 22, 0.3, 240 and 12.
		 */
		@Override
		protected void func_110147_ax() {

			super.func_110147_ax();

			if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {

				func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(22.0D);

	        }

			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {

				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);

	        }

			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {

				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(240.0D);

	        }

			if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {

				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12.0D);

	        }

	        // Register the flying speed attribute and set its value

			func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);

			// This lookup has no null guard and relies on the registration just above; moving it
			// before that line would dereference null.
			func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3D);

	    }

		/**
		 * The empty body ignores every call, whatever strength or direction is passed.
		 */
		@Override
		public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio) {

	    }

		@Override
		public void func_70071_h_() {
	        super.func_70071_h_();

	        // Keep gravity disabled
	        this.func_189654_d(true);

	    }
	    
		/**
		 * Left empty like func_180430_e, so none of its arguments has any effect.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {

	    }
	    // Gravity always stays disabled, whatever value is passed
		@Override
	    public void func_189654_d(boolean val){
	        super.func_189654_d(true);
	    }

	}

	/**
	 * Draws three root parts on a 64 by 64 texture; the shield panels hang off Shields as
	 * children.
	 */
	public static class Modelblazeknight extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer Shields;
		private final ModelRenderer ShieldBack_r1;
		private final ModelRenderer ShieldFront_r1;
		private final ModelRenderer ShieldLeft_r1;
		private final ModelRenderer ShieldRight_r1;

		/**
		 * Shields has no boxes of its own; its four children are identical 12x24x1 panels set 11
		 * units out on each side, turned 0, π, -π/2 and +π/2 on y and all tipped -0.1309 on x, so
		 * spinning Shields carries the whole ring. Only the left panel is mirrored.
		 */
		public Modelblazeknight() {
			this.field_78090_t = 64;
			this.field_78089_u = 64;

			this.Head = new ModelRenderer(this);
			this.Head.func_78793_a(0.0F, 0.0F, 0.0F);
			// Head holds an 8-unit cube, a 9-unit shell inflated by 0.1 around it, and a flat 9x9
			// plane with zero height below.
			this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.0F, false));
			this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 17, -4.5F, -5.0F, -4.5F, 9, 9, 9, 0.1F, false));
			this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 36, -4.5F, 4.25F, -4.5F, 9, 0, 9, 0.1F, false));

			this.Body = new ModelRenderer(this);
			// Body pivots 24 units down and holds three 2x8x2 rods.
			this.Body.func_78793_a(0.0F, 24.0F, 0.0F);
			this.Body.field_78804_l.add(new ModelBox(this.Body, 1, 47, -5.0F, -19.0F, -3.0F, 2, 8, 2, 0.0F, false));
			this.Body.field_78804_l.add(new ModelBox(this.Body, 1, 47, 4.0F, -19.0F, -3.0F, 2, 8, 2, 0.0F, false));
			this.Body.field_78804_l.add(new ModelBox(this.Body, 1, 47, -1.0F, -19.0F, 3.0F, 2, 8, 2, 0.0F, false));

			this.Shields = new ModelRenderer(this);
			this.Shields.func_78793_a(0.0F, 24.0F, 0.0F);

			this.ShieldBack_r1 = new ModelRenderer(this);
			this.ShieldBack_r1.func_78793_a(3.0F, 0.0F, 11.0F);
			this.Shields.func_78792_a(this.ShieldBack_r1);
			this.setRotationAngle(this.ShieldBack_r1, -0.1309F, 3.1416F, 0.0F);
			this.ShieldBack_r1.field_78804_l.add(new ModelBox(this.ShieldBack_r1, 37, 1, -3.0F, -24.0F, -1.0F, 12, 24, 1, 0.0F, false));

			this.ShieldFront_r1 = new ModelRenderer(this);
			this.ShieldFront_r1.func_78793_a(-3.0F, 0.0F, -11.0F);
			this.Shields.func_78792_a(this.ShieldFront_r1);
			this.setRotationAngle(this.ShieldFront_r1, -0.1309F, 0.0F, 0.0F);
			this.ShieldFront_r1.field_78804_l.add(new ModelBox(this.ShieldFront_r1, 37, 1, -3.0F, -24.0F, -1.0F, 12, 24, 1, 0.0F, false));

			this.ShieldLeft_r1 = new ModelRenderer(this);
			this.ShieldLeft_r1.func_78793_a(11.0F, 0.0F, -3.0F);
			this.Shields.func_78792_a(this.ShieldLeft_r1);
			this.setRotationAngle(this.ShieldLeft_r1, -0.1309F, -1.5708F, 0.0F);
			this.ShieldLeft_r1.field_78804_l.add(new ModelBox(this.ShieldLeft_r1, 37, 1, -3.0F, -24.0F, -1.0F, 12, 24, 1, 0.0F, true));

			this.ShieldRight_r1 = new ModelRenderer(this);
			this.ShieldRight_r1.func_78793_a(-11.0F, 0.0F, 3.0F);
			this.Shields.func_78792_a(this.ShieldRight_r1);
			this.setRotationAngle(this.ShieldRight_r1, -0.1309F, 1.5708F, 0.0F);
			this.ShieldRight_r1.field_78804_l.add(new ModelBox(this.ShieldRight_r1, 37, 1, -3.0F, -24.0F, -1.0F, 12, 24, 1, 0.0F, false));
		}

		/**
		 * Only the three root parts are rendered directly; the shield panels are drawn through
		 * Shields.
		 */
		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch, float scale) {
			this.Head.func_78785_a(scale);
			this.Body.func_78785_a(scale);
			this.Shields.func_78785_a(scale);
		}

		/**
		 * Writes the three angles straight into the part's fields in x, y, z order; it is called
		 * only from the constructor.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			// Dividing by 180/π turns the degree angles into radians; 90 degrees gives about
			// 1.571.
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);

			// Body and Shields spin on the field that setRotationAngle fills from y, and the angle
			// keeps growing with ageInTicks. Shields turns at a quarter of Body's rate: at
			// ageInTicks 20, Body is at 4 radians and Shields at 1.
			this.Body.field_78796_g = ageInTicks / 5;
			this.Shields.field_78796_g = ageInTicks / 20;
		}
	}
}
