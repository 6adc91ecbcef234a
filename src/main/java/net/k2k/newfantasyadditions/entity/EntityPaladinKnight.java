/*
 * Registers the paladin knight mob and its client renderer, and defines the mob: a greatsword
 * wielder in a full ItemPaladin armor set with its own target filter and some damage and effect
 * refusals. initElements queues the entry supplier, and preInit (client only) binds EntityCustom
 * to a biped renderer with the paladin texture and an armor layer, so the armor set in the
 * constructor is drawn. func_184651_r adds the usual movement and melee tasks and ends with a
 * single NearestAttackableTarget whose predicate decides every target. func_70097_a and
 * func_70687_e turn away certain damage sources and potion effects before handing the rest to
 * EntityMob.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;
import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.armor.ItemPaladin;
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
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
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
public class EntityPaladinKnight extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Must stay distinct from the orc's 47 and the pillager's 49, since all three register under
	 * the same mod.
	 */
	public static final int ENTITYID = 48;


	public EntityPaladinKnight(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 53);

	}

	@Override
	public void initElements() {
		// As for the orc, the supplier delays building the entry; only the id path, name and egg
		// colours differ.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "paladin_knight"), ENTITYID).name("paladin_knight")
				.tracker(64, 3, true).egg(-10590358, -1446728).build());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// Each render returns the paladin texture for every entity it draws.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/paladin.png");
				}
			};
			// Without this layer the helmet, body, legs and boots set in the constructor would not
			// be drawn on the model.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
				protected void func_177177_a() {
					this.field_177189_c = new ModelBiped(0.5F);
					this.field_177186_d = new ModelBiped(1.0F);
				}
			});
			return customRender;
		});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			this.field_70728_aV = 6;
			this.field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();
			// One stack per slot: a Spartan Weaponry iron greatsword in MAINHAND and one
			// ItemPaladin piece in each of the four armor slots.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.greatswordIron));
			this.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemPaladin.helmet, 1));
			this.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemPaladin.body, 1));
			this.func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(ItemPaladin.legs, 1));
			this.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(ItemPaladin.boots, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Same reach formula as the orc: with both field_70130_N values at 0.6 it returns 0.36
			// + 0.6 = 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N);
				}
			});
			this.field_70715_bh.func_75776_a(2, (new EntityAIHurtByTarget(this, true, new Class[0])));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// The door task is added at priority 6, and the next statement calls
			// func_186321_b(true) on the object reached through func_70661_as().func_189566_q();
			// both happen once, during AI setup.
			this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			// One targeting task covers every candidate: it scans EntityLivingBase with the int
			// argument 10 and leaves the choice to the predicate. The checks run in order, so the
			// exclusions must stay ahead of the player and attribute tests.
			this.field_70715_bh.func_75776_a(7, (new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, new Predicate<EntityLivingBase>() {
				public boolean apply(EntityLivingBase entity) {
					if (entity == null)
						return false;
					// Comes first so other paladins are skipped, even though they report ILLAGER
					// and would otherwise pass the final test.
					if (entity.getClass() == EntityCustom.this.getClass())
						return false;
					// The archer, swordsman and knight entities from this package are never
					// targeted, whatever attribute they report.
					if (entity instanceof EntityArcher.EntityCustom)
						return false;
					if (entity instanceof EntitySwordsman.EntityCustom)
						return false;
					if (entity instanceof EntityKnight.EntityCustom)
						return false;
					if (entity instanceof EntityPlayer)
						return true;
					if (entity instanceof EntityPlayerMP)
						return true;
					// Anything left is a target only if it reports UNDEAD or ILLAGER. For example,
					// this package's orc and pillager both report ILLAGER and are attacked, while
					// a mob reporting any other attribute is ignored.
					EnumCreatureAttribute attr = entity.func_70668_bt();
					return attr == EnumCreatureAttribute.UNDEAD || attr == EnumCreatureAttribute.ILLAGER;
				}
			})));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// Reports ILLAGER like the orc and pillager; other paladins are still spared because
			// the class check runs before the attribute test.
			return EnumCreatureAttribute.ILLAGER;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof EntityPotion) {
				return false;
			} else {
				// Compared by reference, so only that shared DamageSource constant is refused, not
				// another source instance.
				if (source == DamageSource.field_76367_g)
					return false;
				return super.func_70097_a(source, amount);
			}
		}

		protected ResourceLocation func_184647_J() {
			// Gives new_fantasy_additions:entities/paladin as the loot table id.
			return new ResourceLocation("new_fantasy_additions", "entities/paladin");
		}

		@Override
		public boolean func_70687_e(PotionEffect potionEffect) {
			if (potionEffect.func_188419_a() == MobEffects.field_82731_v)
				return false;
			if (potionEffect.func_188419_a() == MobEffects.field_76437_t)
				return false;
			if (potionEffect.func_188419_a() == MobEffects.field_76440_q)
				return false;
			return super.func_70687_e(potionEffect);
		}

		@Override
		protected void func_110147_ax() {
			// Same four attributes as the orc, each null-checked, with base values 14, 0.3, 44 and
			// 6 in place of the orc's 18, 0.3, 50 and 5.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a((double) 14.0F);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 44.0F);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 6.0F);
			}
		}


	}
}
