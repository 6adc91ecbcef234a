/*
 * Builds one creative-inventory tab for the mod and keeps it in a static field so other code can
 * reach it. The class carries the mod's ModElement.Tag annotation and is constructed with the mod
 * instance. initElements then creates an anonymous CreativeTabs subclass whose two overrides name
 * items by mod id and registry name. A private helper turns each name into a stack by looking it
 * up in Forge's item registry. Nothing is cached, so every call to either override repeats those
 * lookups and builds new stacks.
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
public class TabNewFantasyAetherAdditions extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Holds the tab built by initElements. As a static reference it stays null until that method
	 * has run, so any code that reads it must run afterwards.
	 */
	@SideOnly(Side.CLIENT)
	public static CreativeTabs tab;

	/**
	 * Passes the mod instance and the number 10 straight to the ModElement constructor; this class
	 * does nothing else with either value.
	 */
	public TabNewFantasyAetherAdditions(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		// Each run assigns a brand-new tab object, replacing whatever the static field held
		// before. The string is the label handed to the CreativeTabs constructor.
		tab = new CreativeTabs("tabnew_fantasy_aether_additions") {
			// Resolves gravitite_enchanted_blue_berry through the helper. The same name is also
			// added in the list below, but each call builds its own new stack, so the two are
			// never the same object.
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return getItemStack("new_fantasy_additions", "gravitite_enchanted_blue_berry");
			}

			// Appends 90 stacks, one per registry name, in the order written, so reordering these
			// lines reorders the entries. An unregistered name still adds an entry, because the
			// helper returns field_190927_a instead of null. That matters here: a NonNullList
			// refuses null elements, so a null would make add fail.
			@SideOnly(Side.CLIENT)
			@Override
			public void func_78018_a(NonNullList<ItemStack> list) {
				list.add(getItemStack("new_fantasy_additions", "holly_moss"));
				list.add(getItemStack("new_fantasy_additions", "snowy_aether_grass"));
				list.add(getItemStack("new_fantasy_additions", "holystone_crystal_ore"));
				list.add(getItemStack("new_fantasy_additions", "holystone_radiant_crystal_ore"));
				list.add(getItemStack("new_fantasy_additions", "holystone_icy_crystal_ore"));
				list.add(getItemStack("new_fantasy_additions", "holystone_stormy_crystal_ore"));
				list.add(getItemStack("new_fantasy_additions", "holystone_bronze_ore"));
				list.add(getItemStack("new_fantasy_additions", "raw_gravitite_block"));
				list.add(getItemStack("new_fantasy_additions", "mithril_ore"));
				list.add(getItemStack("new_fantasy_additions", "mithril_block"));
				list.add(getItemStack("new_fantasy_additions", "zanite_lantern_item"));
				list.add(getItemStack("new_fantasy_additions", "zanite_chain"));
				list.add(getItemStack("new_fantasy_additions", "skyroot_barrel"));
				list.add(getItemStack("new_fantasy_additions", "skyroot_table"));
				list.add(getItemStack("new_fantasy_additions", "skyroot_shelf"));
				list.add(getItemStack("new_fantasy_additions", "skyroot_chair"));
				// The lavender and aero_cedar runs list the same suffixes in the same order: log,
				// planks, slab, stairs, bookshelf, fence, barrel, table, shelf, chair, trapdoor,
				// leaves, sapling. A new wood type added in this sequence keeps the pattern.
				list.add(getItemStack("new_fantasy_additions", "lavender_log"));
				list.add(getItemStack("new_fantasy_additions", "lavender_planks"));
				list.add(getItemStack("new_fantasy_additions", "lavender_slab"));
				list.add(getItemStack("new_fantasy_additions", "lavender_stairs"));
				list.add(getItemStack("new_fantasy_additions", "lavender_bookshelf"));
				list.add(getItemStack("new_fantasy_additions", "lavender_fence"));
				list.add(getItemStack("new_fantasy_additions", "lavender_barrel"));
				list.add(getItemStack("new_fantasy_additions", "lavender_table"));
				list.add(getItemStack("new_fantasy_additions", "lavender_shelf"));
				list.add(getItemStack("new_fantasy_additions", "lavender_chair"));
				list.add(getItemStack("new_fantasy_additions", "lavender_trapdoor"));
				list.add(getItemStack("new_fantasy_additions", "lavender_leaves"));
				list.add(getItemStack("new_fantasy_additions", "lavender_sapling"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_log"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_planks"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_slab"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_stairs"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_bookshelf"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_fence"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_barrel"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_table"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_shelf"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_chair"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_trapdoor"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_leaves"));
				list.add(getItemStack("new_fantasy_additions", "aero_cedar_sapling"));
				list.add(getItemStack("new_fantasy_additions", "aether_lavender"));
				list.add(getItemStack("new_fantasy_additions", "echaisy"));
				list.add(getItemStack("new_fantasy_additions", "raw_gravitite"));
				list.add(getItemStack("new_fantasy_additions", "gravitite_ingot"));
				list.add(getItemStack("new_fantasy_additions", "mithril_ingot"));
				list.add(getItemStack("new_fantasy_additions", "angelic_ingot"));
				list.add(getItemStack("new_fantasy_additions", "angelic_shard"));
				list.add(getItemStack("new_fantasy_additions", "phoenix_feather"));
				list.add(getItemStack("new_fantasy_additions", "phoenix_ingot"));
				list.add(getItemStack("new_fantasy_additions", "lavender_elixir"));
				list.add(getItemStack("new_fantasy_additions", "zanite_enchanted_blue_berry"));
				list.add(getItemStack("new_fantasy_additions", "gravitite_enchanted_blue_berry"));
				list.add(getItemStack("new_fantasy_additions", "enchanted_dragon_meat"));
				list.add(getItemStack("new_fantasy_additions", "mithril_sword"));
				list.add(getItemStack("new_fantasy_additions", "mithril_pickaxe"));
				list.add(getItemStack("new_fantasy_additions", "mithril_axe"));
				list.add(getItemStack("new_fantasy_additions", "mithril_shovel"));
				// Armor names join the prefix to helmet, body, legs or boots with no underscore,
				// while tool names use one, as in mithril_sword. Each string must match its
				// registered name exactly, or only field_190927_a is added.
				list.add(getItemStack("new_fantasy_additions", "mithrilhelmet"));
				list.add(getItemStack("new_fantasy_additions", "mithrilbody"));
				list.add(getItemStack("new_fantasy_additions", "mithrillegs"));
				list.add(getItemStack("new_fantasy_additions", "mithrilboots"));
				list.add(getItemStack("new_fantasy_additions", "neptune_sword"));
				list.add(getItemStack("new_fantasy_additions", "neptune_pickaxe"));
				list.add(getItemStack("new_fantasy_additions", "neptune_axe"));
				list.add(getItemStack("new_fantasy_additions", "neptune_shovel"));
				list.add(getItemStack("new_fantasy_additions", "valkyrie_sword"));
				list.add(getItemStack("new_fantasy_additions", "skaldhelmet"));
				list.add(getItemStack("new_fantasy_additions", "skaldbody"));
				list.add(getItemStack("new_fantasy_additions", "skaldlegs"));
				list.add(getItemStack("new_fantasy_additions", "skaldboots"));
				list.add(getItemStack("new_fantasy_additions", "angel_sword"));
				list.add(getItemStack("new_fantasy_additions", "holy_sword_excalibur"));
				list.add(getItemStack("new_fantasy_additions", "angelhelmet"));
				list.add(getItemStack("new_fantasy_additions", "angelbody"));
				list.add(getItemStack("new_fantasy_additions", "angellegs"));
				list.add(getItemStack("new_fantasy_additions", "angelboots"));
				list.add(getItemStack("new_fantasy_additions", "phoenixhelmet"));
				list.add(getItemStack("new_fantasy_additions", "phoenixbody"));
				list.add(getItemStack("new_fantasy_additions", "phoenixlegs"));
				list.add(getItemStack("new_fantasy_additions", "phoenixboots"));
				list.add(getItemStack("new_fantasy_additions", "high_drakehelmet"));
				list.add(getItemStack("new_fantasy_additions", "high_drakebody"));
				list.add(getItemStack("new_fantasy_additions", "high_drakelegs"));
				list.add(getItemStack("new_fantasy_additions", "high_drakeboots"));
				list.add(getItemStack("new_fantasy_additions", "phoenix_ring"));
				list.add(getItemStack("new_fantasy_additions", "phoenix_pendant"));
				list.add(getItemStack("new_fantasy_additions", "air_spirits_gem"));
				list.add(getItemStack("new_fantasy_additions", "valkyrie_charm"));
			}

			// Returns false on every call, whatever the tab's contents.
			@SideOnly(Side.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}

			// Builds the key from both parts. For example, ("new_fantasy_additions", "holly_moss")
			// gives new_fantasy_additions:holly_moss, which is then looked up in Forge's item
			// registry. A null result becomes field_190927_a. Otherwise a new stack of that item
			// is created, so no stack is shared between calls.
			private ItemStack getItemStack(String modid, String name) {
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, name));
				return item == null ? ItemStack.field_190927_a : new ItemStack(item);
			}
		};
	}
}
