/*
 * Builds one creative-inventory tab for the mod's weapons, tools and shields, and decides which
 * items it shows and in what order. An instance is created with the shared elements object, and
 * its initElements call builds an anonymous CreativeTabs subclass and stores it in the public
 * static tab field, which stays null until that call. The tab's icon and its whole item list come
 * from one private helper that looks each item up by registry name in Forge's item registry and
 * returns an empty stack when the lookup yields nothing. Both display methods and the search-bar
 * switch are client-only overrides on that anonymous tab.
 */
package net.k2k.newfantasyadditions.creativetab;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The class carries the ModElement tag annotation and extends ModElement; it keeps no instance
 * state, and all of its work happens in initElements, which creates the tab.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class TabNewFantasySpartanWeaponry extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Holds the single tab that initElements builds. It is public and static, so it can be read
     * through the class name without an instance, but it is null until initElements has run, and a
     * later call to initElements replaces it with a new tab object.
     */
    @SideOnly(Side.CLIENT)
    public static CreativeTabs tab;

    /**
     * Passes the shared elements object and the value 9 straight to the ModElement constructor;
     * nothing else happens here, so constructing the element does not yet create the tab.
     */
    public TabNewFantasySpartanWeaponry(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 9);
    }

    /**
     * Builds the tab as an anonymous CreativeTabs subclass and assigns it to the static field, so
     * the icon, contents and search-bar behaviour all live in the overrides below rather than in
     * separate classes.
     */
    @Override
    public void initElements() {
        // The string given to the CreativeTabs constructor is the label the tab is created with;
        // the overrides inside the braces decide its icon, contents and search field.
        tab = new CreativeTabs("tabnew_fantasy_spartan_weaponry") {
            // Supplies the stack drawn as the tab's icon. It goes through the same lookup helper
            // as the contents, so if fallen_knight_greatsword is not registered the icon is the
            // empty stack rather than null.
            @SideOnly(Side.CLIENT)
            @Override
            public ItemStack func_78016_d() {
                // Picking the icon does not place the item in the grid; fallen_knight_greatsword
                // shows as a tab entry only because the list method adds it again in the Fallen
                // Knight group.
                return getItemStack("new_fantasy_additions", "fallen_knight_greatsword");
            }

            // Fills the tab's item list by hand, replacing the default behaviour, so the grid
            // holds exactly the stacks added below, in this order, grouped by material as written.
            // There are 218 add calls in all. The method neither clears the list first nor checks
            // for duplicates, and a name that resolves to no item still adds one empty stack
            // rather than being skipped.
            @SideOnly(Side.CLIENT)
            @Override
            public void func_78018_a(NonNullList<ItemStack> items) {
                // Brass tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "brass_katana"));
                // Each call resolves its own name through the helper and builds a fresh one-item
                // stack, so a missing item affects only its own entry. The brass group has 13
                // entries, running katana, scythe, saber, rapier, greatsword, hammer, spear,
                // halberd, longbow, battle axe, mace, glaive and shield; several later groups
                // follow the same order.
                items.add(getItemStack("new_fantasy_additions", "brass_scythe"));
                items.add(getItemStack("new_fantasy_additions", "brass_saber"));
                items.add(getItemStack("new_fantasy_additions", "brass_rapier"));
                items.add(getItemStack("new_fantasy_additions", "brass_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "brass_hammer"));
                items.add(getItemStack("new_fantasy_additions", "brass_spear"));
                items.add(getItemStack("new_fantasy_additions", "brass_halberd"));
                items.add(getItemStack("new_fantasy_additions", "brass_longbow"));
                items.add(getItemStack("new_fantasy_additions", "brass_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "brass_mace"));
                items.add(getItemStack("new_fantasy_additions", "brass_glaive"));
                items.add(getItemStack("new_fantasy_additions", "brass_shield"));

                // Emerald tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "emerald_katana"));
                // Emerald repeats the full 13-entry brass order, katana through shield, so its
                // entries sit in the same relative positions as the brass ones.
                items.add(getItemStack("new_fantasy_additions", "emerald_scythe"));
                items.add(getItemStack("new_fantasy_additions", "emerald_saber"));
                items.add(getItemStack("new_fantasy_additions", "emerald_rapier"));
                items.add(getItemStack("new_fantasy_additions", "emerald_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "emerald_hammer"));
                items.add(getItemStack("new_fantasy_additions", "emerald_spear"));
                items.add(getItemStack("new_fantasy_additions", "emerald_halberd"));
                items.add(getItemStack("new_fantasy_additions", "emerald_longbow"));
                items.add(getItemStack("new_fantasy_additions", "emerald_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "emerald_mace"));
                items.add(getItemStack("new_fantasy_additions", "emerald_glaive"));
                items.add(getItemStack("new_fantasy_additions", "emerald_shield"));

                // Ruby tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "ruby_katana"));
                // Ruby is another full 13-entry run in the brass order, following straight after
                // emerald in the list.
                items.add(getItemStack("new_fantasy_additions", "ruby_scythe"));
                items.add(getItemStack("new_fantasy_additions", "ruby_saber"));
                items.add(getItemStack("new_fantasy_additions", "ruby_rapier"));
                items.add(getItemStack("new_fantasy_additions", "ruby_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "ruby_hammer"));
                items.add(getItemStack("new_fantasy_additions", "ruby_spear"));
                items.add(getItemStack("new_fantasy_additions", "ruby_halberd"));
                items.add(getItemStack("new_fantasy_additions", "ruby_longbow"));
                items.add(getItemStack("new_fantasy_additions", "ruby_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "ruby_mace"));
                items.add(getItemStack("new_fantasy_additions", "ruby_glaive"));
                items.add(getItemStack("new_fantasy_additions", "ruby_shield"));

                // Sapphire tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "sapphire_katana"));
                // Sapphire completes the fourth full 13-entry run; after it the first 52 entries
                // of the tab are these four material groups.
                items.add(getItemStack("new_fantasy_additions", "sapphire_scythe"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_saber"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_rapier"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_hammer"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_spear"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_halberd"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_longbow"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_mace"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_glaive"));
                items.add(getItemStack("new_fantasy_additions", "sapphire_shield"));

                // Obsidian tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "obsidian_katana"));
                // Obsidian follows the brass order but stops at glaive, giving 12 entries with no
                // shield.
                items.add(getItemStack("new_fantasy_additions", "obsidian_scythe"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_saber"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_rapier"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_hammer"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_spear"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_halberd"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_longbow"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_mace"));
                items.add(getItemStack("new_fantasy_additions", "obsidian_glaive"));

                // Fallen Knight tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_saber"));
                // This is the same registry name the icon method uses, so this entry is the only
                // place that item appears in the grid.
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_spear"));
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_halberd"));
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_glaive"));
                // The trident appears only in the Fallen Knight group, which has 8 entries: saber,
                // greatsword, spear, halberd, battle axe, glaive, trident and shield.
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_trident"));
                items.add(getItemStack("new_fantasy_additions", "fallen_knight_shield"));

                // Frostborn tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "frostborn_saber"));
                // Frostborn has 6 entries, saber through glaive, with no katana, scythe, rapier,
                // hammer, longbow, mace or shield.
                items.add(getItemStack("new_fantasy_additions", "frostborn_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "frostborn_spear"));
                items.add(getItemStack("new_fantasy_additions", "frostborn_halberd"));
                items.add(getItemStack("new_fantasy_additions", "frostborn_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "frostborn_glaive"));

                // Venom tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "venom_katana"));
                // Venom contributes only 2 entries, a katana and a glaive.
                items.add(getItemStack("new_fantasy_additions", "venom_glaive"));

                // Cincinnasite and composite blend tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_katana"));
                // Cincinnasite opens with the full 13-entry brass order and then adds two more
                // names, making it the largest group at 15 entries.
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_scythe"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_saber"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_rapier"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_hammer"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_spear"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_halberd"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_longbow"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_mace"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_glaive"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_shield"));
                // These two entries are looked up by their exact combined names; the helper does
                // no prefix matching, so each resolves only if an item is registered under
                // precisely that name.
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_ruby_halberd"));
                items.add(getItemStack("new_fantasy_additions", "cincinnasite_ruby_battle_axe"));

                // Demonic tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "demonic_katana"));
                // Demonic has 11 entries, following the brass order but with no longbow and no
                // mace.
                items.add(getItemStack("new_fantasy_additions", "demonic_scythe"));
                items.add(getItemStack("new_fantasy_additions", "demonic_saber"));
                items.add(getItemStack("new_fantasy_additions", "demonic_rapier"));
                items.add(getItemStack("new_fantasy_additions", "demonic_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "demonic_hammer"));
                items.add(getItemStack("new_fantasy_additions", "demonic_spear"));
                items.add(getItemStack("new_fantasy_additions", "demonic_halberd"));
                items.add(getItemStack("new_fantasy_additions", "demonic_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "demonic_glaive"));
                items.add(getItemStack("new_fantasy_additions", "demonic_shield"));

                // Gravitite tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "gravitite_katana"));
                // Gravitite has 12 entries, katana through glaive in the brass order, with no
                // shield.
                items.add(getItemStack("new_fantasy_additions", "gravitite_scythe"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_saber"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_rapier"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_hammer"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_spear"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_halberd"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_longbow"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_mace"));
                items.add(getItemStack("new_fantasy_additions", "gravitite_glaive"));

                // Mithril tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "mithril_katana"));
                // Mithril is a full 13-entry run, katana through shield.
                items.add(getItemStack("new_fantasy_additions", "mithril_scythe"));
                items.add(getItemStack("new_fantasy_additions", "mithril_saber"));
                items.add(getItemStack("new_fantasy_additions", "mithril_rapier"));
                items.add(getItemStack("new_fantasy_additions", "mithril_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "mithril_hammer"));
                items.add(getItemStack("new_fantasy_additions", "mithril_spear"));
                items.add(getItemStack("new_fantasy_additions", "mithril_halberd"));
                items.add(getItemStack("new_fantasy_additions", "mithril_longbow"));
                items.add(getItemStack("new_fantasy_additions", "mithril_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "mithril_mace"));
                items.add(getItemStack("new_fantasy_additions", "mithril_glaive"));
                items.add(getItemStack("new_fantasy_additions", "mithril_shield"));

                // Phoenix tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "phoenix_katana"));
                // Phoenix has 12 entries, skipping the longbow but keeping mace, glaive and
                // shield.
                items.add(getItemStack("new_fantasy_additions", "phoenix_scythe"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_saber"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_rapier"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_hammer"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_spear"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_halberd"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_mace"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_glaive"));
                items.add(getItemStack("new_fantasy_additions", "phoenix_shield"));

                // Angelic weaponry
                items.add(getItemStack("new_fantasy_additions", "angel_saber"));
                // The Angelic group uses the angel prefix and has 9 entries, saber through shield,
                // without katana, scythe, hammer or longbow.
                items.add(getItemStack("new_fantasy_additions", "angel_rapier"));
                items.add(getItemStack("new_fantasy_additions", "angel_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "angel_spear"));
                items.add(getItemStack("new_fantasy_additions", "angel_halberd"));
                items.add(getItemStack("new_fantasy_additions", "angel_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "angel_mace"));
                items.add(getItemStack("new_fantasy_additions", "angel_glaive"));
                items.add(getItemStack("new_fantasy_additions", "angel_shield"));

                // Ender Dragon Bone tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_katana"));
                // Ender Dragon Bone lists 12 names with the ender_dragon_bone prefix, katana
                // through glaive in the brass order, before its shield.
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_scythe"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_saber"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_rapier"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_hammer"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_spear"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_halberd"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_longbow"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_mace"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_glaive"));
                // The shield in this group is looked up under dragon_bone_shield, without the
                // ender_ prefix; because the lookup is by exact name, the entry resolves only if
                // an item is registered under that name.
                items.add(getItemStack("new_fantasy_additions", "dragon_bone_shield"));

                // Cordium tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "cordium_katana"));
                // Cordium is a full 13-entry run in the brass order.
                items.add(getItemStack("new_fantasy_additions", "cordium_scythe"));
                items.add(getItemStack("new_fantasy_additions", "cordium_saber"));
                items.add(getItemStack("new_fantasy_additions", "cordium_rapier"));
                items.add(getItemStack("new_fantasy_additions", "cordium_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "cordium_hammer"));
                items.add(getItemStack("new_fantasy_additions", "cordium_spear"));
                items.add(getItemStack("new_fantasy_additions", "cordium_halberd"));
                items.add(getItemStack("new_fantasy_additions", "cordium_longbow"));
                items.add(getItemStack("new_fantasy_additions", "cordium_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "cordium_mace"));
                items.add(getItemStack("new_fantasy_additions", "cordium_glaive"));
                items.add(getItemStack("new_fantasy_additions", "cordium_shield"));

                // Void Clysm tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "voidclysm_spear"));
                // Void Clysm contributes 2 entries, a spear and a halberd, under the voidclysm
                // prefix.
                items.add(getItemStack("new_fantasy_additions", "voidclysm_halberd"));

                // Dark tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "dark_katana"));
                // Dark has 12 entries, following the brass order without a longbow.
                items.add(getItemStack("new_fantasy_additions", "dark_scythe"));
                items.add(getItemStack("new_fantasy_additions", "dark_saber"));
                items.add(getItemStack("new_fantasy_additions", "dark_rapier"));
                items.add(getItemStack("new_fantasy_additions", "dark_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "dark_hammer"));
                items.add(getItemStack("new_fantasy_additions", "dark_spear"));
                items.add(getItemStack("new_fantasy_additions", "dark_halberd"));
                items.add(getItemStack("new_fantasy_additions", "dark_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "dark_mace"));
                items.add(getItemStack("new_fantasy_additions", "dark_glaive"));
                items.add(getItemStack("new_fantasy_additions", "dark_shield"));

                // Ender Dragonsteel tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_katana"));
                // Ender Dragonsteel is a full 13-entry run, katana through shield.
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_scythe"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_saber"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_rapier"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_hammer"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_spear"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_halberd"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_longbow"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_mace"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_glaive"));
                items.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_shield"));

                // Adamantite tools and weaponry
                items.add(getItemStack("new_fantasy_additions", "adamantite_katana"));
                // Adamantite is the last full 13-entry run, so its entries fill the final
                // positions in the tab, ending with adamantite_shield as entry 218.
                items.add(getItemStack("new_fantasy_additions", "adamantite_scythe"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_saber"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_rapier"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_greatsword"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_hammer"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_spear"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_halberd"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_longbow"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_battle_axe"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_mace"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_glaive"));
                items.add(getItemStack("new_fantasy_additions", "adamantite_shield"));
            }

            // Returning false gives the tab no search field, so finding an item means scrolling
            // through the fixed order built by the list method.
            @SideOnly(Side.CLIENT)
            @Override
            public boolean hasSearchBar() {
                return false;
            }

            // Builds a namespaced key from modid and name and asks Forge's item registry for it. A
            // null result becomes the shared empty stack, so neither the icon method nor the list
            // method ever receives null. A found item becomes a new stack of count one. Every
            // caller here passes new_fantasy_additions as the modid.
            private ItemStack getItemStack(String modid, String name) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, name));
                return item == null ? ItemStack.field_190927_a : new ItemStack(item);
            }
        };
    }
}
