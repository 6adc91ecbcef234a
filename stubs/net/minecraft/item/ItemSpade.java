// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSpade (not the real class).
package net.minecraft.item;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemSpade extends ItemTool {
	/** Built with the vanilla blocks a shovel digs at full speed whatever their tool class, where the stand-in has them. */
	public ItemSpade(Item.ToolMaterial material) {
		super(1.5F, -3.0F, material, Stream.of("clay", "dirt", "farmland", "grass", "gravel", "mycelium", "sand", "snow", "snow_layer",
				"soul_sand", "grass_path", "concrete_powder").map(Block::func_149684_b).filter(Objects::nonNull).collect(Collectors.toSet()));
	}

	@Override
	public boolean canHarvestBlock(IBlockState state) {
		return state.func_185904_a() == Material.field_151597_y;
	}
}
