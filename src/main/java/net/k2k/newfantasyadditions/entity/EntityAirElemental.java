/*
 * Registers a summonable air-elemental mob and its client renderer, and defines the mob's
 * behaviour and model. initElements queues an entity entry for EntityCustom, and preInit on the
 * client binds that class to a RenderLiving that draws Modelairelemental with a single texture.
 * The ranged goal in EntityCustom calls func_82196_d at intervals, and that method flings the
 * target away on the server side. The target goals read SummonedCreatureData so the mob spares its
 * caster and the caster's team. Each living update adds cloud particles on the client and, on both
 * sides, damps falls and lifts the mob over air, while overrides refuse projectile, magic and fall
 * damage.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import electroblob.wizardry.registry.WizardrySounds;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityAirElemental extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id passed with the registry name to EntityEntryBuilder.id; it must not clash with
	 * the mod's other entity ids, such as the Anubis guardian's 1.
	 */
	public static final int ENTITYID = 73;

	public EntityAirElemental(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 677);
	}

	public void initElements() {
		// A supplier is added rather than a built entry, so the builder chain only runs when the
		// element list is consumed; tracker(64, 3, true) gives a tracking range of 64, an update
		// interval of 3 and velocity updates on.
		this.elements.entities.add(() -> EntityEntryBuilder.<EntityCustom>create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "air_elemental"), ENTITYID).name("air_elemental")
				.tracker(64, 3, true).egg(-1, -3355444).build());
	}

	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// Client-only: the factory builds a RenderLiving with shadow size 0.5 that draws
		// Modelairelemental and returns the same texture path for every entity.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving<EntityCustom>(renderManager, new Modelairelemental(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(EntityCustom entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/air_elemental.png");
				}
			};
		});
	}

	/**
	 * Hostile mob implementing IRangedAttackMob so that EntityAIAttackRanged can drive
	 * func_82196_d; it also consults SummonedCreatureData so it stays friendly to a recorded
	 * caster.
	 */
	public static class EntityCustom extends EntityMob implements IRangedAttackMob {
		public EntityCustom(World world) {
			super(world);
			func_184644_a(PathNodeType.WATER, -1.0F);
			func_184644_a(PathNodeType.LAVA, -1.0F);
			func_70105_a(0.6f, 1.8f);
			this.field_70728_aV = 3;
			this.field_70178_ae = true;
		}

		/**
		 * Movement goals go into field_70714_bg and targeting goals into field_70715_bh, and lower
		 * numbers take precedence. The ranged goal uses move speed 1.0, a 40-tick interval and a
		 * 15-block maximum range, so a gust fires at most about every 2 seconds.
		 */
		@Override
		protected void func_184651_r() {
			// Attack AI: throws players back
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackRanged(this, 1.0, 40, 15.0f));
			// Wander AI: avoids water
			this.field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.0));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			// HurtByTarget: never targets the summoner or its team
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[0]) {
				@Override
				protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
					// Summon data is read on every check rather than cached, so a caster recorded
					// after spawning still counts; with no data or no caster, the stock
					// suitability test decides alone.
					SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();
						// Both the caster and anyone func_184191_r matches against the caster are
						// refused, so a hit from either never makes them the revenge target.
						if (target.equals(owner) || target.func_184191_r(owner)) {
							return false;
						}
					}
					return super.func_75296_a(target, includeInvincibles);
				}
			});
			// NearestAttackableTarget: never targets the summoner or its team
			this.field_70715_bh.func_75776_a(5,
					new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, 10, true, false,
							entity -> {
								// The same caster filter as the revenge goal, applied as the
								// candidate predicate; the goal's 10, true, false arguments are
								// the target chance, the sight check and the nearby-only flag, and
								// only EntityPlayer candidates are considered.
								SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);
								if (data != null && data.getCaster() != null) {
									EntityLivingBase owner = data.getCaster();
									return !entity.equals(owner) && !entity.func_184191_r(owner);
								}
								// With no recorded caster, every player passes, so an elemental
								// that was not summoned hunts players like an ordinary mob.
								return true;
							}));
		}

		/**
		 * Ranged attack: blows the target away with a gust.
		 */
		@Override
		public void func_82196_d(EntityLivingBase target, float distanceFactor) {
			// Apply knockback
			if (!this.field_70170_p.field_72995_K) {
				// The target's offsets from the mob on the two horizontal axes (d0 and d2) set the
				// push direction; d3 is their horizontal length, so d0/d3 and d2/d3 form a unit
				// vector.
				double d0 = target.field_70165_t - this.field_70165_t;
				double d1 = (target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F)
						- (this.field_70163_u + this.field_70131_O / 2.0F);
				double d2 = target.field_70161_v - this.field_70161_v;
				double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d2 * d2);
				// Gust logic
				float potency = 1.0f;
				// Push strength is 1.5 times a fixed potency of 1. Example: a target at +3 on x
				// and -4 on z gives d3 = 5, so its motion becomes 0.9 and -1.2 horizontally with a
				// fixed 0.8 upward, replacing its old motion rather than adding to it.
				double velocity = 1.5 * potency;
				target.field_70159_w = d0 / d3 * velocity;
				target.field_70181_x = 0.8;
				target.field_70179_y = d2 / d3 * velocity;
				// A player's own client moves that player, so the new motion has to be sent in an
				// SPacketEntityVelocity or the push would not show for them.
				if (target instanceof EntityPlayerMP) {
					((EntityPlayerMP) target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
				}

				// The sound plays at the elemental, while the 10 cloud particles go through
				// WorldServer at the target's mid-height, with spread 0.2 and speed 0.1, so nearby
				// clients see the gust.
				this.func_184185_a(WizardrySounds.ENTITY_REMNANT_AMBIENT, 1.0f, 1.0f);
				if (this.field_70170_p instanceof WorldServer) {
					((WorldServer) this.field_70170_p).func_175739_a(EnumParticleTypes.CLOUD, target.field_70165_t,
							target.field_70163_u + target.field_70131_O / 2.0F, target.field_70161_v, 10, 0.2, 0.2, 0.2,
							0.1, new int[0]);
				}
			}
		}

		/**
		 * Required by IRangedAttackMob; the model never reads a swinging flag, so there is nothing
		 * to store.
		 */
		@Override
		public void func_184724_a(boolean swingingArms) {
			// No arm swing animation
		}

		// --- Floating logic ---

		@Override
		public void func_70636_d() {
			// super runs first, so the changes below alter the motion carried into the next
			// movement step.
			super.func_70636_d();
			if (this.field_70170_p.field_72995_K) {
				// Client Particles: White Clouds
				for (int i = 0; i < 2; ++i) {
					this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD,
							this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N,
							this.field_70163_u + this.field_70146_Z.nextDouble() * (double) this.field_70131_O,
							this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N, 0.0, 0.0,
							0.0, new int[0]);
				}
			}

			// Slow falling while airborne
			if (!this.field_70122_E && this.field_70181_x < 0.0) {
				// Applied on every tick of descent: a fall speed of 0.5 becomes 0.3, then 0.18.
				// This damping and the lift below run on both client and server.
				this.field_70181_x *= 0.6; // Slow down falling
			}

			// If the block below is air, float up
			BlockPos posUnder = new BlockPos(this.field_70165_t, this.field_70163_u - 1.0, this.field_70161_v);
			// Whenever the block one below the position is air, 0.05 is added upward each tick,
			// which together with the damping above keeps the mob hovering instead of dropping.
			if (this.field_70170_p.func_175623_d(posUnder)) {
				this.field_70181_x += 0.05; // Force upward float
			}
		}

		/**
		 * Returning false refuses the hit outright. Projectile sources and
		 * DamageSource.field_76376_m are checked first, then the fall source, which func_180430_e
		 * also blocks.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// IMMUNITIES: Projectiles, Magic
			if (source.func_76352_a() || source == DamageSource.field_76376_m)
				return false;

			// disable fall damage
			if (source == DamageSource.field_76379_h) {
				return false;
			}

			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// Refuses any effect whose potion reports func_76398_f as true and leaves every other
			// effect to the default check.
			if (effect.func_188419_a().func_76398_f())
				return false;
			return super.func_70687_e(effect);
		}

		@Override
		public void func_180430_e(float distance, float damageMultiplier) {
			// Prevent fall damage
		}

		protected ResourceLocation func_184647_J() {
			// Loot table id new_fantasy_additions:entities/air_elemental, used for this mob's
			// drops.
			return new ResourceLocation("new_fantasy_additions", "entities/air_elemental");
		}

		@Override
		protected void func_110147_ax() {
			// super registers the attributes first so the three lookups find them; the base values
			// set are 14, 0.3 and 14.
			super.func_110147_ax();
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14.0);
			this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(14.0);
		}

		@Override
		public SoundEvent func_184639_G() {
			// The sound is looked up by id in SoundEvent.field_187505_a on each call, so it has to
			// be registered under this name for anything to play; the death sound below works the
			// same way.
			return (SoundEvent) (SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:air_elemental_ambient")));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) (SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:air_elemental_death")));
		}
	}

	public class Modelairelemental extends ModelBase {
		private final ModelRenderer Route;
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightArm;
		private final ModelRenderer TornadoTop;
		private final ModelRenderer TornadoMid;
		private final ModelRenderer TornadoBottom;

		public Modelairelemental() {
			// The texture sheet is 128 by 128, which the UV offsets of the boxes below index into.
			this.field_78090_t = 128;
			this.field_78089_u = 128;

			// Route is the root at y 24; the child pivots (Head -25, Body and arms -22, rings -9,
			// -6 and -2) are relative to it, so parts sit above the entity's feet.
			this.Route = new ModelRenderer(this);
			this.Route.func_78793_a(0.0F, 24.0F, 0.0F);

			this.Head = new ModelRenderer(this);
			this.Head.func_78793_a(0.0F, -25.0F, 0.0F);
			this.Route.func_78792_a(this.Head);
			this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -7.0F, -4.0F, 8, 8, 8, 0.0F, false));

			this.Body = new ModelRenderer(this);
			this.Body.func_78793_a(0.0F, -22.0F, 0.0F);
			this.Route.func_78792_a(this.Body);
			this.Body.field_78804_l.add(new ModelBox(this.Body, 0, 19, -5.0F, -1.0F, -3.0F, 10, 5, 6, 0.0F, false));
			this.Body.field_78804_l.add(new ModelBox(this.Body, 35, 21, -3.0F, 4.0F, -2.0F, 6, 5, 4, 0.0F, false));

			this.LeftArm = new ModelRenderer(this);
			this.LeftArm.func_78793_a(8.0F, -22.0F, 0.0F);
			this.Route.func_78792_a(this.LeftArm);
			// The arms tilt outward by 0.2182 rad (about 12.5 degrees) in opposite directions on
			// z; func_78087_a later overwrites only their x rotation, so this tilt persists.
			setRotationAngle(this.LeftArm, 0.0F, 0.0F, -0.2182F);
			this.LeftArm.field_78804_l
					.add(new ModelBox(this.LeftArm, 12, 32, -2.2164F, -1.5237F, -2.0F, 4, 4, 4, 0.2F, false));
			this.LeftArm.field_78804_l
					.add(new ModelBox(this.LeftArm, 0, 32, -1.2164F, 0.9763F, -1.0F, 2, 10, 2, 0.0F, true));

			this.RightArm = new ModelRenderer(this);
			this.RightArm.func_78793_a(-8.0F, -22.0F, 0.0F);
			this.Route.func_78792_a(this.RightArm);
			setRotationAngle(this.RightArm, 0.0F, 0.0F, 0.2182F);
			this.RightArm.field_78804_l
					.add(new ModelBox(this.RightArm, 12, 32, -1.7836F, -1.5237F, -2.0F, 4, 4, 4, 0.2F, true));
			this.RightArm.field_78804_l
					.add(new ModelBox(this.RightArm, 0, 32, -0.7836F, 0.9763F, -1.0F, 2, 10, 2, 0.0F, false));

			// Three stacked rings, 16, 12 and 5 wide from top to bottom, form the tornado that
			// serves as the lower body.
			this.TornadoTop = new ModelRenderer(this);
			this.TornadoTop.func_78793_a(0.0F, -9.0F, 0.0F);
			this.Route.func_78792_a(this.TornadoTop);
			this.TornadoTop.field_78804_l
					.add(new ModelBox(this.TornadoTop, 1, 46, -8.0F, -3.0F, -8.0F, 16, 4, 16, 0.0F, false));

			this.TornadoMid = new ModelRenderer(this);
			this.TornadoMid.func_78793_a(0.0F, -6.0F, 0.0F);
			this.Route.func_78792_a(this.TornadoMid);
			this.TornadoMid.field_78804_l
					.add(new ModelBox(this.TornadoMid, 5, 68, -6.0F, -2.0F, -6.0F, 12, 4, 12, 0.0F, false));

			this.TornadoBottom = new ModelRenderer(this);
			this.TornadoBottom.func_78793_a(0.0F, -2.0F, 0.0F);
			this.Route.func_78792_a(this.TornadoBottom);
			this.TornadoBottom.field_78804_l
					.add(new ModelBox(this.TornadoBottom, 12, 86, -2.5F, -2.0F, -2.5F, 5, 4, 5, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch, float scale) {
			// Only the root is rendered and the children draw through it, so a part not attached
			// to Route would never appear.
			this.Route.func_78785_a(scale);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
			// The arms swing in opposite phase: adding PI flips the sign of the cosine, so when
			// the left arm's x rotation is +limbSwingAmount, the right arm's is -limbSwingAmount.
			this.RightArm.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662f) + (float) Math.PI)
					* limbSwingAmount;

			// Dividing by 57.295776, the number of degrees in a radian, turns head yaw and pitch
			// from degrees into radians.
			this.Head.field_78796_g = netHeadYaw / 57.295776f;
			this.Head.field_78795_f = headPitch / 57.295776f;

			this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f) * limbSwingAmount;

			// Tornado rings spin at different speeds
			this.TornadoMid.field_78796_g = ageInTicks / 5.0F;
			// Spin rates in radians per tick are 1/2 for the bottom, 1/5 for the middle and 1/10
			// for the top; after 20 ticks the rings sit at 10, 4 and 2 radians.
			this.TornadoBottom.field_78796_g = ageInTicks / 2.0F;
			this.TornadoTop.field_78796_g = ageInTicks / 10.0F;
		}
	}
}
