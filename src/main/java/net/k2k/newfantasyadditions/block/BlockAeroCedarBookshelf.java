/*
 * Registers a block under aero_cedar_bookshelf, with an ItemBlock and an inventory model, in the
 * TabNewFantasyAetherAdditions creative tab. The block gives a fixed enchanting power bonus and a
 * fixed flammability, and it replaces its own drop with three of a vanilla item.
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
public class BlockAeroCedarBookshelf extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Injected by Forge once the block is registered. The item supplier's call to getRegistryName
     * needs it to be non-null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_bookshelf")
    public static final Block block = null;

    public BlockAeroCedarBookshelf(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 79);
    }

    @Override
    public void initElements() {
        this.elements.blocks.add(() ->
                new BlockCustom().setRegistryName("aero_cedar_bookshelf")
        );

        this.elements.items.add(() ->
                new ItemBlock(block).setRegistryName(block.getRegistryName())
        );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                Item.func_150898_a(block),
                0,
                new ModelResourceLocation(
                        "new_fantasy_additions:aero_cedar_bookshelf",
                        "inventory"
                )
        );
    }

    public static class BlockCustom extends Block {

        public BlockCustom() {
            super(Material.field_151575_d);

            this.func_149663_c("aero_cedar_bookshelf");
            this.func_149672_a(SoundType.field_185848_a);

            // Harvest level 0 for the axe tool class, so every axe tier qualifies.
            this.setHarvestLevel("axe", 0);
            this.func_149711_c(1.5F);
            this.func_149752_b(1.5F);

            this.func_149713_g(255);

            this.func_149647_a(TabNewFantasyAetherAdditions.tab);
        }

        @Override
        public float getEnchantPowerBonus(World world, BlockPos pos) {
            // Constant 2.0 at every position. Each of these counts twice as much as the 1.0 Forge
            // gives a vanilla bookshelf around an enchanting table.
            return 2.0F;
        }

        /**
         * Probabilidad si se quema (más alto = se quema más fácil)
         */
        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // The same value on every face and at every position. getFireSpreadSpeed is not
            // overridden and keeps the inherited value.
            return 20;
        }

        @Override
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
            // Replaces the inherited drop. Breaking always yields exactly 3 of
            // Items.field_151122_aG, ignores fortune, and never returns the bookshelf block
            // itself.
            drops.add(new ItemStack(Items.field_151122_aG, 3));
        }
    }
}
