/*
 * Checks every armour piece against the SETS table and then what worn armour does. The first test
 * parses each row and checks the registry item for slot, protection, durability, enchantability,
 * toughness, rarity, texture path, attribute bonuses and repair stacks. The other tests equip
 * players through wearing(), tick the host and read effects through amplifier(). Those effects
 * depend on health, dimension, biome, sneaking, a roof overhead, time of day, server against
 * client, and standing in water. item() finds pieces by name in the mod's namespace, and
 * repairStack() turns the table's repair column into a stack.
 */
package net.k2k.newfantasyadditions.item.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeSet;

import net.k2k.newfantasyadditions.ModHost;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.jupiter.api.Test;

class ArmorTest {
	static {
		ModHost.load();
	}

	/**
	 * In step with PIECES and with the protection column: index 0 feet, 1 legs, 2 chest, 3 head.
	 */
	private static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD};
	/**
	 * Suffixes that, added to a set name, give a piece's registry path, as in brass plus boots.
	 */
	private static final String[] PIECES = {"boots", "legs", "body", "helmet"};

	// name (a set, or a single helmet), durability factor, protection feet,legs,chest,head, enchantability, toughness,
	// rarity, texture (x: one sheet; x/: x_helmet, x_layer_1, legs x_layer_2; x_: the material's x_layer_1/2),
	// bonus per piece, repair material (- when it comes from an absent mod)
	private static final String SETS = """
			adamantite 64 10,13,16,12 25 6.5 RARE adamantite_armor kb0.25 ore:ingotAdamantite
			angel 39 5,9,12,5 28 3.0 UNCOMMON angel_armor hp2.5 ore:ingotAngelic
			anubishelmet 31 0,0,0,3 25 1.0 UNCOMMON anubis_helmet - ore:ingotGold
			berserker 37 3,7,9,3 9 3.0 UNCOMMON berserker_armor kb0.15 ore:ingotObsidian
			brass 14 2,3,4,2 15 1.0 COMMON brass_armor - ore:ingotBrass
			bronze 26 3,6,7,3 14 0.0 COMMON bronze/ - ore:ingotBronze
			cincinnasite 32 3,6,7,3 10 2.0 COMMON cincinnasite/ kb0.1 -
			cordium 42 6,10,13,6 17 3.5 COMMON cordium_armor kb0.1 -
			dark_knight 43 5,9,11,6 17 4.0 UNCOMMON dark_knight_armor kb0.2 -
			dark_paladin 49 5,10,12,5 30 5.5 RARE dark_paladin_armor kb0.2 ore:ingotDemonic
			demonic 52 6,11,13,6 28 6.0 RARE demonic_armor kb0.2 ore:ingotDemonic
			dragon_bone 29 4,5,7,4 13 1.5 COMMON dragon_bone_armor - -
			emerald_armor 36 3,7,9,3 36 2.0 COMMON emerald_armor luck0.5 ore:gemEmerald
			ender_dragon 40 6,8,10,6 17 3.0 COMMON ender_dragon_armor - new_fantasy_additions:ender_dragon_scale
			ender_dragonsteel 51 9,12,15,10 23 6.0 RARE ender_dragonsteel_armor kb0.25 new_fantasy_additions:ender_dragonsteel_ingot
			ethaerith 34 3,7,9,3 25 2.5 UNCOMMON ethaerith_armor kb0.1 ore:ingotGold
			exile_armor 27 3,5,6,3 13 0.5 UNCOMMON exile_armor speed0.05op2 ore:ingotIron
			fallen_knight 31 3,5,7,3 20 1.5 COMMON fallen_knight/ kb0.1 -
			farmer_hathelmet 9 0,0,0,2 14 0.0 COMMON farmer_hat - minecraft:hay_block
			goblin_slayer 29 3,5,7,3 9 2.0 UNCOMMON goblin_slayer_armor kb0.1 ore:ingotIron
			high_drake 42 5,8,11,6 33 3.0 RARE high_drake_armor hp1.5,speed0.05op1 -
			hydra 30 3,5,7,4 17 1.5 UNCOMMON hydra_armor - new_fantasy_additions:hydra_scale
			maya_mask 17 0,0,0,2 25 1.5 UNCOMMON maya_helmet luck1.0 ore:gemLapis
			mithril 40 5,9,11,5 20 4.0 COMMON mithril_armor kb0.2 ore:ingotMithril
			obsidian 35 4,7,9,4 18 4.0 COMMON obsidian_armor kb0.3,speed-0.05op1 ore:ingotObsidian
			paladin 30 3,5,7,3 16 3.0 UNCOMMON paladin_armor kb0.1 ore:ingotSilver
			phoenix 39 5,8,12,5 28 2.0 UNCOMMON phoenix_armor hp2.0 ore:ingotPhoenix
			pirate 14 2,3,4,1 20 0.0 COMMON pirate_ - minecraft:leather
			ravager 25 3,5,6,3 9 1.5 COMMON ravager/ - ore:ingotIron
			red_mushroom_hathelmet 11 0,0,0,2 20 0.0 COMMON red_mushroom_hat - minecraft:red_mushroom_block
			reinforced_gold 20 2,5,6,3 25 1.0 COMMON reinforced_gold_ - ore:ingotGold
			ruby_armor 34 3,7,9,3 10 2.0 COMMON ruby_armor - ore:gemRuby
			saphire 37 3,7,9,3 16 2.5 COMMON saphire_armor - ore:gemSapphire
			skald 32 3,6,8,3 15 1.5 UNCOMMON skald/ - ore:nuggetAngelic
			sorceress_hathelmet 17 0,0,0,2 25 0.0 UNCOMMON sorceress_hat - -
			steel 28 3,6,7,3 14 1.0 COMMON steel/ - ore:ingotSteel
			""";
	/**
	 * Maps attribute names to the short prefixes in the bonus column; modifiers of any other
	 * attribute are left out of the comparison.
	 */
	private static final Map<String, String> BONUS = Map.of("generic.knockbackResistance", "kb", "generic.maxHealth", "hp",
			"generic.movementSpeed", "speed", "generic.luck", "luck");

	private static Item item(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("new_fantasy_additions", name));
	}

	private static ItemStack repairStack(String material) {
		// Names without the ore: prefix are item registry names, such as minecraft:leather.
		if (!material.startsWith("ore:"))
			return new ItemStack(Item.func_111206_d(material));
		// The ingots and gems of other mods: any item under the ore name.
		if (OreDictionary.getOres(material.substring(4)).isEmpty())
			OreDictionary.registerOre(material.substring(4), new Item());
		// Registering a new Item when the name has no entries makes sure there is a first entry;
		// that first entry is the stack the armour is tested against.
		return OreDictionary.getOres(material.substring(4)).get(0);
	}

	// A player at x wearing the pieces; "set*" stands for the set's four pieces.
	private static EntityPlayerMP wearing(World world, double x, String... pieces) {
		EntityPlayerMP player = ModHost.player(world, x, 64, 0.5);
		// A name ending in * becomes the four piece suffixes; any other name is used whole with an
		// empty suffix, as with maya_mask.
		for (String piece : pieces)
			for (String name : piece.endsWith("*") ? PIECES : new String[]{""})
				player.func_184201_a(((ItemArmor) item(piece.replace("*", "") + name)).field_77881_a, new ItemStack(item(piece.replace("*", "") + name)));
		return player;
	}

	private static int amplifier(EntityPlayerMP player, Potion potion) {
		// −1 stands for no effect, so absence is checked with the same assertEquals as an
		// amplifier.
		return player.func_70644_a(potion) ? player.func_70660_b(potion).func_76458_c() : -1;
	}

	@Test
	void setsHaveTheirStatsBonusesTexturesAndRepairMaterial() {
		// A layer with no renderer; only its texture-path method is used.
		LayerBipedArmor layer = new LayerBipedArmor(null);
		int pieces = 0;
		// Each row splits on single spaces into the nine columns c[0] to c[8], in the order given
		// in the comment above SETS.
		for (String row : SETS.strip().split("\n")) {
			String[] c = row.trim().split(" ");
			String[] protection = c[2].split(",");
			for (int i = 0; i < 4; i++) {
				// A zero marks a piece the row does not have; in the table, only helmet-only rows
				// have zeros.
				if (protection[i].equals("0"))
					continue;
				// A row with zero boots protection is a single helmet named by c[0] itself, as
				// with anubishelmet; otherwise the name is the set plus a suffix, as with
				// angelhelmet.
				String name = protection[0].equals("0") ? c[0] : c[0] + PIECES[i];
				ItemArmor armor = (ItemArmor) item(name);
				ItemStack stack = new ItemStack(armor);
				pieces++;
				assertEquals(SLOTS[i], armor.field_77881_a, name);
				assertEquals(Integer.parseInt(protection[i]), armor.damageReduceAmount, name);
				// Durability is the slot base 13, 15, 16 or 11 times the factor: brass boots 13 ×
				// 14 = 182, adamantite helmet 11 × 64 = 704.
				assertEquals(new int[]{13, 15, 16, 11}[i] * Integer.parseInt(c[1]), armor.getMaxDamage(), name);
				assertEquals(Integer.parseInt(c[3]), armor.func_77619_b(), name);
				assertEquals(Float.parseFloat(c[4]), armor.toughness, name);
				assertEquals(c[5], armor.func_77613_e(stack).name(), name);
				// x/ becomes x_helmet on the head, x_layer_2 on the legs and x_layer_1 elsewhere;
				// x_ becomes x_layer_2 on the legs and x_layer_1 elsewhere; any other name is one
				// sheet. So bronze legs give bronze_layer_2 and a pirate helmet gives
				// pirate_layer_1.
				String texture = c[6].endsWith("/") ? c[6].replace("/", i == 3 ? "_helmet" : i == 1 ? "_layer_2" : "_layer_1")
						: c[6].endsWith("_") ? c[6] + (i == 1 ? "layer_2" : "layer_1") : c[6];
				assertEquals("new_fantasy_additions:textures/models/armor/" + texture + ".png", layer.getArmorResource(null, stack, SLOTS[i], null).toString());
				// For x/ sets the item itself gives no texture.
				if (c[6].endsWith("/"))
					assertNull(armor.getArmorTexture(stack, null, EntityEquipmentSlot.MAINHAND, null), name);
				// Each bonus is written as prefix, the amount as Java prints a double, and opN for
				// any operation above 0, giving kb0.25, luck1.0 or speed0.05op2. The TreeSet sorts
				// them, so hp1.5,speed0.05op1 matches whatever order the modifiers come in.
				TreeSet<String> bonus = new TreeSet<>();
				for (Map.Entry<String, AttributeModifier> e : armor.getAttributeModifiers(SLOTS[i], stack).entries())
					if (BONUS.containsKey(e.getKey()))
						bonus.add(BONUS.get(e.getKey()) + e.getValue().getAmount() + (e.getValue().getOperation() > 0 ? "op" + e.getValue().getOperation() : ""));
				assertEquals(c[7], bonus.isEmpty() ? "-" : String.join(",", bonus), name);
				// Armour adds nothing while held in the main hand.
				assertTrue(armor.getAttributeModifiers(EntityEquipmentSlot.MAINHAND, stack).isEmpty(), name);
				// A dash means no repair stack is checked.
				if (!c[8].equals("-"))
					assertTrue(armor.func_82789_a(stack, repairStack(c[8])), name);
				// A new, unregistered item repairs no piece.
				assertFalse(armor.func_82789_a(stack, new ItemStack(new Item())), name);
				// Demonic and Phoenix look the empty stack up in the ore dictionary (the anvil never passes one).
				if (!c[0].equals("demonic") && !c[0].equals("phoenix"))
					assertFalse(armor.func_82789_a(stack, ItemStack.field_190927_a), name);
			}
		}
		// 31 four-piece sets plus 5 single helmets: 31 × 4 + 5 = 129.
		assertEquals(129, pieces);
		// No custom armour model is registered: every piece keeps the default one.
		ModelBiped defaultModel = new ModelBiped();
		// The piece returns the very model it is given.
		assertSame(defaultModel, item("adamantitehelmet").getArmorModel(null, new ItemStack(item("adamantitehelmet")), EntityEquipmentSlot.HEAD, defaultModel));
	}

	@Test
	void wornPieceGivesItsBonusToTheWearer() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP wearer = wearing(world, 0.5, "phoenixbody");
		EntityPlayerMP holder = ModHost.player(world, 2.5, 64, 0.5);
		holder.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(item("phoenixbody")));
		ModHost.tick(world, 1);
		// The phoenix body's hp2.0 raises the wearer's maximum from 20 to 22, while holding it in
		// the main hand leaves 20.
		assertEquals(22, wearer.func_110138_aP());
		assertEquals(20, holder.func_110138_aP());
	}

	@Test
	void berserkerSetStrengthensItsBadlyWoundedWearer() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP wounded = wearing(world, 0.5, "berserker*");
		EntityPlayerMP lessWounded = wearing(world, 2.5, "berserker*");
		EntityPlayerMP noBoots = wearing(world, 4.5, "berserkerhelmet", "berserkerbody", "berserkerlegs");
		// At health 5 the set acts and at 6 it does not, so the limit lies between them; the same
		// 5 without boots gives nothing, so the full set is needed.
		wounded.func_70606_j(5);
		lessWounded.func_70606_j(6);
		noBoots.func_70606_j(5);
		ModHost.tick(world, 1);
		// Both effects come at amplifier 1.
		assertEquals(1, amplifier(wounded, MobEffects.field_76420_g));
		assertEquals(1, amplifier(wounded, MobEffects.field_76429_m));
		assertEquals(-1, amplifier(lessWounded, MobEffects.field_76420_g));
		assertEquals(-1, amplifier(noBoots, MobEffects.field_76420_g));
	}

	@Test
	void setBonusesFollowDimensionBiomeAndSneaking() {
		WorldServer world = ModHost.floorWorld();
		// The host's worlds 1 and −1, each ticked on its own below.
		WorldServer end = ModHost.world(1);
		WorldServer nether = ModHost.world(-1);
		// Ocean at x 10 covers only the pirate at 10.5; the one at 8.5 stays in the default biome.
		world.setBiome(new BlockPos(10, 64, 0), Biome.field_185377_q.func_82594_a(new ResourceLocation("ocean")));
		EntityPlayerMP cordium = wearing(world, 0.5, "cordium*");
		EntityPlayerMP cordiumInEnd = wearing(end, 0.5, "cordium*");
		EntityPlayerMP demonic = wearing(world, 2.5, "demonic*");
		EntityPlayerMP demonicInNether = wearing(nether, 0.5, "demonic*");
		// Three demonic pieces with phoenix boots, which must not count as the demonic set.
		EntityPlayerMP mixed = wearing(world, 4.5, "demonichelmet", "demonicbody", "demoniclegs", "phoenixboots");
		EntityPlayerMP exile = wearing(world, 6.5, "exile_armor*");
		EntityPlayerMP sneaking = wearing(world, -2.5, "exile_armor*");
		// Sneaking is set before the tick, so of the two exile wearers only this one gets the
		// effect.
		sneaking.setSneaking(true);
		EntityPlayerMP pirate = wearing(world, 8.5, "pirate*");
		EntityPlayerMP pirateAtSea = wearing(world, 10.5, "pirate*");
		EntityPlayerMP phoenix = wearing(world, -4.5, "phoenix*");
		// Each of the three worlds is ticked separately, since the players are spread across them.
		ModHost.tick(world, 1);
		ModHost.tick(end, 1);
		ModHost.tick(nether, 1);
		assertEquals(0, amplifier(cordium, MobEffects.field_76422_e));
		assertEquals(-1, amplifier(cordium, MobEffects.field_76439_r));
		// Cordium's second effect shows up only in the End.
		assertEquals(0, amplifier(cordiumInEnd, MobEffects.field_76439_r));
		assertEquals(0, amplifier(demonic, MobEffects.field_76426_n));
		assertEquals(-1, amplifier(demonic, MobEffects.field_76420_g));
		// The demonic set's second effect appears, at amplifier 1, only in the Nether.
		assertEquals(1, amplifier(demonicInNether, MobEffects.field_76420_g));
		assertEquals(-1, amplifier(mixed, MobEffects.field_76426_n));
		assertEquals(-1, amplifier(exile, MobEffects.field_76441_p));
		assertEquals(0, amplifier(sneaking, MobEffects.field_76441_p));
		assertEquals(0, amplifier(pirate, MobEffects.field_188425_z));
		assertEquals(-1, amplifier(pirate, MobEffects.field_76422_e));
		assertEquals(0, amplifier(pirateAtSea, MobEffects.field_76422_e));
		// The full phoenix set gives the same effect as the demonic set.
		assertEquals(0, amplifier(phoenix, MobEffects.field_76426_n));
	}

	@Test
	void helmetEffectsFollowSkyBiomeAndTimeOnTheServer() {
		WorldServer world = ModHost.floorWorld();
		// 6000 is midday in the game's 24000-tick day; it changes to 14000, night, near the end of
		// the test.
		world.setWorldTime(6000);
		// A roof at y 66 over x 0 to 2 covers only the players at 0.5 and 2.5.
		ModHost.fill(world, new BlockPos(0, 66, 0), new BlockPos(2, 66, 0), Blocks.field_150348_b);
		// Desert at x 4 holds only the Anubis wearer at 4.5.
		world.setBiome(new BlockPos(4, 64, 0), Biome.field_185377_q.func_82594_a(new ResourceLocation("desert")));
		EntityPlayerMP anubisUnder = wearing(world, 0.5, "anubishelmet");
		EntityPlayerMP goblinUnder = wearing(world, 2.5, "goblin_slayerhelmet");
		EntityPlayerMP anubisInDesert = wearing(world, 4.5, "anubishelmet");
		EntityPlayerMP anubis = wearing(world, 6.5, "anubishelmet");
		EntityPlayerMP goblin = wearing(world, 8.5, "goblin_slayerhelmet");
		EntityPlayerMP darkKnight = wearing(world, -2.5, "dark_knighthelmet", "dark_knightbody", "dark_knightlegs", "dark_knightboots");
		EntityPlayerMP fallenKnight = wearing(world, -4.5, "fallen_knighthelmet");
		EntityPlayerMP mayaInJungle = wearing(world, -6.5, "maya_mask");
		// Jungle is set at the Maya wearer's own position, so the other Maya wearer at −8.5 is
		// outside it.
		world.setBiome(mayaInJungle.func_180425_c(), Biome.field_185377_q.func_82594_a(new ResourceLocation("jungle")));
		EntityPlayerMP maya = wearing(world, -8.5, "maya_mask");
		EntityPlayerMP skald = wearing(world, 10.5, "skald*");
		skald.func_70606_j(10);
		// A player in a client world, wearing two helmets that give effects on the server.
		EntityPlayerMP onClient = wearing(new WorldClient(0), 0.5, "fallen_knighthelmet", "anubishelmet");
		ModHost.tick(world, 1);
		ModHost.tick(onClient.field_70170_p, 1);
		// Under the roof, both the Anubis and goblin slayer helmets give the effect; in the open
		// they do not.
		assertEquals(0, amplifier(anubisUnder, MobEffects.field_76439_r));
		assertEquals(0, amplifier(goblinUnder, MobEffects.field_76439_r));
		assertEquals(1, amplifier(anubisInDesert, MobEffects.field_76422_e));
		assertEquals(-1, amplifier(anubisInDesert, MobEffects.field_76439_r));
		assertEquals(-1, amplifier(anubis, MobEffects.field_76422_e));
		assertEquals(-1, amplifier(goblin, MobEffects.field_76439_r));
		assertEquals(-1, amplifier(darkKnight, MobEffects.field_76439_r));
		assertEquals(0, amplifier(fallenKnight, MobEffects.field_76439_r));
		assertEquals(1, amplifier(mayaInJungle, MobEffects.field_76422_e));
		assertEquals(-1, amplifier(maya, MobEffects.field_76422_e));
		assertEquals(1, amplifier(skald, MobEffects.field_76420_g));
		assertEquals(0, amplifier(skald, MobEffects.field_76429_m));
		// Nothing on the client, so these effects are applied on the server only.
		assertTrue(onClient.getActivePotionEffects().isEmpty());
		world.setWorldTime(14000);
		// At 14000 the dark knight set's effect arrives within 12 ticks, where at 6000 one tick
		// gave nothing.
		ModHost.tick(world, 12);
		assertEquals(0, amplifier(darkKnight, MobEffects.field_76439_r));
		// The skald's chestplate resists while wounded, heals nothing, and is taken away at full health.
		assertEquals(10, skald.func_110143_aJ());
		assertEquals(0, amplifier(skald, MobEffects.field_76429_m));
		// Back at 20 health, a single tick removes the effect.
		skald.func_70606_j(20);
		ModHost.tick(world, 1);
		assertEquals(-1, amplifier(skald, MobEffects.field_76429_m));
	}

	@Test
	void phoenixArmourWearsInWater() {
		WorldServer world = ModHost.floorWorld();
		// Water in two blocks at x 0, y 64 and 65, where the swimmer stands; the walker at 4.5 is
		// on dry floor.
		ModHost.fill(world, new BlockPos(0, 64, 0), new BlockPos(0, 65, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("water")));
		EntityPlayerMP swimmer = wearing(world, 0.5, "phoenixhelmet");
		EntityPlayerMP walker = wearing(world, 4.5, "phoenixhelmet");
		ModHost.tick(world, 40);
		// Two points of wear after 40 ticks in water, and none on dry land.
		assertEquals(2, swimmer.func_184582_a(EntityEquipmentSlot.HEAD).getItemDamage());
		assertEquals(0, walker.func_184582_a(EntityEquipmentSlot.HEAD).getItemDamage());
	}
}
