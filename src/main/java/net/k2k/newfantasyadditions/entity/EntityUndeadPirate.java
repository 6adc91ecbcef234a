/*
 * Defines a hostile undead mob and hooks it into the mod. initElements queues an entity entry that
 * is built on demand, and preInit binds a biped renderer with a fixed texture; @SideOnly limits
 * preInit to the client. The nested EntityCustom class supplies the mob's equipment, AI tasks,
 * sounds, damage and effect filters, loot table and attribute values.
 */
package net.k2k.newfantasyadditions.entity;

import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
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
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
public class EntityUndeadPirate extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id paired with the registry name when the entry is built; it is distinct from the
	 * value passed to the superclass constructor.
	 */
	public static final int ENTITYID = 66;

	public EntityUndeadPirate(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 68);
	}

	@Override
	public void initElements() {
		// The entry is added as a lambda, so EntityEntryBuilder runs only when the collected
		// suppliers are invoked. tracker(64, 3, true) sets the tracking range, the update interval
		// and velocity updates.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "undead_pirate"), ENTITYID).name("undead_pirate").tracker(64, 3, true).egg(-12171759, -4013728)
				.build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The factory creates a RenderBiped for the given render manager, and its override returns
		// the same texture for every instance of the mob.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/undead_pirate.png");
					}
				});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 6;
			field_70178_ae = false;
			this.func_94061_f(false);

			// Roughly 30% of constructed mobs get a gold saber and the rest an iron one.
			if (Math.random() < 0.3) {
				func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.saberGold));
			} else {
				func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.saberIron));
			}

			// Chance that the held saber drops on death.
			func_184642_a(EntityEquipmentSlot.MAINHAND, 0.085f);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// At priority 1, melee is the first movement task. The override's squared reach is the
			// attacker's field_70130_N squared plus the target's, so with both at 0.6 it is 0.36 +
			// 0.6 = 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// Target tasks are a separate list, so retaliation at 2 is tried before the
			// nearest-target searches at 6 through 9.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// The true argument requires line of sight, and the searches are tried in the order
			// players, EntityPlayerMP, villagers, iron golems.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
			this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEAD;
		}

		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.zombie.ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.zombie.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.zombie.death"));
		}

		/**
		 * All three zombie sounds above play at volume 1.
		 */
		protected float func_70599_aP() {
			return 1;
		}

		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage from field_76369_e is refused by returning false before the superclass sees
			// it; every other source takes the normal path.
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		public boolean func_70687_e(PotionEffect effect) {
			// Effects field_82731_v and field_76436_u are rejected, and any other effect falls
			// back to the superclass check.
			return effect.func_188419_a() == MobEffects.field_82731_v ? false
					: effect.func_188419_a() == MobEffects.field_76436_u ? false : super.func_70687_e(effect);
		}

		protected ResourceLocation func_184647_J() {
			// Drops come from this loot table in the mod's namespace.
			return new ResourceLocation("new_fantasy_additions", "entities/undead_pirate");
		}

		public boolean func_70648_aU() {
			return true;
		}

		public boolean func_96092_aw() {
			return false;
		}

		/**
		 * Runs after the superclass registers attributes. Each null check skips an absent
		 * attribute; otherwise the base values are set to 12, 0.3, 28 and 4 in turn.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12);
			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(28);
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
		}
	}
}
