/*
 * Defines and registers the first phase of a dark paladin boss: an undead melee mob whose entity
 * entry, spawn egg and renderer are registered by the outer element, together with the model it is
 * drawn with. Arrow hits deal no damage but add a deflect charge. Once five charges are stored and
 * the cooldown has passed, the server-side tick launches the boss at its target, damaging and
 * igniting it and laying fire blocks along the path. A boss bar follows its health for tracking
 * players, and on death the server spawns the second-phase entity in its place. The model builds
 * its box hierarchy once and animates only head, limbs and cape each frame.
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
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityDarkPaladinFirstPhase extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric network id, paired with the registry name when the entry is built in initElements.
	 */
	public static final int ENTITYID = 13;

	public EntityDarkPaladinFirstPhase(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 20);
	}

	@Override
	public void initElements() {
		// Max health is capped at 1024 unless raised; the three phases ask for 2400, 1800 and 1200.
		ObfuscationReflectionHelper.setPrivateValue(RangedAttribute.class, (RangedAttribute) SharedMonsterAttributes.field_111267_a, 2400.0D, "field_111118_b");
		// The entry is added as a supplier, so the builder runs only when the element list is
		// consumed; tracker(64, 3, true) tracks the entity within 64 blocks, sends updates every 3
		// ticks and includes velocity, which the dash relies on.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "dark_paladin_first_phase"), ENTITYID).name("dark_paladin_first_phase")
				.tracker(64, 3, true).egg(-14613757, -7992822).build());
	}

	/**
	 * Rendering is client-only, so this registration is stripped from the server side; 0.9f is the
	 * shadow radius.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modeldarkpaladinfirstphase(), 0.9f) {
					// Every instance uses the same texture, whatever its state.
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/dark_paladin.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {

		/**
		 * Arrow hits counted on the server, capped at MAX_CHARGES and reset to zero only by a
		 * successful dash.
		 */
		private int deflectCharges = 0;
		/**
		 * World total time of the last dash; starting at 0 means only the charge count gates the
		 * first dash once world time passes DASH_COOLDOWN.
		 */
		private long lastDashTick = 0;
		private static final int MAX_CHARGES = 5;
		/**
		 * 160 ticks, which is eight seconds at 20 ticks per second.
		 */
		private static final int DASH_COOLDOWN = 20 * 8;

		public EntityCustom(World world) {
			super(world);
			// Hitbox 1.4 blocks wide and 3 tall; the width also feeds the melee reach formula
			// below.
			func_70105_a(1.4f, 3);
			this.field_70728_aV = 0;
			// Fire immunity keeps the boss from burning in the fire line its own dash leaves
			// behind.
			this.field_70178_ae = true;
			func_94061_f(false);
			// Persistence, together with the despawn override returning false, keeps the boss
			// loaded as a world entity.
			func_110163_bv();
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The melee task's squared reach is width squared plus the target's width, e.g. 1.4 *
			// 1.4 + 0.6 = 2.56 against a 0.6-wide player, compared with the squared distance to
			// the target.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Target selection: retaliate against whatever hurt it first (priority 2), otherwise
			// pick the nearest player.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			// EntityPlayerMP is a subclass of EntityPlayer, so both tasks select from server-side
			// players.
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
		}

		// Once enough arrows have been deflected, dash at the target, hit it and leave a line of fire
		private void tryDashAttack() {
			// Gates run in order: a target exists, charges are full, the cooldown has elapsed,
			// then the horizontal distance check; failing any of them keeps the stored charges.
			if (this.func_70638_az() == null)
				return;
			if (!(this.func_70638_az() instanceof EntityLivingBase))
				return;

			long gameTime = field_70170_p.func_82737_E();
			if (deflectCharges < MAX_CHARGES)
				return;
			if (gameTime - lastDashTick < DASH_COOLDOWN)
				return;

			EntityLivingBase target = this.func_70638_az();
			double dx = target.field_70165_t - this.field_70165_t;
			double dz = target.field_70161_v - this.field_70161_v;
			double dist = Math.sqrt(dx * dx + dz * dz);
			// Within 1.5 blocks the dash is skipped without spending charges, so it can fire later
			// once the target is farther away.
			if (dist < 1.5)
				return;
			// Normalising makes the launch speed independent of distance, e.g. dx 3, dz 4 gives
			// dist 5, a unit vector (0.6, 0.8) and motion (0.84, 1.12).
			dx /= dist;
			dz /= dist;

			double speed = 1.4;
			this.field_70159_w = dx * speed;
			this.field_70179_y = dz * speed;
			this.field_70181_x = 0.15;
			// Marking velocity as changed makes the server push the new motion to clients instead
			// of waiting for normal tracking.
			this.field_70133_I = true;

			float damage = 12f;
			// Damage, five seconds of fire and knockback are applied in the same tick the dash is
			// launched.
			target.func_70097_a(DamageSource.func_76358_a(this), damage);
			target.func_70015_d(5);
			// Knockback pushes opposite to the ratio it is given, so passing the negated direction
			// throws the target away from the boss.
			target.func_70653_a(this, 1.6f, -dx, -dz);
			target.field_70133_I = true;

			// The line starts at the boss's position before this tick's movement is applied and
			// ends at the target, both at the boss's foot height.
			double fireX0 = this.field_70165_t;
			double fireY = this.field_70163_u;
			double fireZ0 = this.field_70161_v;
			double fireX1 = target.field_70165_t;
			double fireZ1 = target.field_70161_v;
			placeFireLine(fireX0, fireY, fireZ0, fireX1, fireZ1);

			// Charges and cooldown are reset only after a dash actually fires.
			deflectCharges = 0;
			lastDashTick = gameTime;

		}

		private void placeFireLine(double x0, double y, double z0, double x1, double z1) {
			// Seven evenly spaced samples, t = 0, 1/6, ..., 1, including both endpoints; e.g. a
			// run from x 0 to x 6 at constant z hits one block per x from 0 to 6.
			int steps = 6;
			for (int i = 0; i <= steps; i++) {
				double t = i / (double) steps;
				// Flooring rounds toward negative infinity, so x = -0.5 maps to block -1, not 0.
				int bx = MathHelper.func_76128_c(x0 + (x1 - x0) * t);
				int bz = MathHelper.func_76128_c(z0 + (z1 - z0) * t);
				// Height is fixed for every sample, so over uneven ground some samples fall inside
				// blocks or above drops and get no fire.
				int by = MathHelper.func_76128_c(y);
				BlockPos p = new BlockPos(bx, by, bz);
				// Fire goes only into empty air where the fire block's own placement rule allows
				// it; other spots are silently skipped.
				if (field_70170_p.func_175623_d(p) && Blocks.field_150480_ab.func_176196_c(field_70170_p, p))
					field_70170_p.func_175656_a(p, Blocks.field_150480_ab.func_176223_P());
			}
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// Undead creatures take extra damage from Smite, and healing and harming effects act
			// on them in reverse.
			return EnumCreatureAttribute.UNDEAD;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Sounds are looked up by name in the sound registry each time they are requested.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dark_paladint_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dark_paladint_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:dark_paladint_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Arrows are deflected and charge the dash attack
			if (source.func_76364_f() instanceof EntityArrow) {
				// Charges change only on the server, where tryDashAttack reads them; the client
				// copy stays at zero.
				if (!this.field_70170_p.field_72995_K)
					deflectCharges = Math.min(deflectCharges + 1, MAX_CHARGES);
				// Returning false means the hit is ignored: no health loss, hurt animation or
				// knockback.
				return false;
			}

			// This one damage source is ignored entirely; everything else goes through normal
			// handling.
			if (source == DamageSource.field_76367_g) {
				return false;
			}

			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// Three specific effects are always refused; any other effect still has to pass the
			// inherited check.
			return effect.func_188419_a() != MobEffects.field_82731_v && effect.func_188419_a() != MobEffects.field_76437_t
					&& effect.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(effect);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// Vanilla death handling runs first; the next phase is spawned only on the server at
			// the same position with a random yaw between 0 and 360 degrees.
			super.func_70645_a(source);
			if (!field_70170_p.field_72995_K) {
				EntityDarkPaladinSecondPhase.EntityCustom second = new EntityDarkPaladinSecondPhase.EntityCustom(this.field_70170_p);
				second.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70170_p.field_73012_v.nextFloat() * 360f, 0f);
				this.field_70170_p.func_72838_d(second);
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is set only if the entity has it registered, which avoids a null
			// dereference.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(42);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(2400);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(14);
		}

		@Override
		public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio) {
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * Red progress bar titled with the display name the entity has when this field is
		 * initialised.
		 */
		private final BossInfoServer bossInfo = new BossInfoServer(this.func_145748_c_(), BossInfo.Color.RED, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(EntityPlayerMP player) {
			super.func_184178_b(player);
			bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(EntityPlayerMP player) {
			super.func_184203_c(player);
			bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70071_h_() {
			if (!field_70170_p.field_72995_K) {
				tryDashAttack();
			}
			super.func_70071_h_();
			// Bar progress is current over max health, e.g. 1200 of 2400 shows half full.
			bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}

	}

	/**
	 * Model built once in the constructor; render draws the six root parts and the animation
	 * override reposes them every frame.
	 */
	public static class Modeldarkpaladinfirstphase extends ModelBase {
		// Base pitch of the cape; the idle sway is added on top of it
		private final float CAPE_BASE_ROT_X = 0.2182f;

		private final ModelRenderer Head;
		private final ModelRenderer HornR;
		private final ModelRenderer HornR2_r1;
		private final ModelRenderer HornL;
		private final ModelRenderer HornL2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Cape1_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer Handle_r1;
		private final ModelRenderer Shield_r1;
		private final ModelRenderer LArm5_r1;
		private final ModelRenderer LArm3_r1;
		private final ModelRenderer LArm2_r1;
		private final ModelRenderer LArm1_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RArm5_r1;
		private final ModelRenderer RArm3_r1;
		private final ModelRenderer RArm2_r1;
		private final ModelRenderer RArm1_r1;
		private final ModelRenderer Sword;
		private final ModelRenderer Sword3_r1;
		private final ModelRenderer Sword2_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer RightLeg;

		public Modeldarkpaladinfirstphase() {
			// Texture size, used to turn each box's UV offset into texture coordinates.
			field_78090_t = 128;
			field_78089_u = 128;

			// Rotation points are in model units (1/16 block); children added with addChild
			// inherit their parent's position and rotation.
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -17.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.4F, false));

			HornR = new ModelRenderer(this);
			HornR.func_78793_a(-3.0F, -6.0F, -4.0F);
			Head.func_78792_a(HornR);
			setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
			HornR.field_78804_l.add(new ModelBox(HornR, 24, 0, -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

			HornR2_r1 = new ModelRenderer(this);
			HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
			HornR.func_78792_a(HornR2_r1);
			setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
			HornR2_r1.field_78804_l.add(new ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

			HornL = new ModelRenderer(this);
			HornL.func_78793_a(3.0F, -6.0F, -4.0F);
			Head.func_78792_a(HornL);
			setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
			HornL.field_78804_l.add(new ModelBox(HornL, 24, 0, -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

			HornL2_r1 = new ModelRenderer(this);
			HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
			HornL.func_78792_a(HornL2_r1);
			setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
			HornL2_r1.field_78804_l.add(new ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, -16.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 16, -5.0F, 0.0F, -3.0F, 10, 12, 6, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 32, 18, -4.0F, 11.0F, -2.0F, 8, 8, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 16, 34, 5.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, true));
			Body.field_78804_l.add(new ModelBox(Body, 16, 34, -9.0F, -1.0F, -2.0F, 4, 8, 4, 0.2F, false));
			Body.field_78804_l.add(new ModelBox(Body, 53, 53, -7.0F, -1.0F, -4.0F, 14, 2, 8, 0.0F, false));

			// Cape, tilted by CAPE_BASE_ROT_X
			Cape1_r1 = new ModelRenderer(this);
			Cape1_r1.func_78793_a(0.0F, 0.0F, 5.0F);
			Body.func_78792_a(Cape1_r1);
			setRotationAngle(Cape1_r1, CAPE_BASE_ROT_X, 0.0F, 0.0F);
			Cape1_r1.field_78804_l.add(new ModelBox(Cape1_r1, 32, 30, -7.0F, -1.0F, -1.0F, 14, 25, 0, 0.0F, false));

			// The arms are roots rather than children of Body, so the arm swing below rotates them
			// without moving the torso.
			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(8.0F, -15.0F, 0.0F);

			Handle_r1 = new ModelRenderer(this);
			Handle_r1.func_78793_a(7.0F, 17.0F, -11.0F);
			LeftArm.func_78792_a(Handle_r1);
			setRotationAngle(Handle_r1, -0.7854F, 0.0F, -0.1745F);
			Handle_r1.field_78804_l.add(new ModelBox(Handle_r1, 59, 3, -6.0F, -5.0F, -1.0F, 7, 2, 7, 0.0F, false));

			Shield_r1 = new ModelRenderer(this);
			Shield_r1.func_78793_a(9.0F, 26.0F, -1.0F);
			LeftArm.func_78792_a(Shield_r1);
			setRotationAngle(Shield_r1, 1.5708F, -0.829F, -1.7017F);
			Shield_r1.field_78804_l.add(new ModelBox(Shield_r1, 61, 27, -3.0F, -24.0F, -1.0F, 12, 24, 1, 0.0F, true));

			LArm5_r1 = new ModelRenderer(this);
			LArm5_r1.func_78793_a(6.0F, -3.0F, 2.0F);
			LeftArm.func_78792_a(LArm5_r1);
			setRotationAngle(LArm5_r1, 0.0F, 0.0F, -0.2618F);
			LArm5_r1.field_78804_l.add(new ModelBox(LArm5_r1, 33, 10, -5.0F, -6.0F, -1.0F, 6, 6, 0, 0.0F, true));
			LArm5_r1.field_78804_l.add(new ModelBox(LArm5_r1, 33, 10, -5.0F, -6.0F, -3.0F, 6, 6, 0, 0.0F, true));

			LArm3_r1 = new ModelRenderer(this);
			LArm3_r1.func_78793_a(5.0F, 12.0F, -2.0F);
			LeftArm.func_78792_a(LArm3_r1);
			setRotationAngle(LArm3_r1, -0.7854F, 0.0F, -0.1745F);
			LArm3_r1.field_78804_l.add(new ModelBox(LArm3_r1, 62, 14, -2.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, true));

			LArm2_r1 = new ModelRenderer(this);
			LArm2_r1.func_78793_a(2.0F, 2.0F, 0.0F);
			LeftArm.func_78792_a(LArm2_r1);
			setRotationAngle(LArm2_r1, -0.2182F, 0.0F, -0.1745F);
			LArm2_r1.field_78804_l.add(new ModelBox(LArm2_r1, 16, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

			LArm1_r1 = new ModelRenderer(this);
			LArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftArm.func_78792_a(LArm1_r1);
			setRotationAngle(LArm1_r1, 0.0F, 0.0F, -0.2618F);
			LArm1_r1.field_78804_l.add(new ModelBox(LArm1_r1, 0, 34, 0.0F, -3.0F, -2.0F, 4, 5, 4, 0.5F, true));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-8.0F, -15.0F, 0.0F);

			RArm5_r1 = new ModelRenderer(this);
			RArm5_r1.func_78793_a(-2.0F, -2.0F, 2.0F);
			RightArm.func_78792_a(RArm5_r1);
			setRotationAngle(RArm5_r1, 0.0F, 0.0F, 0.2618F);
			RArm5_r1.field_78804_l.add(new ModelBox(RArm5_r1, 33, 10, -5.0F, -6.0F, -1.0F, 6, 6, 0, 0.0F, false));
			RArm5_r1.field_78804_l.add(new ModelBox(RArm5_r1, 33, 10, -5.0F, -6.0F, -3.0F, 6, 6, 0, 0.0F, false));

			RArm3_r1 = new ModelRenderer(this);
			RArm3_r1.func_78793_a(0.0F, 13.0F, 0.0F);
			RightArm.func_78792_a(RArm3_r1);
			setRotationAngle(RArm3_r1, 0.0F, 0.0F, 0.1745F);
			RArm3_r1.field_78804_l.add(new ModelBox(RArm3_r1, 62, 14, -6.4F, 0.0F, -2.0F, 4, 8, 4, 0.8F, false));

			RArm2_r1 = new ModelRenderer(this);
			RArm2_r1.func_78793_a(-3.0F, 2.0F, 0.0F);
			RightArm.func_78792_a(RArm2_r1);
			setRotationAngle(RArm2_r1, 0.0F, 0.0F, 0.1745F);
			RArm2_r1.field_78804_l.add(new ModelBox(RArm2_r1, 16, 48, -1.5F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

			RArm1_r1 = new ModelRenderer(this);
			RArm1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			RightArm.func_78792_a(RArm1_r1);
			setRotationAngle(RArm1_r1, 0.0F, 0.0F, 0.2618F);
			RArm1_r1.field_78804_l.add(new ModelBox(RArm1_r1, 0, 34, -4.0F, -3.0F, -2.0F, 4, 5, 4, 0.5F, false));

			// The sword is a child of the right arm, so it follows that arm's swing.
			Sword = new ModelRenderer(this);
			Sword.func_78793_a(-6.0F, 21.0F, 1.0F);
			RightArm.func_78792_a(Sword);
			setRotationAngle(Sword, 0.0F, 0.0F, 0.1745F);
			Sword.field_78804_l.add(new ModelBox(Sword, 1, 81, -1.0F, -1.0F, -7.0F, 2, 2, 11, 0.0F, false));
			Sword.field_78804_l.add(new ModelBox(Sword, 2, 77, -1.0F, -5.5F, -9.0F, 2, 11, 2, 0.2F, false));
			Sword.field_78804_l.add(new ModelBox(Sword, 1, 67, -1.0F, -3.0F, -37.0F, 2, 6, 29, 0.0F, false));

			Sword3_r1 = new ModelRenderer(this);
			Sword3_r1.func_78793_a(0.0F, 1.0F, -10.0F);
			Sword.func_78792_a(Sword3_r1);
			setRotationAngle(Sword3_r1, -0.7854F, 0.0F, 0.0F);
			Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 17, 83, -1.0F, -4.5F, -1.0F, 2, 4, 4, 0.1F, false));

			Sword2_r1 = new ModelRenderer(this);
			Sword2_r1.func_78793_a(0.0F, 1.0F, 3.0F);
			Sword.func_78792_a(Sword2_r1);
			setRotationAngle(Sword2_r1, -0.7854F, 0.0F, 0.0F);
			Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 17, 83, -1.0F, -4.5F, -1.0F, 2, 4, 4, 0.1F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(4.0F, 2.0F, 0.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 34, -1.1F, -1.0F, -2.0F, 4, 5, 4, 0.8F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 16, 34, -1.1F, 2.0F, -2.0F, 4, 8, 4, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 48, -1.1F, 9.8F, -2.0F, 4, 12, 4, 0.5F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 34, -1.1F, 16.0F, -2.0F, 4, 5, 4, 1.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-4.0F, 2.0F, 0.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 34, -3.1F, -1.0F, -2.0F, 4, 5, 4, 0.8F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 16, 34, -3.1F, 2.0F, -2.0F, 4, 8, 4, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 48, -3.1F, 9.8F, -2.0F, 4, 12, 4, 0.5F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 34, -3.1F, 16.0F, -2.0F, 4, 5, 4, 1.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// Only root parts are drawn here; every child box is rendered through its parent.
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			LeftArm.func_78785_a(scale);
			RightArm.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
		}

		/**
		 * Angles are in radians and replace the current pose rather than adding to it.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			// 0.017453292 is pi / 180, converting degrees to radians, e.g. 90 degrees becomes
			// about 1.5708.
			this.Head.field_78796_g = netHeadYaw * 0.017453292F;
			this.Head.field_78795_f = headPitch * 0.017453292F;

			// Arm angles are reset each frame because the swing and idle steps below add onto
			// them.
			this.RightArm.field_78795_f = 0.0F;
			this.LeftArm.field_78795_f = 0.0F;
			this.RightArm.field_78808_h = 0.0F;
			this.LeftArm.field_78808_h = 0.0F;

			// Cosine walk cycle scaled by how fast the limbs move; the arms take opposite signs so
			// they swing out of step.
			float armSwing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			this.RightArm.field_78795_f -= armSwing;
			this.LeftArm.field_78795_f += armSwing;

			this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// Adding pi puts the left leg half a cycle behind the right, so the legs alternate.
			this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

			// The idle sway only plays when the walk amount is nearly zero, so it never stacks on
			// a full stride.
			if (limbSwingAmount < 0.05F) {
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				this.RightArm.field_78795_f += idle;
				this.LeftArm.field_78795_f -= idle;
				this.RightArm.field_78808_h += idle * 0.2F;
				this.LeftArm.field_78808_h -= idle * 0.2F;
			}

			// Animate cape slightly while preserving base pose:
			float capeSwing = MathHelper.func_76126_a(ageInTicks * 0.06F) * 0.06F;
			// The sine term has amplitude 0.06, so the cape pitch stays between about 0.1582 and
			// 0.2782 radians.
			this.Cape1_r1.field_78795_f = CAPE_BASE_ROT_X + capeSwing;
		}
	}
}
