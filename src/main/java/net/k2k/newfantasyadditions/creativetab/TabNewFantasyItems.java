/*
 * Builds a second creative-inventory tab for the mod, with a different label and a much longer
 * entry list. The class carries the ModElement.Tag annotation, passes its mod instance to
 * ModElement, and creates the tab in initElements. That tab is an anonymous CreativeTabs subclass.
 * One override yields a single named stack, and the other fills a caller-supplied list with 157
 * named stacks. Both go through a private helper that resolves the mod id and item name in Forge's
 * item registry each time it is called. The finished tab is published through the static field,
 * which stays null until initElements has run.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class TabNewFantasyItems extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Static and assigned only in initElements, so it reads as null before that and then refers to
	 * the most recently built tab.
	 */
	@SideOnly(Side.CLIENT)
	public static CreativeTabs tab;

	/**
	 * Forwards the mod instance and the number 8 to the ModElement constructor; nothing else here
	 * reads them.
	 */
	public TabNewFantasyItems(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		// Creates a new tab on every call and overwrites the static field. The constructor's
		// string is the tab's label, which differs from the label the other tab class uses.
		tab = new CreativeTabs("tabnew_fantasy_items") {
			// Resolves paladinhelmet through the helper. The same name reappears in the list
			// further down; the two calls produce separate stack objects.
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return getItemStack("new_fantasy_additions", "paladinhelmet");
			}

			// Adds one stack per line, 157 in all, in source order, so the written sequence is the
			// order in which entries land in the list. Every call repeats all 157 registry lookups
			// and allocations. Names that do not resolve still add field_190927_a, because a
			// NonNullList accepts no null.
			@SideOnly(Side.CLIENT)
			@Override
			public void func_78018_a(NonNullList<ItemStack> list) {
				// These three names end in hathelmet and have no matching body, legs or boots
				// lines. The pirate entries that follow are the first full helmet, body, legs,
				// boots set.
				list.add(getItemStack("new_fantasy_additions", "farmer_hathelmet"));
				list.add(getItemStack("new_fantasy_additions", "red_mushroom_hathelmet"));
				list.add(getItemStack("new_fantasy_additions", "sorceress_hathelmet"));
				list.add(getItemStack("new_fantasy_additions", "piratehelmet"));
				list.add(getItemStack("new_fantasy_additions", "piratebody"));
				list.add(getItemStack("new_fantasy_additions", "piratelegs"));
				list.add(getItemStack("new_fantasy_additions", "pirateboots"));
				// From here most materials appear as a sword followed by four armor names sharing
				// a prefix, as with brass_sword then brasshelmet, brassbody, brasslegs and
				// brassboots. Keep that order when adding a material so related entries stay
				// together.
				list.add(getItemStack("new_fantasy_additions", "brass_sword"));
				list.add(getItemStack("new_fantasy_additions", "brasshelmet"));
				list.add(getItemStack("new_fantasy_additions", "brassbody"));
				list.add(getItemStack("new_fantasy_additions", "brasslegs"));
				list.add(getItemStack("new_fantasy_additions", "brassboots"));
				// Some sets, including reinforced_gold, ravager, exile_armor and goblin_slayer,
				// have no sword line, so the sword-then-armor rhythm is not strict.
				list.add(getItemStack("new_fantasy_additions", "reinforced_goldhelmet"));
				list.add(getItemStack("new_fantasy_additions", "reinforced_goldbody"));
				list.add(getItemStack("new_fantasy_additions", "reinforced_goldlegs"));
				list.add(getItemStack("new_fantasy_additions", "reinforced_goldboots"));
				list.add(getItemStack("new_fantasy_additions", "bronze_sword"));
				list.add(getItemStack("new_fantasy_additions", "bronzehelmet"));
				list.add(getItemStack("new_fantasy_additions", "bronzebody"));
				list.add(getItemStack("new_fantasy_additions", "bronzelegs"));
				list.add(getItemStack("new_fantasy_additions", "bronzeboots"));
				list.add(getItemStack("new_fantasy_additions", "steel_sword"));
				list.add(getItemStack("new_fantasy_additions", "steelhelmet"));
				list.add(getItemStack("new_fantasy_additions", "steelbody"));
				list.add(getItemStack("new_fantasy_additions", "steellegs"));
				list.add(getItemStack("new_fantasy_additions", "steelboots"));
				list.add(getItemStack("new_fantasy_additions", "ravagerhelmet"));
				list.add(getItemStack("new_fantasy_additions", "ravagerbody"));
				list.add(getItemStack("new_fantasy_additions", "ravagerlegs"));
				list.add(getItemStack("new_fantasy_additions", "ravagerboots"));
				list.add(getItemStack("new_fantasy_additions", "exile_armorhelmet"));
				list.add(getItemStack("new_fantasy_additions", "exile_armorbody"));
				list.add(getItemStack("new_fantasy_additions", "exile_armorlegs"));
				list.add(getItemStack("new_fantasy_additions", "exile_armorboots"));
				list.add(getItemStack("new_fantasy_additions", "goblin_slayerhelmet"));
				list.add(getItemStack("new_fantasy_additions", "goblin_slayerbody"));
				list.add(getItemStack("new_fantasy_additions", "goblin_slayerlegs"));
				list.add(getItemStack("new_fantasy_additions", "goblin_slayerboots"));
				list.add(getItemStack("new_fantasy_additions", "paladinhelmet"));
				list.add(getItemStack("new_fantasy_additions", "paladinbody"));
				list.add(getItemStack("new_fantasy_additions", "paladinlegs"));
				list.add(getItemStack("new_fantasy_additions", "paladinboots"));
				// Single entries sit between the sets here. maya_spear and maya_mask stand alone,
				// and khopesh precedes anubishelmet, which has no body, legs or boots lines.
				list.add(getItemStack("new_fantasy_additions", "maya_spear"));
				list.add(getItemStack("new_fantasy_additions", "maya_mask"));
				list.add(getItemStack("new_fantasy_additions", "khopesh"));
				list.add(getItemStack("new_fantasy_additions", "anubishelmet"));
				list.add(getItemStack("new_fantasy_additions", "emerald_sword"));
				list.add(getItemStack("new_fantasy_additions", "emerald_armorhelmet"));
				list.add(getItemStack("new_fantasy_additions", "emerald_armorbody"));
				list.add(getItemStack("new_fantasy_additions", "emerald_armorlegs"));
				list.add(getItemStack("new_fantasy_additions", "emerald_armorboots"));
				list.add(getItemStack("new_fantasy_additions", "ruby_sword"));
				list.add(getItemStack("new_fantasy_additions", "ruby_armorhelmet"));
				list.add(getItemStack("new_fantasy_additions", "ruby_armorbody"));
				list.add(getItemStack("new_fantasy_additions", "ruby_armorlegs"));
				list.add(getItemStack("new_fantasy_additions", "ruby_armorboots"));
				// The sword here is named saphire_sword, and its armor uses the same spelling. Any
				// newly registered item must match this exact string to resolve.
				list.add(getItemStack("new_fantasy_additions", "saphire_sword"));
				list.add(getItemStack("new_fantasy_additions", "saphirehelmet"));
				list.add(getItemStack("new_fantasy_additions", "saphirebody"));
				list.add(getItemStack("new_fantasy_additions", "saphirelegs"));
				list.add(getItemStack("new_fantasy_additions", "saphireboots"));
				list.add(getItemStack("new_fantasy_additions", "fallen_knight_sword"));
				list.add(getItemStack("new_fantasy_additions", "fallen_knighthelmet"));
				list.add(getItemStack("new_fantasy_additions", "fallen_knightbody"));
				list.add(getItemStack("new_fantasy_additions", "fallen_knightlegs"));
				list.add(getItemStack("new_fantasy_additions", "fallen_knightboots"));
				list.add(getItemStack("new_fantasy_additions", "hydrahelmet"));
				list.add(getItemStack("new_fantasy_additions", "hydrabody"));
				list.add(getItemStack("new_fantasy_additions", "hydralegs"));
				list.add(getItemStack("new_fantasy_additions", "hydraboots"));
				// Greatswords replace swords for ethaerith and black_iron. The
				// black_iron_greatsword is followed by the berserker set rather than by armor of
				// its own prefix.
				list.add(getItemStack("new_fantasy_additions", "ethaerith_greatsword"));
				list.add(getItemStack("new_fantasy_additions", "ethaerithhelmet"));
				list.add(getItemStack("new_fantasy_additions", "ethaerithbody"));
				list.add(getItemStack("new_fantasy_additions", "ethaerithlegs"));
				list.add(getItemStack("new_fantasy_additions", "ethaerithboots"));
				list.add(getItemStack("new_fantasy_additions", "black_iron_greatsword"));
				list.add(getItemStack("new_fantasy_additions", "berserkerhelmet"));
				list.add(getItemStack("new_fantasy_additions", "berserkerbody"));
				list.add(getItemStack("new_fantasy_additions", "berserkerlegs"));
				list.add(getItemStack("new_fantasy_additions", "berserkerboots"));
				list.add(getItemStack("new_fantasy_additions", "dragon_bonehelmet"));
				list.add(getItemStack("new_fantasy_additions", "dragon_bonebody"));
				list.add(getItemStack("new_fantasy_additions", "dragon_bonelegs"));
				list.add(getItemStack("new_fantasy_additions", "dragon_boneboots"));
				list.add(getItemStack("new_fantasy_additions", "obsidian_sword"));
				list.add(getItemStack("new_fantasy_additions", "obsidianhelmet"));
				list.add(getItemStack("new_fantasy_additions", "obsidianbody"));
				list.add(getItemStack("new_fantasy_additions", "obsidianlegs"));
				list.add(getItemStack("new_fantasy_additions", "obsidianboots"));
				list.add(getItemStack("new_fantasy_additions", "dark_knighthelmet"));
				list.add(getItemStack("new_fantasy_additions", "dark_knightbody"));
				list.add(getItemStack("new_fantasy_additions", "dark_knightlegs"));
				list.add(getItemStack("new_fantasy_additions", "dark_knightboots"));
				// Two swords precede the cincinnasite armor. Two more, demonic_sword and
				// demonic_sword_gram, precede the demonic set below.
				list.add(getItemStack("new_fantasy_additions", "cincinnasite_sword"));
				list.add(getItemStack("new_fantasy_additions", "cincinnasite_ruby_sword"));
				list.add(getItemStack("new_fantasy_additions", "cincinnasitehelmet"));
				list.add(getItemStack("new_fantasy_additions", "cincinnasitebody"));
				list.add(getItemStack("new_fantasy_additions", "cincinnasitelegs"));
				list.add(getItemStack("new_fantasy_additions", "cincinnasiteboots"));
				list.add(getItemStack("new_fantasy_additions", "dark_paladinhelmet"));
				list.add(getItemStack("new_fantasy_additions", "dark_paladinbody"));
				list.add(getItemStack("new_fantasy_additions", "dark_paladinlegs"));
				list.add(getItemStack("new_fantasy_additions", "dark_paladinboots"));
				list.add(getItemStack("new_fantasy_additions", "demonic_sword"));
				list.add(getItemStack("new_fantasy_additions", "demonic_sword_gram"));
				list.add(getItemStack("new_fantasy_additions", "demonichelmet"));
				list.add(getItemStack("new_fantasy_additions", "demonicbody"));
				list.add(getItemStack("new_fantasy_additions", "demoniclegs"));
				list.add(getItemStack("new_fantasy_additions", "demonicboots"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragon_bone_sword"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonhelmet"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonbody"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonlegs"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonboots"));
				list.add(getItemStack("new_fantasy_additions", "cordium_sword"));
				list.add(getItemStack("new_fantasy_additions", "cordiumhelmet"));
				list.add(getItemStack("new_fantasy_additions", "cordiumbody"));
				list.add(getItemStack("new_fantasy_additions", "cordiumlegs"));
				list.add(getItemStack("new_fantasy_additions", "cordiumboots"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonsteel_sword"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonsteelhelmet"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonsteelbody"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonsteellegs"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragonsteelboots"));
				list.add(getItemStack("new_fantasy_additions", "adamantite_sword"));
				list.add(getItemStack("new_fantasy_additions", "adamantitehelmet"));
				list.add(getItemStack("new_fantasy_additions", "adamantitebody"));
				list.add(getItemStack("new_fantasy_additions", "adamantitelegs"));
				list.add(getItemStack("new_fantasy_additions", "adamantiteboots"));
				// The armor sets end here. What follows are standalone names: drops and parts, a
				// key and a staff, scrolls and a book, then four lootbag entries.
				list.add(getItemStack("new_fantasy_additions", "mandragora_item"));
				list.add(getItemStack("new_fantasy_additions", "harpy_egg"));
				list.add(getItemStack("new_fantasy_additions", "hydra_scale"));
				list.add(getItemStack("new_fantasy_additions", "beholder_eye"));
				list.add(getItemStack("new_fantasy_additions", "heart_of_fire"));
				list.add(getItemStack("new_fantasy_additions", "ender_dragon_scale"));
				list.add(getItemStack("new_fantasy_additions", "dark_paladin_key"));
				list.add(getItemStack("new_fantasy_additions", "sorceress_staff"));
				list.add(getItemStack("new_fantasy_additions", "scroll_of_purification"));
				list.add(getItemStack("new_fantasy_additions", "scroll_of_bound_souls"));
				list.add(getItemStack("new_fantasy_additions", "scroll_of_enchanting"));
				list.add(getItemStack("new_fantasy_additions", "scroll_of_memory"));
				list.add(getItemStack("new_fantasy_additions", "book_of_memory"));
				list.add(getItemStack("new_fantasy_additions", "lootbag_records"));
				list.add(getItemStack("new_fantasy_additions", "lootbag_uncommon"));
				list.add(getItemStack("new_fantasy_additions", "lootbag_rare"));
				list.add(getItemStack("new_fantasy_additions", "lootbag_legendary"));
				// The list finishes with rings, a belt, pendants, an amulet and cloak-style
				// pieces, one entry each; new entries at the end appear after cape_of_conjuring.
				list.add(getItemStack("new_fantasy_additions", "speed_ring"));
				list.add(getItemStack("new_fantasy_additions", "deflector_ring"));
				list.add(getItemStack("new_fantasy_additions", "naga_ring"));
				list.add(getItemStack("new_fantasy_additions", "dwarf_belt"));
				list.add(getItemStack("new_fantasy_additions", "water_spirits_pendant"));
				list.add(getItemStack("new_fantasy_additions", "heart_felt_pendant"));
				list.add(getItemStack("new_fantasy_additions", "amulet_of_braveness"));
				list.add(getItemStack("new_fantasy_additions", "pendant_of_undead"));
				list.add(getItemStack("new_fantasy_additions", "armor_of_wonder"));
				list.add(getItemStack("new_fantasy_additions", "vampire_cloak"));
				list.add(getItemStack("new_fantasy_additions", "cape_of_conjuring"));
			}

			// Returns false on every call, independent of the entries listed above.
			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}

			// Turns the two parts into a registry key. For example, ("new_fantasy_additions",
			// "khopesh") becomes new_fantasy_additions:khopesh, which is then looked up in Forge's
			// item registry. A null lookup yields field_190927_a rather than null, and any other
			// result yields a new stack of that item, created fresh on each call.
			private ItemStack getItemStack(String modid, String name) {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, name));
				return item == null ? ItemStack.field_190927_a : new ItemStack(item);
			}
		};
	}
}
