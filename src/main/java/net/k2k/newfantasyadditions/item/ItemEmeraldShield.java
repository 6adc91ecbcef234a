/*
 * Defines an emerald shield as mod element 423 over ItemBaseShield, with no tool material:
 * durability 3276, name, registry name and tab are all set in the ItemCustom constructor. The
 * display name is always the translation of a fixed key, the tooltip adds a hard-coded protection
 * line after the base lines, gemEmerald ore-dictionary stacks repair it, and it returns a fixed
 * 18. initElements queues the constructor and registerModels binds the injected block field to its
 * inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEmeraldShield extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:emerald_shield")
    public static final Item block = null;

    public ItemEmeraldShield(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 423);
    }

    @Override
    public void initElements() {
        elements.items.add(ItemCustom::new);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
            block, 0,
            new ModelResourceLocation("new_fantasy_additions:emerald_shield", "inventory")
        );
    }

    public static class ItemCustom extends ItemBaseShield {
        public ItemCustom() {
            // 3276 is repeated literally in the tooltip text, so changing it here requires
            // changing that string too.
            this.func_77656_e(3276);
            this.func_77655_b("emerald_shield");
            this.setRegistryName("emerald_shield");
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public String func_77653_i(ItemStack stack) {
            // Ignores the stack, so every emerald shield shows the same translated name regardless
            // of NBT or metadata.
            return I18n.func_74838_a("item.emerald_shield.name");
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
            // Base lines are added first, so the protection line always appears below them.
            super.func_77624_a(itemstack, world, list, flag);
            list.add("Max Protection: 3276");
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Empty stacks are refused, any gemEmerald ore-dictionary name accepts, other stacks
            // go to ItemBaseShield's check.
            if (repair.func_190926_b()) return false;

            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                if ("gemEmerald".equals(OreDictionary.getOreName(id))) {
                    return true;
                }
            }
            return super.func_82789_a(toRepair, repair);
        }

        @Override
        public int func_77619_b() {
            // The same 18 the emerald tool materials pass to EnumHelper, kept here as a literal
            // because the shield has no material.
            return 18;
        }
    }
}
