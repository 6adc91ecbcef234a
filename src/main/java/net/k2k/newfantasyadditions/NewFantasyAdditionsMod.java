package net.k2k.newfantasyadditions;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import electroblob.wizardry.spell.Spell;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.gui.GuiDragonForgeGui;
import net.k2k.newfantasyadditions.spell.*;
import net.k2k.newfantasyadditions.util.ExtraReachMessage;
import net.k2k.newfantasyadditions.world.EndWorldGenerator;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

@Mod(modid = NewFantasyAdditionsMod.MODID)
public class NewFantasyAdditionsMod implements IGuiHandler {
	public static final String MODID = "new_fantasy_additions";
	/** Every name the code plays, spelled as the callers spell them. */
	private static final String[] SOUNDS = {"air_elemental_ambient", "air_elemental_death", "amethyst_break", "amethyst_fall",
			"amethyst_hit", "amethyst_place", "amethyst_step", "angel_ambient", "angel_death",
			"angel_hurt", "beholder_ambient", "beholder_death", "beholder_hurt", "chain_break", "chain_fall", "chain_hit",
			"chain_place", "chain_step", "dark_paladint_ambient",
			"dark_paladint_death", "dark_paladint_hurt", "demon_death", "demon_hurt", "dwaft_hurt", "dwarf_death",
			"elf_ambient", "elf_death", "elf_hurt", "evil_eye_beam", "excalibur_ability", "female_pillager_ambient",
			"female_pillager_death", "female_pillager_hurt", "goblin_ambient", "goblin_death", "goblin_hurt",
			"golem_ambient", "golem_death", "golem_hurt", "gryphon_ambient", "gryphon_death", "gryphon_hurt",
			"harpy_ambient", "harpy_hurt", "knights_death", "knights_hurt", "lantern_break", "lantern_fall",
			"lantern_hit", "lantern_place", "lantern_step", "magic", "mandragora_scream",
			"minion_summon", "minotaur_ambient", "minotaur_death", "minotaur_hurt", "nymph_ambient", "nymph_death",
			"nymph_hurt", "orc_death", "orc_hurt", "phoenix_ambient", "phoenix_death", "phoenix_hurt", "pixin_ambient",
			"pixin_death", "pixin_hurt", "spell_fire", "toad_ambient", "toad_death", "toad_hurt", "valkyrie_death", "valkyrie_hurt",
			"wyvern_death", "wyvern_fly", "wyvern_hurt"};

	private static final Map<String, SoundEvent> SOUND_EVENTS = new HashMap<>();

	@Mod.Instance(MODID)
	public static NewFantasyAdditionsMod instance;
	public ElementsNewFantasyAdditionsMod elements;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
		ModConfig.init(event);
		elements = new ElementsNewFantasyAdditionsMod(event.getAsmData());
		MinecraftForge.EVENT_BUS.register(this);
		GameRegistry.registerWorldGenerator(new EndWorldGenerator(), 5);
		NetworkRegistry.INSTANCE.registerGuiHandler(this, this);
		ExtraReachMessage.CHANNEL.registerMessage(ExtraReachMessage.Handler.class, ExtraReachMessage.class, 0, Side.SERVER);
		elements.getElements().forEach(element -> element.preInit(event));
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	private static <T extends IForgeRegistryEntry<T>> void registerAll(IForgeRegistry<T> registry, Iterable<Supplier<T>> suppliers) {
		for (Supplier<T> supplier : suppliers)
			registry.register(supplier.get());
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		registerAll(event.getRegistry(), elements.blocks);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		registerAll(event.getRegistry(), elements.items);
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityEntry> event) {
		registerAll(event.getRegistry(), elements.entities);
	}

	@SubscribeEvent
	public void registerPotions(RegistryEvent.Register<Potion> event) {
		registerAll(event.getRegistry(), elements.potions);
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (String name : SOUNDS)
			event.getRegistry().register(sound(name));
	}

	/**
	 * The one sound event of that name, the object that registerSounds registers. Blocks take theirs
	 * when they are built, before sounds register, so a registry lookup would give them nothing.
	 */
	public static SoundEvent sound(String name) {
		return SOUND_EVENTS.computeIfAbsent(name, key -> new SoundEvent(new ResourceLocation(MODID, key)).setRegistryName(MODID, key));
	}

	@SubscribeEvent
	public void registerSpells(RegistryEvent.Register<Spell> event) {
		event.getRegistry().registerAll(new SpellSummonAirElemental(), new SpellSummonBlazingGuard(),
				new SpellSummonBlazingKnight(), new SpellSummonFireElemental(), new SpellSummonGryphon(),
				new SpellSummonIceDemon(), new SpellSummonMummy(), new SpellSummonSandElemental(),
				new SpellSummonSnowFalcon(), new SpellSummonValkyrieWarrior());
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void registerModels(ModelRegistryEvent event) {
		elements.getElements().forEach(element -> element.registerModels(event));
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return id == GuiDragonForgeGui.GUIID ? new GuiDragonForgeGui.GuiContainerMod(world, x, y, z, player) : null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return id == GuiDragonForgeGui.GUIID ? new GuiDragonForgeGui.GuiWindow(world, x, y, z, player) : null;
	}
}
