/*
 * Registers an adamantite glaive as an anonymous ItemSword subclass and binds its inventory model.
 * The subclass replaces the sword's attribute modifiers with its own main-hand damage and speed.
 * It reports only the sword tool class, shows rare rarity, and accepts ingotAdamantite ore
 * dictionary items for repair. The item is built lazily through the element list, and the
 * ObjectHolder field links the registered instance to model binding.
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
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAdamantiteGlaive extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_glaive")
    public static final Item block = null;

    public ItemAdamantiteGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 277);
    }

    @Override
    public void initElements() {
        // The supplier defers creating both the tool material and the item; each run adds another
        // enum value through EnumHelper.
        elements.items.add(() ->
                new ItemSword(
                        EnumHelper.addToolMaterial(
                                "ADAMANTITE_GLAIVE",
                                6,          // harvest level
                                5000,       // durability
                                14F,        // mining speed
                                45F,        // attack damage
                                25          // enchantability
                        )
                ) {

                    @Override
                    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                        // A new map is built without calling the parent, so the sword's default
                        // modifiers are fully replaced, and other slots get an empty map.
                        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

                        if (slot == EntityEquipmentSlot.MAINHAND) {
                            // Operation 0 adds a flat 45 to attack damage, so a player with the
                            // base 1 ends at 46.
                            multimap.put(
                                    SharedMonsterAttributes.field_111264_e.func_111108_a(),
                                    new AttributeModifier(field_111210_e, "Weapon modifier", 45, 0)
                            );
                            // Adds -3 to attack speed; against the player base of 4, this gives 1
                            // attack per second. Both modifiers reuse the item class's shared
                            // UUIDs.
                            multimap.put(
                                    SharedMonsterAttributes.field_188790_f.func_111108_a(),
                                    new AttributeModifier(field_185050_h, "Weapon modifier", -3D, 0)
                            );
                        }

                        return multimap;
                    }

                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        // Only the key set is returned, so callers see just the "sword" tool
                        // class.
                        HashMap<String, Integer> ret = new HashMap<>();
                        ret.put("sword", 4);
                        return ret.keySet();
                    }

                    @Override
                    public EnumRarity func_77613_e(ItemStack stack) {
                        return EnumRarity.RARE;
                    }

                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        // An empty repair stack is refused before ore lookup.
                        if (repair.func_190926_b()) return false;

                        int[] oreIDs = OreDictionary.getOreIDs(repair);
                        // Any one matching ore name among the stack's entries is enough to allow
                        // repair.
                        for (int id : oreIDs) {
                            String oreName = OreDictionary.getOreName(id);
                            if ("ingotAdamantite".equals(oreName)) {
                                return true;
                            }
                        }

                        // Items that are not adamantite fall back to the parent sword's repair
                        // check.
                        return super.func_82789_a(toRepair, repair);
                    }

                }.func_77655_b("adamantite_glaive")
                        .setRegistryName("adamantite_glaive")
                        .func_77637_a(TabNewFantasySpartanWeaponry.tab)
        );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 to the item's inventory variant; this runs on the client only, after
        // the ObjectHolder has been filled.
        ModelLoader.setCustomModelResourceLocation(
                block,
                0,
                new ModelResourceLocation(
                        "new_fantasy_additions:adamantite_glaive",
                        "inventory"
                )
        );
    }
}
