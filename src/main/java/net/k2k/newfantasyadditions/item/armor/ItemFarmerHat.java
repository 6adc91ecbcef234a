/*
 * Registers a single head-slot item and its inventory model, using a material whose only
 * protection sits in the head position of its reduction array. The item always renders with one
 * fixed texture. It can be repaired with the item form of block field_150407_cf as well as by the
 * superclass rule.
 */
package net.k2k.newfantasyadditions.item.armor;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFarmerHat extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this holder once the item is registered; registerModels reads it, so it must run
	 * after registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:farmer_hathelmet")
	public static final Item helmet = null;

	public ItemFarmerHat(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 476);
	}

	@Override
	public void initElements() {
		// The array runs feet, legs, chest, head, so the lone 2 lands on the head slot the hat is
		// built for. Durability factor 9 gives 11 × 9 = 99 uses, and toughness is 0.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("FARMER_HAT", "new_fantasy_additions:placeholder", 9, new int[] { 0, 0, 0, 2 }, 14, net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_leather")), 0f);
		elements.items.add(() -> new ItemFarmerHat.FarmerHat(material, 0, EntityEquipmentSlot.HEAD, "farmer_hathelmet"));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:farmer_hathelmet", "inventory"));
	}

	public static class FarmerHat extends BaseArmorItem
	{
		public FarmerHat(net.minecraft.item.ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String name) {
			super(material, renderIndex, armorType);
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems.tab);
		}
	
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			return "new_fantasy_additions:textures/models/armor/farmer_hat.png";
		}
	
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// The block check comes first and short-circuits the result; any other stack is left
			// to the superclass rule.
			return repair.func_77973_b() == Item.func_150898_a(net.minecraft.init.Blocks.field_150407_cf) || super.func_82789_a(toRepair, repair);
		}
	}
}
