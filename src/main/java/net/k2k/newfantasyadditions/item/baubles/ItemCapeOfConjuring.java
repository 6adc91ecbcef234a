/*
 * Registers cape_of_conjuring as a mod element and makes it a Baubles accessory. The element
 * queues a factory for ItemCustom, the registry fills the static holder, and the client model step
 * binds the inventory model to that holder. ItemCustom reports rare rarity for every stack, adds
 * one translated tooltip line and declares the body slot. Both its worn-tick and unequip hooks are
 * empty, so equipping or removing it changes no state in this class.
 */
package net.k2k.newfantasyadditions.item.baubles;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCapeOfConjuring extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:cape_of_conjuring")
	public static final Item block = null;

	public ItemCapeOfConjuring(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 339);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Runs on the client only, after registration has filled the holder; a model named
		// cape_of_conjuring with the inventory variant must exist.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cape_of_conjuring", "inventory"));
	}

	/**
	 * The cape's effect (cheaper, stronger spells) lives in compat/WizardryModifierHandler, which
	 * looks for this class in the bauble slots.
	 */
	public static class ItemCustom extends Item implements IBauble {

		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("cape_of_conjuring");
			// Must match the path in the ObjectHolder above, or the holder stays null.
			setRegistryName("cape_of_conjuring");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			// The same rarity for every stack, whatever its data.
			return EnumRarity.RARE;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			// The key is translated when the tooltip is built, so the language file needs an entry
			// under exactly this key or the raw key is shown.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.cape_of_conjuring_info"));
		}

		@Override
		public BaubleType getBaubleType(ItemStack itemstack) {
			// Fits only the body (cape) slot.
			return BaubleType.BODY;
		}

		/**
		 * Empty: nothing is set on the wearer each tick.
		 */
		@Override
		public void onWornTick(ItemStack itemstack, EntityLivingBase player) {

		}

		/**
		 * Nothing to undo, since wearing the cape sets nothing here.
		 */
		@Override
		public void onUnequipped(ItemStack itemstack, EntityLivingBase player) {

		}

	}

}
