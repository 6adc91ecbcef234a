// Plain replacement for Aether Legacy's com.gildedgames.the_aether.blocks.BlocksAether (not the real class).
package com.gildedgames.the_aether.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlocksAether {
	public static Block enchanted_gravitite;
	public static Block aether_dirt;

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		// Real Aether gives these blocks their own classes and behaviour; here both are plain
		// vanilla blocks of one material.
		enchanted_gravitite = new Block(Material.field_151576_e).setRegistryName("aether_legacy", "enchanted_gravitite");
		event.getRegistry().register(enchanted_gravitite);
		aether_dirt = new Block(Material.field_151578_c).setRegistryName("aether_legacy", "aether_dirt");
		event.getRegistry().register(aether_dirt);
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().register(new ItemBlock(enchanted_gravitite).setRegistryName(enchanted_gravitite.getRegistryName()));
		event.getRegistry().register(new ItemBlock(aether_dirt).setRegistryName(aether_dirt.getRegistryName()));
	}
}
