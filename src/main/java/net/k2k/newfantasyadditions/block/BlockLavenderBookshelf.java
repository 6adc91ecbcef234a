/*
 * Registers a lavender bookshelf block and its item, placed in the mod's own creative tab. The
 * block is a full wooden block with no state properties. It adds extra power to nearby enchanting,
 * burns more readily than the jungle furniture, and replaces its normal drops with a fixed item
 * stack.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockLavenderBookshelf extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this after block registration; the item supplier in initElements reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:lavender_bookshelf")
    public static final Block block = null;

    public BlockLavenderBookshelf(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 190);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockLavenderBookshelf.BlockCustom().setRegistryName("lavender_bookshelf"));
        // Runs after block registration, so the injected block is already available to wrap.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Item metadata 0 maps to the inventory variant of the bookshelf model.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:lavender_bookshelf", "inventory"));
    }

    public static class BlockCustom extends Block {
        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("lavender_bookshelf");
            func_149672_a(SoundType.field_185848_a);
            // Level 0 means any axe tier can harvest it.
            setHarvestLevel("axe", 0);
            // These strength values are lower than the jungle furniture's 2.5F.
            func_149711_c(1.5f);
            func_149752_b(1.5f);
            func_149713_g(255);
            func_149647_a(TabNewFantasyAetherAdditions.tab);
        }

        @Override
        public float getEnchantPowerBonus(World world, BlockPos pos) {
            // Forge's enchanting bonus hook: each such block counts twice what a vanilla bookshelf
            // contributes, 1, toward an enchanting table's power.
            return 2f;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // The flammability value here is 20, double the 10 used by the jungle furniture.
            return 20;
        }

        @Override
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state,
                             int fortune) {
            // The drop list gets exactly one stack of three of a fixed vanilla item, whatever the
            // fortune level or state. The block's own item is not added.
            drops.add(new ItemStack(Items.field_151122_aG, 3));
        }
    }
}
