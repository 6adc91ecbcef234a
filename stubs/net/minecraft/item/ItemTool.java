// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemTool (not the real class).
package net.minecraft.item;

import java.util.Set;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemTool extends Item {
	private final Set<Block> effectiveBlocks;
	protected float efficiency;
	protected float field_77865_bY;
	protected float field_185065_c;
	protected Item.ToolMaterial toolMaterial;

	/** Damage = attackDamageIn + the material's damage; the tool class (pickaxe, axe, shovel) gets the material's harvest level. */
	public ItemTool(float attackDamageIn, float attackSpeedIn, Item.ToolMaterial materialIn, Set<Block> effectiveBlocksIn) {
		this.toolMaterial = materialIn;
		this.effectiveBlocks = effectiveBlocksIn;
		this.field_77777_bU = 1;
		func_77656_e(materialIn.getMaxUses());
		this.efficiency = materialIn.getEfficiency();
		this.field_77865_bY = attackDamageIn + materialIn.getAttackDamage();
		this.field_185065_c = attackSpeedIn;
		func_77637_a(CreativeTabs.field_78040_i);
		String toolClass = this instanceof ItemPickaxe ? "pickaxe" : this instanceof ItemAxe ? "axe" : this instanceof ItemSpade ? "shovel" : null;
		if (toolClass != null) setHarvestLevel(toolClass, materialIn.getHarvestLevel());
	}

	public ItemTool(Item.ToolMaterial materialIn, Set<Block> effectiveBlocksIn) {
		this(0.0F, 0.0F, materialIn, effectiveBlocksIn);
	}

	@Override
	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		for (String type : getToolClasses(stack))
			if (state.func_177230_c().isToolEffective(type, state)) return efficiency;
		return effectiveBlocks.contains(state.func_177230_c()) ? efficiency : 1.0F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		stack.func_77972_a(2, attacker);
		return true;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		if (!world.field_72995_K && state.getBlockHardness(world, pos) != 0.0F) stack.func_77972_a(1, entityLiving);
		return true;
	}

	@Override
	public int func_77619_b() {
		return toolMaterial.getEnchantability();
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return repairMatches(toolMaterial.getRepairItemStack(), repair) || super.func_82789_a(toRepair, repair);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", field_77865_bY, 0));
			map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", field_185065_c, 0));
		}
		return map;
	}
}
