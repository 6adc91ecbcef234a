/*
 * Registers a custom creature with the mod's element system, attaches a client renderer that draws
 * it with a hand-built box model and a texture, and defines the creature's AI, combat, sounds,
 * loot table and attributes. initElements queues a builder lambda that binds EntityCustom to
 * ENTITYID and the "gryphon" resource location, while the client-only preInit hooks a RenderLiving
 * that uses Modelgryphon. When SummonedCreatureData records a caster for the creature, both of
 * EntityCustom's targeting tasks refuse that caster and anything func_184191_r matches against it.
 * Modelgryphon builds its part tree once in its constructor; func_78087_a then sets the animated
 * angles before func_78088_a draws the root parts.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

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
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityGryphon extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id paired with the "gryphon" resource location in initElements; it is a separate
	 * number from the 38 passed to the super constructor.
	 */
	public static final int ENTITYID = 33;

	public EntityGryphon(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 38);
	}

	@Override
	public void initElements() {
		// The lambda defers building: the entry is not created until whoever drains
		// elements.entities invokes the supplier. The tracker arguments are tracking range 64,
		// update interval 3 and velocity updates on; the two egg values are the spawn egg's
		// colours.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "gryphon"), ENTITYID).name("gryphon").tracker(64, 3, true)
				.egg(-6684673, -1577).build());

	}

	/**
	 * Marked client-only because the rendering registry and renderer classes exist only on the
	 * client, so this method is stripped on a dedicated server.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The 0.8f is the renderer's shadow size. The anonymous subclass returns the same texture
		// path for every entity of this type and builds a new ResourceLocation on each call.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> new RenderLiving(renderManager, new Modelgryphon(), 0.8f) {
			protected ResourceLocation func_110775_a(Entity entity) {
				return new ResourceLocation("new_fantasy_additions:textures/entity/gryphon.png");
			}
		});
	}

	public static class EntityCustom extends EntityCreature {
		/**
		 * The assignments below run after super(world), so they replace whatever the base
		 * constructors left in these fields.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(1F, 1.8F);
			field_70728_aV = 5;
			field_70178_ae = false;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The ItemStack is built only to read its item back through func_77973_b; its count of
			// 1 plays no part in tempting.
			this.field_70714_bg.func_75776_a(1, new EntityAITempt(this, 1.0, new ItemStack(Items.field_179558_bo, 1).func_77973_b(), false));
			this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.2, true) {
				protected double func_179512_a(EntityLivingBase entity) {
					// Squared reach is the attacker's field_70130_N squared plus the target's
					// field_70130_N, not squared. For example, 1.0 and 0.6 give 1.0 * 1.0 + 0.6 =
					// 1.6.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// The empty class array adds no extra types, and the override vetoes retaliation
			// before the normal checks run. When no summon data or no caster exists, the call
			// falls straight through to super.
			this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[]{}) {
				@Override
				protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
					SummonedCreatureData data = SummonedCreatureData.get(EntityGryphon.EntityCustom.this);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();
						// A target is rejected if it is the caster itself or if func_184191_r
						// relates it to the caster, so a summoned creature ignores hits from its
						// owner's side.
						if (target.equals(owner) || target.func_184191_r(owner)) {
							return false;
						}
					}
					return super.func_75296_a(target, includeInvincibles);
				}
			});
			// The last argument is a predicate that runs after the class filter, so every entity
			// passed in is an EntityLivingBase. The owner exclusion comes before the rabbit check,
			// so a rabbit related to the caster is still refused.
			this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, entity -> {
				EntityLivingBase target = (EntityLivingBase) entity;
				if (target == null)
					return false;
				SummonedCreatureData data = SummonedCreatureData.get(EntityGryphon.EntityCustom.this);
				if (data != null && data.getCaster() != null) {
					EntityLivingBase owner = data.getCaster();
					if (target.equals(owner) || target.func_184191_r(owner)) {
						return false;
					}
				}
				// Rabbits are accepted outright. Anything else qualifies only if it reports the
				// UNDEAD attribute, which this creature never does for itself (see func_70668_bt
				// below).
				if ((target) instanceof EntityRabbit)
					return true;
				EnumCreatureAttribute attr = target.func_70668_bt();
				return attr == EnumCreatureAttribute.UNDEAD;
			}));
		}

		/**
		 * Returns false without touching the target when the target is null or the attribute is
		 * absent. Otherwise it deals that attribute's current value, which is 14 from
		 * func_110147_ax unless modified, through a source built for this entity. It returns
		 * whatever the target's func_70097_a returns.
		 */
		public boolean func_70652_k(Entity entityIn) {
			if (entityIn == null)
				return false;
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				return false;
			float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			DamageSource source = DamageSource.func_76358_a(this);
			return entityIn.func_70097_a(source, damage);
		}

		/**
		 * Always UNDEFINED, so this creature's own UNDEAD check never selects another of its kind.
		 */
		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Only CREATURE answers true, whatever forSpawnCount is, so this entity counts toward that
		 * category alone.
		 */
		@Override
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			if (type == EnumCreatureType.CREATURE)
				return true;
			return false;
		}

		/**
		 * Each of the three sound methods looks its event up by name on every call rather than
		 * keeping a cached reference.
		 */
		@Override
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:gryphon_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:gryphon_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:gryphon_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		/**
		 * The loot table path is resolved in the mod's own namespace.
		 */
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/gryphon");
		}

		/**
		 * Two kinds of damage are refused before super sees them: anything whose func_76364_f
		 * entity is an EntityPotion, and the single shared field_76379_h instance. That second
		 * check compares references, so an equal but separate source would pass.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * super runs first so the base attributes exist. The null checks skip any of the first
		 * three that are absent instead of throwing, and the values set are 18, 0.3 and 90.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(18);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(90);
			// The fourth attribute is registered when absent, so the unguarded set to 14 on the
			// next line cannot hit null; func_70652_k reads this same attribute.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(14);
		}
	}

	/**
	 * A non-static inner class, so it needs an enclosing EntityGryphon; preInit supplies one
	 * through its implicit this.
	 */
	public class Modelgryphon extends ModelBase {
		/**
		 * Each root part pairs with one or more _r1 children that hold boxes needing a fixed tilt.
		 * The roots take the per-frame angles, and the children keep the static ones set in the
		 * constructor.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer Head5_r1;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer Head1_r1;
		private final ModelRenderer RightWing;
		private final ModelRenderer WingR_r1;
		private final ModelRenderer LeftWing;
		private final ModelRenderer WingL_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Body3_r1;
		private final ModelRenderer Body2_r1;
		private final ModelRenderer Body1_r1;
		private final ModelRenderer Tail;
		private final ModelRenderer Tail2_r1;
		private final ModelRenderer Tail1_r1;
		private final ModelRenderer LeftLegTop;
		private final ModelRenderer LegLT2_r1;
		private final ModelRenderer LegLT1_r1;
		private final ModelRenderer RightLegTop;
		private final ModelRenderer LegRT2_r1;
		private final ModelRenderer LegRT1_r1;
		private final ModelRenderer LeftLegBack;
		private final ModelRenderer LegLB3_r1;
		private final ModelRenderer LegLB2_r1;
		private final ModelRenderer LegLB1_r1;
		private final ModelRenderer RightLegBack;
		private final ModelRenderer RightLB3_r1;
		private final ModelRenderer RightLB2_r1;
		private final ModelRenderer RightLB1_r1;

		/**
		 * The texture size is set before any ModelBox is made, because each box works out its UV
		 * coordinates from these values when it is built.
		 */
		public Modelgryphon() {
			field_78090_t = 128;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 4.0F, -10.0F);
			// Each box gives its texture offset, corner, size and inflation, and the last flag
			// mirrors the texture. The second box repeats the first's UVs mirrored on the opposite
			// side.
			Head.field_78804_l.add(new ModelBox(Head, 0, 24, -3.5F, -9.0F, 2.0F, 2, 2, 6, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 24, 1.5F, -9.0F, 2.0F, 2, 2, 6, 0.0F, true));

			Head5_r1 = new ModelRenderer(this);
			Head5_r1.func_78793_a(2.0F, 2.0F, -1.0F);
			Head.func_78792_a(Head5_r1);
			// 0.0873 rad is about 5 degrees of downward tilt; attaching the child to Head first
			// means it inherits Head's yaw and pitch as well.
			setRotationAngle(Head5_r1, -0.0873F, 0.0F, 0.0F);
			Head5_r1.field_78804_l.add(new ModelBox(Head5_r1, 28, 0, -5.0F, -6.0F, -1.0F, 6, 6, 6, 0.0F, false));

			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(1.0F, -3.0F, -2.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.0873F, 0.0F, 0.0F);
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 0, 0, -3.5F, -5.0F, 0.0F, 5, 5, 6, 0.0F, false));

			Head1_r1 = new ModelRenderer(this);
			Head1_r1.func_78793_a(1.0F, -3.0F, -5.0F);
			Head.func_78792_a(Head1_r1);
			setRotationAngle(Head1_r1, 0.0873F, 0.0F, 0.0F);
			Head1_r1.field_78804_l.add(new ModelBox(Head1_r1, 0, 13, -2.5F, -3.0F, -1.0F, 3, 3, 4, 0.0F, false));

			// The wing roots carry no boxes of their own. Their z angle is overwritten every
			// frame, while the child keeps its fixed 0.1309 rad tilt, so the two rotations
			// combine.
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-5.0F, 8.0F, -1.0F);


			WingR_r1 = new ModelRenderer(this);
			WingR_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			RightWing.func_78792_a(WingR_r1);
			setRotationAngle(WingR_r1, 0.1309F, 0.0F, -0.1309F);
			// A width of 0 makes the wing a flat plane that is 10 high and 16 deep.
			WingR_r1.field_78804_l.add(new ModelBox(WingR_r1, 96, 37, 1.0F, -10.0F, -1.0F, 0, 10, 16, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(5.0F, 8.0F, -1.0F);


			WingL_r1 = new ModelRenderer(this);
			WingL_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftWing.func_78792_a(WingL_r1);
			setRotationAngle(WingL_r1, 0.1309F, 0.0F, 0.1309F);
			WingL_r1.field_78804_l.add(new ModelBox(WingL_r1, 96, 37, -1.0F, -10.0F, -1.0F, 0, 10, 16, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, -1.0F);


			Body3_r1 = new ModelRenderer(this);
			Body3_r1.func_78793_a(0.0F, 2.0F, 1.0F);
			Body.func_78792_a(Body3_r1);
			setRotationAngle(Body3_r1, 1.6144F, 0.0F, 0.0F);
			Body3_r1.field_78804_l.add(new ModelBox(Body3_r1, 56, 19, -3.0F, -2.0531F, -2.4352F, 6, 12, 8, 0.0F, false));

			Body2_r1 = new ModelRenderer(this);
			Body2_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.func_78792_a(Body2_r1);
			setRotationAngle(Body2_r1, 1.1345F, 0.0F, 0.0F);
			Body2_r1.field_78804_l.add(new ModelBox(Body2_r1, 56, 0, -4.0F, -7.153F, -4.548F, 8, 9, 10, 0.0F, false));

			Body1_r1 = new ModelRenderer(this);
			Body1_r1.func_78793_a(2.0F, 0.0F, -6.0F);
			Body.func_78792_a(Body1_r1);
			setRotationAngle(Body1_r1, 0.6109F, 0.0F, 0.0F);
			Body1_r1.field_78804_l.add(new ModelBox(Body1_r1, 28, 12, -5.5F, -8.0F, -1.0F, 7, 8, 7, 0.0F, false));

			// Tail hangs under Body rather than being a root, so func_78088_a draws it through
			// Body and it moves with Body.
			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, -3.0F, 10.0F);
			Body.func_78792_a(Tail);
			Tail.field_78804_l.add(new ModelBox(Tail, 56, 54, -1.0F, 5.0F, 8.0F, 2, 2, 3, 0.0F, false));

			Tail2_r1 = new ModelRenderer(this);
			Tail2_r1.func_78793_a(1.0F, 5.0F, 4.0F);
			Tail.func_78792_a(Tail2_r1);
			setRotationAngle(Tail2_r1, -0.3927F, 0.0F, 0.0F);
			Tail2_r1.field_78804_l.add(new ModelBox(Tail2_r1, 56, 47, -1.5F, -1.0F, -1.0F, 1, 1, 6, 0.0F, false));

			Tail1_r1 = new ModelRenderer(this);
			Tail1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			Tail.func_78792_a(Tail1_r1);
			setRotationAngle(Tail1_r1, -0.9163F, 0.0F, 0.0F);
			Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 56, 39, -1.0F, -2.0F, -1.0F, 2, 2, 6, 0.0F, false));

			LeftLegTop = new ModelRenderer(this);
			LeftLegTop.func_78793_a(5.0F, 10.0F, -4.0F);
			LeftLegTop.field_78804_l.add(new ModelBox(LeftLegTop, 92, 22, -1.5F, 13.0F, -5.0F, 4, 1, 4, 0.0F, false));

			LegLT2_r1 = new ModelRenderer(this);
			LegLT2_r1.func_78793_a(0.0F, 14.0F, -2.0F);
			LeftLegTop.func_78792_a(LegLT2_r1);
			setRotationAngle(LegLT2_r1, -0.2182F, 0.0F, 0.0F);
			LegLT2_r1.field_78804_l.add(new ModelBox(LegLT2_r1, 92, 11, -0.5F, -8.5F, -1.0F, 2, 8, 3, 0.0F, false));

			LegLT1_r1 = new ModelRenderer(this);
			LegLT1_r1.func_78793_a(1.0F, 7.0F, 0.0F);
			LeftLegTop.func_78792_a(LegLT1_r1);
			setRotationAngle(LegLT1_r1, 0.1745F, 0.0F, 0.0F);
			LegLT1_r1.field_78804_l.add(new ModelBox(LegLT1_r1, 92, 0, -2.0F, -8.0F, -1.0F, 3, 8, 3, 0.0F, false));

			RightLegTop = new ModelRenderer(this);
			RightLegTop.func_78793_a(-5.0F, 10.0F, -4.0F);
			RightLegTop.field_78804_l.add(new ModelBox(RightLegTop, 92, 22, -2.5F, 13.0F, -5.0F, 4, 1, 4, 0.0F, true));

			LegRT2_r1 = new ModelRenderer(this);
			LegRT2_r1.func_78793_a(-1.0F, 14.0F, -2.0F);
			RightLegTop.func_78792_a(LegRT2_r1);
			setRotationAngle(LegRT2_r1, -0.2182F, 0.0F, 0.0F);
			LegRT2_r1.field_78804_l.add(new ModelBox(LegRT2_r1, 92, 11, -0.5F, -8.5F, -1.0F, 2, 8, 3, 0.0F, true));

			LegRT1_r1 = new ModelRenderer(this);
			LegRT1_r1.func_78793_a(0.0F, 7.0F, 0.0F);
			RightLegTop.func_78792_a(LegRT1_r1);
			setRotationAngle(LegRT1_r1, 0.1745F, 0.0F, 0.0F);
			LegRT1_r1.field_78804_l.add(new ModelBox(LegRT1_r1, 92, 0, -2.0F, -8.0F, -1.0F, 3, 8, 3, 0.0F, true));

			LeftLegBack = new ModelRenderer(this);
			LeftLegBack.func_78793_a(5.0F, 12.0F, 8.0F);
			LeftLegBack.field_78804_l.add(new ModelBox(LeftLegBack, 108, 32, -2.0F, 10.0F, -2.0F, 3, 2, 3, 0.0F, false));

			LegLB3_r1 = new ModelRenderer(this);
			LegLB3_r1.func_78793_a(0.0F, 11.0F, 0.0F);
			LeftLegBack.func_78792_a(LegLB3_r1);
			setRotationAngle(LegLB3_r1, -0.2182F, 0.0F, 0.0F);
			// Inflation of -0.1 shrinks this box slightly on every side.
			LegLB3_r1.field_78804_l.add(new ModelBox(LegLB3_r1, 108, 23, -1.5F, -5.5F, -1.0F, 2, 6, 3, -0.1F, false));

			LegLB2_r1 = new ModelRenderer(this);
			LegLB2_r1.func_78793_a(0.0F, 5.0F, -3.0F);
			LeftLegBack.func_78792_a(LegLB2_r1);
			setRotationAngle(LegLB2_r1, -0.829F, 0.0F, 0.0F);
			LegLB2_r1.field_78804_l.add(new ModelBox(LegLB2_r1, 108, 14, -1.5F, -3.5F, -1.0F, 2, 3, 6, 0.0F, false));

			LegLB1_r1 = new ModelRenderer(this);
			LegLB1_r1.func_78793_a(0.0F, 4.0F, -3.0F);
			LeftLegBack.func_78792_a(LegLB1_r1);
			setRotationAngle(LegLB1_r1, -0.4363F, 0.0F, 0.0F);
			LegLB1_r1.field_78804_l.add(new ModelBox(LegLB1_r1, 108, 0, -2.0F, -8.0F, -1.0F, 3, 8, 6, 0.0F, false));

			RightLegBack = new ModelRenderer(this);
			RightLegBack.func_78793_a(-5.0F, 12.0F, 8.0F);
			RightLegBack.field_78804_l.add(new ModelBox(RightLegBack, 108, 32, -1.0F, 10.0F, -2.0F, 3, 2, 3, 0.0F, false));

			RightLB3_r1 = new ModelRenderer(this);
			RightLB3_r1.func_78793_a(1.0F, 11.0F, 0.0F);
			RightLegBack.func_78792_a(RightLB3_r1);
			setRotationAngle(RightLB3_r1, -0.2182F, 0.0F, 0.0F);
			RightLB3_r1.field_78804_l.add(new ModelBox(RightLB3_r1, 108, 23, -1.5F, -5.5F, -1.0F, 2, 6, 3, -0.1F, false));

			RightLB2_r1 = new ModelRenderer(this);
			RightLB2_r1.func_78793_a(1.0F, 5.0F, -3.0F);
			RightLegBack.func_78792_a(RightLB2_r1);
			setRotationAngle(RightLB2_r1, -0.829F, 0.0F, 0.0F);
			RightLB2_r1.field_78804_l.add(new ModelBox(RightLB2_r1, 108, 14, -1.5F, -3.5F, -1.0F, 2, 3, 6, 0.0F, false));

			RightLB1_r1 = new ModelRenderer(this);
			RightLB1_r1.func_78793_a(1.0F, 4.0F, -3.0F);
			RightLegBack.func_78792_a(RightLB1_r1);
			setRotationAngle(RightLB1_r1, -0.4363F, 0.0F, 0.0F);
			RightLB1_r1.field_78804_l.add(new ModelBox(RightLB1_r1, 108, 0, -2.0F, -8.0F, -1.0F, 3, 8, 6, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// Only the eight root parts are drawn here; every child, Tail included, is rendered
			// recursively through its parent.
			Head.func_78785_a(scale);
			RightWing.func_78785_a(scale);
			LeftWing.func_78785_a(scale);
			Body.func_78785_a(scale);
			LeftLegTop.func_78785_a(scale);
			RightLegTop.func_78785_a(scale);
			LeftLegBack.func_78785_a(scale);
			RightLegBack.func_78785_a(scale);
		}

		/**
		 * Overwrites all three axes, so any earlier angle on the part is lost.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			// The two left legs swing as cos(limbSwing) * -limbSwingAmount and the two right legs
			// as the positive value. At limbSwing 0 and amount 1, the left legs sit at -1 rad and
			// the right legs at +1 rad.
			this.LeftLegBack.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// Adding π flips the cosine, so the two wings always have equal and opposite z angles.
			// At limbSwing 0 and amount 0.5, the left wing gets 0.5 and the right wing -0.5.
			this.RightWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.LeftWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			// Dividing degrees by 180/π converts them to radians, so a yaw of 90 becomes about
			// 1.571.
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.RightLegTop.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.LeftLegTop.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.RightLegBack.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			// The tail's x angle is a 0.1 base plus an idle bob of ±0.1 driven by ageInTicks,
			// giving 0 to 0.2 at rest. The += below adds a walking term of up to ±0.2 *
			// limbSwingAmount, so the assignment must come first or the walking term would be
			// lost.
			float baseTailX = 0.1F;
			this.Tail.field_78795_f = baseTailX + MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.1F;
			// Side-to-side sway of ±0.2 rad that depends only on ageInTicks, so it continues while
			// the creature stands still.
			this.Tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.2F;
			this.Tail.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		}
	}
}
