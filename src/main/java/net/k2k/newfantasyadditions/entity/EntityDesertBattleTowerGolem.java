/*
 * Defines a hostile golem mob with a boss bar. initElements queues an entity entry under the id
 * ENTITYID, and on the client preInit binds a renderer that draws Modelbattletowergolem with one
 * fixed texture. EntityCustom supplies the mob's AI, stats, sounds, and damage and effect filters,
 * and on death adds four EntitySandElemental mobs around itself. Its BossInfoServer bar gains and
 * loses players through two player hooks, and its progress is refreshed every tick.
 * Modelbattletowergolem builds its boxes once in the constructor, then poses the head, arms and
 * legs each frame.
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
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityDesertBattleTowerGolem extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Id handed to the entity builder together with the registry name; it needs to differ from the
	 * ids given to this mod's other entities.
	 */
	public static final int ENTITYID = 17;

	public EntityDesertBattleTowerGolem(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 24);
	}

	@Override
	public void initElements() {
		// The supplier builds the entry only when it is invoked; tracker takes 64, 3 and true, and
		// egg takes the two spawn-egg colours as packed RGB ints.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "desert_battle_tower_golem"), ENTITYID)
				.name("desert_battle_tower_golem").tracker(64, 3, true).egg(-8557, -134730).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Client-only: the anonymous RenderLiving uses a shadow size of 0.8 and returns the same
		// texture for every instance.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modelbattletowergolem(), 0.8f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/desert_battle_tower_golem.png");
					}
				});
	}
	public static class EntityCustom extends EntityMob {

		public EntityCustom(World world) {
			super(world);
			func_70105_a(1.4f, 3f);
			field_70728_aV = 100;
			field_70178_ae = true;
			func_94061_f(false);
			func_110163_bv();
		}

	@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Melee attack at priority 1 with its reach value overridden: the attacker's
			// field_70130_N squared plus the target's, e.g. 1.4 and 0.6 give 1.96 + 0.6 = 2.56, so
			// reach grows with the golem's own value far faster than with the target's.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Targeting tasks go into field_70715_bh and behaviour tasks into field_70714_bg;
			// lower numbers are higher priority, so striking back at an attacker (2) outranks
			// picking the nearest player (4, 5).
			this.field_70715_bh.func_75776_a(2, (new EntityAIHurtByTarget(this, false, new Class[0])));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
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
		protected Item func_146068_u() {
			return null;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound getter looks the event up by name on every call, so these names must
			// match the mod's sound registration.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:golem_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:golem_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:golem_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof EntityArrow)
				return false;
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// An effect is accepted only if it is none of the three listed MobEffects and the
			// superclass also accepts it; the identity tests come first, so blocked effects never
			// reach the superclass.
			return effect.func_188419_a() != MobEffects.field_82731_v && effect.func_188419_a() != MobEffects.field_76436_u
					&& effect.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(effect);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass death handling runs first; spawning is skipped when field_72995_K is
			// true, so the elementals are added only in the world where that flag is false.
			super.func_70645_a(source);
			if (this.field_70170_p.field_72995_K)
				return;
			// Four elementals land 2 blocks out on the ±x and ±z axes at the golem's height; a
			// golem at (10, 64, -3) yields (12, 64, -3), (8, 64, -3), (10, 64, -1) and (10, 64,
			// -5).
			spawnSandElemental(2, 0, 0);
			spawnSandElemental(-2, 0, 0);
			spawnSandElemental(0, 0, 2);
			spawnSandElemental(0, 0, -2);


		}

		private void spawnSandElemental(int dx, int dy, int dz) {
			// Each call creates a fresh elemental in the golem's world, places it with a random
			// yaw in [0, 360) and zero pitch, then adds it; every caller passes 0 for dy.
			EntitySandElemental.EntityCustom elemental = new EntitySandElemental.EntityCustom(this.field_70170_p);
			elemental.func_70012_b(this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz,
					this.field_70170_p.field_73012_v.nextFloat() * 360.0F, 0.0F);
			this.field_70170_p.func_72838_d(elemental);
		}

		@Override
		protected void func_110147_ax() {
			// The superclass sets up the attributes first; each of the four then gets its base
			// value (26, 0.2, 500, 14) only when its lookup is non-null, so a missing one is
			// skipped instead of throwing.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(26.0D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(14.0D);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * As a field initializer this runs after super(world) returns and before the constructor
		 * body, so the bar's title is read from func_145748_c_() once; this class never sets it
		 * again.
		 */
		private final BossInfoServer bossInfo = new BossInfoServer(func_145748_c_(), BossInfo.Color.YELLOW, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(EntityPlayerMP player) {
			super.func_184178_b(player);
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(EntityPlayerMP player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Progress is the quotient of the two getters, taken after the superclass tick, e.g.
			// 125 over 500 gives 0.25; since it is recomputed every tick, the bar follows the
			// value both up and down.
			this.bossInfo.func_186735_a(func_110143_aJ() / func_110138_aP());
		}
	}
	/**
	 * Twelve ModelRenderer parts: the six top-level ones are drawn, and the six *_r1 pieces hang
	 * off the two arms as rotated children.
	 */
	public static class Modelbattletowergolem extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LArm3_r1;
		private final ModelRenderer LArm2_r1;
		private final ModelRenderer LArm1_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RArm3_r1;
		private final ModelRenderer RArm2_r1;
		private final ModelRenderer RArm1_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer RightLeg;

		public Modelbattletowergolem() {
			// The texture sheet is 64 by 64, and each ModelBox UV offset below is read against
			// that size.
			this.field_78090_t = 64;
			this.field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -17.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, -16.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 16, -5.0F, 0.0F, -3.0F, 10, 12, 6, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 35, 18, -4.0F, 11.0F, -2.0F, 8, 8, 4, 0.0F, false));
			// The two shoulder pieces share UV 39,4 and an inflation of 0.2; the true flag mirrors
			// the texture on the +x piece.
			Body.field_78804_l.add(new ModelBox(Body, 39, 4, 5.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, true));
			Body.field_78804_l.add(new ModelBox(Body, 39, 4, -9.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(8.0F, -15.0F, 0.0F);


			// Each arm is an empty pivot whose three rotated child boxes make up the limb, so
			// posing the pivot moves all three together; -0.1745 rad is about -10 degrees and
			// -0.2618 about -15.
			LArm3_r1 = new ModelRenderer(this);
			LArm3_r1.func_78793_a(5.0F, 13.0F, 0.0F);
			LeftArm.func_78792_a(LArm3_r1);
			setRotationAngle(LArm3_r1, 0.0F, 0.0F, -0.1745F);
			LArm3_r1.field_78804_l.add(new ModelBox(LArm3_r1, 39, 4, -2.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, true));

			LArm2_r1 = new ModelRenderer(this);
			LArm2_r1.func_78793_a(2.0F, 2.0F, 0.0F);
			LeftArm.func_78792_a(LArm2_r1);
			setRotationAngle(LArm2_r1, 0.0F, 0.0F, -0.1745F);
			LArm2_r1.field_78804_l.add(new ModelBox(LArm2_r1, 32, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

			LArm1_r1 = new ModelRenderer(this);
			LArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftArm.func_78792_a(LArm1_r1);
			setRotationAngle(LArm1_r1, 0.0F, 0.0F, -0.2618F);
			LArm1_r1.field_78804_l.add(new ModelBox(LArm1_r1, 35, 31, 0.0F, -2.0F, -2.0F, 4, 4, 4, 0.5F, true));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-12.0F, -15.0F, 0.0F);


			// The right arm repeats the left with the roll angles negated and each mirror flag
			// swapped, which keeps the two sides symmetric.
			RArm3_r1 = new ModelRenderer(this);
			RArm3_r1.func_78793_a(4.0F, 13.0F, 0.0F);
			RightArm.func_78792_a(RArm3_r1);
			setRotationAngle(RArm3_r1, 0.0F, 0.0F, 0.1745F);
			RArm3_r1.field_78804_l.add(new ModelBox(RArm3_r1, 39, 4, -6.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, false));

			RArm2_r1 = new ModelRenderer(this);
			RArm2_r1.func_78793_a(1.0F, 2.0F, 0.0F);
			RightArm.func_78792_a(RArm2_r1);
			setRotationAngle(RArm2_r1, 0.0F, 0.0F, 0.1745F);
			RArm2_r1.field_78804_l.add(new ModelBox(RArm2_r1, 32, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

			RArm1_r1 = new ModelRenderer(this);
			RArm1_r1.func_78793_a(4.0F, 1.0F, 0.0F);
			RightArm.func_78792_a(RArm1_r1);
			setRotationAngle(RArm1_r1, 0.0F, 0.0F, 0.2618F);
			RArm1_r1.field_78804_l.add(new ModelBox(RArm1_r1, 35, 31, -4.0F, -2.0F, -2.0F, 4, 4, 4, 0.5F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(3.9F, 2.0F, 0.0F);
			// Each leg stacks four boxes from hip to foot; the shin box starts at 9.8, just inside
			// the 2 + 8 = 10 end of the box above, and inflations up to 1.0 thicken the joints.
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 35, 31, -1.0F, -1.0F, -2.0F, 4, 4, 4, 0.8F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 39, 4, -1.0F, 2.0F, -2.0F, 4, 8, 4, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 48, -1.0F, 9.8F, -2.0F, 4, 12, 4, 0.5F, false));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 35, 31, -1.0F, 17.0F, -2.0F, 4, 4, 4, 1.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-5.1F, 2.0F, 0.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 35, 31, -2.0F, -1.0F, -2.0F, 4, 4, 4, 0.8F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 39, 4, -2.0F, 2.0F, -2.0F, 4, 8, 4, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 48, -2.0F, 9.8F, -2.0F, 4, 12, 4, 0.5F, true));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 35, 31, -2.0F, 17.0F, -2.0F, 4, 4, 4, 1.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// Only the six top-level parts are drawn here; the arm child boxes are drawn through
			// their parents.
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			LeftArm.func_78785_a(scale);
			RightArm.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
		}



		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			// Rotate the head based on look direction.
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;

			// Base arm pose
			RightArm.field_78795_f = 0.0F;
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;

			// Walking arm swing
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662f) * 0.6f * limbSwingAmount;
			RightArm.field_78795_f -= walk;
			LeftArm.field_78795_f += walk;

			// Walking leg swing
			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f) * 1.2f * limbSwingAmount;
			// The left leg's phase is offset by π, half a period, so it swings opposite the right
			// leg.
			LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f + (float)Math.PI) * 1.2f * limbSwingAmount;

			// Idle arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;

				RightArm.field_78795_f += idle;
				LeftArm.field_78795_f -= idle;

				RightArm.field_78808_h += idle * 0.2F;
				LeftArm.field_78808_h -= idle * 0.2F;
			}
		}
	}
}
