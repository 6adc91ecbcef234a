/*
 * Defines a centaur creature and hooks it into the mod's element loader. initElements queues an
 * entity entry, init registers natural spawns in plains biomes, and the client-only preInit binds
 * a renderer built on Modelcentaur with a fixed texture. EntityCustom holds the behaviour: melee
 * AI that hunts goblins, hobgoblins and undead, damage read from its attribute map, and a speed
 * effect while low on health. Modelcentaur builds its box hierarchy once in the constructor,
 * recomputes head, arm, leg and tail angles each frame in func_78087_a, and func_78088_a then
 * draws the top-level parts.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag public class EntityCentaur extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id that initElements passes next to the "centaur" resource name when building the
	 * entry.
	 */
	public static final int ENTITYID = 12;

	public EntityCentaur(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 19);
	}

	@Override
	public void initElements() {
		// The entry is supplied lazily, so it is built only when the loader runs the queued
		// supplier. tracker(64, 3, true) sets tracking range, update interval and velocity
		// updates, and the two egg values are packed colour ints.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "centaur"), ENTITYID).name("centaur").tracker(64, 3, true).egg(-10799091, -5738982).build());
	}
	@Override
	public void init(FMLInitializationEvent event) {
		// Collects every registered biome tagged PLAINS; null slots in the biome array are skipped
		// before the dictionary lookup.
		List<Biome> validBiomes = new ArrayList<>();
		
		for (Biome biome : Biome.field_185377_q) {
			if (biome != null) {
				if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.PLAINS)) {
					validBiomes.add(biome);
				}
			}
		}
		// addSpawn is called only when at least one plains biome was found. It uses weight 8 and
		// groups of 1 to 2 in the CREATURE category, which matches what isCreatureType accepts.
		if (!validBiomes.isEmpty())
			EntityRegistry.addSpawn(EntityCustom.class, 8, 1, 2, EnumCreatureType.CREATURE, validBiomes.toArray(new Biome[0]));
	}

	@SideOnly(Side.CLIENT) @Override
	public void preInit(FMLPreInitializationEvent event) {
		// Client-only renderer with a 0.7 shadow size; every centaur uses the same texture path,
		// whatever the entity state.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelcentaur(), 0.7f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/centaur.png");
					}
				});

	}
	/**
	 * The actual entity: AI, combat, sounds and attributes are all set through the overrides
	 * below.
	 */
	public static class EntityCustom extends EntityCreature {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(1f, 2f);
			field_70728_aV = 3;
			field_70178_ae = false;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals on field_70714_bg and targets on field_70715_bh are added after super so they
			// sit alongside any the base class registers; lower numbers take precedence, so
			// attacking outranks wandering, idle looking and swimming.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1D, true) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Attack reach is this entity's field_70130_N squared plus the target's
					// field_70130_N; if both were 1 the reach would be 1*1+1 = 2.
					return (double)(this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Retaliates against whatever hurt it; the empty class array lists no types exempt
			// from retaliation.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Picks targets within the given range: null is rejected, any goblin or hobgoblin is
			// accepted, and other living entities are accepted only when their creature attribute
			// is UNDEAD.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget<EntityLivingBase>(this, EntityLivingBase.class, 10, true, false, entity -> { if (entity == null){
					return false; }
				if (entity instanceof EntityGoblin.EntityCustom) return true;
				if (entity instanceof EntityHobgoblin.EntityCustom) return true;
				EnumCreatureAttribute creatureAttribute = entity.func_70668_bt();
				if (creatureAttribute == EnumCreatureAttribute.UNDEAD) return true;
				return false;
			}));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			
			// Returns false without dealing damage when there is no target or when the damage
			// attribute is missing.
			if (entityIn == null) {
				return false;
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
				return false;
			}

			// Damage is the attribute's current value, 7 from func_110147_ax unless something else
			// modifies it, sent as mob damage from this entity; the target's result is returned.
			float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
		}
		@Override
		public EnumCreatureAttribute func_70668_bt() {

			// UNDEFINED means the undead rule in the target predicate never matches another
			// centaur.
			return EnumCreatureAttribute.UNDEFINED;
		}
		@Override
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			// Counts as CREATURE only, the same category used for its spawn registration.
			if (type == EnumCreatureType.CREATURE)
				return true;
			return false;
		}
		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Speed up when health is low.
			if (!this.field_70170_p.field_72995_K && this.func_110143_aJ() < 10.0F) {
				// Applied on the server side while health is below 10. Each tick builds a fresh
				// 200-tick, amplifier-1 effect, so it keeps renewing for as long as health stays
				// low and runs out 200 ticks after health recovers.
				this.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200, 1, false, false));
			}
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looks the sound up in the registry by name; the result is whatever is registered
			// under that location.
			return (net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_hurt")));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_death")));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/centaur");
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}

	/**
	 * Box model whose parts are children of a few roots; only the roots are drawn directly, and
	 * each child inherits its parent's position and rotation.
	 */
	public static class Modelcentaur extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer Tail_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RightArm_r1;
		private final ModelRenderer Spear;
		private final ModelRenderer Spear3_r1;
		private final ModelRenderer Spear1_r1;
		private final ModelRenderer Pole_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LeftArm_r1;
		private final ModelRenderer LeftLeg1;
		private final ModelRenderer LeftLeg2;
		private final ModelRenderer RightLeg1;
		private final ModelRenderer RightLeg2;

		public Modelcentaur() {
			field_78090_t = 128;
			field_78089_u = 128;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -9.0F, -9.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 11.0F, 9.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 16, -4.0F, -20.0F, -20.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 40, 0, -5.0F, -8.0F, -20.0F, 10, 10, 22, 0.0F, false));

			Tail_r1 = new ModelRenderer(this);
			Tail_r1.func_78793_a(0.0F, -7.0F, 1.0F);
			// Tail hangs from Body, so it moves with the body and is drawn through it rather than
			// in func_78088_a.
			Body.func_78792_a(Tail_r1);
			setRotationAngle(Tail_r1, 0.5236F, 0.0F, 0.0F);
			Tail_r1.field_78804_l.add(new ModelBox(Tail_r1, 46, 2, -1.5F, 0.0F, -2.0F, 3, 14, 4, -0.2F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-5.0F, -8.0F, -9.0F);

			RightArm_r1 = new ModelRenderer(this);
			RightArm_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(RightArm_r1);
			setRotationAngle(RightArm_r1, 0.0F, 0.0F, 0.0436F);
			RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 24, 16, -3.0F, -1.0F, -2.0F, 4, 12, 4, 0.0F, false));

			Spear = new ModelRenderer(this);
			Spear.func_78793_a(0.0F, 0.0F, 0.0F);
			// Spear and its three sub-parts hang from RightArm, so the walking and idle arm swing
			// also moves the spear.
			RightArm.func_78792_a(Spear);
			setRotationAngle(Spear, 0.0F, 0.0F, 0.0436F);
			Spear.field_78804_l.add(new ModelBox(Spear, 34, 75, -1.5F, 9.5F, -18.0F, 1, 3, 5, 0.0F, false));

			Spear3_r1 = new ModelRenderer(this);
			Spear3_r1.func_78793_a(-1.0F, 12.0F, -19.0F);
			Spear.func_78792_a(Spear3_r1);
			setRotationAngle(Spear3_r1, -0.7854F, 0.0F, 0.0F);
			Spear3_r1.field_78804_l.add(new ModelBox(Spear3_r1, 27, 79, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.2F, false));

			Spear1_r1 = new ModelRenderer(this);
			Spear1_r1.func_78793_a(-1.0F, 12.0F, -14.0F);
			Spear.func_78792_a(Spear1_r1);
			setRotationAngle(Spear1_r1, -0.7854F, 0.0F, 0.0F);
			Spear1_r1.field_78804_l.add(new ModelBox(Spear1_r1, 27, 79, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.2F, false));

			Pole_r1 = new ModelRenderer(this);
			Pole_r1.func_78793_a(-1.0F, 11.0F, -12.0F);
			Spear.func_78792_a(Pole_r1);
			setRotationAngle(Pole_r1, 0.0F, 0.0F, -0.7854F);
			Pole_r1.field_78804_l.add(new ModelBox(Pole_r1, 0, 60, -0.5F, -0.5F, -1.0F, 1, 1, 24, 0.1F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, -8.0F, -9.0F);

			LeftArm_r1 = new ModelRenderer(this);
			LeftArm_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(LeftArm_r1);
			setRotationAngle(LeftArm_r1, 0.0F, 0.0F, -0.0436F);
			LeftArm_r1.field_78804_l.add(new ModelBox(LeftArm_r1, 24, 16, -1.0F, -1.0F, -2.0F, 4, 12, 4, 0.0F, true));

			LeftLeg1 = new ModelRenderer(this);
			LeftLeg1.func_78793_a(3.0F, 13.0F, -9.0F);
			LeftLeg1.field_78804_l.add(new ModelBox(LeftLeg1, 83, 5, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, true));

			LeftLeg2 = new ModelRenderer(this);
			LeftLeg2.func_78793_a(3.0F, 13.0F, 9.0F);
			LeftLeg2.field_78804_l.add(new ModelBox(LeftLeg2, 83, 5, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, true));

			RightLeg1 = new ModelRenderer(this);
			RightLeg1.func_78793_a(-3.0F, 13.0F, -9.0F);
			RightLeg1.field_78804_l.add(new ModelBox(RightLeg1, 83, 5, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, false));

			RightLeg2 = new ModelRenderer(this);
			RightLeg2.func_78793_a(-3.0F, 13.0F, 9.0F);
			RightLeg2.field_78804_l.add(new ModelBox(RightLeg2, 83, 5, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, false));
		}

		/**
		 * Tail_r1, the arm sub-boxes and the spear parts are not listed here; they are drawn
		 * through their parents.
		 */
		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale) {
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			RightArm.func_78785_a(scale);
			LeftArm.func_78785_a(scale);
			LeftLeg1.func_78785_a(scale);
			LeftLeg2.func_78785_a(scale);
			RightLeg1.func_78785_a(scale);
			RightLeg2.func_78785_a(scale);
		}

		/**
		 * Sets all three rotation angles at once; func_78087_a later overwrites some of them every
		 * frame, such as the tail's.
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

			// Head
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;

			// Reset arm angles
			RightArm.field_78795_f = 0;
			// Arm angles are reset before the swing and idle terms below adjust them with += and
			// -=; without this the offsets would pile up frame after frame.
			LeftArm.field_78795_f = 0;
			RightArm.field_78808_h = 0;
			LeftArm.field_78808_h = 0;

			// Arm movement tied to walking
			float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= swing;
			LeftArm.field_78795_f += swing;

			// --- Horse-like leg movement ---
			float legSwingAmount = 1.2F; // Increase for more energetic gallop
			float speedFactor = 0.6662F; // Lower for slower gallop, higher for faster

			// Front legs (Leg depth -9)
			RightLeg1.field_78795_f = MathHelper.func_76134_b(limbSwing * speedFactor) * legSwingAmount * limbSwingAmount;
			LeftLeg1.field_78795_f = MathHelper.func_76134_b(limbSwing * speedFactor + (float)Math.PI) * legSwingAmount * limbSwingAmount;

			// Back legs (Leg2, depth +9)
			RightLeg2.field_78795_f = MathHelper.func_76134_b(limbSwing * speedFactor) * legSwingAmount * limbSwingAmount;
			LeftLeg2.field_78795_f = MathHelper.func_76134_b(limbSwing * speedFactor + (float)Math.PI) * legSwingAmount * limbSwingAmount;

			// --- Idle motion when not walking ---
			if (limbSwingAmount < 0.05F) {
				// Slight breathing motion in arms
				float idle = 0.08F * MathHelper.func_76126_a(ageInTicks * 0.08F);
				RightArm.field_78795_f += idle;
				LeftArm.field_78795_f -= idle;
				RightArm.field_78808_h += idle * 0.2F;
				LeftArm.field_78808_h -= idle * 0.2F;
			}
			// Tail base angle (starting at ~30 degrees downward)
			float baseTailX = 0.5236F; // radians (30 degrees)

			// Subtle side-to-side wagging
			Tail_r1.field_78795_f = baseTailX + MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.1F; // up and down around 30 degrees
			Tail_r1.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.2F;

			// Slight bounce when galloping (like real horse tails)
			Tail_r1.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		}
	}
}
