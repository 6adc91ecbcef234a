// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemAxe (not the real class).
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemAxe extends ItemTool {
	/** The damage argument replaces the material's damage (it is not added to it). */
	public ItemAxe(Item.ToolMaterial material, float damage, float speed) {
		super(material, Collections.emptySet());
		this.field_77865_bY = damage;
		this.field_185065_c = speed;
	}

	@Override
	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		Material m = state.func_185904_a();
		return m == Material.field_151575_d || m == Material.field_151585_k ? efficiency : super.getDestroySpeed(stack, state);
	}
}
