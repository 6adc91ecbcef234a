/*
 * Registers the high orc mob with the mod's element system, gives it a renderer on the client
 * side, and defines the mob class. initElements queues a builder keyed by ENTITYID and the
 * high_orc name. preInit binds a biped renderer with an armor layer. EntityCustom picks its
 * main-hand weapon when it is built and sets its melee and target task lists, sounds, loot table
 * and base attribute values. Its target list includes the archer, swordsman, knight and paladin
 * knight classes from this package.
 */
package net.k2k.newfantasyadditions.entity;

import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBreakDoor;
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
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
public class EntityHighOrc extends ElementsNewFantasyAdditionsMod.ModElement {
	public static final int ENTITYID = 37;

	public EntityHighOrc(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 42);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so it is built only when the element list is used.
		// tracker(64, 3, true) means a tracking range of 64, updates every 3 ticks, and velocity
		// updates. The two egg ints are the spawn egg's primary and secondary colors.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "high_orc"), ENTITYID).name("high_orc")
				.tracker(64, 3, true).egg(-12839916, -4283026).build());
	}

	/**
	 * Client only, because the renderer classes it uses are not present on a dedicated server.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			// The shadow size is 0.5. The override always returns the fixed high_orc texture,
			// whatever entity is passed in.
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/high_orc.png");
				}
			};
			// The anonymous layer sets its two model fields to bipeds with scale 0.5 and 1.0, so
			// the two armor models are drawn at different sizes.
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
			field_70728_aV = 8;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			// Falls back to the Spartan Weaponry iron battleaxe when the dragonbone one is not registered
			Item battleaxe = Item.field_150901_e
					.func_82594_a(new ResourceLocation("spartanfire:battleaxe_dragonbone"));
			// The registry lookup gives null when nothing is registered under that name, and that
			// is what sends it to the other branch. In both branches the stack holds one item and
			// goes in the main hand.
			if (battleaxe != null) {
				func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(battleaxe, 1));
			} else {
				func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.battleaxeIron, 1));
			}
		}

		protected void func_184651_r() {
			super.func_184651_r();
			// The melee task runs at priority 1 with speed 1.2. Its reach override returns this
			// mob's width squared plus the target's width, not squared. For a target of equal
			// width 0.6 that is 0.6*0.6 + 0.6 = 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, (double) 1.2, false) {
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N);
				}
			});
			// Target tasks have their own list, separate from the movement tasks. Within each list
			// a lower number means a higher priority. The true flag makes nearby mobs of the same
			// kind help when this one is hurt.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, (double) 1));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIBreakDoor(this));
			// Targets are checked in order, from players down to the knight classes. true means
			// the target must be in sight, and false turns off the nearby-only limit.
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
			this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
			this.field_70715_bh.func_75776_a(10, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
			this.field_70715_bh.func_75776_a(11, new EntityAINearestAttackableTarget(this, EntityArcher.EntityCustom.class, true, false));
			this.field_70715_bh.func_75776_a(12, new EntityAINearestAttackableTarget(this, EntitySwordsman.EntityCustom.class, true, false));
			this.field_70715_bh.func_75776_a(13, new EntityAINearestAttackableTarget(this, EntityKnight.EntityCustom.class, true, false));
			this.field_70715_bh.func_75776_a(14, new EntityAINearestAttackableTarget(this, EntityPaladinKnight.EntityCustom.class, true, false));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// Because this is ILLAGER and not UNDEAD or ARTHROPOD, enchantments that add damage
			// against those two groups do no extra damage to this mob.
			return EnumCreatureAttribute.ILLAGER;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The damage source ds is ignored, so every hit plays the same orc_hurt event from the
			// mod's namespace.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:orc_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:orc_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			// The loot table is read from entities/high_orc in the mod namespace, so that table
			// must be under the mod's loot_tables folder.
			return new ResourceLocation("new_fantasy_additions", "entities/high_orc");
		}

		/**
		 * The base values 20, 0.3, 80 and 7 are set in the order shown. Each one is skipped if its
		 * attribute lookup returns null, so a missing attribute causes no error.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a((double) 20);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double) 0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 80);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 7);
		}
	}
}
