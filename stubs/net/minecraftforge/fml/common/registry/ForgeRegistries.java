// Plain stand-in for Forge's net.minecraftforge.fml.common.registry.ForgeRegistries (not the real class).
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Forge also declares other registries, such as recipes, potion types and villager professions;
 * this stub has only these seven.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("blocks"), Block.class, Block.field_149771_c, null);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("items"), Item.class, Item.field_150901_e, null);
	public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(new ResourceLocation("potions"), Potion.class, Potion.field_188414_b, null);
	public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(new ResourceLocation("biomes"), Biome.class, Biome.field_185377_q, null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(new ResourceLocation("soundevents"), SoundEvent.class, SoundEvent.field_187505_a, null);
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(new ResourceLocation("enchantments"), Enchantment.class, Enchantment.field_185264_b, null);
	public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<>(new ResourceLocation("entities"), EntityEntry.class);
}
