/*
 * Registers a bow-wielding humanoid mob and its arrow as two entity entries, and on the client
 * attaches a renderer to each. EntityCustom builds its AI in func_184651_r: it flees its own
 * target or attacker, shoots from range, strikes back when hurt, defends nearby EntityElfTrader
 * instances and hunts undead or illager creatures. Each shot in func_82196_d spawns an
 * EntityArrowCustom and sets bowPullTick to 20. The tick method counts that down and mirrors it
 * through BOW_PULL_TICK, and the renderer reads it to choose the arm pose. EntityArrowCustom
 * removes itself instead of hitting either elf type.
 */
package net.k2k.newfantasyadditions.entity;

import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.ai.EntityAIRangedKeepDistance;
import net.k2k.newfantasyadditions.entity.render.LayerElfEars;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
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
public class EntityElfArcher extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric IDs passed with the registry names below: the mob uses ENTITYID and its arrow
	 * ENTITYID_RANGED.
	 */
	public static final int ENTITYID = 20;
	public static final int ENTITYID_RANGED = 21;

	public EntityElfArcher(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 27);
	}

	@Override
	public void initElements() {
		// Both entries are added as suppliers, so each builder runs only when the element list is
		// consumed; the tracker arguments differ only in the middle value, 3 for the mob and 1 for
		// the arrow.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "elf_archer"), ENTITYID).name("elf_archer")
				.tracker(64, 3, true).egg(-5716614, -3889373).build());
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityArrowCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "entitybulletelfarcher"), ENTITYID_RANGED)
				.name("entitybulletelfarcher").tracker(64, 1, true).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// preInit carries @SideOnly(Side.CLIENT), so this registration exists only on the client;
		// the anonymous RenderBiped takes each archer's texture from getTexture instead of a fixed
		// path.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					return ((EntityCustom) entity).getTexture();
				}

				@Override
				protected void func_77043_a(EntityLivingBase entityLiving, float p_77043_2_, float p_77043_3_,
						float partialTicks) {
					// After the parent's work, the pose is BOW_AND_ARROW while bowPullTick is
					// above zero and EMPTY otherwise, so it holds for about 20 ticks after each
					// shot.
					super.func_77043_a(entityLiving, p_77043_2_, p_77043_3_, partialTicks);

					if (entityLiving instanceof EntityCustom) {
						EntityCustom archer = (EntityCustom) entityLiving;
						if (field_77045_g instanceof ModelBiped) {
							((ModelBiped) field_77045_g).field_187076_m = archer.bowPullTick > 0
									? ModelBiped.ArmPose.BOW_AND_ARROW : ModelBiped.ArmPose.EMPTY;
						}
					}
				}
			};
			customRender.func_177094_a(new LayerElfEars(customRender));
			customRender.func_177094_a(new LayerBipedArmor(customRender));
			return customRender;
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class,
				renderManager -> new RenderArrow<EntityArrowCustom>(renderManager) {
					@Override
					protected ResourceLocation func_110775_a(EntityArrowCustom entity) {
						// Every custom arrow is drawn with the vanilla arrow texture.
						return new ResourceLocation("minecraft:textures/entity/projectiles/arrow.png");
					}
				});
	}

	/**
	 * Arrow shot by the archer; it differs from its parent only in skipping the two elf types on
	 * impact and in func_70067_L returning true.
	 */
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
			// Allow hitting enemies, but never hit our own elf family
			if (raytraceResultIn.field_72308_g != null && (raytraceResultIn.field_72308_g instanceof EntityCustom
					|| raytraceResultIn.field_72308_g instanceof EntityElfTrader.EntityCustom)) {
				// Returning early skips all of the parent's hit handling for an archer or a
				// trader; any other result, including one whose field_72308_g is null, goes on to
				// super.
				this.func_70106_y();
				return;
			}
			super.func_184549_a(raytraceResultIn);
		}

		@Override
		public boolean func_70067_L() {
			return true;
		}
	}

	/**
	 * Shares bowPullTick with the renderer: one side writes the count into BOW_PULL_TICK on every
	 * tick and the other copies it back.
	 */
	public static class EntityCustom extends EntityCreature implements IRangedAttackMob {
		/**
		 * Ticks left in the drawn-bow pose: 20 after a shot, lowered by one per func_70071_h_ call
		 * and never below zero.
		 */
		public int bowPullTick = 0;
		private static final DataParameter<Integer> BOW_PULL_TICK = EntityDataManager.func_187226_a(EntityCustom.class, DataSerializers.field_187192_b);
		private ResourceLocation texture;
		private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
			new ResourceLocation("new_fantasy_additions:textures/entity/elf_archer/elf_archer_1.png"),
			new ResourceLocation("new_fantasy_additions:textures/entity/elf_archer/elf_archer_2.png"),
			new ResourceLocation("new_fantasy_additions:textures/entity/elf_archer/elf_archer_3.png"),
			new ResourceLocation("new_fantasy_additions:textures/entity/elf_archer/elf_archer_4.png")
		};

		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(0.6f, 1.8f);
			this.field_70728_aV = 4;
			this.field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();
			// Picked once, at construction, from the entity's own random; nextInt(4) yields 0 to
			// 3, so every index is valid.
			this.texture = TEXTURES[this.field_70146_Z.nextInt(TEXTURES.length)];
			// Every new archer starts with ItemRegistrySW.longbowWood in the main hand.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.longbowWood));
		}

		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			// Gives BOW_PULL_TICK its starting value of 0 beside the parent's data; func_70071_h_
			// reads and writes this key, so it has to be registered before the first tick.
			this.field_70180_af.func_187214_a(BOW_PULL_TICK, 0);
		}

		/**
		 * Lower numbers win within each task list, so fleeing at 1 outranks shooting at 2. The
		 * flee predicate matches only the entity that is this archer's func_70638_az or
		 * func_70643_av, within 6 blocks and with speed factors 1.2 and 1.5, so unrelated mobs
		 * never cause a retreat.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Keep away from the current target or attacker
			this.field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity<>(this, EntityLivingBase.class,
					entity -> entity != null && (entity == this.func_70638_az() || entity == this.func_70643_av()),
					6.0F, 1.2D, 1.5D));
			// Ranged attack AI
			this.field_70714_bg.func_75776_a(2, new EntityAIRangedKeepDistance(this, 1.0D, 10.0F));
			// Target tasks start here at 3: striking back comes before defending traders at 4 and
			// hunting at 8.
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[]{EntityCustom.class}));
			// Defend nearby traders against whoever attacked them
			this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget<>(this, EntityLivingBase.class, 10, true, false,
					entity -> {
						EntityLivingBase target = (EntityLivingBase) entity;
						if (target == null)
							return false;
						// A candidate qualifies only if some trader inside the archer's box, grown
						// by 16 blocks on every side, names it as func_70643_av; the first match
						// returns true, and with no traders nearby the result is false.
						for (EntityElfTrader.EntityCustom trader : this.field_70170_p.func_72872_a(EntityElfTrader.EntityCustom.class,
								this.func_174813_aQ().func_186662_g(16.0D))) {
							if (trader.func_70643_av() != null && trader.func_70643_av().equals(target)) {
								return true;
							}
						}
						return false;
					}));
			// Idle
			this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(7, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			// Hunt undead and illagers
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget<>(this, EntityLivingBase.class, 10, true, false, entity -> {
				EntityLivingBase target = (EntityLivingBase) entity;
				if (target == null)
					return false;
				if (target.getClass() == this.getClass())
					return false; // Don't target other archers
				EnumCreatureAttribute attr = target.func_70668_bt();
				return attr == EnumCreatureAttribute.UNDEAD || attr == EnumCreatureAttribute.ILLAGER;
			}));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// UNDEFINED keeps archers out of the attribute test used by the priority-8 hunting
			// task.
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource damageSource) {
			// The hurt and death sounds both reuse villager sounds, looked up by name in
			// SoundEvent.field_187505_a.
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/elf_archer");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();

			// Each null check skips an attribute the parent did not register, instead of failing
			// on it.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8.0D);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
			}

			// Register attack damage if missing, then set it to 3.0
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
				// Registering it first ensures that the func_110148_a call on the next line
				// returns non-null.
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			}
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
		}

		/**
		 * Left empty: the arm pose comes from bowPullTick, not from this flag.
		 */
		@Override
		public void func_184724_a(boolean swingingArms) {
		}

		@Override
		public void func_82196_d(EntityLivingBase target, float distanceFactor) {
			EntityArrowCustom entityarrow = new EntityArrowCustom(field_70170_p, this);
			// The aim point is the target's eye height less 1.1.
			double offsetY = target.field_70163_u + target.func_70047_e() - 1.1;
			double offsetX = target.field_70165_t - this.field_70165_t;
			double offsetZ = target.field_70161_v - this.field_70161_v;
			// Adds 0.2 of lift per block of horizontal distance so the shot arcs. For a target 3
			// blocks east and 4 north, the distance is 5 and the lift is 1.0.
			double mag = Math.sqrt(offsetX * offsetX + offsetZ * offsetZ) * 0.2D;
			// The vertical component is measured from the arrow's own starting height, not the
			// archer's.
			entityarrow.func_70186_c(offsetX, offsetY - entityarrow.field_70163_u + mag, offsetZ, 1.5f, 10.0F);
			// Sets the arrow's value to twice what func_70242_d reads back from the same arrow.
			entityarrow.func_70239_b(entityarrow.func_70242_d() * 2);
			this.field_70170_p.func_72838_d(entityarrow);
			this.func_184609_a(net.minecraft.util.EnumHand.MAIN_HAND);
			// Opens the 20-tick window that the renderer checks for the bow pose.
			bowPullTick = 20;
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// The decrement stops at zero, so the counter stays between 0 and 20.
			if (bowPullTick > 0) {
				bowPullTick--;
			}
			// When field_72995_K is false, the local count is pushed into the synced data;
			// otherwise it is replaced by the synced value, so the pose follows the side that
			// fired.
			if (!this.field_70170_p.field_72995_K)
				this.field_70180_af.func_187227_b(BOW_PULL_TICK, bowPullTick);
			else
				bowPullTick = this.field_70180_af.func_187225_a(BOW_PULL_TICK);
		}

		public ResourceLocation getTexture() {
			return texture;
		}
	}
}
