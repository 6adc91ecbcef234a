/*
 * Registers an EntityMob subclass under the key viking_skald, together with a client-only
 * RenderBiped that has a fixed texture and an armor layer. The mob is built with a mithril sword
 * and all four ItemSkald armor pieces. Its tasks match the two sibling classes, but its target
 * predicate has no sibling exclusions and accepts only players and UNDEAD entities. It ignores one
 * damage source outright and has no func_70636_d override. Registration is deferred through a
 * supplier queued in initElements, while preInit runs on the client side only.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemMithrilSword;
import net.k2k.newfantasyadditions.item.armor.ItemSkald;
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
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
public class EntityVikingSkald extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Network id passed to id() with the registry key; it differs from the 68 and 70 used by the
	 * axe and sword classes in this document.
	 */
	public static final int ENTITYID = 69;
	public EntityVikingSkald(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 71);
	}

	@Override
	public void initElements() {
		// Only the supplier is stored; the entity entry is built when elements.entities invokes it
		// later.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "viking_skald"), ENTITYID).name("viking_skald")
				.tracker(64, 3, true).egg(-10010345, -2243206).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {

	// Called later with a renderManager; every call builds its own RenderBiped and layer.
	RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
	@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					// Texture path, rebuilt on every call; it must match a texture shipped under
					// the new_fantasy_additions assets.
					return new ResourceLocation("new_fantasy_additions:textures/entity/skald.png");
				}
			};
			// The armor layer swaps in ModelBiped instances sized 0.5f and 1f in func_177177_a.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
	@Override
				protected void func_177177_a() {
					field_177189_c = new ModelBiped(0.5f);
					field_177186_d = new ModelBiped(1f);
				}
			});
			return customRender;
		});
	}
	public static class EntityCustom extends EntityMob {

		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			// Set to 6 here, where the axe and sword classes use 3.
			field_70728_aV = 6;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			// Unlike the axe and sword, this main-hand item and the four armor pieces come from
			// this mod's own item classes, so there is no registry lookup and no null fallback.
			func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemMithrilSword.block, 1));
			func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemSkald.helmet, 1));
			func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemSkald.body, 1));
			func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(ItemSkald.legs, 1));
			func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(ItemSkald.boots, 1));
		}

	@Override	
		protected void func_184651_r() {
			// super first, so the parent's tasks exist before these are added.
			super.func_184651_r();
			// Melee attack at speed 1.2 without keeping the target once its path is lost.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
	@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// The attacker's field_70130_N squared plus the target's; for 0.6 and 0.6 this
					// gives 0.36 + 0.6 = 0.96.
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + (double) entity.field_70130_N;
				}
			});
			// Nearby mobs of this class are called for help, and the empty array excludes no
			// types.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[] {}));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			// Target search at chance 10, requiring sight but not nearness, filtered by the
			// predicate below.
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, new Predicate<EntityLivingBase>() {
	@Override
				public boolean apply(EntityLivingBase entity) {
					// Unlike the sibling classes, there are no same-class or sibling checks; they
					// are not needed because the result below only accepts players and UNDEAD,
					// while the siblings report ILLAGER.
					if (entity == null)
						return false;

					// Players are accepted before the attribute is read.
					if (entity instanceof EntityPlayer)
						return true;
					if (entity instanceof EntityPlayerMP)
						return true;
					EnumCreatureAttribute ca = entity.func_70668_bt();
					// Only UNDEAD here; the axe and sword predicates also accept ILLAGER.
					return ca == EnumCreatureAttribute.UNDEAD;
				}
			}));
		}
	@Override
		public EnumCreatureAttribute func_70668_bt() {
			// Reported as ILLAGER, which is why the axe and sword predicates must exclude this
			// class by type.
			return EnumCreatureAttribute.ILLAGER;
		}

	@Override
		protected boolean func_70692_ba() {
			// Always false, with no condition on state or distance.
			return false;
		}
	@Override
		public SoundEvent func_184601_bQ(DamageSource damagesource) {
			// The damage source is not consulted; the sound key is shared with the axe and sword
			// classes.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_hurt"));
		}
	@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_death"));
		}
	@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
	@Override
protected ResourceLocation func_184647_J() {
	        // A key of its own, while the axe and sword share entities/viking.
	        return new ResourceLocation("new_fantasy_additions", "entities/skald");
	    }
	@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage from DamageSource.field_76367_g returns false before super is reached, so
			// that source has none of super's effects on this mob; any other source goes through
			// the parent unchanged.
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is set only when func_110148_a finds it, which avoids a
			// NullPointerException on one the parent did not register.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
				// Values here are 4, 0.3, 34 and 4; the axe uses 2, 0.3, 28 and 4.
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(34);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
			}
		}
	}

}
