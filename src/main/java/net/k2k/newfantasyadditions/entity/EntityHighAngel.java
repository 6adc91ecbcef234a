/*
 * Defines a large flying creature with a custom winged model. initElements queues the high_angel
 * entry with id 36, and the client-only preInit registers a RenderLiving that draws Modelmob_angel
 * at 1.5 scale. EntityCustom swaps in flying navigation, wanders to points above the ground and
 * refuses lightning. On the server it answers each accepted hit from a living attacker with a
 * lightning bolt plus 12 separate damage, and it plays a wing sound every 40 ticks. Modelmob_angel
 * builds a body, a halo and six wings, then animates the wing flap and the halo spin from
 * ageInTicks.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityHighAngel extends ElementsNewFantasyAdditionsMod.ModElement {
	public static final int ENTITYID = 36;

	public EntityHighAngel(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 41);
	}

	@Override
	public void initElements() {
		// Same tracker settings as the heaven warrior; the egg uses its own pair of colour ints.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "high_angel"), ENTITYID).name("high_angel")
				.tracker(64, 3, true).egg(-4405559, -1).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				new IRenderFactory<EntityCustom>() {
					@Override
					public Render<? super EntityCustom> createRenderFor(RenderManager manager) {
						// The shadow size is 1.2. The first override receives 1.5 on every axis
						// before the model is drawn, so the model appears uniformly larger than
						// its box sizes.
						return new RenderLiving<EntityCustom>(manager, new Modelmob_angel(), 1.2f) {
							protected void func_77041_b(EntityCustom entity, float partialTickTime) {
								GlStateManager.func_179152_a(1.5f, 1.5f, 1.5f);
							}

							@Override
							protected ResourceLocation func_110775_a(EntityCustom entity) {
								return new ResourceLocation("new_fantasy_additions:textures/entity/angel.png");
							}
						};
					}
				});
	}

	public static class EntityCustom extends EntityCreature {
		/**
		 * Server-side tick counter that runs from 0 up to 40 between wing sounds.
		 */
		private int flapSoundTick = 0;

		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(3f, 3f);
			field_70728_aV = 12;
			field_70178_ae = true;
			this.func_94061_f(false);
			// Replaces the default navigator and move helper with PathNavigateFlying and
			// EntityFlyHelper, so paths are planned through the air.
			this.field_70699_by = new PathNavigateFlying(this, this.field_70170_p);
			this.field_70765_h = new EntityFlyHelper(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[0]));
			// Wander speed 1.0 with execution chance 20. The override chooses the destination
			// itself instead of using a ground path target.
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0d, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = EntityCustom.this.func_70681_au();

					// nextFloat lies in [0,1), so (n*2-1)*16 lies in [-16,16). For example, n =
					// 0.75 moves x by +8 blocks.
					double x = EntityCustom.this.field_70165_t + (random.nextFloat() * 2 - 1) * 16;
					double z = EntityCustom.this.field_70161_v + (random.nextFloat() * 2 - 1) * 16;

					BlockPos posXZ = new BlockPos(x, 0, z);

					// Returning null makes the wander task skip this attempt, so no destination is
					// chosen in a column that fails the world check.
					if (!EntityCustom.this.field_70170_p.func_175667_e(posXZ)) {
						return null;
					}

					BlockPos ground = EntityCustom.this.field_70170_p.func_175672_r(posXZ);
					// A column that reports height 0 or below has no usable ground, so this
					// attempt is dropped as well.
					if (ground.func_177956_o() <= 0)
						return null;

					double minY = ground.func_177956_o() + 4.0D;
					double maxY = ground.func_177956_o() + 16.0D;

					// y starts within ±6 of the current height and is then held between ground+4
					// and ground+16. With ground 64, current y 90 and n = 0.75, y = 93, which the
					// clamp cuts to 80.
					double y = EntityCustom.this.field_70163_u + (random.nextFloat() * 2 - 1) * 6;

					y = MathHelper.func_151237_a(y, minY, maxY);

					return new Vec3d(x, y, z);
				}
			});
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			// Counts as CREATURE only, for both spawn counting and type checks, so it never counts
			// toward the monster population.
			return type == EnumCreatureType.CREATURE;
		}

		@Override
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:angel_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:angel_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:angel_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Both empty overrides discard whatever the base class does for these two signatures.
		 */
		public void func_180430_e(float l, float d) {
		}

		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
		}

		// The angel's own armour-piercing lightning; the shared vanilla source stays as it is.
		private static final DamageSource ANGEL_LIGHTNING = new DamageSource("lightningBolt").func_76348_h();

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Lightning, vanilla or the retaliation below, is refused. An angel hit by another angel's
			// retaliation therefore takes nothing and does not strike back in turn, so there is no
			// chain.
			if (source == DamageSource.field_180137_b || source == ANGEL_LIGHTNING)
				return false;

			// Retaliation follows only when this call accepted the hit, so refused hits never
			// strike back.
			boolean result = super.func_70097_a(source, amount);

			// Runs only when field_72995_K is false. The attacker must be an EntityLivingBase; a
			// null or non-living source gets no response.
			if (!this.field_70170_p.field_72995_K && result) {
				Entity attacker = source.func_76346_g();

				if (attacker instanceof EntityLivingBase) {
					EntityLivingBase target = (EntityLivingBase) attacker;

					// The bolt spawns at the attacker's position. Passing false makes it a full
					// bolt rather than a visual effect only.
					EntityLightningBolt lightning = new EntityLightningBolt(
							this.field_70170_p,
							target.field_70165_t,
							target.field_70163_u,
							target.field_70161_v,
							false
					);

					this.field_70170_p.func_72942_c(lightning);

					// The 12 damage is applied directly and does not depend on the bolt. Heaven
					// warriors refuse only the shared constant, so this separate instance reaches
					// them.
					target.func_70097_a(
							ANGEL_LIGHTNING,
							12.0f
					);
				}
			}

			// The super result is returned unchanged, so retaliation never changes whether the hit
			// counted.
			return result;
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();

			// Called with true every tick after the base update. The override below also ignores
			// its argument, so a caller passing false still ends up with true.
			this.func_189654_d(true);

			if (!this.field_70170_p.field_72995_K) {
				// The counter rises once per server tick and wraps at 40, so at 20 ticks per
				// second the wyvern_fly sound plays every 2 seconds, with 1.5 and 1 as its float
				// arguments.
				flapSoundTick++;

				if (flapSoundTick >= 40) {
					flapSoundTick = 0;

					this.func_184185_a(
							SoundEvent.field_187505_a.func_82594_a(
									new ResourceLocation("new_fantasy_additions:wyvern_fly")
							),
							1.5f,
							1F
					);
				}
			}
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/angel");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();

			// The first three values are 20, 0.3 and 260, each set only if the attribute is
			// already present.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(260D);

			// This attribute is registered when missing, so the set that follows cannot
			// dereference null and always applies 12.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			}
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12D);

			// This attribute is registered here and set to 0.3 straight away, with no presence
			// check.
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3D);
		}

		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}
	}

	/**
	 * Seven root parts are rendered. Each wing root carries one rotated child that holds a flat
	 * panel of zero depth, and the halo is a child of Body, so it moves with the body.
	 */
	public static class Modelmob_angel extends ModelBase {
		private final ModelRenderer Body;
		private final ModelRenderer Nimb_r1;
		private final ModelRenderer WingRightTop;
		private final ModelRenderer WRT_r1;
		private final ModelRenderer WingLeftTop;
		private final ModelRenderer WLT_r1;
		private final ModelRenderer WingRightMiddle;
		private final ModelRenderer WRM_r1;
		private final ModelRenderer WingLeftMiddle;
		private final ModelRenderer WLM_r1;
		private final ModelRenderer WingRightBottom;
		private final ModelRenderer WRB_r1;
		private final ModelRenderer WingLeftBottom;
		private final ModelRenderer WLB_r1;
		public Modelmob_angel() {
			// The texture sheet is 128 by 128; every box's texture offset below is read against
			// this size.
			this.field_78090_t = 128;
			this.field_78089_u = 128;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 4.0F, 0.0F);
			// ModelBox arguments are texture u and v, box origin x, y, z, size along each axis,
			// inflation and a mirror flag. Body has two overlapping boxes.
			Body.field_78804_l.add(new ModelBox(Body, 0, 0, -7.5F, -8.0F, -8.0F, 15, 16, 16, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 64, 4, -9.0F, -7.0F, -7.0F, 18, 14, 14, 0.0F, false));

			Nimb_r1 = new ModelRenderer(this);
			Nimb_r1.func_78793_a(0.0F, -10.0F, 0.0F);
			Body.func_78792_a(Nimb_r1);
			// -0.7854 rad is -45° of yaw on the flat 15×15 halo plate.
			setRotationAngle(Nimb_r1, 0.0F, -0.7854F, 0.0F);
			Nimb_r1.field_78804_l.add(new ModelBox(Nimb_r1, 50, 35, -7.5F, 0.0F, -8.0F, 15, 0, 15, 0.0F, false));

			WingRightTop = new ModelRenderer(this);
			WingRightTop.func_78793_a(-8.0F, -3.0F, -5.0F);


			WRT_r1 = new ModelRenderer(this);
			WRT_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			WingRightTop.func_78792_a(WRT_r1);
			// The fixed tilt (0.3491 rad ≈ 20°, 0.6981 rad ≈ 40°) goes on the child. The root's
			// own z angle stays free for the flap written every frame in the animation method.
			setRotationAngle(WRT_r1, 0.3491F, 0.0F, 0.6981F);
			WRT_r1.field_78804_l.add(new ModelBox(WRT_r1, 0, 34, -22.0F, -19.0F, -1.0F, 23, 25, 0, 0.0F, false));

			WingLeftTop = new ModelRenderer(this);
			WingLeftTop.func_78793_a(8.0F, -3.0F, -5.0F);


			WLT_r1 = new ModelRenderer(this);
			WLT_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			WingLeftTop.func_78792_a(WLT_r1);
			setRotationAngle(WLT_r1, 0.3491F, 0.0F, -0.6981F);
			// The left wings reuse the right wings' texture region at 0,34 with mirror set to
			// true, so one region serves both sides.
			WLT_r1.field_78804_l.add(new ModelBox(WLT_r1, 0, 34, -1.0F, -19.0F, -1.0F, 23, 25, 0, 0.0F, true));

			WingRightMiddle = new ModelRenderer(this);
			WingRightMiddle.func_78793_a(-7.75F, 6.0F, 4.5F);


			WRM_r1 = new ModelRenderer(this);
			WRM_r1.func_78793_a(0.75F, 2.0F, -0.5F);
			WingRightMiddle.func_78792_a(WRM_r1);
			setRotationAngle(WRM_r1, 0.2094F, 0.925F, 0.1745F);
			WRM_r1.field_78804_l.add(new ModelBox(WRM_r1, 0, 59, -24.0F, -8.0F, -0.5F, 23, 25, 0, 0.0F, false));

			WingLeftMiddle = new ModelRenderer(this);
			WingLeftMiddle.func_78793_a(7.75F, 6.0F, 4.5F);


			WLM_r1 = new ModelRenderer(this);
			WLM_r1.func_78793_a(-0.75F, 2.0F, -0.5F);
			WingLeftMiddle.func_78792_a(WLM_r1);
			setRotationAngle(WLM_r1, 0.2094F, -0.925F, -0.1745F);
			WLM_r1.field_78804_l.add(new ModelBox(WLM_r1, 0, 60, 1.0F, -7.0F, -0.5F, 23, 25, 0, 0.0F, true));

			WingRightBottom = new ModelRenderer(this);
			WingRightBottom.func_78793_a(-8.0F, 9.0F, -5.0F);


			WRB_r1 = new ModelRenderer(this);
			WRB_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			WingRightBottom.func_78792_a(WRB_r1);
			setRotationAngle(WRB_r1, 0.1222F, -0.3403F, -1.1345F);
			WRB_r1.field_78804_l.add(new ModelBox(WRB_r1, 0, 34, -21.0F, -19.0F, 1.0F, 23, 25, 0, 0.0F, false));

			WingLeftBottom = new ModelRenderer(this);
			WingLeftBottom.func_78793_a(8.0F, 9.0F, -5.0F);


			WLB_r1 = new ModelRenderer(this);
			WLB_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			WingLeftBottom.func_78792_a(WLB_r1);
			setRotationAngle(WLB_r1, 0.1222F, 0.3403F, 1.1345F);
			WLB_r1.field_78804_l.add(new ModelBox(WLB_r1, 0, 34, -2.0F, -19.0F, 1.0F, 23, 25, 0, 0.0F, true));
		}



		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Only the root parts are drawn here; Nimb_r1 and every wing child render through
			// their parents, and f5 is passed through as the scale.
			Body.func_78785_a(f5);
			WingRightTop.func_78785_a(f5);
			WingLeftTop.func_78785_a(f5);
			WingRightMiddle.func_78785_a(f5);
			WingLeftMiddle.func_78785_a(f5);
			WingRightBottom.func_78785_a(f5);
			WingLeftBottom.func_78785_a(f5);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Writes the three given angles, in radians, into the part's three rotation fields in
			// x, y, z order.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}



		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			float speed = 0.1F;
			// 15° becomes about 0.2618 rad, which scales the output of func_76126_a. The speed of
			// 0.1 multiplies ageInTicks before that call.
			float maxAngle = (float) Math.toRadians(15);

			float flap = MathHelper.func_76126_a(ageInTicks * speed) * maxAngle;

			// The right roots get flap and the left roots get -flap, so the two sides swing as
			// mirror images about the body.
			this.WingRightTop.field_78808_h = flap;
			this.WingRightMiddle.field_78808_h = flap;
			this.WingRightBottom.field_78808_h = flap;

			this.WingLeftTop.field_78808_h = -flap;
			this.WingLeftMiddle.field_78808_h = -flap;
			this.WingLeftBottom.field_78808_h = -flap;

			// The halo's yaw grows by 0.02 rad per tick, so 100 ticks turn it 2 rad.
			this.Nimb_r1.field_78796_g = ageInTicks * 0.02F;
		}
	}
}
