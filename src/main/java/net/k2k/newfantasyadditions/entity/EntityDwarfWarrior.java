/*
 * Registers a sword-carrying creature entity with a spawn egg and, on the client only, a renderer
 * that pairs a hand-built box model with one texture. initElements adds a supplier that builds the
 * registry entry for EntityCustom, and preInit binds the renderer to that same class. EntityCustom
 * sets its attributes, holds an item in its main hand and installs AI tasks for melee attack,
 * striking back, wandering, door opening and targeting EntityMob instances that are not of its own
 * class. Modeldwarfwarrior builds its parts once in the constructor, and func_78087_a recomputes
 * the head, arm and leg angles each frame before func_78088_a draws them.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityDwarfWarrior extends ElementsNewFantasyAdditionsMod.ModElement {

	public static final int ENTITYID = 19;

	public EntityDwarfWarrior(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 26);
	}

	@Override
	public void initElements() {
		// The lambda defers building the EntityEntry until the supplier is called, so nothing is
		// built when initElements runs; ENTITYID and the name "dwarf_warrior" both go into the
		// entry.
		elements.entities
				.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "dwarf_warrior"), ENTITYID).name("dwarf_warrior")
						.tracker(64, 3, true).egg(-10668271, -6128061).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
        // @SideOnly limits this registration to the client. Each time the factory runs it creates
        // a RenderLiving with its own new Modeldwarfwarrior, and the override returns a fresh
        // ResourceLocation for the single texture on every call.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            return new RenderLiving(renderManager, new Modeldwarfwarrior(), 0.5f) {
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("new_fantasy_additions:textures/entity/dwarf_warrior.png");
                }
            };
        });
	}

	public static class EntityCustom extends EntityCreature {
		/**
		 * Runs for every new instance, so each warrior starts with one stack of
		 * Items.field_151040_l in MAINHAND.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			this.field_70728_aV = 3;
			this.field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Priorities 1 to 8 are split over two lists: field_70714_bg gets the attack, wander,
			// look, swim, door and indoors tasks, while field_70715_bh gets the hurt-by-target and
			// nearest-target choosers. The overridden func_179512_a squares the attacker's own
			// field_70130_N but adds the target's value unsquared, so with both at 0.6 it returns
			// 0.36 + 0.6 = 0.96.
			field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			this.field_70714_bg.func_75776_a(7, new EntityAIMoveIndoors(this));
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, (boolean) true,
					(boolean) false, (com.google.common.base.Predicate<EntityLivingBase>) (target) -> {
						// Filters candidates for the nearest-target task. Null is rejected, and so
						// is any candidate whose runtime class is exactly this class, so warriors
						// ignore each other, although a subclass instance would still pass. Of the
						// rest, only EntityMob instances are accepted.
						if (target == null) {
							return false;
						} else if (target.getClass() == EntityCustom.this.getClass()) {
							return false;
						} else {
							return target instanceof EntityMob;
						}
					}));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			// A null target or a missing field_111264_e attribute yields false without dealing
			// damage. Otherwise the attribute's current value, 7 once func_110147_ax has run, is
			// cast to float, and the result is whatever the target's func_70097_a returns.
			if (entityIn == null) {
				return false;
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
				return false;
			}
			float f = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up by name in SoundEvent.field_187505_a on every call instead
			// of being cached.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dwaft_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dwarf_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/dwarf_warrior");
		}

		@Override
		protected void func_110147_ax() {
			// super must run first so that the base attributes exist. The first three are set only
			// when present, and a missing one is silently skipped.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(24D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(36D);
			// Unlike the three above, field_111264_e is registered when it is absent, so the
			// unconditional lookup on the next line cannot return null and func_70652_k finds the
			// value 7.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7D);
		}
	}

	public static class Modeldwarfwarrior extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer RightArm;
		private final ModelRenderer Sword;
		private final ModelRenderer Sword4_r1;
		private final ModelRenderer Sword3_r1;
		private final ModelRenderer Sword2_r1;
		private final ModelRenderer Sword1_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;

		public Modeldwarfwarrior() {
			this.field_78090_t = 64;
			this.field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 4.0F, 0.0F);
			// Five boxes share the Head pivot: the second repeats the first with 0.4 as its extra
			// size argument, and the last two have zero depth, which makes them flat panels.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 48, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.4F, false));
			Head.field_78804_l.add(new ModelBox(Head, 32, 12, -4.0F, -3.0F, -4.2F, 8, 3, 1, 0.1F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 30, -4.0F, 0.0F, -4.2F, 8, 8, 0, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 16, 30, -4.0F, 0.0F, 3.8F, 8, 10, 0, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 4.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 10, 4, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-4.0F, 5.0F, 0.0F);
			RightArm.field_78804_l.add(new ModelBox(RightArm, 40, 16, -4.0F, -1.0F, -2.0F, 4, 10, 4, 0.0F, false));

			// Sword has no boxes of its own. It is attached to RightArm with func_78792_a and
			// holds the four parts below, and func_78088_a never renders it directly.
			Sword = new ModelRenderer(this);
			Sword.func_78793_a(-2.0F, 9.0F, -1.0F);
			RightArm.func_78792_a(Sword);


			Sword4_r1 = new ModelRenderer(this);
			Sword4_r1.func_78793_a(0.0F, 1.0F, -13.0F);
			Sword.func_78792_a(Sword4_r1);
			// -0.7854 rad is about -45 degrees around x. All four sword parts share a 0.0873 rad z
			// tilt, which is about 5 degrees.
			setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0873F);
			Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 55, 48, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.0F, false));

			Sword3_r1 = new ModelRenderer(this);
			Sword3_r1.func_78793_a(0.0F, -1.0F, -6.0F);
			Sword.func_78792_a(Sword3_r1);
			setRotationAngle(Sword3_r1, 0.0F, 0.0F, 0.0873F);
			Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 42, 43, -0.3F, 0.0F, -6.0F, 1, 2, 10, 0.0F, false));

			Sword2_r1 = new ModelRenderer(this);
			Sword2_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			Sword.func_78792_a(Sword2_r1);
			setRotationAngle(Sword2_r1, 0.0F, 0.0F, 0.0873F);
			Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 37, 47, -0.5F, -3.3F, -2.5F, 1, 5, 1, 0.1F, false));

			Sword1_r1 = new ModelRenderer(this);
			Sword1_r1.func_78793_a(-1.0F, 0.0F, -1.0F);
			Sword.func_78792_a(Sword1_r1);
			setRotationAngle(Sword1_r1, 0.0F, 0.0F, 0.0873F);
			Sword1_r1.field_78804_l.add(new ModelBox(Sword1_r1, 29, 49, 0.5F, -0.5F, -1.0F, 1, 1, 5, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(4.0F, 5.0F, 0.0F);
			// Same texture offset as RightArm but with the mirror flag true, so the left arm
			// reuses the right arm's texture region; the legs do the same at 0, 16.
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 40, 16, 0.0F, -1.0F, -2.0F, 4, 10, 4, 0.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.9F, 14.0F, 0.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 10, 4, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.9F, 14.0F, 0.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 10, 4, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Only the six top-level parts are listed, each drawn at scale f5; the sword parts
			// hang under RightArm and are not rendered separately here.
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			RightArm.func_78785_a(f5);
			LeftArm.func_78785_a(f5);
			RightLeg.func_78785_a(f5);
			LeftLeg.func_78785_a(f5);
		}

		/**
		 * Writes the three rotation fields directly. It is used only for the sword parts in the
		 * constructor, and func_78087_a never changes them later, so the sword keeps those angles
		 * relative to the arm.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

			// Yaw and pitch arrive in degrees; multiplying by π/180 turns 90 into about 1.5708
			// radians.
			float degToRad = (float)Math.PI / 180F;

			// Head rotation
			this.Head.field_78796_g = netHeadYaw * degToRad;
			this.Head.field_78795_f = headPitch * degToRad;

			// Reset arm rotations every frame
			this.RightArm.field_78795_f = 0.0F;
			this.LeftArm.field_78795_f = 0.0F;
			this.RightArm.field_78808_h = 0.0F;
			this.LeftArm.field_78808_h = 0.0F;

			// Small arm swing while walking
			float swingStrength = 0.6F;       // how big the swing is
			// The wave is func_76134_b(limbSwing * 0.6662) * 0.6 * limbSwingAmount, so a
			// limbSwingAmount of 0 gives no swing at all. The arms were zeroed above because the
			// -= and += below would otherwise add onto the previous frame's angles.
			float limbWave = MathHelper.func_76134_b(limbSwing * 0.6662F) * swingStrength * limbSwingAmount;

			this.RightArm.field_78795_f -= limbWave;  // right arm forward/back
			this.LeftArm.field_78795_f += limbWave;   // left arm opposite

			// Leg animation
			this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// The left leg uses the same input shifted by π, and the 1.2 factor gives the legs
			// twice the arms' 0.6 strength. The legs are assigned outright rather than adjusted,
			// so they need no reset.
			this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

			// Slow arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				// This runs only when limbSwingAmount is below 0.05, in which case the walking
				// wave above is also tiny. The idle offset is func_76126_a(ageInTicks * 0.08) *
				// 0.08 and is added with opposite signs to the two arms; the z axis gets a fifth
				// of it.
				float idleSwing = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				this.RightArm.field_78795_f += idleSwing;
				this.LeftArm.field_78795_f -= idleSwing;
				this.RightArm.field_78808_h += idleSwing * 0.2F;
				this.LeftArm.field_78808_h -= idleSwing * 0.2F;
			}
		}
	}
}
