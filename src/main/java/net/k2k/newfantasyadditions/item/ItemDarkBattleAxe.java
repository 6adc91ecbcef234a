/*
 * Registers a battle axe as a private ItemAxe subclass with a DARK_BATTLE_AXE material. It sets
 * axe harvest level 4, accepts an "ee:dark_ingot" item for repair and binds an inventory model on
 * the client. The supplier chain calls func_77655_b and setRegistryName with "dark_battle_axe",
 * then applies the creative tab. That name has to match the path used by the holder field and the
 * model location below, or block stays unfilled.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDarkBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemDarkBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 689);
    }

    @Override
    public void initElements() {
        elements.items.add(
                () -> ((Item) new ItemAxeCustom().func_77655_b("dark_battle_axe").setRegistryName("dark_battle_axe")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_battle_axe", "inventory"));
    }

    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_battle_axe")
    public static final Item block = null;

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // The material has harvest level 4, 2874 uses, efficiency 14, damage 24 and
            // enchantability 19. ItemAxe also receives 24f and -3f directly, and these are
            // separate literals from the material's values.
            super(EnumHelper.addToolMaterial("DARK_BATTLE_AXE", 4, 2874, 14f, 24f, 19), 24f, -3f);
            // Sets the "axe" harvest level explicitly, at the same level 4 that the material
            // carries.
            setHarvestLevel("axe", 4);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            Item darkIngot = Item.func_111206_d("ee:dark_ingot");
            if (darkIngot != null && repair.func_77973_b() == darkIngot) {
                return true;
            }

            return super.func_82789_a(toRepair, repair);
        }
    }
}
