/*
 * Registers a hostile "mummy" mob under id 44 and, on the client only, binds it to a renderer
 * built from the box model and texture defined here. EntityCustom sets its AI: melee attack,
 * wandering and idle looking, plus two targeting tasks that skip the creature's summoner, the
 * summoner's teammates, and creatures summoned by the same caster. Successful hits apply a
 * 200-tick effect, while one damage source and three effects are rejected outright. Modelmummy
 * builds nested box parts once in its constructor, then each frame only adjusts rotations for
 * head, leg and arm swing.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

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
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityMummy extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Network id passed to the entity builder; it is separate from the 49 given to the superclass
	 * constructor.
	 */
	public static final int ENTITYID = 44;

	public EntityMummy(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 49);
	}

	@Override
	public void initElements() {
		// Registration is deferred: a supplier goes into the shared entity list and is built
		// later. tracker(64, 3, true) gives a 64-block tracking range, an update every 3 ticks,
		// and velocity updates; the two ints are spawn-egg colours.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "mummy"), ENTITYID).name("mummy").tracker(64, 3, true)
				.egg(-6650279, -10924747).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The anonymous renderer has a 0.5 shadow size and builds a new texture location on every
		// lookup.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelmummy(), 0.5f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/mummy.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {

		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 5;
			field_70178_ae = false;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Lower numbers win when tasks compete. The overridden reach is the attacker's width
			// squared plus the target's width; for 0.6-wide bodies that is 0.36 + 0.6 = 0.96.
			field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			this.field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.2));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			// Retaliation target task at target priority 3. Its suitability check adds summoner
			// rules before deferring to the inherited check, so an unsummoned mummy behaves like a
			// plain retaliating mob.
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[0]) {
				@Override
				protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
					EntityCustom creature = EntityCustom.this;

					// Summon data or its caster may be absent; in either case every owner-based
					// rule is skipped.
					SummonedCreatureData data = SummonedCreatureData.get(creature);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();

						if (target.equals(owner)) {
							return false;
						} else if (target.func_184191_r(owner)) {
							return false;
						}

						// disallow if target is summoned by the same owner
						SummonedCreatureData data2 = SummonedCreatureData.get(target);

						// If the target has summon data with no caster, owner.equals(null) is
						// false, so the target is still allowed.
						if (data2 != null) {
							EntityLivingBase targetOwner = data2.getCaster();
							if (owner.equals(targetOwner)) {
								return false;
							}
						}

					}
					// Only reached after all owner checks pass; the inherited check can still
					// reject the target.
					return super.func_75296_a(target, includeInvincibles);
				}
			});
			// Player-targeting task at priority 5 with chance 10 and a sight check. The predicate
			// is only reached for players, so it checks the summoner and the summoner's team but
			// not fellow summons.
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 10, true, false, (com.google.common.base.Predicate<EntityPlayer>) entity -> {
				EntityCustom creature = EntityCustom.this;

				// disallow if target is the summoning player
				SummonedCreatureData data = SummonedCreatureData.get(creature);
				if (data != null && data.getCaster() != null) {
					EntityLivingBase owner = data.getCaster();

					if (entity.equals(owner)) {
						return false;

						// disallow if target is on the same team as the owner
					} else if (entity.func_184191_r(owner)) {
						return false;
					}
					return true;
				}
				return true;
			}));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			// The effect is applied only when the inherited attack reports a hit, and only to
			// living entities; the result is returned unchanged.
			boolean flag = super.func_70652_k(entityIn);
			if (flag) {
				// 200 ticks is ten seconds at the standard 20 ticks per second; amplifier 0 is the
				// effect's first level.
				int dur = 200;
				if (entityIn instanceof EntityLivingBase) {
					EntityLivingBase target = (EntityLivingBase) entityIn;
					target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, dur, 0));
				}
			}
			return flag;
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEAD;
		}

		public net.minecraft.util.SoundEvent func_184639_G() {
			// Ambient, hurt and death sounds reuse vanilla zombie keys, looked up in the sound
			// registry on every call.
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.zombie.ambient"));
		}

		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.zombie.hurt"));
		}

		public net.minecraft.util.SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.zombie.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Identity comparison against one shared DamageSource constant; returning false drops
			// that damage before the inherited handling runs.
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect potioneffect) {
			// Three effects are refused by identity; all others fall through to the inherited
			// rule.
			if (potioneffect.func_188419_a() == MobEffects.field_82731_v)
				return false;
			else if (potioneffect.func_188419_a() == MobEffects.field_76436_u)
				return false;
			else if (potioneffect.func_188419_a() == MobEffects.field_76440_q)
				return false;
			return super.func_70687_e(potioneffect);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			// Resource path under this mod's namespace, rebuilt on each call.
			return new ResourceLocation("new_fantasy_additions", "entities/mummy");
		}

		@Override
		protected void func_110147_ax() {
			// The inherited call must run first so the attributes exist; each null check skips an
			// attribute that is not registered.
			super.func_110147_ax();



				// Base values 13, 0.2, 38 and 7 are set on four shared attributes, overriding
				// whatever the superclass assigned.
				if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
					this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(13);
				if(this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
					this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
				if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
					this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(38);
				if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
					this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7); }
	}

	public static class Modelmummy extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Head3_r1;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer RightArm;
		private final ModelRenderer RA2_r1;
		private final ModelRenderer RA1_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LA2_r1;
		private final ModelRenderer LA1_r1;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;

		public Modelmummy() {
			// Both 64 values are set before any ModelBox is created from this model.
			field_78090_t = 64;
			field_78089_u = 64;

			// Rotated child parts are attached to six root parts; the render method draws only the
			// roots, so children are drawn through their parent.
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 0.0F, 0.0F);


			Head3_r1 = new ModelRenderer(this);
			Head3_r1.func_78793_a(0.0F, 8.0F, 1.0F);
			Head.func_78792_a(Head3_r1);
			setRotationAngle(Head3_r1, 0.1309F, -0.0436F, 0.0F);
			// ModelBox arguments: texture offset, box corner, size, inflation and mirror flag.
			Head3_r1.field_78804_l.add(new ModelBox(Head3_r1, 32, 34, -4.0F, -7.8F, -4.0F, 8, 4, 8, 0.2F, false));

			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.1309F, -0.0436F, 0.0F);
			// Two identical 8x8x8 boxes on different texture offsets; the one inflated by 0.2 sits
			// just outside the base box as an outer layer.
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.2F, false));
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-4.0F, 1.0F, 0.0F);


			RA2_r1 = new ModelRenderer(this);
			RA2_r1.func_78793_a(-2.0F, 5.0F, -7.0F);
			RightArm.func_78792_a(RA2_r1);
			setRotationAngle(RA2_r1, 0.2182F, 0.0F, 0.0F);
			// Zero width makes this box a flat plane hanging off the arm.
			RA2_r1.field_78804_l.add(new ModelBox(RA2_r1, 50, 13, 0.0F, -2.4F, -3.0F, 0, 4, 7, 0.0F, false));

			RA1_r1 = new ModelRenderer(this);
			RA1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(RA1_r1);
			setRotationAngle(RA1_r1, -1.3526F, 0.0F, 0.0F);
			RA1_r1.field_78804_l.add(new ModelBox(RA1_r1, 41, 18, -2.0F, -1.0F, -1.0F, 2, 12, 2, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(4.0F, 1.0F, 0.0F);


			LA2_r1 = new ModelRenderer(this);
			LA2_r1.func_78793_a(1.0F, 10.0F, -6.0F);
			LeftArm.func_78792_a(LA2_r1);
			setRotationAngle(LA2_r1, 0.4363F, 0.0F, 0.0F);
			LA2_r1.field_78804_l.add(new ModelBox(LA2_r1, 50, 21, 1.0F, -5.6F, -1.0F, 0, 6, 4, 0.0F, false));

			LA1_r1 = new ModelRenderer(this);
			LA1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(LA1_r1);
			setRotationAngle(LA1_r1, -1.1345F, 0.0F, 0.0F);
			// Mirror is true for the left arm and left leg so they can share the right side's
			// texture offsets.
			LA1_r1.field_78804_l.add(new ModelBox(LA1_r1, 41, 18, 0.0F, -1.0F, -1.0F, 2, 12, 2, 0.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 18, -1.0F, 0.0F, -1.0F, 2, 12, 2, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 18, -1.0F, 0.0F, -1.0F, 2, 12, 2, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// f5 is the scale factor passed to every root part; child parts are drawn through
			// these calls.
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			RightArm.func_78785_a(f5);
			LeftArm.func_78785_a(f5);
			RightLeg.func_78785_a(f5);
			LeftLeg.func_78785_a(f5);
		}

		/**
		 * Angles are in radians and replace any previous rotation outright.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}


		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount,
								 float ageInTicks, float netHeadYaw, float headPitch,
								 float scaleFactor, Entity entity)
		{

			// 0.017453292 converts degrees to radians, so a yaw of 90 becomes about 1.571.
			this.Head.field_78796_g = netHeadYaw * 0.017453292F;
			this.Head.field_78795_f = headPitch * 0.017453292F;
			// Legs swing in opposite phase: adding π flips the cosine, so with limbSwing 0 and
			// amount 1 the right leg is at 1.0 and the left at -1.0.
			this.RightLeg.field_78795_f = 1.0F * MathHelper.func_76134_b(limbSwing) * 1.0F * limbSwingAmount;
			this.LeftLeg.field_78795_f = 1.0F * MathHelper.func_76134_b(limbSwing + (float)Math.PI) * 1.0F * limbSwingAmount;
			this.RightArm.field_78795_f = 0.0f;
			this.LeftArm.field_78795_f = 0.0f;
			// The arms sway with a small 0.05 amplitude, at 0.6662 of the leg frequency and with
			// opposite signs.
			float f6 = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
			this.RightArm.field_78795_f = f6;
			this.LeftArm.field_78795_f = -f6;


			// When the entity's value is positive, sin(f5·π)·0.05 is subtracted from both arms; at
			// 0.5 that raises each arm by 0.05 radians.
			if (entity instanceof EntityLivingBase) {
				float f5 = ((EntityLivingBase)entity).field_70733_aJ;
				if (f5 > 0.0F) {
					f6 = MathHelper.func_76126_a(f5 * 3.1415927F) * 0.05F;
					this.RightArm.field_78795_f -= f6;
					this.LeftArm.field_78795_f -= f6;
				}
			}
		}
	}
}
