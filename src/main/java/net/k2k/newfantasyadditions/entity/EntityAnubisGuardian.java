/*
 * Registers the Anubis guardian, an undead melee mob that spawns holding two khopesh items and
 * wearing an Anubis helmet, along with its biped renderer and armor layer. On the server, once
 * teleportCooldown has run out, each living update looks at the current target. If that target is
 * a player within 10 blocks, the mob teleports 1.5 blocks behind them when the spot is free of
 * collisions, or blinds them otherwise, and then restarts a 160-tick cooldown. Overrides refuse
 * magic damage and the wither, poison and blindness effects, and set the mob's attributes, sounds
 * and loot table.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityAnubisGuardian extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id given with the registry name; it must not clash with the mod's other entity ids,
	 * such as the air elemental's 73.
	 */
	public static final int ENTITYID = 1;

	public EntityAnubisGuardian(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 11);
	}

	public void initElements() {
		this.elements.entities.add(() -> EntityEntryBuilder.<EntityCustom>create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "anubis_guardian"), ENTITYID)
				.name("anubis_guardian").tracker(64, 3, true)
				.egg(-6199287, -604916).build());
	}

	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/anubis_guardian.png");
				}
			};
			// The armor layer is what draws the helmet equipped in the constructor; its override
			// supplies ModelBiped instances expanded by 0.5 and 1.0 as the two armor models.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
				@Override
				protected void func_177177_a() {
					this.field_177189_c = new ModelBiped(0.5F);
					this.field_177186_d = new ModelBiped(1.0F);
				}
			});
			return customRender;
		});

	}

	public static class EntityCustom extends EntityMob {

		/**
		 * Ticks left before the next teleport check; it starts at 0, so the first check can run as
		 * soon as a player target is near.
		 */
		private int teleportCooldown = 0;

		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6F, 1.8F);
			this.field_70728_aV = 5;
			this.field_70178_ae = false;
			this.func_94061_f(false);
			// Equipment is set in the constructor, so every instance starts with a khopesh in each
			// hand and the helmet.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND,
					new ItemStack(net.k2k.newfantasyadditions.item.ItemKhopesh.block, 1));
			this.func_184201_a(EntityEquipmentSlot.OFFHAND,
					new ItemStack(net.k2k.newfantasyadditions.item.ItemKhopesh.block, 1));
			this.func_184201_a(EntityEquipmentSlot.HEAD,
					new ItemStack(net.k2k.newfantasyadditions.item.armor.ItemAnubis.helmet, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4, false) {
				// Reach is this mob's width squared plus the target's width: with both 0.6 wide,
				// 0.36 + 0.6 = 0.96.
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N);
				}
			});
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Players are sought by two goals, an EntityPlayer one at 6 and an EntityPlayerMP one
			// at 7; revenge targeting at 2 outranks both.
			this.field_70715_bh
					.func_75776_a(6, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true, false));
			this.field_70715_bh
					.func_75776_a(7, new EntityAINearestAttackableTarget<>(this, EntityPlayerMP.class, true, false));
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Teleporting and the cooldown run only on the server; the client returns before
			// touching teleportCooldown.
			if (this.field_70170_p.field_72995_K)
				return;

			// While the counter is above zero nothing else happens: after a reset to 160 the check
			// is skipped for 160 ticks (8 seconds at 20 ticks per second) and runs on the next
			// one.
			if (this.teleportCooldown > 0) {
				this.teleportCooldown--;
				return;
			}

			// Check for target
			net.minecraft.entity.EntityLivingBase target = this.func_70638_az();
			// Only player targets trigger the ability, and the cooldown is not restarted when
			// there is none or it is beyond 10 blocks, so the check repeats every tick until one
			// qualifies.
			if (!(target instanceof EntityPlayer))
				return;

			EntityPlayer player = (EntityPlayer) target;

			// Distance check
			if (this.func_70032_d(player) > 10.0f)
				return;

			// Calculate teleport pos behind player
			double yawRad = Math.toRadians(player.field_70177_z);
			// Player forward vector is (-sin, cos)
			// Behind vector is (sin, -cos)
			double dist = 1.5; // 1.5 blocks behind
			// Example: yaw 0 gives sin 0 and cos 1, so the spot is (x, z - 1.5); yaw 90 gives (x +
			// 1.5, z). The height matches the player's feet.
			double backX = player.field_70165_t + Math.sin(yawRad) * dist;
			double backZ = player.field_70161_v - Math.cos(yawRad) * dist;
			double backY = player.field_70163_u; // Same height

			if (canTeleportTo(backX, backY, backZ)) {
				// The same sound plays at the old spot and at the new one, so players near either
				// end hear the teleport.
				this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v,
						SoundEvents.field_187534_aX, SoundCategory.HOSTILE, 1.0F, 1.0F);

				this.func_70634_a(backX, backY, backZ);

				this.field_70170_p.func_184148_a(null, backX, backY, backZ, SoundEvents.field_187534_aX,
						SoundCategory.HOSTILE, 1.0F, 1.0F);
			} else {
				// Blocked: blind the player instead
				player.func_70690_d(new net.minecraft.potion.PotionEffect(
						net.minecraft.init.MobEffects.field_76440_q, 6 * 50, 0)); // 15s Blindness
			}
			// A blocked attempt costs the full cooldown too; with 161 ticks between attempts and a
			// 300-tick blindness, a player who stays blocked within 10 blocks keeps the effect
			// with no gap.
			this.teleportCooldown = 160;
		}

		private boolean canTeleportTo(double x, double y, double z) {
			// Check that the bounding box moved to the target spot collides with nothing
			return this.field_70170_p
					.func_184144_a(this,
							this.func_174813_aQ().func_72317_d(x - this.field_70165_t, y - this.field_70163_u,
									z - this.field_70161_v))
					.isEmpty();
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEAD;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource damagesource) {
			return (SoundEvent) (SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:demon_hurt")));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) (SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:demon_death")));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Only the DamageSource.field_76376_m instance is refused, compared by identity; every
			// other source goes through normal handling.
			if (source == DamageSource.field_76376_m) // MAGIC
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70687_e(PotionEffect potioneffectIn) {
			// Blindness is one of the refused effects, so the mob cannot be hit by the same effect
			// it inflicts when a teleport is blocked.
			if (potioneffectIn.func_188419_a() == MobEffects.field_82731_v // WITHER
					|| potioneffectIn.func_188419_a() == MobEffects.field_76436_u // POISON
					|| potioneffectIn.func_188419_a() == MobEffects.field_76440_q) // BLINDNESS
				return false;
			return super.func_70687_e(potioneffectIn);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/anubis_guardian");
		}

		@Override
		protected void func_110147_ax() {
			// super runs first to register the base attributes; each null check skips an attribute
			// that was not registered instead of throwing, and the four base values set are 17,
			// 0.3, 60 and 3.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(17D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3D);
		}
	}

}
