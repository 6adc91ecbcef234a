/*
 * Registers one block and its ItemBlock through the mod's element system. initElements queues a
 * supplier for each, and the holder field then receives the registered block. The client-only
 * registerModels maps that block's item to an inventory model. The item supplier and the model
 * call both read the holder field, so both depend on the block having been registered first.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Block of raw gravitite (Aether tab); the Aether enchanter turns it into enchanted gravitite.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockRawGravititeBlock extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Declared null; the holder annotation fills it with the block registered under this id. The
	 * path part must stay equal to the registry name given in initElements, so renaming one means
	 * renaming the other.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:raw_gravitite_block")
	public static final Block block = null;

	public BlockRawGravititeBlock(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 240);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("raw_gravitite_block"));
		// The lambda reads block when the supplier is called, not when it is queued. It therefore
		// needs the block registration to have filled the holder first.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Only metadata 0 is mapped, and the model location repeats the registry name.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:raw_gravitite_block", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			func_149663_c("raw_gravitite_block");
			func_149672_a(SoundType.field_185851_d);
			// Gravitite needs a zanite (level 2) pickaxe in the Aether.
			setHarvestLevel("pickaxe", 2);
			func_149711_c(5.0f);
			func_149752_b(6.0F);
			func_149713_g(255);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
		}
	}
}
