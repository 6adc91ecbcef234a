/*
 * Builds a single head-slot hat with its own armor material, registered through the mod's element
 * list and bound to its inventory model once Forge has filled the static holder. The hat always
 * uses one texture and shows a short or full tooltip depending on Shift. It can be repaired with
 * the item registered as ebwizardry:magic_silk when that item exists, and otherwise only with what
 * the parent allows.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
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
public class ItemSorceressHat extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * This ID must equal the registry name passed to the SorceressHat built in initElements, or
	 * the holder stays null and model binding gets no item.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:sorceress_hathelmet")
	public static final Item helmet = null;
	
	public ItemSorceressHat(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 652);
	}
	
	@Override
	public void initElements()
	{
		// Only the last array entry, the helmet slot, is non-zero, giving 2 protection. Durability
		// 17 times the vanilla helmet base of 11 gives 187 uses, with enchantability 25 and no
		// toughness.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("SORCERESS_HAT",
				"new_fantasy_additions:placeholder", 17, new int[]{0, 0, 0, 2}, 25,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_leather")), 0.0F);
		elements.items.add((Supplier<Item>) () -> new SorceressHat(material, 0, EntityEquipmentSlot.HEAD,
				"sorceress_hathelmet"));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("new_fantasy_additions:sorceress_hathelmet", "inventory"));
	}
	
	// Sorceress' Hat.
	public static class SorceressHat extends BaseArmorItem
	{
		public SorceressHat(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name)
		{
			super(material, renderIndex, slot);
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyItems.tab);
		}
		
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
		{
			// The slot is ignored because this class is only ever built for the HEAD slot.
			return "new_fantasy_additions:textures/models/armor/sorceress_hat.png";
		}
		
		@Override
		public EnumRarity func_77613_e(ItemStack stack)
		{
			return EnumRarity.UNCOMMON;
		}
		
		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag)
		{
			// Holding Shift selects the full text instead of the short one.
			if(GuiScreen.func_146272_n())
			{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.sorceress_hat_info_full"));
			} else
			{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.sorceress_hat_info_short"));
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
		{
			// The name is looked up on every repair check. When no item is registered under it,
			// the lookup gives null and the check falls back to the parent.
			Item cincinnasiteForged = Item.func_111206_d("ebwizardry:magic_silk");
			if(cincinnasiteForged != null)
			{
				if(repair.func_77973_b() == cincinnasiteForged)
				{
					return true;
				} else
				{
					return super.func_82789_a(toRepair, repair);
				}
			} else
			{
				return super.func_82789_a(toRepair, repair);
			}
		}
	} // End of Sorceress' Hat Class.
}
