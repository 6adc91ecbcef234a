// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSword (not the real class).
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSword extends Item {
	private final float field_150934_a;
	private final Item.ToolMaterial material;

	/** Main-hand damage 3 + the material's damage, speed -2.4. */
	public ItemSword(Item.ToolMaterial material) {
		this.material = material;
		this.field_77777_bU = 1;
		func_77656_e(material.getMaxUses());
		func_77637_a(CreativeTabs.COMBAT);
		this.field_150934_a = 3.0F + material.getAttackDamage();
	}

	/** The material's damage (not the 3 + damage of the modifier), as in vanilla. */
	public float func_150931_i() {
		return material.getAttackDamage();
	}

	/**
	 * Only one material gives 1.5 here, and cobweb gets nothing special. In vanilla a sword breaks
	 * cobweb at speed 15, can harvest it, and also gets 1.5 on leaves, vines, coral and gourds.
	 */
	@Override
	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		return state.func_185904_a() == Material.field_151585_k ? 1.5F : 1.0F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		stack.func_77972_a(1, attacker);
		return true;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		if (state.getBlockHardness(world, pos) != 0.0F) stack.func_77972_a(2, entityLiving);
		return true;
	}

	@Override
	public int func_77619_b() {
		return material.getEnchantability();
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return repairMatches(material.getRepairItemStack(), repair) || super.func_82789_a(toRepair, repair);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", field_150934_a, 0));
			map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
		}
		return map;
	}
}
