/*
 * Defines a melee mob and wires it into the mod. The outer element adds a registry entry with a
 * fixed numeric id, a tracker and a spawn egg, and on the client binds a renderer that draws the
 * nested box model with one texture. The creature spawns holding the mod's sword and gets its
 * stats from the attribute setup. Its targeting AI goes only after undead, and never after the
 * caster recorded in SummonedCreatureData or anyone on the caster's team. The model builds a fixed
 * hierarchy of boxes once. Each frame it resets the arms, then adds head tracking, walk swing and
 * an idle sway.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemValkyrieSword;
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
public class EntityValkyrieWarrior extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Passed to the registry builder in initElements as the numeric network id. It must not
	 * collide with another entity id in this mod.
	 */
	public static final int ENTITYID = 67;
	public EntityValkyrieWarrior(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 69);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so building happens when the element list is consumed,
		// not here. The tracker uses a range of 64 blocks and an update interval of 3 ticks, and
		// sends velocity updates. The two egg colours are packed RGB ints, which is why they are
		// negative.
		elements.entities.add(() -> EntityEntryBuilder.create()
				.entity(EntityCustom.class).id(new ResourceLocation("new_fantasy_additions", "valkyrie_warrior"), ENTITYID)
				.name("valkyrie_warrior").tracker(64, 3, true).egg(-10040065, -103).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registered only on the client side. It pairs the box model with a shadow size of 0.5 and
		// a single texture, and returns that texture for every instance.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager,
						new Modelvalkyriewarrior(), 0.5f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/valkyrie.png");
					}
				});
	}

	public static class EntityCustom extends EntityCreature {
		/**
		 * The hitbox is 0.6 wide and 1.8 tall, and a kill drops 10 experience. Fire immunity and
		 * AI-disabled are both set to false explicitly. The sword stack is put in the main hand at
		 * construction, so every new instance, spawned or loaded, starts holding it.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 10;
			field_70178_ae = false;
			func_94061_f(false);
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemValkyrieSword.block, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Melee runs at 1.2 times speed and keeps chasing even when the path is lost. The
			// reach override is width squared plus the target's width. For this 0.6-wide mob
			// against a 0.6-wide target that gives 0.36 + 0.6 = 0.96 squared distance, about 0.98
			// blocks.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, true) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Wander, look-idle and swimming sit at lower priorities than the attack, so they run
			// only when the attack task isn't executing.
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(4, new EntityAISwimming(this));
			// Retaliates against whoever hurt it and alerts nearby allies (the true flag), with no
			// excluded classes. The suitability override runs before the default checks. This
			// stops the mob from turning on its caster or the caster's teammates even after being
			// hit by them.
			this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[0]) {
				@Override
				protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
					// The data can be null, or hold no caster, for a mob that wasn't summoned. In
					// that case the owner check is skipped and only the default rules apply.
					SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();
						if (target.equals(owner) || target.func_184191_r(owner)) {
							return false;
						}
					}
					return super.func_75296_a(target, includeInvincibles);
				}
			});
			// Scans every 1 in 10 ticks on average for living entities it can see, without needing
			// a path to be nearby. The predicate rejects null, the caster and caster's teammates,
			// then accepts only undead. Since this mob reports an undefined creature attribute, it
			// never picks others of its own kind.
			this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityLivingBase>(this, EntityLivingBase.class, 10, true, false, target -> {
				if (target == null) {return false;} else {
					SummonedCreatureData data = SummonedCreatureData.get(EntityCustom.this);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();
						if (target.equals(owner) || target.func_184191_r(owner)) {
							return false;
						}
					}
					if ((target.func_70668_bt() == EnumCreatureAttribute.UNDEAD)) return true;
					return false;
				}
			}));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			if (entityIn == null) {
				return false;
			} else {
				if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
					return false;
				float f = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
				return entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
			}
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Counts only as the passive creature category. This decides which spawn caps it is
		 * checked against.
		 */
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			return type == EnumCreatureType.CREATURE;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:valkyrie_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:valkyrie_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h) {
				return false;
			} else if (source == DamageSource.field_180137_b) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/valkyrie_warrior");
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			if (!this.field_70170_p.field_72995_K && this.func_110143_aJ() < 10) {
				this.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 0, false, false));
				this.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 200, 3, false, false));
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(22);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(180);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
		}
	}

	/**
	 * Part fields hold the part tree. Only the eight roots are rendered directly. Each child,
	 * including the chest and sword pieces, is drawn through its parent, so it inherits the
	 * parent's pivot and rotation.
	 */
	public static class Modelvalkyriewarrior extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Hair3_r1;
		private final ModelRenderer Hair2_r1;
		private final ModelRenderer HelmetL_r1;
		private final ModelRenderer HelmetUp_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Chest;
		private final ModelRenderer Chest2_r1;
		private final ModelRenderer Chest1_r1;
		private final ModelRenderer WingR;
		private final ModelRenderer RightWing_r1;
		private final ModelRenderer WingL;
		private final ModelRenderer LeftWing_r1;
		private final ModelRenderer ArmR;
		private final ModelRenderer RightArm2_r1;
		private final ModelRenderer RightArm1_r1;
		private final ModelRenderer Sword;
		private final ModelRenderer Sword6_r1;
		private final ModelRenderer Sword4_r1;
		private final ModelRenderer Sword4_r2;
		private final ModelRenderer Sword3_r1;
		private final ModelRenderer Sword2_r1;
		private final ModelRenderer ArmL;
		private final ModelRenderer LeftArm2_r1;
		private final ModelRenderer LeftArm1_r1;
		private final ModelRenderer LegR;
		private final ModelRenderer LegL;

		public Modelvalkyriewarrior() {
			// The texture atlas is 96 by 64 pixels. Every texture offset below must fall inside
			// it.
			field_78090_t = 96;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 1.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -5.5F, -3.0F, 6, 6, 6, 0.0F, false));
			// The second box uses a negative inflate of -0.4, shrinking it slightly so it sits
			// just inside the head box without z-fighting.
			Head.field_78804_l.add(new ModelBox(Head, 24, 1, -3.5F, -7.0F, -3.7F, 7, 8, 3, -0.4F, false));

			Hair3_r1 = new ModelRenderer(this);
			Hair3_r1.func_78793_a(-3.0F, 9.0F, 3.0F);
			Head.func_78792_a(Hair3_r1);
			// The hair pieces are rotated about π around X and Z, so they hang behind and below
			// the head pivot. Their boxes are offset into negative coordinates to compensate.
			setRotationAngle(Hair3_r1, 3.098F, 0.0F, 3.1416F);
			Hair3_r1.field_78804_l.add(new ModelBox(Hair3_r1, 38, 22, -7.5F, -9.0F, -1.2F, 9, 9, 3, -0.5F, false));

			Hair2_r1 = new ModelRenderer(this);
			Hair2_r1.func_78793_a(-3.0F, 4.0F, 3.0F);
			Head.func_78792_a(Hair2_r1);
			setRotationAngle(Hair2_r1, 3.0543F, 0.0F, 3.1416F);
			Hair2_r1.field_78804_l.add(
					new ModelBox(Hair2_r1, 38, 11, -7.0F, -8.0F, -1.2F, 8, 8, 3, -0.5F, false));

			HelmetL_r1 = new ModelRenderer(this);
			HelmetL_r1.func_78793_a(3.0F, -1.0F, 0.0F);
			Head.func_78792_a(HelmetL_r1);
			setRotationAngle(HelmetL_r1, 0.3927F, 0.0F, 0.0F);
			HelmetL_r1.field_78804_l.add(
					new ModelBox(HelmetL_r1, 0, 51, 0.0F, -5.0F, -1.0F, 1, 5, 8, 0.0F, true));
			HelmetL_r1.field_78804_l.add(
					new ModelBox(HelmetL_r1, 0, 51, -7.0F, -5.0F, -1.0F, 1, 5, 8, 0.0F, false));

			HelmetUp_r1 = new ModelRenderer(this);
			HelmetUp_r1.func_78793_a(3.0F, -5.0F, -3.0F);
			Head.func_78792_a(HelmetUp_r1);
			setRotationAngle(HelmetUp_r1, -1.4399F, 0.0F, 0.0F);
			// A depth of 0 makes this a flat plane. Its faces render from a single texture area
			// with no thickness.
			HelmetUp_r1.field_78804_l.add(new ModelBox(HelmetUp_r1, 36, 58, -7.0F, -5.0F, -0.8F, 8, 5, 0, 0.0F,
					false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 2.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 12, 12, -2.5F, -0.5F, -2.0F, 5, 6, 3, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 18, 47, -2.0F, 5.5F, -2.0F, 4, 2, 3, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 12, 21, -3.0F, 7.5F, -2.0F, 6, 3, 3, 0.2F, false));
			Body.field_78804_l.add(new ModelBox(Body, 12, 27, -3.5F, 8.5F, -2.5F, 7, 4, 4, 0.2F, false));

			Chest = new ModelRenderer(this);
			Chest.func_78793_a(-1.0F, 8.0F, 1.0F);
			// Chest is attached to Body rather than rendered on its own. Its two rotated boxes
			// therefore move with the body.
			Body.func_78792_a(Chest);

			Chest2_r1 = new ModelRenderer(this);
			Chest2_r1.func_78793_a(2.0F, -5.0F, -2.0F);
			Chest.func_78792_a(Chest2_r1);
			setRotationAngle(Chest2_r1, 0.7854F, 0.0F, -0.2182F);
			Chest2_r1.field_78804_l.add(new ModelBox(Chest2_r1, 1, 30, -0.6F, -2.0F, -1.0F, 2, 2, 2, 0.0F, true));

			Chest1_r1 = new ModelRenderer(this);
			Chest1_r1.func_78793_a(0.0F, -5.0F, -2.0F);
			Chest.func_78792_a(Chest1_r1);
			setRotationAngle(Chest1_r1, 0.7854F, 0.0F, 0.2182F);
			Chest1_r1.field_78804_l.add(
					new ModelBox(Chest1_r1, 1, 30, -1.4F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			// The wings are separate roots with a single plane child turned 45° (0.7854 rad)
			// outward. Nothing in the animation code changes them, so they stay fixed.
			WingR = new ModelRenderer(this);
			WingR.func_78793_a(-1.0F, 4.0F, 1.0F);


			RightWing_r1 = new ModelRenderer(this);
			RightWing_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			WingR.func_78792_a(RightWing_r1);
			setRotationAngle(RightWing_r1, 0.0F, -0.7854F, 0.0F);
			RightWing_r1.field_78804_l.add(new ModelBox(RightWing_r1, 0, 17, 1.0F, -3.0F, -1.0F, 0, 12, 18, 0.0F,
					false));

			WingL = new ModelRenderer(this);
			WingL.func_78793_a(1.0F, 4.0F, 1.0F);


			LeftWing_r1 = new ModelRenderer(this);
			LeftWing_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			WingL.func_78792_a(LeftWing_r1);
			setRotationAngle(LeftWing_r1, 0.0F, 0.7854F, 0.0F);
			LeftWing_r1.field_78804_l.add(new ModelBox(LeftWing_r1, 0, 17, -1.0F, -3.0F, -1.0F, 0, 12, 18, 0.0F,
					false));

			ArmR = new ModelRenderer(this);
			ArmR.func_78793_a(-5.0F, 2.0F, 0.0F);

			RightArm2_r1 = new ModelRenderer(this);
			RightArm2_r1.func_78793_a(1.0F, 3.0F, -1.0F);
			ArmR.func_78792_a(RightArm2_r1);
			setRotationAngle(RightArm2_r1, 0.0F, 0.0F, 0.1309F);
			RightArm2_r1.field_78804_l.add(
					new ModelBox(RightArm2_r1, 18, 56, -2.5F, -4.0F, -1.5F, 4, 4, 4, 0.0F, true));

			RightArm1_r1 = new ModelRenderer(this);
			RightArm1_r1.func_78793_a(3.0F, 1.0F, 0.0F);
			ArmR.func_78792_a(RightArm1_r1);
			setRotationAngle(RightArm1_r1, 0.0F, 0.0F, 0.2182F);
			RightArm1_r1.field_78804_l.add(
					new ModelBox(RightArm1_r1, 30, 12, -3.0F, -1.0F, -1.5F, 2, 12, 2, 0.0F, false));

			// The sword hangs under the right arm, 13 units down the arm pivot. It swings with the
			// arm and needs no animation of its own.
			Sword = new ModelRenderer(this);
			Sword.func_78793_a(0.0F, 13.0F, 0.0F);
			ArmR.func_78792_a(Sword);
			setRotationAngle(Sword, 0.0F, 0.0F, 0.2182F);
			Sword.field_78804_l.add(new ModelBox(Sword, 34, 47, -2.0F, -2.0F, -2.0F, 1, 1, 4, 0.0F, false));
			Sword.field_78804_l.add(new ModelBox(Sword, 56, 44, -2.0F, -2.5F, -13.0F, 1, 2, 10, 0.0F, false));

			Sword6_r1 = new ModelRenderer(this);
			Sword6_r1.func_78793_a(-2.0F, -1.0F, -13.0F);
			Sword.func_78792_a(Sword6_r1);
			setRotationAngle(Sword6_r1, -0.7854F, 0.0F, 0.0F);
			Sword6_r1.field_78804_l.add(
					new ModelBox(Sword6_r1, 69, 49, 0.0F, -1.5F, -1.0F, 1, 2, 2, 0.1F, false));

			Sword4_r1 = new ModelRenderer(this);
			Sword4_r1.func_78793_a(-2.0F, 3.0F, -3.0F);
			Sword.func_78792_a(Sword4_r1);
			setRotationAngle(Sword4_r1, -0.2618F, 0.0F, 0.0F);
			Sword4_r1.field_78804_l.add(
					new ModelBox(Sword4_r1, 60, 46, 0.0F, -5.0F, -0.8F, 1, 5, 1, 0.0F, false));

			Sword4_r2 = new ModelRenderer(this);
			Sword4_r2.func_78793_a(-2.0F, -1.0F, -2.0F);
			Sword.func_78792_a(Sword4_r2);
			setRotationAngle(Sword4_r2, 0.2618F, 0.0F, 0.0F);
			Sword4_r2.field_78804_l.add(
					new ModelBox(Sword4_r2, 55, 46, 0.0F, -5.0F, -0.6F, 1, 5, 1, 0.0F, false));

			Sword3_r1 = new ModelRenderer(this);
			Sword3_r1.func_78793_a(-2.0F, -1.0F, -3.0F);
			Sword.func_78792_a(Sword3_r1);
			setRotationAngle(Sword3_r1, -0.7854F, 0.0F, 0.0F);
			Sword3_r1.field_78804_l.add(
					new ModelBox(Sword3_r1, 48, 46, 0.0F, -1.5F, -1.0F, 1, 2, 2, 0.2F, false));

			Sword2_r1 = new ModelRenderer(this);
			Sword2_r1.func_78793_a(-2.0F, -1.0F, 2.0F);
			Sword.func_78792_a(Sword2_r1);
			setRotationAngle(Sword2_r1, -0.7854F, 0.0F, 0.0F);
			Sword2_r1.field_78804_l.add(
					new ModelBox(Sword2_r1, 41, 46, 0.0F, -1.5F, -1.0F, 1, 2, 2, 0.2F, false));

			ArmL = new ModelRenderer(this);
			ArmL.func_78793_a(5.0F, 2.0F, 0.0F);

			LeftArm2_r1 = new ModelRenderer(this);
			LeftArm2_r1.func_78793_a(-1.0F, 3.0F, -1.0F);
			ArmL.func_78792_a(LeftArm2_r1);
			setRotationAngle(LeftArm2_r1, 0.0F, 0.0F, -0.1309F);
			LeftArm2_r1.field_78804_l.add(
					new ModelBox(LeftArm2_r1, 18, 56, -1.5F, -4.0F, -1.5F, 4, 4, 4, 0.0F, false));

			LeftArm1_r1 = new ModelRenderer(this);
			LeftArm1_r1.func_78793_a(-3.0F, 1.0F, 0.0F);
			ArmL.func_78792_a(LeftArm1_r1);
			setRotationAngle(LeftArm1_r1, 0.0F, 0.0F, -0.2182F);
			LeftArm1_r1.field_78804_l.add(
					new ModelBox(LeftArm1_r1, 30, 12, 1.0F, -1.0F, -1.5F, 2, 12, 2, 0.0F, true));

			LegR = new ModelRenderer(this);
			LegR.func_78793_a(-1.9F, 12.0F, -0.5F);
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 12, -1.6F, 0.0F, -1.5F, 3, 12, 3, 0.0F, false));

			LegL = new ModelRenderer(this);
			LegL.func_78793_a(1.9F, 12.0F, -0.5F);
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 12, -1.4F, 0.0F, -1.5F, 3, 12, 3, 0.0F, true));
		}

		/**
		 * Draws only the root parts, and children follow automatically. The entity, limb and head
		 * arguments are unused here because poses are set earlier in the angle callback.
		 */
		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
						   float netHeadYaw, float headPitch, float scale) {
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			WingR.func_78785_a(scale);
			WingL.func_78785_a(scale);
			ArmR.func_78785_a(scale);
			ArmL.func_78785_a(scale);
			LegR.func_78785_a(scale);
			LegL.func_78785_a(scale);
		}

		/**
		 * Writes all three rotation angles in radians, replacing rather than adding to any earlier
		 * values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch,
					scaleFactor, entity);
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;

			// Arm angles are zeroed first because the walk and idle terms below are added with +=
			// and -=. Without the reset they would pile up frame after frame.
			ArmR.field_78795_f = 0;
			ArmL.field_78795_f = 0;

			ArmR.field_78808_h = 0;
			ArmL.field_78808_h = 0;

			float swingAmount = 0.6F;

			// The swing follows a cosine of limb progress scaled by 0.6 and by movement strength,
			// and the two arms take opposite signs. For example, with limbSwing 0 and full
			// movement, walk is 0.6, giving a right arm of -0.6 rad and a left arm of +0.6 rad.
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * swingAmount * limbSwingAmount;
			ArmR.field_78795_f -= walk;
			ArmL.field_78795_f += walk;

			// The legs use a larger 1.2 amplitude. The left leg's phase is shifted by π, so at
			// limbSwing 0 and full movement the right leg is at 1.2 rad and the left at -1.2 rad.
			LegR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			LegL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
					* limbSwingAmount;

			// gentle arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				// Applies only when movement strength is under 0.05, so it blends in as the mob
				// stops. It is a sine of age in ticks with amplitude 0.08 rad, about 4.6°, and a
				// period of 2π/0.08 ≈ 78.5 ticks, roughly 4 seconds at 20 ticks per second. The
				// side tilt is one fifth of that, in opposite directions for each arm.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				ArmR.field_78795_f += idle;
				ArmL.field_78795_f -= idle;
				ArmR.field_78808_h += idle * 0.2F;
				ArmL.field_78808_h -= idle * 0.2F;
			}
		}
	}
}
