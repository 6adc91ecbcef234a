/*
 * Defines a four-piece armor set with a stronger material, one shared texture, a per-piece
 * knockback modifier and a full-set bonus. initElements builds the material and queues one
 * supplier per piece, and Forge later fills the holder fields that registerModels and the set
 * check read. Each worn piece receives onArmorTick, but only the chestplate goes on to test
 * whether all four slots hold this set and, if so, grants timed potion effects. Tooltips add a
 * line chosen by GuiScreen.func_146272_n(), and repairs accept an item named from another
 * namespace.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordium extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Filled by Forge after registration. The set check and the chestplate test compare against
	 * these, so both fail while the fields are null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordiumhelmet")
	public static final BaseArmorItem helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordiumbody")
	public static final BaseArmorItem body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordiumlegs")
	public static final BaseArmorItem legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordiumboots")
	public static final BaseArmorItem boots = null;

	public ItemCordium(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 365);
	}

	@Override
	public void initElements() {
		// Durability factor 42 gives a helmet 11 * 42 = 462. Reduction amounts run feet to head
		// (boots 6, leggings 10, chestplate 13, helmet 6), with enchantability 17 and toughness
		// 3.5.
		ItemArmor.ArmorMaterial armormaterial = EnumHelper.addArmorMaterial("CORDIUM",
				"new_fantasy_additions:placeholder", 42, new int[] { 6, 10, 13, 6 }, 17,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")), 3.5F);
		// Suppliers defer construction until they are run. Every piece adds 0.1 knockback
		// resistance under its own UUID, so the full set adds 0.4.
		elements.items.add(() -> new CordiumArmor(armormaterial, 0, EntityEquipmentSlot.HEAD, "cordiumhelmet",
				UUID.fromString("719d9d32-05ab-44ff-bf58-df91a3bce898"), 0.1));
		elements.items.add(() -> new CordiumArmor(armormaterial, 0, EntityEquipmentSlot.CHEST, "cordiumbody",
				UUID.fromString("830dfba9-eae0-4d09-9f93-977714dcf413"), 0.1));
		elements.items.add(() -> new CordiumArmor(armormaterial, 0, EntityEquipmentSlot.LEGS, "cordiumlegs",
				UUID.fromString("4b4186ad-a904-4a3b-9616-d6337bee9660"), 0.1));
		elements.items.add(() -> new CordiumArmor(armormaterial, 0, EntityEquipmentSlot.FEET, "cordiumboots",
				UUID.fromString("e6f93856-9515-4396-997d-507069c53567"), 0.1));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("new_fantasy_additions:cordiumhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("new_fantasy_additions:cordiumbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("new_fantasy_additions:cordiumlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
				new ModelResourceLocation("new_fantasy_additions:cordiumboots", "inventory"));
	}

	public static class CordiumArmor extends BaseArmorItem {

		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;

		public CordiumArmor(final ArmorMaterial materialIn, final int renderIndexIn,
				final EntityEquipmentSlot equipmentSlotIn, String name, UUID uuid, double knockbackResist) {
			super(materialIn, renderIndexIn, equipmentSlotIn);
			func_77655_b(name);
			setRegistryName(name);
			KNOCKBACK_UUID = uuid;
			armorKnockbackResist = knockbackResist;
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			// Only the slot equal to field_77881_a receives the extra additive (operation 0)
			// modifier. Every other slot returns the inherited map as is.
			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			if (slot == field_77881_a) {
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
			}
			return multimap;
		}

		@Override
		public String getArmorTexture(final ItemStack stack, final Entity entity, final EntityEquipmentSlot slot, final String type) {
			// Every slot and layer type gets the same texture, so the slot and type arguments are
			// ignored.
			return "new_fantasy_additions:textures/models/armor/cordium_armor.png";
		}
		
		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack) {
			super.onArmorTick(world, player, itemstack);
			// onArmorTick runs for each worn piece, so stopping unless this stack is the
			// chestplate applies the bonus once per tick instead of up to four times.
			if (itemstack.func_77973_b() != body)
				return;

			if (isFullSetEquipped(player)) {
				// A 100-tick effect with amplifier 0 and no particles is reapplied every tick
				// while the set is worn, so it never runs out. Removing any piece lets it expire
				// within 5 seconds.
				player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 100, 0 , false, false));

				// The second effect is added only when field_71093_bK equals 1. It lasts 220 ticks
				// and is likewise renewed every tick.
				if (player.field_71093_bK == 1) {
					player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 220, 0, false, false));
				}
			}
		}
		
		private boolean isFullSetEquipped(EntityPlayer player){
	        // All four slots must hold exactly this set's items. An empty slot or a piece from any
	        // other set makes the whole check false.
	        return (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ItemCordium.helmet) &&
	                (player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ItemCordium.body) &&
	                (player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == ItemCordium.legs) && 
	                (player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ItemCordium.boots);
	    }
		
		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
			super.func_77624_a(stack, worldIn, list, flagIn);
			// The info line always follows the inherited lines. The next line is the full-set
			// description when GuiScreen.func_146272_n() returns true, and the hint key otherwise.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.cordium_armor_info"));
			
			if (GuiScreen.func_146272_n())
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.cordium_armor_full"));
			else
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.item_sheak_info"));
		}

		@Override
		public boolean func_82789_a(final ItemStack toRepair, final ItemStack repair) {
			// Looked up by name on each call. A null result skips the match and leaves the
			// decision to the superclass.
			final Item repairItem = Item.func_111206_d("ee:amber_ingot");
			if (repairItem != null && repair.func_77973_b() == repairItem) {
				return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
