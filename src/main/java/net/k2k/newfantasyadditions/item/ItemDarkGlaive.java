/*
 * Registers a glaive as an anonymous ItemSword with a DARK_GLAIVE material. It replaces the
 * held-item attribute modifiers with its own values, reports tool class "sword" and accepts an
 * "ee:dark_ingot" item for repair. The supplier builds the item, passes "dark_glaive" to
 * func_77655_b and setRegistryName, and applies the creative tab. Forge then injects the
 * registered item into block, which registerModels uses to bind the inventory model on the client.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.SharedMonsterAttributes;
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
public class ItemDarkGlaive extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemDarkGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 690);
    }

    @Override
    public void initElements() {
        // The material has harvest level 4, 2874 uses, efficiency 14, damage 22 and enchantability
        // 19.
        elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("DARK_GLAIVE", 4, 2874, 14f, 22f, 19)) {

            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                            new AttributeModifier(field_111210_e, "Weapon modifier", 22, 0));
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                            new AttributeModifier(field_185050_h, "Weapon modifier", -3, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                Item darkIngot = Item.func_111206_d("ee:dark_ingot");
                if (darkIngot != null && repair.func_77973_b() == darkIngot) {
                    return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("dark_glaive").setRegistryName("dark_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_glaive", "inventory"));
    }

    /**
     * Stays null until Forge injects the item registered as "dark_glaive", and remains null if no
     * item by that ID was registered.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_glaive")
    public static final Item block = null;
}
