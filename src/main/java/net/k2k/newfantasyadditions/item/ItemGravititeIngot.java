/*
 * Defines a plain item, registers it by name, adds it to the ore dictionary at init and binds its
 * inventory model on the client; the last two steps read the static holder, so they depend on
 * registration having filled it first.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemGravititeIngot extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this null final field with the registered item whose name matches the string, so
	 * it reads null until registration has run.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_ingot")
	public static final Item block = null;
	public ItemGravititeIngot(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 495);
	}

	@Override
	public void initElements() {
		// A lambda is added, so the item is constructed only when that lambda is invoked.
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// The gear of this set repairs with the "ingotGravitite" ore name.
		OreDictionary.registerOre("ingotGravitite", new ItemStack(block));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Only metadata 0 gets a model, bound to the inventory variant of the resource that shares
		// the item's name.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:gravitite_ingot", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("gravitite_ingot");
			// The registry name must match the holder path above, or the static field stays null.
			setRegistryName("gravitite_ingot");
			this.func_77637_a(TabNewFantasyAetherAdditions.tab);
		}
	}
}
