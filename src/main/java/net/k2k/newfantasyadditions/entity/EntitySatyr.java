/*
 * Defines a forest-dwelling creature as a mod element: initElements queues its entity entry, init
 * adds natural spawns in six forest biomes, and the client-only preInit binds a RenderLiving that
 * draws Modelsatyr with one fixed texture. EntityCustom holds the mob's behaviour: it wanders and
 * grazes, hunts living entities whose attribute is UNDEAD, and strikes back at whatever hurts it.
 * Its damage comes from the field_111264_e attribute, which its own attribute setup registers when
 * absent. Modelsatyr builds a box hierarchy once in its constructor and then re-poses the head,
 * arms, legs and tail on every func_78087_a call.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntitySatyr extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id registered together with the satyr's registry name in initElements; EntitySeat
	 * registers under the next value, 58.
	 */
	public static final int ENTITYID = 57;

	public EntitySatyr(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 60);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so the builder runs only when the entities list is
		// consumed. tracker(64, 3, true) sets a tracking range of 64, an update interval of 3
		// ticks and velocity updates, and egg supplies the spawn egg's two colours.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "satyr"), ENTITYID).name("satyr")
				.tracker(64, 3, true).egg(-12180726, -7053518).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Each biome is looked up by its registry name, and the resulting array feeds the single
		// addSpawn call below.
		Biome[] spawnBiomes = new Biome[] {
				Biome.field_185377_q.func_82594_a(new ResourceLocation("forest")), 
				Biome.field_185377_q.func_82594_a(new ResourceLocation("birch_forest")), 
				Biome.field_185377_q.func_82594_a(new ResourceLocation("birch_forest_hills")),
				Biome.field_185377_q.func_82594_a(new ResourceLocation("mutated_forest")),
				Biome.field_185377_q.func_82594_a(new ResourceLocation("mutated_birch_forest")),
				Biome.field_185377_q.func_82594_a(new ResourceLocation("mutated_birch_forest_hills"))
		};
		// Spawn weight 8 with groups of 1 to 2 in the CREATURE category, which is the only
		// category isCreatureType answers true for.
		EntityRegistry.addSpawn(EntityCustom.class, 8, 1, 2, EnumCreatureType.CREATURE, spawnBiomes);
	}

	/**
	 * The renderer factory is client-only, and the anonymous RenderLiving returns the same texture
	 * whatever entity it is given. The 0.5f is the shadow size.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelsatyr(), 0.5f) {
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/satyr.png");
					}
				});
	}

	/**
	 * The live mob that the entry, the spawn rule and the renderer above all refer to by class.
	 */
	public static class EntityCustom extends EntityCreature {

		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 3;
			field_70178_ae = false;
			func_94061_f(false);
		}

		protected void func_184651_r() {
			super.func_184651_r();
			// Lower priority numbers in field_70714_bg run first, so melee at 1 outranks
			// wandering, looking, swimming and grazing. The 1.3 is the chase speed multiplier, and
			// true keeps pursuing a target that drops out of sight.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.3, true) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Reach is the attacker's own field_70130_N squared plus the target's
					// unsquared value; with 0.6 for both, that is 0.36 + 0.6 = 0.96.
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N;
				}
			});
			// Retaliates against whatever hurt it; true lets it call others for help, and the
			// empty class array excludes no types.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.9));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIEatGrass(this));
			// 10 is the chance argument, sight is required (true) and the onlyNearby check is off
			// (false); the predicate narrows candidates to living entities whose attribute is
			// UNDEAD.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget<EntityLivingBase>(this,
					EntityLivingBase.class, 10, true, false, target -> {
						// A null candidate is rejected rather than dereferenced.
						if (target == null)
							return false;
						EnumCreatureAttribute attr = target.func_70668_bt();
						return attr == EnumCreatureAttribute.UNDEAD;
					}));
		}

		/**
		 * Returns false when there is no target or no field_111264_e attribute. Otherwise it deals
		 * that attribute's current value as damage from DamageSource.func_76358_a(this) and
		 * returns whatever the target's func_70097_a reports. With the base of 4 set in
		 * func_110147_ax, each hit requests 4.0.
		 */
		public boolean func_70652_k(Entity entityIn) {
			if (entityIn == null) {
				return false;
			} else {
				if (func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
					return false;
				} else {
					float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
					
					return entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
				}
			}
		}

		/**
		 * UNDEFINED keeps satyrs out of their own UNDEAD target filter, so they never hunt each
		 * other through it.
		 */
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Only CREATURE answers true, matching the category the spawn was registered under;
		 * forSpawnCount is ignored.
		 */
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			if (type == EnumCreatureType.CREATURE)
				return true;
			return false;
		}

		/**
		 * This and the next two methods borrow the vanilla villager sounds by name, for ambient,
		 * hurt and death.
		 */
		@Override
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/satyr");
		}

		/**
		 * Three attributes get base values only if they already exist. field_111264_e is
		 * registered when absent, so the unguarded call that follows always finds it.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4);
			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
		}
	}

	/**
	 * Head, Body, LeftArm, RightArm, LeftLeg and RightLeg are roots that are drawn directly. Every
	 * other part is a child reached through its parent, so it inherits that parent's pivot and
	 * rotation.
	 */
	public static class Modelsatyr extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer HornR;
		private final ModelRenderer HornR2_r1;
		private final ModelRenderer HornL;
		private final ModelRenderer HornL2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Tail;
		private final ModelRenderer cube_r1;
		private final ModelRenderer Tail3_r1;
		private final ModelRenderer Tail2_r1;
		private final ModelRenderer Tail1_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer ArmL_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer ArmR_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LeftLeg1;
		private final ModelRenderer LeftLeg3;
		private final ModelRenderer LeftLeg5;
		private final ModelRenderer RightLeg;
		private final ModelRenderer RightLeg1;
		private final ModelRenderer RightLeg3;
		private final ModelRenderer RightLeg5;

		/**
		 * Each part gets a pivot, is attached to its parent, may be given a fixed rotation in
		 * radians, and receives boxes defined by texture offset, corner, size, inflate and mirror
		 * flag. Negative inflates, such as -0.5 on the horns, shrink boxes below their nominal
		 * size.
		 */
		public Modelsatyr() {
			field_78090_t = 128;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

			HornR = new ModelRenderer(this);
			HornR.func_78793_a(-3.0F, -5.0F, -4.0F);
			Head.func_78792_a(HornR);
			// The horns are children of Head, so they follow the head yaw and pitch set in
			// func_78087_a. The left horn mirrors this one, with its pivot x and its y and z
			// angles negated.
			setRotationAngle(HornR, -1.1345F, -1.1345F, 1.4312F);
			HornR.field_78804_l
					.add(new ModelBox(HornR, 24, 0, -3.0F, -3.0F, 1.0F, 5, 3, 3, -0.5F, false));

			HornR2_r1 = new ModelRenderer(this);
			HornR2_r1.func_78793_a(-3.0F, -1.0F, 0.0F);
			HornR.func_78792_a(HornR2_r1);
			setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
			HornR2_r1.field_78804_l
					.add(new ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, -0.3F, false));

			HornL = new ModelRenderer(this);
			HornL.func_78793_a(3.0F, -5.0F, -4.0F);
			Head.func_78792_a(HornL);
			setRotationAngle(HornL, -1.1345F, 1.1345F, -1.4312F);
			HornL.field_78804_l
					.add(new ModelBox(HornL, 24, 0, -2.0F, -3.0F, 1.0F, 5, 3, 3, -0.5F, true));

			HornL2_r1 = new ModelRenderer(this);
			HornL2_r1.func_78793_a(3.0F, -1.0F, 0.0F);
			HornL.func_78792_a(HornL2_r1);
			setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
			HornL2_r1.field_78804_l
					.add(new ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, -0.3F, true));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.field_78804_l
					.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, false));

			Tail = new ModelRenderer(this);
			// Tail has no boxes of its own; its four rotated children form the segments, and
			// func_78087_a swings this empty pivot to move all of them together.
			Tail.func_78793_a(0.0F, 10.0F, 3.0F);
			Body.func_78792_a(Tail);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(1.0F, 10.0F, 5.0F);
			Tail.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -0.4363F, 0.0F, 0.0F);
			cube_r1.field_78804_l
					.add(new ModelBox(cube_r1, 41, 6, -2.5F, -3.0F, -1.0F, 3, 3, 4, -0.7F, false));

			Tail3_r1 = new ModelRenderer(this);
			Tail3_r1.func_78793_a(0.0F, 8.0F, 3.0F);
			Tail.func_78792_a(Tail3_r1);
			setRotationAngle(Tail3_r1, -0.6109F, 0.0F, 0.0F);
			Tail3_r1.field_78804_l
					.add(new ModelBox(Tail3_r1, 33, 9, -0.5F, -1.3F, -1.4F, 1, 1, 5, -0.2F, false));

			Tail2_r1 = new ModelRenderer(this);
			Tail2_r1.func_78793_a(0.0F, 3.0F, 1.0F);
			Tail.func_78792_a(Tail2_r1);
			setRotationAngle(Tail2_r1, -1.309F, 0.0F, 0.0F);
			Tail2_r1.field_78804_l
					.add(new ModelBox(Tail2_r1, 33, 9, -0.5F, -1.3F, -0.4F, 1, 1, 5, 0.0F, false));

			Tail1_r1 = new ModelRenderer(this);
			Tail1_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail.func_78792_a(Tail1_r1);
			setRotationAngle(Tail1_r1, -0.8727F, 0.0F, 0.0F);
			Tail1_r1.field_78804_l
					.add(new ModelBox(Tail1_r1, 33, 9, -0.5F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			// The arms carry no boxes. Their small z tilts of ±0.0873 sit on ArmL_r1 and ArmR_r1,
			// so the animation can reset the outer arm rotation to 0 without losing the tilt.
			LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);

			ArmL_r1 = new ModelRenderer(this);
			ArmL_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(ArmL_r1);
			setRotationAngle(ArmL_r1, 0.0F, 0.0F, -0.0873F);
			ArmL_r1.field_78804_l
					.add(new ModelBox(ArmL_r1, 40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);

			ArmR_r1 = new ModelRenderer(this);
			ArmR_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(ArmR_r1);
			setRotationAngle(ArmR_r1, 0.0F, 0.0F, 0.0873F);
			ArmR_r1.field_78804_l
					.add(new ModelBox(ArmR_r1, 40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			// Like the arms, each leg keeps its fixed bends on children, so the walk cycle writes
			// only to the outer LeftLeg and RightLeg.
			LeftLeg.func_78793_a(2.25F, 12.0F, 0.0F);

			LeftLeg1 = new ModelRenderer(this);
			LeftLeg1.func_78793_a(-2.5F, 12.0F, -1.5F);
			LeftLeg.func_78792_a(LeftLeg1);
			setRotationAngle(LeftLeg1, -0.1309F, 0.0F, 0.0F);
			LeftLeg1.field_78804_l
					.add(new ModelBox(LeftLeg1, 0, 16, 0.75F, -12.5F, -1.8F, 4, 6, 4, 0.0F, false));

			LeftLeg3 = new ModelRenderer(this);
			LeftLeg3.func_78793_a(-4.5F, 4.0F, -0.25F);
			LeftLeg.func_78792_a(LeftLeg3);
			setRotationAngle(LeftLeg3, -0.2618F, 0.0F, 0.0F);
			LeftLeg3.field_78804_l
					.add(new ModelBox(LeftLeg3, 0, 32, 3.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, false));

			LeftLeg5 = new ModelRenderer(this);
			LeftLeg5.func_78793_a(-4.5F, 0.0F, 0.0F);
			LeftLeg.func_78792_a(LeftLeg5);
			LeftLeg5.field_78804_l
					.add(new ModelBox(LeftLeg5, 0, 26, 2.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.25F, 12.0F, 0.0F);

			RightLeg1 = new ModelRenderer(this);
			RightLeg1.func_78793_a(2.5F, 12.0F, -1.5F);
			RightLeg.func_78792_a(RightLeg1);
			setRotationAngle(RightLeg1, -0.1309F, 0.0F, 0.0F);
			RightLeg1.field_78804_l
					.add(new ModelBox(RightLeg1, 0, 16, -4.75F, -12.5F, -1.8F, 4, 6, 4, 0.0F, true));

			RightLeg3 = new ModelRenderer(this);
			RightLeg3.func_78793_a(4.5F, 4.0F, -0.25F);
			RightLeg.func_78792_a(RightLeg3);
			setRotationAngle(RightLeg3, -0.2618F, 0.0F, 0.0F);
			RightLeg3.field_78804_l
					.add(new ModelBox(RightLeg3, 0, 32, -6.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, true));

			RightLeg5 = new ModelRenderer(this);
			RightLeg5.func_78793_a(4.5F, 0.0F, 0.0F);
			RightLeg.func_78792_a(RightLeg5);
			RightLeg5.field_78804_l
					.add(new ModelBox(RightLeg5, 0, 26, -6.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch, float scale) {
			// Only the six roots are drawn here, and children come along with their parents. A new
			// part must therefore be attached with func_78792_a or be listed here.
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			LeftArm.func_78785_a(scale);
			RightArm.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
		}

		/**
		 * Writes the x, y and z rotation onto the renderer. It is used only for the fixed poses at
		 * construction; func_78087_a sets the fields directly.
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

			// 0.017453292 is pi/180, which converts the yaw and pitch from degrees to radians.
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;

			// The arm angles are reset first because the walk and idle terms below are applied
			// with += and -=; without the reset they would accumulate from frame to frame.
			RightArm.field_78795_f = 0.0F;
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;

			// One periodic term drives all four limbs: the arms swing at 0.6 times it in opposite
			// directions, and the legs at 1.2 times it, with the left leg's argument shifted by
			// pi. For a term of 1 and limbSwingAmount 0.5, RightLeg gets 0.6 and RightArm gets
			// -0.3; at limbSwingAmount 0, all four stay at rest.
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= walk;
			LeftArm.field_78795_f += walk;

			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
					* limbSwingAmount;

			// gentle arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				// The idle term follows ageInTicks rather than limbSwing, so it keeps running
				// while the satyr stands. The z sway is a fifth of the x sway, and the two arms
				// move in opposite directions.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				RightArm.field_78795_f += idle;
				LeftArm.field_78795_f -= idle;
				RightArm.field_78808_h += idle * 0.2F;
				LeftArm.field_78808_h -= idle * 0.2F;
			}

			float baseTailX = 0.15F;
			// Tail x starts from 0.15, adds an age-driven wobble scaled by 0.08, and then adds a
			// walk-driven term scaled by 0.12 and limbSwingAmount. Tail y sways on its own slower
			// 0.12 frequency, so the tail keeps moving when the satyr stands still.
			Tail.field_78795_f = baseTailX + MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.08F;
			Tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.15F;
			Tail.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.12F * limbSwingAmount;
		}
	}
}
