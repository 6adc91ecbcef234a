/*
 * Defines an armored centaur mob and registers it with the game: a spawn-egg entity entry, natural
 * spawning in plains-tagged biomes, and, on the client, a renderer using a hand-built box model
 * and a fixed texture. initElements queues the entity entry, init adds spawn rules, and preInit
 * attaches the renderer. EntityCustom holds the behaviour: it hunts goblins, hobgoblins and
 * undead, fights back when hurt, and buffs itself when its health runs low. Modelarmoredcentaur
 * builds a hierarchy of boxes once, then re-poses the limbs, head and tail on every frame from the
 * walk and age values the renderer passes in.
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
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityArmoredCentaur extends ElementsNewFantasyAdditionsMod.ModElement {
	public static final int ENTITYID = 4;

	public EntityArmoredCentaur(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 13);
	}

	@Override
	public void initElements() {
		// The lambda is stored and only run when the element registry builds its entries, so
		// nothing is built here; the numeric id 4 is written as a literal and must stay equal to
		// ENTITYID by hand.
		elements.entities.add(() -> EntityEntryBuilder.create()
				.entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "armored_centaur"), 4)
				.name("armored_centaur")
				.tracker(64, 3, true)
				.egg(-10799091, -6849193)
				.build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Scans every registered biome, skips null slots, and keeps those tagged PLAINS in the
		// biome dictionary.
		List<Biome> validBiomes = new ArrayList<>();

		for (Biome biome : Biome.field_185377_q) {
			if (biome != null) {
				if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.PLAINS)) {
					validBiomes.add(biome);
				}
			}
		}

		// A spawn entry is added only when at least one biome qualified; it uses weight 7, group
		// size exactly 1, and the CREATURE category, which isCreatureType below also reports.
		if (!validBiomes.isEmpty()) {
			EntityRegistry.addSpawn(
				EntityCustom.class,
				7,
				1,
				1,
				EnumCreatureType.CREATURE,
				validBiomes.toArray(new Biome[0])
			);
		}
	}

	public static class EntityCustom extends EntityCreature {
		/**
		 * Sets size and an experience value, then equips the main hand, head and chest slots, so
		 * each new instance starts with the same gear.
		 */
		public EntityCustom(World world) {
			super(world);
			func_70105_a(1F, 2F);
			field_70728_aV = 5;
			field_70178_ae = false;
			func_94061_f(false);
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l, 1));
			this.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_151020_U, 1));
			this.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(Items.field_151023_V, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Task priorities: lower numbers are tried first, and the goal list and the target
			// list are separate.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1D, true) {
				protected double func_179512_a(EntityLivingBase entity) {
					// The reach threshold is this entity's width squared plus the target's width;
					// with a width of 1 and a target width of 0.6, melee lands within a squared
					// distance of 1*1+0.6 = 1.6.
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
				}
			});
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Picks targets within the ordinary search with a check chance of 10 and line-of-sight
			// required. The predicate accepts goblins, hobgoblins and any undead; this mob reports
			// UNDEFINED, so other centaurs never match.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, (com.google.common.base.Predicate<EntityLivingBase>) living -> {
				if (living == null)
					return false;
				if (living instanceof net.k2k.newfantasyadditions.entity.EntityGoblin.EntityCustom)
					return true;
				if (living instanceof net.k2k.newfantasyadditions.entity.EntityHobgoblin.EntityCustom)
					return true;
				EnumCreatureAttribute creatureAttribute = living.func_70668_bt();
				return creatureAttribute == EnumCreatureAttribute.UNDEAD;
			}));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			// Deals exactly the attack-damage attribute (6, from func_110147_ax) as mob damage. It
			// returns false, dealing nothing, when the target is null or the attribute is missing.
			boolean flag;
			if (entityIn == null)
				return false;
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				return false;
			float f = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
			return flag;
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			// Only the CREATURE category matches, whatever forSpawnCount is, so spawn caps count
			// this mob as a passive creature.
			if (type == EnumCreatureType.CREATURE)
				return true;
			return false;
		}

		@Override
		protected Item func_146068_u() {
			// Builds a one-item stack only to read its Item back; the stack itself is thrown away.
			return new ItemStack(Items.field_151116_aA, 1).func_77973_b();
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Runs on the server side only. While health is below 10, the effect is reapplied
			// every tick, so its 200-tick timer keeps being refreshed and only starts running down
			// once health rises. It uses amplifier 1 and hides particles.
			if (!field_70170_p.field_72995_K) {
				if (this.func_110143_aJ() < 10) {
					this.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200, 1, false, false));
				}
			}
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looks the sound up by name in the registry on each call; if the resource isn't
			// registered, the lookup result is returned as is.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage from this single source is refused outright, with no hurt sound or health
			// loss, and false is returned; every other source goes through the normal path.
			if (source == DamageSource.field_76367_g) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			// The attack-damage attribute is not present by default on a plain creature, so it is
			// registered here before its base value is set. That is why the unconditional set
			// below cannot meet a missing attribute, and why func_70652_k finds it.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Client only. Each renderer uses a fresh model, a shadow radius of 0.7 and one fixed
		// texture for every instance.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modelarmoredcentaur(), (float) 0.7) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/armored_centaur.png");
				}
			};
		});
	}

	/**
	 * Parts ending in _r1 are child renderers that exist only to carry a fixed rotation; they are
	 * drawn through their parents, never directly.
	 */
	public static class Modelarmoredcentaur extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer Tail_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RightArmor_r1;
		private final ModelRenderer Sword;
		private final ModelRenderer Sword4_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LeftArmor_r1;
		private final ModelRenderer LeftLeg1;
		private final ModelRenderer LeftLeg2;
		private final ModelRenderer RightLeg1;
		private final ModelRenderer RightLeg2;

		public Modelarmoredcentaur() {
			// The texture sheet is 128 by 128, so every UV offset below must fit inside it.
			field_78090_t = 128;
			field_78089_u = 128;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -9.0F, -9.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			// Same box as the head, inflated by 0.5 and sampled from another part of the texture,
			// giving an armour shell over the head.
			Head.field_78804_l.add(new ModelBox(Head, 0, 32, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 11.0F, 9.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 16, -4.0F, -20.0F, -20.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 32, 36, -4.0F, -19.8F, -20.0F, 8, 12, 4, 0.4F, false));
			Body.field_78804_l.add(new ModelBox(Body, 40, 0, -5.0F, -8.0F, -20.0F, 10, 10, 22, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 40, 55, -5.0F, -8.0F, -20.0F, 10, 10, 22, 0.4F, false));

			Tail_r1 = new ModelRenderer(this);
			Tail_r1.func_78793_a(0.0F, -7.0F, 1.0F);
			// Attached as a child, the tail moves with Body and is drawn whenever Body is drawn.
			Body.func_78792_a(Tail_r1);
			// 0.5236 rad is 30 degrees; func_78087_a overwrites this angle every frame from the
			// same base, so the two values must be kept equal.
			setRotationAngle(Tail_r1, 0.5236F, 0.0F, 0.0F);
			Tail_r1.field_78804_l.add(new ModelBox(Tail_r1, 46, 2, -1.5F, 0.0F, -2.0F, 3, 14, 4, -0.2F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-5.0F, -8.0F, -9.0F);

			RightArmor_r1 = new ModelRenderer(this);
			RightArmor_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(RightArmor_r1);
			setRotationAngle(RightArmor_r1, 0.0F, 0.0F, 0.0436F);
			RightArmor_r1.field_78804_l.add(new ModelBox(RightArmor_r1, 56, 35, -3.0F, -1.0F, -2.0F, 4, 6, 4, 0.4F, false));
			RightArmor_r1.field_78804_l.add(new ModelBox(RightArmor_r1, 24, 16, -3.0F, -1.0F, -2.0F, 4, 12, 4, 0.0F, false));

			Sword = new ModelRenderer(this);
			Sword.func_78793_a(-2.0F, 11.0F, -1.0F);
			// The sword hangs off the right arm, so arm swings carry it; Sword4_r1 is tilted 45
			// degrees (-0.7854 rad) at its tip.
			RightArm.func_78792_a(Sword);
			setRotationAngle(Sword, 0.0F, 0.0F, 0.0436F);
			Sword.field_78804_l.add(new ModelBox(Sword, 1, 57, 0.0F, -0.5F, -2.0F, 1, 1, 5, 0.1F, false));
			Sword.field_78804_l.add(new ModelBox(Sword, 9, 55, 0.0F, -2.3F, -3.0F, 1, 5, 1, 0.2F, false));
			Sword.field_78804_l.add(new ModelBox(Sword, 14, 51, 0.0F, -1.0F, -13.0F, 1, 2, 10, 0.1F, false));

			Sword4_r1 = new ModelRenderer(this);
			Sword4_r1.func_78793_a(0.0F, 1.0F, -14.0F);
			Sword.func_78792_a(Sword4_r1);
			setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0F);
			Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 27, 56, 0.0F, -2.5F, -1.0F, 1, 2, 2, 0.1F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, -8.0F, -9.0F);

			LeftArmor_r1 = new ModelRenderer(this);
			LeftArmor_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(LeftArmor_r1);
			setRotationAngle(LeftArmor_r1, 0.0F, 0.0F, -0.0436F);
			// The left arm reuses the right arm's UVs with the mirror flag set, and its tilt is
			// negated to match.
			LeftArmor_r1.field_78804_l.add(new ModelBox(LeftArmor_r1, 56, 35, -1.0F, -1.0F, -2.0F, 4, 6, 4, 0.4F, true));
			LeftArmor_r1.field_78804_l.add(new ModelBox(LeftArmor_r1, 24, 16, -1.0F, -1.0F, -2.0F, 4, 12, 4, 0.0F, true));

			LeftLeg1 = new ModelRenderer(this);
			LeftLeg1.func_78793_a(3.0F, 13.0F, -9.0F);
			// All four legs share one UV patch; the left pair is mirrored, the second leg of each
			// side sits 18 units further back in z.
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

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Render all body parts
			Head.func_78785_a(f5);
			// Body, RightArm and Sword already draw their children, so only the eight top-level
			// parts are rendered here; drawing a child again would draw it twice.
			Body.func_78785_a(f5);
			RightArm.func_78785_a(f5);
			LeftArm.func_78785_a(f5);
			LeftLeg1.func_78785_a(f5);
			LeftLeg2.func_78785_a(f5);
			RightLeg1.func_78785_a(f5);
			RightLeg2.func_78785_a(f5);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Angles are in radians and replace any earlier values rather than adding to them.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

			// Head rotation animation
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			// 0.017453292 is pi/180, converting the degree values for head yaw and pitch into
			// radians.
			Head.field_78795_f = headPitch * 0.017453292F;

			// Arm animation
			RightArm.field_78795_f = 0.0F;
			// Resetting each frame matters because the steps below use += and -=; without the
			// reset, the offsets would pile up from frame to frame.
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;

			// Arm swing (opposite for walking)
			float armSwing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= armSwing;
			LeftArm.field_78795_f += armSwing;

			// Leg animation (more pronounced)
			RightLeg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// Adding pi puts the left legs half a cycle behind the right ones. At limbSwing 0 and
			// amount 1, both right legs sit at 1.2 rad and both left legs at -1.2 rad; the front
			// and rear leg on each side move together.
			LeftLeg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
			RightLeg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			LeftLeg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

			// Idle animation
			if (limbSwingAmount < 0.05F) {
				float idleAnim = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				RightArm.field_78795_f += idleAnim;
				LeftArm.field_78795_f -= idleAnim;
				RightArm.field_78808_h += idleAnim * 0.2F;
				LeftArm.field_78808_h -= idleAnim * 0.2F;
			}

			// Tail animation (subtle movement)
			float originalTailAngle = 0.5236F;
			// The tail starts from the fixed 30-degree base, adds a slow bob of up to 0.1 rad and
			// a yaw sway of up to 0.2 rad, then a walking term of up to 0.2 rad scaled by
			// limbSwingAmount.
			Tail_r1.field_78795_f = originalTailAngle + MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.1F;
			Tail_r1.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.2F;
			Tail_r1.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		}
	}
}
