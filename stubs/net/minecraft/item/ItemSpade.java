// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSpade (not the real class).
package net.minecraft.item;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class ItemSpade extends ItemTool {
	/** The vanilla blocks a shovel digs at full speed whatever their tool class. */
	private static final Set<String> EFFECTIVE_ON = Set.of("clay", "dirt", "farmland", "grass", "gravel", "mycelium", "sand", "snow",
			"snow_layer", "soul_sand", "grass_path", "concrete_powder");

	public ItemSpade(Item.ToolMaterial material) {
		super(1.5F, -3.0F, material, Collections.emptySet());
	}

	@Override
	public boolean canHarvestBlock(IBlockState state) {
		return state.func_185904_a() == Material.field_151597_y;
	}

	@Override
	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		ResourceLocation name = state.func_177230_c().getRegistryName();
		return name != null && name.getResourceDomain().equals("minecraft") && EFFECTIVE_ON.contains(name.func_110623_a()) ? efficiency
				: super.getDestroySpeed(stack, state);
	}
}
