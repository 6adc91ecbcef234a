/*
 * Registers two entities for the mod, a hostile biped mob holding a bow and the arrow it fires,
 * and on the client gives each a renderer. initElements queues builder suppliers under ids
 * ENTITYID and ENTITYID_RANGED, and preInit binds a biped renderer that raises the bow while
 * bowPullTick is positive, plus an arrow renderer using the vanilla arrow texture. Each shot sets
 * bowPullTick to 20. The server counts it down every tick and publishes it through a synced data
 * parameter, which the client reads back to drive that pose. The mob's target and avoid filters
 * and the arrow's hit handling all skip the same four mob types.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityArcher extends ElementsNewFantasyAdditionsMod.ModElement {
	public static final int ENTITYID = 2;
	public static final int ENTITYID_RANGED = 3;

	public EntityArcher(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 12);
	}

	@Override
	public void initElements() {
		// tracker(64, 3, true) gives a tracking range of 64 blocks, an update every 3 ticks and
		// velocity updates; the arrow below uses frequency 1 so its flight is sent every tick.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "archer"), ENTITYID).name("archer").tracker(64, 3, true).egg(-12830927, -8032679).build());
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityArrowCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "entitybulletarcher"), ENTITYID_RANGED).name("entitybulletarcher").tracker(64, 1, true)
				.build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			// A shadow size of 0.5 is passed; the anonymous subclass overrides the texture and the
			// arm pose.
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/archer.png");
				}

				@Override
				protected void func_77043_a(EntityLivingBase entityLiving, float limbSwing, float limbSwingAmount, float partialTicks) {
					super.func_77043_a(entityLiving, limbSwing, limbSwingAmount, partialTicks);
					if (entityLiving instanceof EntityCustom) {
						EntityCustom archer = (EntityCustom) entityLiving;
						// The pose follows the client copy of bowPullTick, which the tick method
						// refreshes from the synced parameter, so it stays drawn for about 20
						// ticks after a shot and then returns to EMPTY.
						if (field_77045_g instanceof ModelBiped) {
							((ModelBiped) field_77045_g).field_187076_m = archer.bowPullTick > 0
									? ModelBiped.ArmPose.BOW_AND_ARROW
											: ModelBiped.ArmPose.EMPTY;
						}
					}
				}
			};
			// Adds an armor layer so the mob's equipped armor is drawn over the model.
			customRender.func_177094_a(new LayerBipedArmor(customRender));
			return customRender;
		});
		RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class, renderManager -> new RenderArrow<EntityArrowCustom>(renderManager) {
			@Override
			protected ResourceLocation func_110775_a(EntityArrowCustom entity) {
				return new ResourceLocation("minecraft:textures/entity/projectiles/arrow.png");
			}
		});
	}

	public static class EntityCustom extends EntityMob implements IRangedAttackMob {
		/**
		 * Ticks left of the drawn-bow pose: set to 20 by the shot method, counted down per tick
		 * and mirrored into BOW_PULL_TICK.
		 */
		public int bowPullTick = 0;
		/**
		 * Integer parameter that carries bowPullTick from server to client; it is registered once
		 * per class at class load.
		 */
		private static final DataParameter<Integer> BOW_PULL_TICK = EntityDataManager.func_187226_a(EntityCustom.class, DataSerializers.field_187192_b);

		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 4;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f));
		}

		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			// Gives BOW_PULL_TICK its starting value of 0 in this entity's data manager, which
			// must happen before the tick method sets or reads it.
			this.field_70180_af.func_187214_a(BOW_PULL_TICK, 0);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Priority 1: ranged attack at speed 1.25, firing every 30 ticks at targets up to 40
			// blocks away, which calls the shot method below.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackRanged(this, 1.25D, 30, 40.0F));
			// Flees from any non-excluded living entity within 6 blocks, and from its current
			// attack target. The 6 passed below also bounds the search, so the target clause only
			// matters inside that range. For example, a zombie 5 blocks away triggers fleeing even
			// if it is not the target.
			this.field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity<>(this, EntityLivingBase.class, (entity) -> {
				if (entity == null)
					return false;
				if (entity instanceof EntityArcher.EntityCustom)
					return false;
				if (entity instanceof EntityPaladinKnight.EntityCustom)
					return false;
				if (entity instanceof EntitySwordsman.EntityCustom)
					return false;
				if (entity instanceof EntityKnight.EntityCustom)
					return false;
				return this.func_70638_az() == entity || (this.func_70032_d(entity) < (6));
			}, (float) 6, 1, 1.4));
			// Retaliates against whatever hurt it, without calling nearby mobs for help and with
			// no excluded attacker types.
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, false, new Class[0]));
			this.field_70714_bg.func_75776_a(4, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(6, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(7, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			this.field_70715_bh.func_75776_a(8,
					new EntityAINearestAttackableTarget<>(this, EntityLivingBase.class, 10, true, false, (target) -> {
						if (target == null)
							return false;
						// This mob reports ILLAGER itself, so without this exact-class check the
						// illager rule below would make archers target each other; other ILLAGER
						// mobs are still targeted.
						if (target.getClass() == this.getClass())
							return false;
						if (target instanceof EntityPaladinKnight.EntityCustom)
							return false;
						if (target instanceof EntitySwordsman.EntityCustom)
							return false;
						if (target instanceof EntityKnight.EntityCustom)
							return false;
						if (target instanceof EntityPlayer)
							return true;
						if (target instanceof EntityPlayerMP)
							return true;
						EnumCreatureAttribute attr = target.func_70668_bt();
						// Besides players, only undead and illager creatures are picked, checked
						// with line of sight and a chance value of 10.
						return attr == EnumCreatureAttribute.UNDEAD || attr == EnumCreatureAttribute.ILLAGER;
					}));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// Reports the ILLAGER attribute, which the targeting filter above depends on.
			return EnumCreatureAttribute.ILLAGER;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.hurt"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/archer");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each base value is set only when the attribute exists on this entity, so a missing
			// attribute is skipped rather than dereferenced.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g)
						.func_111128_a(8);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d)
						.func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a)
						.func_111128_a(22);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e)
						.func_111128_a(2);
		}

		/**
		 * Intentionally empty: the renderer takes the arm pose from bowPullTick, not from this
		 * flag.
		 */
		@Override
		public void func_184724_a(boolean swingingArms) {

		}

		@Override
		public void func_82196_d(EntityLivingBase target, float flval) {
			EntityArrowCustom entityarrow = new EntityArrowCustom(this.field_70170_p, this);
			// Aims 1.1 below the target's eye level.
			double d0 = target.field_70163_u + target.func_70047_e() - 1.1;
			double d1 = target.field_70165_t - this.field_70165_t;
			// Adds a fifth of the horizontal distance to the vertical aim to offset drop. A target
			// 10 blocks away horizontally gets an extra 2.0 of rise.
			double d2 = d0 - entityarrow.field_70163_u + Math.sqrt(d1 * d1 + (target.field_70161_v - this.field_70161_v) * (target.field_70161_v - this.field_70161_v)) * 0.2D;
			// Launches at speed 1.5 with a spread of 10 along the computed direction.
			entityarrow.func_70186_c(d1, d2, target.field_70161_v - this.field_70161_v, (float) 1.5, (float) 10);
			this.field_70170_p.func_72838_d(entityarrow);
			func_184609_a(EnumHand.MAIN_HAND);
			// Starts the 20-tick drawn-bow pose that the tick method counts down and syncs.
			bowPullTick = 20;
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Counts down on both sides, but on the client the value is then overwritten by the
			// synced server value.
			if (bowPullTick > 0) {
				bowPullTick--;
			}
			// The server publishes its counter each tick. The client copies it back, so a shot
			// made on the server is seen as 20, 19 and so on down to 0.
			if (!this.field_70170_p.field_72995_K)
				this.field_70180_af.func_187227_b(BOW_PULL_TICK, bowPullTick);
			else
				bowPullTick = this.field_70180_af.func_187225_a(BOW_PULL_TICK);
		}
	}

	public static class EntityArrowCustom extends EntityTippedArrow {
		public EntityArrowCustom(World worldIn) {
			super(worldIn);
		}

		public EntityArrowCustom(World worldIn, double x, double y, double z) {
			super(worldIn, x, y, z);
		}

		public EntityArrowCustom(World worldIn, EntityLivingBase shooter) {
			super(worldIn, shooter);
		}

		@Override
		protected void func_184549_a(RayTraceResult raytraceResultIn) {
			// A hit on any of the four excluded mob types removes the arrow without calling the
			// parent handler, so they take no damage. All other hits, including blocks and null
			// entities, go through normal arrow handling.
			if (raytraceResultIn.field_72308_g != null && (raytraceResultIn.field_72308_g instanceof EntityArcher.EntityCustom || raytraceResultIn.field_72308_g instanceof EntityPaladinKnight.EntityCustom || raytraceResultIn.field_72308_g instanceof EntitySwordsman.EntityCustom || raytraceResultIn.field_72308_g instanceof EntityKnight.EntityCustom)) {
				this.func_70106_y();
			} else {
				super.func_184549_a(raytraceResultIn);
			}
		}

		@Override
		public boolean func_70067_L() {
			return true;
		}
	}
}
