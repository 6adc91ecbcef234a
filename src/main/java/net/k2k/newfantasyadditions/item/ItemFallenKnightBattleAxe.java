/*
 * Registers a battle axe built from the nested ItemAxe subclass and binds its inventory model
 * through the injected block field. The subclass fixes the tool material and axe harvest level 3.
 * It also adds an extra repair item, looked up by registry id on every repair check, so the extra
 * item only counts when the lookup finds something.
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
public class ItemFallenKnightBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement
{
    public ItemFallenKnightBattleAxe(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 467);
    }

    @Override
    public void initElements()
    {
        this.elements.items.add(() -> new ItemAxeCustom().func_77655_b("fallen_knight_battle_axe").setRegistryName("fallen_knight_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knight_battle_axe", "inventory"));
    }

    @GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knight_battle_axe")
    public static final Item block = null;

    private static class ItemAxeCustom extends ItemAxe
    {
        protected ItemAxeCustom()
        {
            // The material gets harvest level 3, 1459 uses, efficiency 10, damage 12 and
            // enchantability 9. The 12 and -3 go to ItemAxe's own damage and speed arguments.
            super(EnumHelper.addToolMaterial("FALLEN_KNIGHT_BATTLE_AXE", 3, 1459, 10F, 12F, 9), 12f, -3f);
            setHarvestLevel("axe", 3);
        }
        @Override
        public boolean func_82789_a(ItemStack toolStack, ItemStack repairAgent)
        {
            // func_111206_d resolves "da:knight_ingot" on each call. A null result skips straight
            // to ItemAxe's check.
            Item knightIngot = Item.func_111206_d("da:knight_ingot");
            if (knightIngot != null && repairAgent.func_77973_b() == knightIngot)
            {
                return true;
            }
            return super.func_82789_a(toolStack, repairAgent);
        }
    }
}
