/*
 * Registers stairs called dungeon ice brick stairs, together with their block item and inventory
 * model. The stairs cannot be broken, block all light and add an "Unbreakable" line to their item
 * tooltip. They also report themselves as not an opaque cube.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockDungeonIceBrickStairs extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge injects the registered stairs here, and both the item and the model registration read
     * this field.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dungeon_ice_brick_stairs")
    public static final Block block = null;

    public BlockDungeonIceBrickStairs(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 132);
    }

    @Override
    public void initElements() {
        // The item supplier reads the injected block field, so it has to run after the stairs have
        // been registered.
        elements.blocks.add(() -> new BlockCustom().setRegistryName("dungeon_ice_brick_stairs"));
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:dungeon_ice_brick_stairs", "inventory"));
    }

    public static class BlockCustom extends BlockStairs {

        public BlockCustom() {
            // The base state comes from an unregistered plain rock block built here. Stairs take
            // their explosion resistance from it, so it gets the stairs' resistance.
            super(new Block(Material.field_151576_e).func_149752_b(1000F).func_176223_P());
            this.func_149663_c("dungeon_ice_brick_stairs");
            this.func_149672_a(SoundType.field_185851_d);
            this.setHarvestLevel("pickaxe", 6);
            // The unbreakable call comes last and replaces this hardness value, so the stairs
            // cannot be mined.
            this.func_149711_c(1000F);
            this.func_149752_b(1000F);
            this.func_149713_g(255);
            this.func_149647_a(CreativeTabs.field_78030_b);
            this.func_149722_s();
        }

        @Override
        public void func_190948_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
            // The base tooltip lines come first, and the note is appended after them.
            super.func_190948_a(itemstack, world, list, flag);
            list.add("Unbreakable");
        }

        /**
         * Reporting the stairs as not an opaque cube stops neighbouring blocks from treating them
         * as a full solid block when culling faces.
         */
        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }
    }
}
