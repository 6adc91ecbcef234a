/*
 * Registers a flying, tameable companion mob with its spawn egg and client renderer, and defines
 * its behaviour and model. initElements queues a lazily built entity entry, and the client-only
 * preInit binds EntityCustom to a RenderLiving that draws ModelTamedsuccubus with one texture.
 * EntityCustom keeps itself airborne with gravity off and flying navigation, and fights through
 * the standard tameable AI tasks. On the server it trails its owner each tick and grants
 * regeneration when the owner's health is low. Taking real damage makes it charm nearby mobs, and
 * the model animates wings, arms, legs, chest and tail from limb swing and age.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemSmallerBeholderEye;
import net.k2k.newfantasyadditions.potion.PotionSuccubusCharm;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIFollowOwner;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIOwnerHurtByTarget;
import net.minecraft.entity.ai.EntityAIOwnerHurtTarget;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityFriendlySuccubus extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Network id passed with the registry name in initElements; it has to differ from the other
	 * entity ids this mod registers.
	 */
	public static final int ENTITYID = 30;

	public EntityFriendlySuccubus(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 35);
	}

	@Override
	public void initElements() {
		// The Supplier defers building the entry until the list is consumed. tracker(64, 3, true)
		// sets a tracking range of 64 blocks, position updates every 3 ticks and velocity updates;
		// the two ints given to egg are the spawn egg's primary and secondary colours.
		elements.entities.add((Supplier<EntityEntry>) () ->

		EntityEntryBuilder.create().entity(EntityCustom.class)

				.id(new ResourceLocation("new_fantasy_additions", "friendly_succubus"), ENTITYID)
				.name("friendly_succubus").tracker(64, 3, true)

				.egg(-13434829, -6750055).build());
	}

	@SideOnly(Side.CLIENT)
	@Override

	public void preInit(FMLPreInitializationEvent event) {
		// Runs only on the client because of @SideOnly. ModelTamedsuccubus is an inner, non-static
		// class, so creating it needs this enclosing instance; 0.5 is the shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new ModelTamedsuccubus(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					// A new ResourceLocation is built on each texture lookup.
					return new ResourceLocation("new_fantasy_additions:textures/entity/friendly_succubus.png");
				}
			};
		});
	}

	/**
	 * Tameable mob that never despawns and has no offspring; the smaller beholder eye both heals
	 * it and counts as its breeding item.
	 */
	public static class EntityCustom extends EntityTameable {
		public EntityCustom(World world) {
			super(world);
			// Hit box is 0.6 wide and 1.8 tall.
			func_70105_a(0.6f, 1.8f);

			// Immune to fire.

			field_70178_ae = true;

			// Persistence plus the false from func_70692_ba keep it in the world; it starts
			// untamed.
			func_110163_bv();
			func_70903_f(false);
			// Flying navigation.

			this.field_70699_by = new PathNavigateFlying(this, this.field_70170_p);
			// Fly helper for free 3D movement.

			this.field_70765_h = new EntityFlyHelper(this);

			// Avoid pathing through water.
			func_184644_a(PathNodeType.WATER, -1.0f);

		}

		/**
		 * Each call while in water adds 0.05 to vertical motion before the normal water handling,
		 * so with gravity off the mob climbs out instead of staying submerged.
		 */
		@Override
		public boolean func_70072_I() {
			// If we're in water, keep moving upward so we can fly over water.
			if (this.func_70090_H()) {
				this.field_70181_x += 0.05D;
			}

			return super.func_70072_I();
		}

		/**
		 * Lower priority numbers win when tasks conflict, so sitting at 0 overrides following and
		 * attacking. Targets come first from whatever hurt the owner, then whatever the owner
		 * attacks, then whatever hurt this mob; the true on the last also alerts nearby mobs of
		 * the same type.
		 */
		@Override
		protected void func_184651_r() {
			// Follow owner when farther than 10 blocks, stop within 2 blocks.
			this.field_70714_bg.func_75776_a(1, new EntityAIFollowOwner(this, 1.2, 10.0f, 2.0f));
			// Melee attack.
			this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.3, true));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			// Created here only if not yet set, so the task registered at priority 0 and the sit
			// toggle in func_184645_a use one shared instance.
			if (this.field_70911_d == null) {
				this.field_70911_d = new EntityAISit(this);
			}
			this.field_70714_bg.func_75776_a(0, this.field_70911_d);
			this.field_70715_bh.func_75776_a(1, new EntityAIOwnerHurtByTarget(this));
			this.field_70715_bh.func_75776_a(2, new EntityAIOwnerHurtTarget(this));
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[0]));
		}

		/**
		 * Returns false without dealing damage for a null target, its own owner, or another tamed
		 * pet with the same owner id; otherwise it deals the current attack damage value (13 by
		 * default, set in func_110147_ax) as mob damage and returns whether the hit landed.
		 */
		@Override
		public boolean func_70652_k(Entity entityIn) {
			if (entityIn == null)
				return false;
			if (func_70909_n() && entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).func_110124_au().equals(func_184753_b()))
				return false;
			if (entityIn instanceof EntityTameable && ((EntityTameable) entityIn).func_70909_n() && ((EntityTameable) entityIn).func_184753_b() != null && ((EntityTameable) entityIn).func_184753_b().equals(func_184753_b()))
				return false;
			// The attribute is registered in func_110147_ax; this check keeps a missing attribute
			// from throwing on the next line.
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				return false;
			float f = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// UNDEFINED means no undead or arthropod damage bonuses apply to it.
			return EnumCreatureAttribute.UNDEFINED;
		}

		/**
		 * Counts only toward the CREATURE category; every other type, MONSTER included, gets
		 * false, and forSpawnCount is ignored.
		 */
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			if (type == EnumCreatureType.CREATURE) {
				return true;
			}
			return false;
		}

		/**
		 * Never despawns, tamed or not.
		 */
		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			func_189654_d(true);
			// All owner support runs only on the server, and only when tamed with an owner that
			// resolves to a loaded entity.
			if (!this.field_70170_p.field_72995_K && func_70909_n() && func_70902_q() != null) {
				EntityLivingBase owner = func_70902_q();
				// Distance to owner stats; note this is *squared* distance (blocks^2).

				double distanceToOwnerSq = func_70068_e(owner);
				// If too far away (> 4 blocks), try to move directly toward the owner so we can support from range.

				final double maxSupportRangeSq = 16.0D; // > 4 blocks
				// Example: an owner 5 blocks away gives 25 > 16, so unless sitting the move helper
				// aims 2.2 blocks above the owner's feet at speed 1.2; at 3 blocks (9) no target
				// is set here.
				final double flightSpeed = 1.2D;

				if (distanceToOwnerSq > maxSupportRangeSq && !func_70906_o()) {
					// Direct flypath toward owner's current position (use move helper).

					field_70765_h.func_75642_a(owner.field_70165_t, owner.field_70163_u + 2.2D, owner.field_70161_v, flightSpeed);
				}
				// Close enough to look at; slight safety check so we don't lock-look from absurdly far away.

				if (distanceToOwnerSq < 100.0D) {
					// Within 10 blocks (100 squared) it turns its head toward the owner.
					func_70671_ap().func_75651_a(owner, 30.0F, 30.0F);
				}
				// Owner support behavior: heal the owner when health <= 40%

				float healthPercent = owner.func_110143_aJ() / owner.func_110138_aP();
				// Example: 8 of 20 health gives 0.4, which triggers support, while 9 of 20 (0.45)
				// does not; a sitting mob never supports. Beyond 3 blocks (9 squared) the
				// navigator also paths to the owner at speed 1.5, so between 3 and 4 blocks it
				// both approaches and heals.
				if (healthPercent <= 0.4F && !func_70906_o()) {
					// Look at owner while servicing.

					func_70671_ap().func_75651_a(owner, 30.0F, 30.0F);
					// Distance to owner (squared)
					double distSq = func_70068_e(owner);
					// Approach if a little far (but allow face-look if already within reach/ hearing)

					if (distSq > 9.0D) {
						// move toward owner
						this.field_70699_by.func_75497_a(owner, 1.5D);
					}
					// If we're close enough (within ~4 blocks) give Regen III to owner
					// Check for existing regen effect: if current is weaker than what we want or expiring, refresh/apply.
					if (distSq < 16.0D) {
						// Regeneration at amplifier 2 (level III) for 100 ticks is applied when
						// none is active, a weaker one is active, or 20 or fewer ticks remain; so
						// while the owner stays low and close, a fresh effect lands about every 80
						// ticks rather than every tick.
						PotionEffect activeRegen = owner.func_70660_b(MobEffects.field_76428_l);
						boolean needApply = activeRegen == null || (activeRegen.func_76458_c() < 2) || (activeRegen.func_76459_b() <= 20);
						if (needApply) {
							owner.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));

							// Trigger heart particles on this entity
							this.field_70170_p.func_72960_a(this, (byte) 7);
						}
						// Server-side extra hearts burst near this entity
						if (this.field_70173_aa % 10 == 0) {
							// The tick counter modulo 10 limits the burst to every 10th tick. This
							// branch runs only when the world is not remote, which is where it is
							// a WorldServer; five hearts spread 0.4 on each axis around a point
							// 1.2 above the feet.
							WorldServer worldServer = ((WorldServer) this.field_70170_p);
							worldServer.func_175739_a(EnumParticleTypes.HEART, this.field_70165_t, this.field_70163_u + 1.2D, this.field_70161_v, 5, 0.4D, 0.4D, 0.4D, 0.02D);
						}
					}
				}
			}
		}

		/**
		 * When tamed and hurt, the eye heals 10 health, is used up except in creative mode, plays
		 * the heart effect and ends the interaction with true.
		 */
		@Override
		public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			if (func_70909_n()) {
				// Heal with a smaller beholder eye when hurt.

				if (itemstack.func_77973_b() == ItemSmallerBeholderEye.block && func_110143_aJ() < func_110138_aP()) {
					if (!player.field_71075_bZ.field_75098_d) {
						itemstack.func_190918_g(1);
					}
					func_70691_i(10.0F);
					func_70908_e(true);
					return true;
				}
				// The owner, on the server and not holding the eye, toggles sitting; the jump
				// flag, current path and attack target are cleared so the mob halts at once.
				if (func_152114_e(player) && !this.field_70170_p.field_72995_K && !func_70877_b(itemstack)) {
					this.field_70911_d.func_75270_a(!func_70906_o());
					this.field_70703_bu = false;
					this.field_70699_by.func_75499_g();
					func_70624_b(null);
				}
			}
			// Reached on every path except the heal, untamed mobs included, so the superclass
			// handling still runs.
			return super.func_184645_a(player, hand);
		}

		@Override
		public EntityAgeable func_90011_a(EntityAgeable ageable) {
			// No child is produced for any partner.
			return null;
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			// Also keeps the eye from toggling sitting in func_184645_a.
			return stack.func_77973_b() == ItemSmallerBeholderEye.block;
		}

		/**
		 * Hits whose immediate source is a thrown potion entity, and fall damage, are refused and
		 * return false. The charm spreads only on the server and only when the superclass reports
		 * the damage as applied, so blocked or invulnerable hits charm nothing.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Ignore damage from thrown potions.

			if (source.func_76364_f() instanceof EntityPotion) {
				return false;
			}
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			// If we take damage, apply the succubus charm to nearby mobs.

			boolean result = super.func_70097_a(source, amount);
			if (!this.field_70170_p.field_72995_K && result) {
				applyCharmToNearbyMobs();
			}
			return result;
		}

		private void applyCharmToNearbyMobs() {
			// Apply the succubus charm to all living mobs within 5 blocks
			List<EntityLiving> mobs = this.field_70170_p.func_72872_a(EntityLiving.class, this.func_174813_aQ().func_186662_g(5.0D));
			for (EntityLiving mob : mobs) {
				if (mob == this)
					continue;
				if (mob.field_70128_L)
					continue;
				mob.func_70690_d(new PotionEffect(PotionSuccubusCharm.potion, 200, 0, false, true));
			}
		}

		@Override
		public SoundEvent func_184639_G() {
			// Looked up by name in the sound registry on each call.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		@Override
		protected void func_110147_ax() {
			// Attack damage and flying speed are not in the inherited set, so each is registered
			// before its base value is set; without that, func_110148_a would give null for them.
			// Base values are 50 max health, 0.3 movement speed, 13 attack damage, 13 armour and
			// 0.4 flying speed.
			super.func_110147_ax();
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50);
			func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(13);
			func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(13);

			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Turns gravity back off after the superclass tick if anything turned it on.
			if (!func_189652_ae()) {
				func_189654_d(true);
			}
		}

		@Override
		public void func_180430_e(float distance, float damageMultiplier) {
			// Flying mobs take no fall damage.
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
			// Do not play footstep sounds for a flying/hovering mob.
		}

	}

	/**
	 * Built once in the constructor as a tree: Head, Body, ArmR, ArmL, LegR and LegL are roots and
	 * every other part is a child of one of them, so func_78088_a draws only the roots and each
	 * child follows its parent's rotation.
	 */
	public class ModelTamedsuccubus extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer EarL_r1;
		private final ModelRenderer EarR_r1;
		private final ModelRenderer Hair3_r1;
		private final ModelRenderer Hair2_r1;
		private final ModelRenderer RightHorn;
		private final ModelRenderer LeftHorn;
		private final ModelRenderer Body;
		private final ModelRenderer LeftWing_r1;
		private final ModelRenderer RightWing_r1;
		private final ModelRenderer Chest;
		private final ModelRenderer Chest2_r1;
		private final ModelRenderer Chest1_r1;
		private final ModelRenderer Tail;
		private final ModelRenderer Tail3_r1;
		private final ModelRenderer Tail2_r1;
		private final ModelRenderer Tail1_r1;
		private final ModelRenderer ArmR;
		private final ModelRenderer RA1_r1;
		private final ModelRenderer ArmL;
		private final ModelRenderer LA1_r1;
		private final ModelRenderer LegR;
		private final ModelRenderer RL2_r1;
		private final ModelRenderer LegL;
		private final ModelRenderer RL2_r2;

		public ModelTamedsuccubus() {
			// Texture sheet is 128 by 64; every ModelBox texture offset indexes into it.
			field_78090_t = 128;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 2.0F, 0.0F);
			// ModelBox arguments are texture u and v, corner offset from the rotation point,
			// integer size, inflation and mirror. A negative inflation shrinks the box, so -0.4
			// turns the 8-unit head cube into 7.2 on each side.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.5F, -4.0F, 8, 8, 8, -0.4F, false));
			Head.field_78804_l.add(new ModelBox(Head, 39, 7, -4.0F, -7.5F, -4.0F, 8, 8, 1, -0.2F, false));

			EarL_r1 = new ModelRenderer(this);
			EarL_r1.func_78793_a(3.0F, -2.0F, 0.0F);
			Head.func_78792_a(EarL_r1);
			setRotationAngle(EarL_r1, 0.0F, 0.3054F, 0.0F);
			EarL_r1.field_78804_l.add(new ModelBox(EarL_r1, 25, 39, 1.0F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

			EarR_r1 = new ModelRenderer(this);
			EarR_r1.func_78793_a(-3.0F, -2.0F, 0.0F);
			Head.func_78792_a(EarR_r1);
			// Negated angle so the right ear mirrors the left one.
			setRotationAngle(EarR_r1, 0.0F, -0.3054F, 0.0F);
			EarR_r1.field_78804_l.add(new ModelBox(EarR_r1, 25, 39, -1.0F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

			Hair3_r1 = new ModelRenderer(this);
			Hair3_r1.func_78793_a(-3.0F, 5.0F, 2.0F);
			Head.func_78792_a(Hair3_r1);
			setRotationAngle(Hair3_r1, 3.098F, 0.0F, 3.1416F);
			Hair3_r1.field_78804_l.add(new ModelBox(Hair3_r1, 38, 50, -7.5F, -4.0F, -2.6F, 9, 9, 3, -0.5F, false));

			Hair2_r1 = new ModelRenderer(this);
			Hair2_r1.func_78793_a(-3.0F, 5.0F, 3.0F);
			Head.func_78792_a(Hair2_r1);
			setRotationAngle(Hair2_r1, 3.0543F, 0.0F, 3.1416F);
			Hair2_r1.field_78804_l.add(new ModelBox(Hair2_r1, 38, 39, -7.0F, -8.0F, -2.0F, 8, 8, 3, -0.5F, false));

			RightHorn = new ModelRenderer(this);
			RightHorn.func_78793_a(-3.0F, -5.0F, -4.0F);
			Head.func_78792_a(RightHorn);
			RightHorn.field_78804_l.add(new ModelBox(RightHorn, 2, 52, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));
			RightHorn.field_78804_l.add(new ModelBox(RightHorn, 2, 57, -1.0F, -4.0F, -1.0F, 1, 2, 1, 0.0F, false));

			LeftHorn = new ModelRenderer(this);
			LeftHorn.func_78793_a(3.0F, -5.0F, -4.0F);
			Head.func_78792_a(LeftHorn);
			// Same texture area as the right horn with mirror true, so the texture is flipped for
			// this side.
			LeftHorn.field_78804_l.add(new ModelBox(LeftHorn, 2, 52, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, true));
			LeftHorn.field_78804_l.add(new ModelBox(LeftHorn, 2, 57, 0.0F, -4.0F, -1.0F, 1, 2, 1, 0.0F, true));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 2.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, -0.6F, -2.0F, 8, 12, 4, -0.5F, false));

			LeftWing_r1 = new ModelRenderer(this);
			LeftWing_r1.func_78793_a(0.0F, 9.0F, 3.0F);
			Body.func_78792_a(LeftWing_r1);
			// 0.7854, a quarter of pi, turns each wing 45 degrees about the vertical axis,
			// opposite on each side; the wings are flat 10 by 20 planes with zero thickness.
			setRotationAngle(LeftWing_r1, 0.0F, 0.7854F, 0.0F);
			LeftWing_r1.field_78804_l.add(new ModelBox(LeftWing_r1, 1, 13, 1.0F, -10.0F, -1.0F, 0, 10, 20, 0.0F, false));

			RightWing_r1 = new ModelRenderer(this);
			RightWing_r1.func_78793_a(-1.0F, 9.0F, 1.0F);
			Body.func_78792_a(RightWing_r1);
			setRotationAngle(RightWing_r1, 0.0F, -0.7854F, 0.0F);
			RightWing_r1.field_78804_l.add(new ModelBox(RightWing_r1, 1, 13, 1.0F, -10.0F, 0.0F, 0, 10, 20, 0.0F, false));

			Chest = new ModelRenderer(this);
			// Holds no boxes itself and only groups the two chest children so setRotationAngles
			// can tilt them together; Tail works the same way for its three segments.
			Chest.func_78793_a(0.0F, 4.0F, 0.0F);
			Body.func_78792_a(Chest);

			Chest2_r1 = new ModelRenderer(this);
			Chest2_r1.func_78793_a(1.0F, 1.0F, -1.0F);
			Chest.func_78792_a(Chest2_r1);
			setRotationAngle(Chest2_r1, 0.7854F, 0.0F, -0.1745F);
			Chest2_r1.field_78804_l.add(new ModelBox(Chest2_r1, 2, 46, -0.2F, -2.0F, -0.7F, 2, 2, 2, 0.6F, true));

			Chest1_r1 = new ModelRenderer(this);
			Chest1_r1.func_78793_a(-1.0F, 1.0F, -1.0F);
			Chest.func_78792_a(Chest1_r1);
			setRotationAngle(Chest1_r1, 0.7854F, 0.0F, 0.1745F);
			Chest1_r1.field_78804_l.add(new ModelBox(Chest1_r1, 2, 46, -1.8F, -2.0F, -0.7F, 2, 2, 2, 0.6F, false));

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 9.0F, 2.0F);
			Body.func_78792_a(Tail);

			Tail3_r1 = new ModelRenderer(this);
			Tail3_r1.func_78793_a(0.0F, 8.0F, 3.0F);
			Tail.func_78792_a(Tail3_r1);
			setRotationAngle(Tail3_r1, -0.6109F, 0.0F, 0.0F);
			Tail3_r1.field_78804_l.add(new ModelBox(Tail3_r1, 2, 57, -0.5F, -1.3F, -1.4F, 1, 1, 5, -0.2F, false));

			Tail2_r1 = new ModelRenderer(this);
			Tail2_r1.func_78793_a(0.0F, 3.0F, 1.0F);
			Tail.func_78792_a(Tail2_r1);
			setRotationAngle(Tail2_r1, -1.309F, 0.0F, 0.0F);
			Tail2_r1.field_78804_l.add(new ModelBox(Tail2_r1, 2, 57, -0.5F, -1.3F, -0.4F, 1, 1, 5, 0.0F, false));

			Tail1_r1 = new ModelRenderer(this);
			Tail1_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail.func_78792_a(Tail1_r1);
			setRotationAngle(Tail1_r1, -0.8727F, 0.0F, 0.0F);
			Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 2, 57, -0.5F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));

			ArmR = new ModelRenderer(this);
			// Each arm carries two boxes on one child, a short upper piece and a full-length limb,
			// with different negative inflation.
			ArmR.func_78793_a(-4.0F, 2.0F, 0.0F);

			RA1_r1 = new ModelRenderer(this);
			RA1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			ArmR.func_78792_a(RA1_r1);
			setRotationAngle(RA1_r1, 0.0F, 0.0F, 0.0873F);
			RA1_r1.field_78804_l.add(new ModelBox(RA1_r1, 77, 16, -2.6F, -0.7F, -2.0F, 4, 5, 4, -0.6F, false));
			RA1_r1.field_78804_l.add(new ModelBox(RA1_r1, 40, 16, -2.6F, -1.7F, -2.0F, 4, 12, 4, -0.8F, false));

			ArmL = new ModelRenderer(this);
			ArmL.func_78793_a(4.0F, 2.0F, 0.0F);

			LA1_r1 = new ModelRenderer(this);
			LA1_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			ArmL.func_78792_a(LA1_r1);
			setRotationAngle(LA1_r1, 0.0F, 0.0F, -0.0873F);
			LA1_r1.field_78804_l.add(new ModelBox(LA1_r1, 77, 16, -1.6F, -0.7F, -2.0F, 4, 5, 4, -0.6F, true));
			LA1_r1.field_78804_l.add(new ModelBox(LA1_r1, 40, 16, -1.6F, -1.7F, -2.0F, 4, 12, 4, -0.8F, true));

			LegR = new ModelRenderer(this);
			// Each leg has a full limb plus an upper piece on a child tilted 0.1745 radians,
			// opposite on the two sides.
			LegR.func_78793_a(-1.9F, 13.0F, 0.0F);
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 16, -2.0F, -0.6F, -2.0F, 4, 12, 4, -0.5F, false));

			RL2_r1 = new ModelRenderer(this);
			RL2_r1.func_78793_a(0.9F, 0.0F, 0.0F);
			LegR.func_78792_a(RL2_r1);
			setRotationAngle(RL2_r1, 0.0F, 0.0F, 0.1745F);
			RL2_r1.field_78804_l.add(new ModelBox(RL2_r1, 57, 16, -2.9F, -0.6F, -2.0F, 4, 7, 4, -0.3F, false));

			LegL = new ModelRenderer(this);
			LegL.func_78793_a(1.9F, 13.0F, 0.0F);
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 16, -2.0F, -0.6F, -2.0F, 4, 12, 4, -0.5F, true));

			RL2_r2 = new ModelRenderer(this);
			RL2_r2.func_78793_a(-0.9F, 0.0F, 0.0F);
			LegL.func_78792_a(RL2_r2);
			setRotationAngle(RL2_r2, 0.0F, 0.0F, -0.1745F);
			RL2_r2.field_78804_l.add(new ModelBox(RL2_r2, 57, 16, -1.1F, -0.6F, -2.0F, 4, 7, 4, -0.3F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			// The scale is passed on to each root, which draws its children.
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			ArmR.func_78785_a(scale);
			ArmL.func_78785_a(scale);
			LegR.func_78785_a(scale);
			LegL.func_78785_a(scale);
		}

		/**
		 * Sets absolute angles in radians, replacing any earlier rotation on all three axes.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			// Runs before each render. Every angle touched here is first assigned outright before
			// any +=, so nothing accumulates across frames. Example: 45 degrees of head yaw times
			// 0.017453292 gives about 0.785 radians.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			// Head look
			this.Head.field_78796_g = netHeadYaw * 0.017453292F;
			this.Head.field_78795_f = headPitch * 0.017453292F;

			// Flapping wings (simple flap using cosine of limb swing)
			this.RightWing_r1.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// The pi offset puts the right wing half a cycle from the left so they flap in
			// opposite phase; amplitude scales with limbSwingAmount, so a still mob holds its
			// wings at the built angle.
			this.LeftWing_r1.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;

			// Arm idle / simple swing toward/away from body with limbs
			// Set baseline rotations so idle tweaks are relative to them.
			this.ArmR.field_78795_f = 0.0F;
			this.ArmL.field_78795_f = 0.0F;
			this.ArmR.field_78808_h = 0.0F;
			this.ArmL.field_78808_h = 0.0F;

			// Arms swing opposite each other with amplitude 0.6 times limbSwingAmount.
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			this.ArmR.field_78795_f -= walk;
			this.ArmL.field_78795_f += walk;

			// Leg swing
			this.LegR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// Legs use amplitude 1.2 in opposite phase; the right leg moves in phase with the left
			// arm.
			this.LegL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

			// Idle arm motion when not moving
			if (limbSwingAmount < 0.05F) {
				// Below 0.05 swing a sine of age adds up to 0.08 radians of counter-moving arm
				// sway, a fifth of that on the Z axis.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				this.ArmR.field_78795_f += idle;
				this.ArmL.field_78795_f -= idle;
				this.ArmR.field_78808_h += idle * 0.2F;
				this.ArmL.field_78808_h -= idle * 0.2F;
			}

			// Chest tilt (idle breathing)
			this.Chest.field_78795_f = MathHelper.func_76126_a((float) ageInTicks * 0.08F) * 0.0436F;

			// Tail subtle motion
			this.Tail.field_78795_f = 0.15F + MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.08F;
			// Tail rests tilted 0.15 radians on X with a 0.08 bob, sways up to 0.15 on Y at a
			// different rate, then gains up to 0.12 times limbSwingAmount while moving.
			this.Tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.15F;

			// Small tail follow when running
			this.Tail.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.12F * limbSwingAmount;
		}
	}
}
