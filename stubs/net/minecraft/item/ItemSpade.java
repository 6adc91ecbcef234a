// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSpade (not the real class).
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemSpade extends ItemTool {
	public ItemSpade(Item.ToolMaterial material) {
		super(1.5F, -3.0F, material, Collections.emptySet());
	}

	@Override
	public boolean canHarvestBlock(IBlockState state) {
		return state.func_185904_a() == Material.field_151597_y;
	}

	@Override
	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		Material m = state.func_185904_a();
		return m == Material.field_151578_c || m == Material.field_151577_b || m == Material.field_151597_y ? efficiency : super.getDestroySpeed(stack, state);
	}
}
