/*
 * Defines a hostile goblin mob, its client renderer and its box model. initElements queues a
 * supplier that builds the entity entry for EntityCustom, and the client-only preInit binds
 * EntityCustom to a RenderLiving that draws Modelgoblin with a fixed texture. EntityCustom sets
 * its AI tasks, sounds, loot table and base attributes by overriding EntityMob hooks. Modelgoblin
 * builds its box tree once in its constructor, then poses the head, arms and legs on each
 * animation call before its six root parts are drawn. The entity and the model share no state and
 * meet only through the renderer.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBreakDoor;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityGoblin extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id passed next to the "goblin" ResourceLocation when the entry is built, so it must
	 * not collide with other entity ids this mod registers.
	 */
	public static final int ENTITYID = 32;

	public EntityGoblin(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 37);
	}

	@Override
	public void initElements() {
		// The entry is wrapped in a lambda and added to a list, so it is built only when that
		// list's suppliers are called. The tracker arguments are tracking range 64, update
		// interval 3 and velocity updates on.
		elements.entities
				.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "goblin"), ENTITYID).name("goblin")
						.tracker(64, 3, true).egg(-9795775, -6711040).build());
	}

	/**
	 * Client-only because the renderer and model classes exist only on the client side.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The factory makes a fresh renderer per render manager, each with its own Modelgoblin and
		// a 0.5 shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving<EntityCustom>(renderManager, new Modelgoblin(), 0.5f) {
				// Every goblin gets the same texture, whatever the entity's state.
				protected ResourceLocation func_110775_a(EntityCustom entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/goblin.png");
				}
			};
		});
	}

	public static class EntityCustom extends EntityMob {
		/**
		 * The main-hand item is set in the constructor, so every goblin, spawned or loaded, starts
		 * holding a single one.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 3;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151052_q, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Melee attack at speed multiplier 1.2. The reach override squares a field of the
			// attacker and adds the same field of the target: with 0.6 on both sides it gives 0.36
			// + 0.6 = 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Retaliation goes into the second task list. The empty class array means no extra
			// entity types are involved when it fires.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[] {}));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIBreakDoor(this));
			// Both EntityPlayer and EntityPlayerMP are targeted. Since EntityPlayerMP is a
			// subclass, the second entry can only match players the first already matches.
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget<>(this, EntityPlayerMP.class, true, false));
			this.field_70715_bh
					.func_75776_a(9, new EntityAINearestAttackableTarget<>(this, EntityVillager.class, true, false));
			this.field_70715_bh
					.func_75776_a(10, new EntityAINearestAttackableTarget<>(this, EntityIronGolem.class, true, false));
			// Nymphs from EntityNymph are the last and lowest-numbered-after entry, so they are
			// picked only when no earlier target task applies.
			this.field_70715_bh.func_75776_a(11,
					new EntityAINearestAttackableTarget<>(this, EntityNymph.EntityCustom.class, true, false));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.ILLAGER;
		}

		/**
		 * Returns false unconditionally, with no check on the entity's state.
		 */
		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound is fetched from the registry by name on every call rather than cached, so
			// the three names must be registered under these exact paths.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			// Loot table path resolved inside the mod's namespace.
			return new ResourceLocation("new_fantasy_additions", "entities/goblin");
		}

		@Override
		protected void func_110147_ax() {
			// super runs first so the attribute entries it registers exist before their base
			// values are set. The null checks skip any attribute that is absent rather than
			// throwing.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
		}
	}

	public static class Modelgoblin extends ModelBase {
		/**
		 * Each _r1 part is a child of a root part and has its own rotation, which lets a box be
		 * tilted without tilting its parent.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer Head4_r1;
		private final ModelRenderer Head3_r1;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer ArmR;
		private final ModelRenderer Sword4_r1;
		private final ModelRenderer Sword3_r1;
		private final ModelRenderer Sword2_r1;
		private final ModelRenderer Sword1_r1;
		private final ModelRenderer RightArm_r1;
		private final ModelRenderer ArmL;
		private final ModelRenderer LeftArm_r1;
		private final ModelRenderer LegR;
		private final ModelRenderer LegL;

		public Modelgoblin() {
			// Both values are 64, and every UV offset used below stays within that range, for
			// example 53 + 2 width for the head's front piece.
			field_78090_t = 64;
			field_78089_u = 64;
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 8.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			// Pitched by -0.1745 rad, about -10 degrees, on the front of the head.
			Head4_r1 = new ModelRenderer(this);
			Head4_r1.func_78793_a(0.0F, -2.0F, -4.0F);
			Head.func_78792_a(Head4_r1);
			setRotationAngle(Head4_r1, -0.1745F, 0.0F, 0.0F);
			Head4_r1.field_78804_l.add(new ModelBox(Head4_r1, 53, 8, -1.0F, -1.0F, -1.0F, 2, 3, 1, 0.0F, false));
			// Head3_r1 and Head2_r1 mirror each other: pivots at x -4 and +4, yaw +1.0472 and
			// -1.0472 rad (about 60 degrees), and the mirror flag set only on the second. Their
			// boxes have zero depth, so each is a flat plane.
			Head3_r1 = new ModelRenderer(this);
			Head3_r1.func_78793_a(-4.0F, -4.0F, -2.0F);
			Head.func_78792_a(Head3_r1);
			setRotationAngle(Head3_r1, 0.0F, 1.0472F, 0.0F);
			Head3_r1.field_78804_l.add(new ModelBox(Head3_r1, 34, 8, -6.7F, -3.0F, -0.6F, 8, 6, 0, 0.0F, false));
			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(4.0F, -4.0F, -2.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.0F, -1.0472F, 0.0F);
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 34, 8, -1.3F, -3.0F, -0.6F, 8, 6, 0, 0.0F, true));
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 15.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 12, 16, -4.0F, -7.0F, -2.0F, 8, 8, 4, 0.0F, false));
			// The second body box is inflated by 0.3 so it sits as a layer over the lower part of
			// the first.
			Body.field_78804_l.add(new ModelBox(Body, 24, 32, -4.0F, -1.0F, -2.0F, 8, 3, 4, 0.3F, false));
			ArmR = new ModelRenderer(this);
			ArmR.func_78793_a(-5.0F, 9.0F, 0.0F);
			// The four Sword parts and RightArm_r1 hang off ArmR, so arm swing in func_78087_a
			// moves the sword with the arm. Each carries a 0.0873 rad (about 5 degree) roll, and
			// Sword4_r1 also pitches by -0.7854 rad (about 45 degrees).
			Sword4_r1 = new ModelRenderer(this);
			Sword4_r1.func_78793_a(-1.0F, 8.0F, -13.0F);
			ArmR.func_78792_a(Sword4_r1);
			setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0873F);
			Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 27, 56, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.0F, false));
			Sword3_r1 = new ModelRenderer(this);
			Sword3_r1.func_78793_a(-1.0F, 6.0F, -6.0F);
			ArmR.func_78792_a(Sword3_r1);
			setRotationAngle(Sword3_r1, 0.0F, 0.0F, 0.0873F);
			Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 14, 51, -0.3F, 0.0F, -6.0F, 1, 2, 10, 0.0F, false));
			Sword2_r1 = new ModelRenderer(this);
			Sword2_r1.func_78793_a(-1.0F, 8.0F, 0.0F);
			ArmR.func_78792_a(Sword2_r1);
			setRotationAngle(Sword2_r1, 0.0F, 0.0F, 0.0873F);
			Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 9, 55, -0.5F, -3.3F, -2.5F, 1, 5, 1, 0.1F, false));
			Sword1_r1 = new ModelRenderer(this);
			Sword1_r1.func_78793_a(-2.0F, 7.0F, -1.0F);
			ArmR.func_78792_a(Sword1_r1);
			setRotationAngle(Sword1_r1, 0.0F, 0.0F, 0.0873F);
			Sword1_r1.field_78804_l.add(new ModelBox(Sword1_r1, 1, 57, 0.5F, -0.5F, -1.0F, 1, 1, 5, 0.0F, false));
			RightArm_r1 = new ModelRenderer(this);
			RightArm_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			ArmR.func_78792_a(RightArm_r1);
			setRotationAngle(RightArm_r1, 0.0F, 0.0F, 0.0873F);
			RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 36, 17, -2.0F, -1.0F, -1.5F, 3, 8, 3, 0.0F, false));
			ArmL = new ModelRenderer(this);
			ArmL.func_78793_a(5.0F, 9.0F, 0.0F);
			LeftArm_r1 = new ModelRenderer(this);
			LeftArm_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			ArmL.func_78792_a(LeftArm_r1);
			// The left arm uses the negated roll of the right arm and a mirrored box, so the two
			// arms splay symmetrically.
			setRotationAngle(LeftArm_r1, 0.0F, 0.0F, -0.0873F);
			LeftArm_r1.field_78804_l.add(new ModelBox(LeftArm_r1, 36, 17, -1.0F, -1.0F, -1.5F, 3, 8, 3, 0.0F, true));
			LegR = new ModelRenderer(this);
			LegR.func_78793_a(-1.9F, 16.0F, 0.0F);
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 17, -1.6F, 0.0F, -1.5F, 3, 8, 3, 0.0F, false));
			// As on the body, the 0.3-inflated box overlays part of the plain leg box.
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 32, -1.6F, 1.0F, -1.5F, 3, 4, 3, 0.3F, false));
			LegL = new ModelRenderer(this);
			LegL.func_78793_a(1.9F, 16.0F, 0.0F);
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 17, -1.4F, 0.0F, -1.5F, 3, 8, 3, 0.0F, true));
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 32, -1.4F, 1.0F, -1.5F, 3, 4, 3, 0.3F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			ArmR.func_78785_a(f5);
			ArmL.func_78785_a(f5);
			LegR.func_78785_a(f5);
			LegL.func_78785_a(f5);
		}

		/**
		 * Writes the three angles, in radians, into the part's rotation fields.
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
			// Yaw and pitch arrive in degrees and are converted to radians, for example 90 * PI /
			// 180 ≈ 1.571.
			this.Head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
			this.Head.field_78795_f = headPitch * ((float) Math.PI / 180F);
			// The arm angles are reset to zero first because the lines below add to them. Without
			// the reset, each frame's swing would pile onto the last.
			this.ArmR.field_78795_f = 0.0F;
			this.ArmL.field_78795_f = 0.0F;
			this.ArmR.field_78808_h = 0.0F;
			this.ArmL.field_78808_h = 0.0F;
			// Arms move in opposite directions by subtracting on the right and adding on the left.
			// A limbSwingAmount of 0 cancels the swing entirely.
			float swing = net.minecraft.util.math.MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			this.ArmR.field_78795_f -= swing;
			this.ArmL.field_78795_f += swing;
			this.LegR.field_78795_f = net.minecraft.util.math.MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// The left leg's phase is offset by PI, so the legs move opposite each other. They use
			// 1.2 as amplitude against the arms' 0.6.
			this.LegL.field_78795_f = net.minecraft.util.math.MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI)
					* 1.2F * limbSwingAmount;
			// Slight arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				// The idle sway depends only on ageInTicks. The roll change is a fifth of the
				// pitch change: an idleSwing of 0.05 adds 0.01 of roll.
				float idleSwing = net.minecraft.util.math.MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				this.ArmR.field_78795_f += idleSwing;
				this.ArmL.field_78795_f -= idleSwing;
				this.ArmR.field_78808_h += idleSwing * 0.2F;
				this.ArmL.field_78808_h -= idleSwing * 0.2F;
			}
		}
	}
}
