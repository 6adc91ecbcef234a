// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemPickaxe (not the real class).
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemPickaxe extends ItemTool {
	public ItemPickaxe(Item.ToolMaterial material) {
		super(1.0F, -2.8F, material, Collections.emptySet());
	}

	/**
	 * Here the material alone decides, unlike vanilla, which also checks the harvest level
	 * (obsidian needs diamond).
	 */
	@Override
	public boolean canHarvestBlock(IBlockState state) {
		Material m = state.func_185904_a();
		return m == Material.field_151576_e || m == Material.field_151573_f;
	}

	@Override
	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		Material m = state.func_185904_a();
		return m == Material.field_151576_e || m == Material.field_151573_f ? efficiency : super.getDestroySpeed(stack, state);
	}
}
