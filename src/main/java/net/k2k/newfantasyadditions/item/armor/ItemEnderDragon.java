/*
 * Builds the four-piece ender dragon armor set. initElements creates one shared material and
 * queues a deferred supplier per slot, Forge fills the static holder fields by registry name, and
 * the client-side registerModels binds each field to its inventory model after registration.
 * Unlike the other sets in these files, these pieces add no attribute modifiers. They only set a
 * fixed armor texture, a translated tooltip line and the dragon scale item as repair material.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.k2k.newfantasyadditions.item.ItemEnderDragonScale;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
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
public class ItemEnderDragon extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Stays null until Forge injects the item registered under this exact name; registerModels
	 * depends on that injection.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonboots")
	public static final Item boots = null;

	public ItemEnderDragon(ElementsNewFantasyAdditionsMod instance) {

		super(instance, 429);
	}

	@Override

	public void initElements() {

		// With reductions indexed feet, legs, chest, head, boots and helmet give 6, leggings 8 and
		// chestplate 10, for 30 in total. Durability factor 40 makes the chestplate last 16 × 40 =
		// 640, and toughness is 3.
		ItemArmor.ArmorMaterial enumArmorMaterial = EnumHelper.addArmorMaterial("ENDER_DRAGON", "new_fantasy_additions:placeholder", 40, new int[] { 6, 8, 10, 6 }, 17,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_chain")), 3F);

		// Only the slot and name differ between the four suppliers. The name also becomes the
		// registry name, so it must match the holder paths above.
		elements.items.add(() -> new EnderDragonArmor(enumArmorMaterial, 0, EntityEquipmentSlot.HEAD, "ender_dragonhelmet"));
		elements.items.add(() -> new EnderDragonArmor(enumArmorMaterial, 0, EntityEquipmentSlot.CHEST, "ender_dragonbody"));
		elements.items.add(() -> new EnderDragonArmor(enumArmorMaterial, 0, EntityEquipmentSlot.LEGS, "ender_dragonlegs"));
		elements.items.add(() -> new EnderDragonArmor(enumArmorMaterial, 0, EntityEquipmentSlot.FEET, "ender_dragonboots"));

	}

	@SideOnly(Side.CLIENT)
	@Override

	public void registerModels(ModelRegistryEvent event) {

		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonboots", "inventory"));

	}

	public static class EnderDragonArmor extends BaseArmorItem {

		public EnderDragonArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name) {

			super(material, renderIndex, slot);
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyItems.tab);

		}

		@Override

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {

			// Returned for every slot and layer, so the material's placeholder texture name is
			// never what renders.
			return "new_fantasy_additions:textures/models/armor/ender_dragon_armor.png";
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag) {

			// The dragonsteel set uses the same key, so editing this language entry changes both
			// tooltips.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.ender_dragon_armor_info"));
		}

		@Override

		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {

			// An exact item match with the scale returns true, and any other stack falls back to
			// the base check.
			return repair.func_77973_b() == ItemEnderDragonScale.block ? true : super.func_82789_a(toRepair, repair);

		}

	}

}
