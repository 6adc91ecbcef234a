// Plain replacement for Aether Legacy's com.gildedgames.the_aether.api.enchantments.AetherEnchantment (not the real class).
package com.gildedgames.the_aether.api.enchantments;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

// One Altar recipe: input → output in timeRequired ticks. Registered in REGISTRY after the items.
public class AetherEnchantment extends IForgeRegistryEntry.Impl<AetherEnchantment> {
	// Stand-in name for the registry real Aether keeps in its API ("aether_legacy:enchantments").
	public static final IForgeRegistry<AetherEnchantment> REGISTRY = new ForgeRegistry<>(new ResourceLocation("aether_legacy", "enchantments"), AetherEnchantment.class);

	private final ItemStack input;
	private final ItemStack output;
	private final int timeRequired;

	// A repair: the item comes out as itself.
	public AetherEnchantment(Item item, int timeRequired) {
		this(new ItemStack(item), new ItemStack(item), timeRequired);
	}

	// Named after the input item: "<input registry name>_meta_<metadata>" (0 for damageable items).
	public AetherEnchantment(ItemStack input, ItemStack output, int timeRequired) {
		this.input = input;
		this.output = output;
		this.timeRequired = timeRequired;
		ResourceLocation in = input.func_77973_b().getRegistryName();
		setRegistryName(in + "_meta_" + (input.isItemStackDamageable() ? 0 : input.func_77960_j()));
	}

	public ItemStack getInput() {
		return input;
	}

	public ItemStack getOutput() {
		return output;
	}

	public int getTimeRequired() {
		return timeRequired;
	}
}
