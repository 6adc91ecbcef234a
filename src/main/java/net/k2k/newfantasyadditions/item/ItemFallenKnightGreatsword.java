/*
 * Registers a greatsword as an anonymous ItemSword subclass and binds its inventory model through
 * the block field Forge injects. The attribute override replaces ItemSword's modifiers with fixed
 * main-hand values. The subclass also reports the sword tool class and lets an ingot looked up by
 * registry id repair the blade, otherwise deferring to ItemSword.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFallenKnightGreatsword extends ElementsNewFantasyAdditionsMod.ModElement
{
    public ItemFallenKnightGreatsword(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 469);
    }

    @Override
    public void initElements()
    {
        // The material gets harvest level 3, 1459 uses, efficiency 10, damage 14 and
        // enchantability 9.
        this.elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial("FALLEN_KNIGHT_GREATSWORD", 3, 1459, 10F, 14F, 9))
        {
            @Override
            public com.google.common.collect.Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                // An empty map is built instead of calling super. MAINHAND gets +14 attack damage
                // and -2.6 speed, both operation 0, and all other slots get nothing. Editing the
                // material's 14F does not change the damage shown by this map.
                com.google.common.collect.Multimap<String, AttributeModifier> multimap = com.google.common.collect.HashMultimap.create();
                if (slot == EntityEquipmentSlot.MAINHAND)
                {
                    multimap.put(net.minecraft.entity.SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 14D, 0));
                    multimap.put(net.minecraft.entity.SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6D, 0));
                }
                return multimap;
            }
            public java.util.Set<String> getToolClasses(ItemStack stack)
            {
                // Returns the one-element set {"sword"}.
                HashMap ret = new HashMap();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toolStack, ItemStack repairAgent)
            {
                // The lookup happens on every repair check. A null result leaves only ItemSword's
                // check deciding.
                Item knightIngot = Item.func_111206_d("da:knight_ingot");
                if (knightIngot != null && repairAgent.func_77973_b() == knightIngot)
                {
                    return true;
                }
                return super.func_82789_a(toolStack, repairAgent);
            }
        }
        .func_77655_b("fallen_knight_greatsword").setRegistryName("fallen_knight_greatsword")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knight_greatsword", "inventory"));
    }

    @GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knight_greatsword")
    public static final Item block = null;
}
