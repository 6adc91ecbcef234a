/*
 * Registers a halberd as the nested ItemBaseHalberd subclass and binds its inventory model through
 * the injected block field. The subclass's constructor supplies the tool material, name, figures
 * and creative tab. Repair additionally accepts the item registered as da:knight_ingot when the
 * lookup finds one.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFallenKnightHalberd extends ElementsNewFantasyAdditionsMod.ModElement
{
    public ItemFallenKnightHalberd(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 470);
    }

    @Override
    public void initElements()
    {
        this.elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knight_halberd", "inventory"));
    }

    @GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knight_halberd")
    public static final Item block = null;

    public static class ItemCustom extends ItemBaseHalberd
    {
        public ItemCustom()
        {
            // The material gets harvest level 3, 1459 uses, efficiency 10, damage 16 and
            // enchantability 9. The name together with 16 and -2.8 are passed to ItemBaseHalberd.
            super(EnumHelper.addToolMaterial("FALLEN_KNIGHT_HALBERD", 3, 1459, 10F, 16F, 9), "fallen_knight_halberd", 16f, -2.8f);
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }
        @Override
        public boolean func_82789_a(ItemStack toolStack, ItemStack repairAgent)
        {
            // The ingot is resolved on every repair check. When the lookup returns null, only
            // ItemBaseHalberd's check applies.
            Item knightIngot = Item.func_111206_d("da:knight_ingot");
            if (knightIngot != null && repairAgent.func_77973_b() == knightIngot)
            {
                return true;
            }
            return super.func_82789_a(toolStack, repairAgent);
        }
    }
}
