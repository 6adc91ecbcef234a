/*
 * Loads the mod's settings from a Forge configuration file during pre-initialization and publishes
 * them as public static fields for other code to read. init builds the Configuration in the Forge
 * config directory and calls loadConfig. loadConfig reads each key under its category, writes the
 * hard-coded default wherever a key is absent, and saves the file afterwards if anything was added
 * or changed. Numeric rarities are kept within 0 to 10000, while booleans and string lists are
 * taken as stored. getParsedRecipes turns the raw Dragon Forge strings into recipe objects on
 * every call, so it must run after init.
 */
package net.k2k.newfantasyadditions.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * All state is static and shared. The String[] fields have no initializer and stay null until
 * loadConfig assigns them, while the int and boolean fields start at the same defaults that
 * loadConfig passes to Forge.
 */
public class ModConfig {
    /**
     * Shared by loadConfig and its finally block; null until init assigns it, so loadConfig must
     * not run before init.
     */
    private static Configuration config;

    /**
     * Each initializer matches the default given to getInt for the same key, so a field still
     * holds a usable value if loading fails before reaching it; keep both numbers in step when
     * changing a default.
     */
    public static int witchHutRarity = 600;
    public static int pirateShip1Rarity = 1400;
    public static int pirateShip2Rarity = 1400;
    public static int knightFortRarity = 1000;
    public static int knightCampRarity = 1000;
    public static int smallRuinsRarity = 800;
    public static int sorceressDugoutRarity = 800;
    public static int travellersWaggonRarity = 1200;
    public static int villagersCamp1Rarity = 1400;
    public static int villagersCamp2Rarity = 1000;
    public static int villagersCamp3Rarity = 1000;
    public static int northVillageRarity = 1000;
    public static int bigLonelyHouseRarity = 1800;
    public static int smallTavernRarity = 1400;
    public static int dwarfVillageRarity = 1400;
    public static int bigTravellersWaggonRarity = 1400;
    public static int goblinVillageRarity = 1400;
    public static int smallDungeonRarity = 1200;
    public static int mayaTempleRarity = 1200;
    public static int endFortRarity = 90;
    public static int endTreeRarity = 2;

    public static String[] iceSpikesImmuneMobs;

    /**
     * Like every String[] field here, these stay null if init never ran or if loading threw before
     * their getStringList call.
     */
    public static String[] maleMobsList;
    public static String[] femaleMobsList;
    public static String[] heavenMobsList;
    public static String[] cureEffectBlacklist;
    public static String[] persistentMobs;
    public static String[] fireMobs;
    public static String[] nymphFlowerEffects;
    public static String[] dragonForgeRecipes;

    /**
     * Both the initializers and the getBoolean defaults below are true, so behaviour is the same
     * whether or not loading reaches these keys.
     */
    public static boolean fixDoubleDoorDrop = true;
    public static boolean preventDespawn = true;
    public static boolean removeEndCentralIslandMobs = true;



    // ------------------------- Init -------------------------

    public static void init(FMLPreInitializationEvent event) {
        // Changing this file name would make Forge ignore existing settings files and write a
        // fresh one with defaults.
        File configFile = new File(event.getModConfigurationDirectory(), "new_fantasy_additions.cfg");
        config = new Configuration(configFile);
        // loadConfig dereferences config, so it has to come after the assignment above.
        loadConfig();
    }

    /**
     * Reads every setting in a fixed order inside a single try; that order decides which fields
     * already hold loaded values if an exception stops it midway.
     */
    private static void loadConfig() {
        try {
            // If a key read below is missing from the file, Forge creates it with its default,
            // which marks the configuration as changed and triggers the save in the finally block.
            config.load();

            // --------------------------------------------------------------------
            //  Generazione strutture
            // --------------------------------------------------------------------
            String structureGen = "structure_generation";
            // The text is written as the category header in the file, so users see it above the
            // rarity keys.
            config.addCustomCategoryComment(structureGen, "Structure generation settings");

            // getInt keeps the result inside the 0 to 10000 range given here, so a stored 20000
            // comes back as 10000, and it falls back to 600 when the key is missing or not a
            // number.
            witchHutRarity = config.getInt("witchHutRarity", structureGen, 600, 0, 10000,
                    "Generation frequency for Witch Hut (0 = never, 600 = default, 10000 = very rare)");

            pirateShip1Rarity = config.getInt("pirateShip1Rarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Pirate Ship 1 (0 = never, 1400 = default, 10000 = very rare)");

            pirateShip2Rarity = config.getInt("pirateShip2Rarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Pirate Ship 2 (0 = never, 1400 = default, 10000 = very rare)");

            knightFortRarity = config.getInt("knightFortRarity", structureGen, 1000, 0, 10000,
                    "Generation frequency for Knights Fort (0 = never, 1000 = default, 10000 = very rare)");

            knightCampRarity = config.getInt("knightCampRarity", structureGen, 1000, 0, 10000,
                    "Generation frequency for Knights Camp (0 = never, 1000 = default, 10000 = very rare)");

            smallRuinsRarity = config.getInt("smallRuinsRarity", structureGen, 800, 0, 10000,
                    "Generation frequency for Small Ruins (0 = never, 800 = default, 10000 = very rare)");

            sorceressDugoutRarity = config.getInt("sorceressDugoutRarity", structureGen, 800, 0, 10000,
                    "Generation frequency for Sorceress Dugout (0 = never, 800 = default, 10000 = very rare)");

            travellersWaggonRarity = config.getInt("travellersWaggonRarity", structureGen, 1200, 0, 10000,
                    "Generation frequency for Travellers Waggon (0 = never, 1200 = default, 10000 = very rare)");

            villagersCamp1Rarity = config.getInt("villagersCamp1Rarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Plains Villagers Camp (0 = never, 1400 = default, 10000 = very rare)");

            villagersCamp2Rarity = config.getInt("villagersCamp2Rarity", structureGen, 1000, 0, 10000,
                    "Generation frequency for Forest Villagers Camp (0 = never, 1000 = default, 10000 = very rare)");

            villagersCamp3Rarity = config.getInt("villagersCamp3Rarity", structureGen, 1000, 0, 10000,
                    "Generation frequency for Savanna Villagers Camp (0 = never, 1000 = default, 10000 = very rare)");

            northVillageRarity = config.getInt("northVillageRarity", structureGen, 1000, 0, 10000,
                    "Generation frequency for North Village (0 = never, 1000 = default, 10000 = very rare)");

            bigLonelyHouseRarity = config.getInt("bigLonelyHouseRarity", structureGen, 1800, 0, 10000,
                    "Generation frequency for Big Lonely House (0 = never, 1800 = default, 10000 = very rare)");

            smallTavernRarity = config.getInt("smallTavernRarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Small Tavern (0 = never, 1400 = default, 10000 = very rare)");

            dwarfVillageRarity = config.getInt("dwarfVillageRarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Dwarf Village (0 = never, 1400 = default, 10000 = very rare)");

            bigTravellersWaggonRarity = config.getInt("bigTravellersWaggonRarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Big Travellers Waggon (0 = never, 1400 = default, 10000 = very rare)");

            goblinVillageRarity = config.getInt("goblinVillageRarity", structureGen, 1400, 0, 10000,
                    "Generation frequency for Goblin Village (0 = never, 1400 = default, 10000 = very rare)");

            smallDungeonRarity = config.getInt("smallDungeonRarity", structureGen, 1200, 0, 10000,
                    "Generation frequency for Small Dungeon (0 = never, 1200 = default, 10000 = very rare)");

            mayaTempleRarity = config.getInt("mayaTempleRarity", structureGen, 1200, 0, 10000,
                    "Generation frequency for Maya Temple (0 = never, 1200 = default, 10000 = very rare)");

            // The End Fort and End Tree defaults (90 and 2) sit far below the others, but they
            // share the same 0 to 10000 range and clamping.
            endFortRarity = config.getInt("endFortRarity", structureGen, 90, 0, 10000,
                    "Generation frequency for End Fort (0 = never, 90 = default, 10000 = very rare)");

            endTreeRarity = config.getInt("endTreeRarity", structureGen, 2, 0, 10000,
                    "Generation frequency for End Trees (0 = never, 2 = default, 10000 = very rare)");




            // --------------------------------------------------------------------
            //  Dragon Forge recipes
            // --------------------------------------------------------------------

            String forgeCategory = "dragon_forge";
            // The format text only documents the entries; splitting on semicolons happens in
            // getParsedRecipes.
            config.addCustomCategoryComment(forgeCategory, "Recipes for the Dragon Forge. Format: blood_id;meat_id;result_id");
            // Each default entry has exactly three semicolon-separated IDs, so all four pass
            // getParsedRecipes. IDs from other mods are kept as plain strings whether or not those
            // mods are present.
            dragonForgeRecipes = config.getStringList("dragonForgeRecipes", forgeCategory, new String[]{
                    "minecraft:dragon_breath;new_fantasy_additions:ender_dragon_meat;new_fantasy_additions:ender_dragonsteel_ingot",
                    "iceandfire:fire_dragon_blood;iceandfire:fire_dragon_flesh;iceandfire:dragonsteel_fire_ingot",
                    "iceandfire:ice_dragon_blood;iceandfire:ice_dragon_flesh;iceandfire:dragonsteel_ice_ingot",
                    "iceandfire:lightning_dragon_blood;iceandfire:lightning_dragon_flesh;iceandfire:dragonsteel_lightning_ingot"
            }, "List of Dragon Forge recipes");




            // --------------------------------------------------------------------
            //  Ice Spikes
            // --------------------------------------------------------------------
            String damageCategory = "block_damage";
            config.addCustomCategoryComment(damageCategory, "Damage-related block settings");
            // IDs are stored as raw strings with no check that the entity exists, so an ID from an
            // absent mod raises no error at load time.
            iceSpikesImmuneMobs = config.getStringList("iceSpikesImmuneMobs", damageCategory, new String[]{
                    "new_fantasy_additions:ice_demon",
                    "new_fantasy_additions:frozen_tower_golem",
                    "new_fantasy_additions:snow_falcon",
                    "iceandfire:if_troll",
                    "iceandfire:icedragon",
                    "ebwizardry:ice_giant",
                    "ebwizardry:ice_wraith",
                    "mowziesmobs:frostmaw",
                    "da:wyrk",
                    "da:great_wyrk"
            }, "List of entity registry IDs immune to Ice Spikes damage");

            // --------------------------------------------------------------------
            //  NymphFlowerEffect
            // --------------------------------------------------------------------

            String nymphCategory = "nymph_settings";
            config.addCustomCategoryComment(nymphCategory, "Settings for Nymph flower/effect interactions");

            // Each entry packs item, metadata, potion, duration and amplifier into one string.
            // Nothing in this class splits or validates them, so a malformed entry is stored as
            // written.
            nymphFlowerEffects = config.getStringList("nymphFlowerEffects", nymphCategory, new String[]{
                    "minecraft:yellow_flower:0;minecraft:luck;600;0",                 // Dandelion
                    "minecraft:red_flower:0;minecraft:strength;600;0",                // Poppy
                    "minecraft:red_flower:1;minecraft:haste;600;0",                   // Blue Orchid
                    "minecraft:red_flower:2;minecraft:jump_boost;600;0",              // Allium
                    "minecraft:red_flower:3;minecraft:speed;600;0",                   // Azure Bluet
                    "new_fantasy_additions:azalea_flower:0;minecraft:regeneration;600;0",
                    "ebwizardry:crystal_flower:0;potioncore:magic_focus;600;0",
                    "futuremc:wither_rose:0;potioncore:cure;600;0"                    // Wither Rose
            }, "Format: itemname:meta;potionname;duration;amplifier");


            // --------------------------------------------------------------------
            //  Heaven mobs
            // --------------------------------------------------------------------
            String attackCategory = "mobs_class";
            // heavenMobsList and fireMobs are both written under this mobs_class category.
            config.addCustomCategoryComment(attackCategory, "Combat-related settings");

            heavenMobsList = config.getStringList("heavenMobsList", attackCategory, new String[]{
                    "da:imperial_halberd", "da:imperial_sword", "da:trident_gargoyle", "da:mage_gargoyle", "new_fantasy_additions:viking_sword", "new_fantasy_additions:viking_axe", "new_fantasy_additions:valkyrie_warrior", "new_fantasy_additions:gryphon",
                    "new_fantasy_additions:viking_skald", "new_fantasy_additions:heaven_warrior", "new_fantasy_additions:high_angel", "new_fantasy_additions:snow_falcon",
                    "aether_legacy:moa", "aether_legacy:cockatrice", "aether_legacy:aerwhale", "aether_legacy:swet", "aether_legacy:zephyr", "aether_legacy:valkyrie"
            }, "Heaven (Aether) mobs for demon attack targets");

            // --------------------------------------------------------------------
            //  Fire mobs
            // --------------------------------------------------------------------
            fireMobs = config.getStringList("fireMobs", attackCategory, new String[]{
                    "minecraft:blaze", "minecraft:magma_cube",
                    "aether_legacy:sun_spirit", "aether_legacy:fire_minion",
                    "new_fantasy_additions:blazing_knight", "new_fantasy_additions:blazing_guard", "new_fantasy_additions:nightmare",
                    "new_fantasy_additions:fire_elemental", "new_fantasy_additions:firebird",
                    "iceandfire:firedragon", "ebwizardry:phoenix", "da:flame_knight", "da:volatile_spirit", "da:bareant", "da:incendium_spirit", "da:nether_aberant", "quark:ashen"
            }, "Fire mobs that receive bonus damage from Neptune Sword");

            // --------------------------------------------------------------------
            //  SuccubusEntity
            // --------------------------------------------------------------------
            String succubusCategory = "succubus_settings";
            config.addCustomCategoryComment(succubusCategory, "Succubus-related settings");

            // The lists are independent and nothing removes overlaps. For example,
            // new_fantasy_additions:viking_sword is in both this list and heavenMobsList, and
            // new_fantasy_additions:valkyrie_warrior is in both femaleMobsList and heavenMobsList.
            maleMobsList = config.getStringList("maleMobsList", succubusCategory, new String[]{
                    "minecraft:evocation_illager", "minecraft:vindication_illager", "minecraft:illusion_illager",
                    "nb:piglin", "nb:piglin_brute",
                    "new_fantasy_additions:goblin", "new_fantasy_additions:hobgoblin", "new_fantasy_additions:orc", "new_fantasy_additions:high_orc", "new_fantasy_additions:trader_imp", "new_fantasy_additions:minotaur",
                    "new_fantasy_additions:demon", "new_fantasy_additions:armored_demon", "new_fantasy_additions:dwarf_warrior", "new_fantasy_additions:satyr",
                    "new_fantasy_additions:centaur", "new_fantasy_additions:armored_centaur",
                    "new_fantasy_additions:archer", "new_fantasy_additions:swordsman", "new_fantasy_additions:knight", "new_fantasy_additions:paladin_knight",
                    "new_fantasy_additions:pirate", "new_fantasy_additions:pillager_archer",
                    "new_fantasy_additions:pillager", "new_fantasy_additions:ravager_pillager", "new_fantasy_additions:exile",
                    "new_fantasy_additions:viking_sword", "new_fantasy_additions:viking_axe", "new_fantasy_additions:viking_skald", "new_fantasy_additions:heaven_warrior"
            }, "Male mobs for Succubus Charm effect");

            femaleMobsList = config.getStringList("femaleMobsList", succubusCategory, new String[]{
                    "minecraft:witch", "iceandfire:gorgon", "iceandfire:siren", "iceandfire:if_pixie", "iceandfire:myrmex_queen", "lmreengaged:littlemaid", "new_fantasy_additions:nymph",
                    "new_fantasy_additions:valkyrie_warrior", "new_fantasy_additions:harpy", "new_fantasy_additions:tamed_harpy",
                    "new_fantasy_additions:female_pillager", "new_fantasy_additions:sorceress", "aether_legacy:valkyrie", "tameable_arachne:tame_arachne", "tameable_arachne:tame_arachne_medium", "tameable_arachne:tame_harpy"
            }, "Female mobs for Succubus attack");

            // --------------------------------------------------------------------
            //  PurifyingArmor / AngelicArmor
            // --------------------------------------------------------------------
            String purifyingCategory = "purifying_armor";
            config.addCustomCategoryComment(purifyingCategory, "Settings for Paladin and Angel armors");

            // The key in the file is effectBlacklist, not the field name. Changing this key string
            // would make existing files' values be ignored and the default be written under the
            // new key.
            cureEffectBlacklist = config.getStringList("effectBlacklist", purifyingCategory, new String[]{
                    "minecraft:levitation", "minecraft:hunger", "minecraft:instant_damage",
                    "simpledifficulty:hyperthermia", "simpledifficulty:hypothermia", "simpledifficulty:thirsty",
                    "mowziesmobs:frozen", "bettercombat:bleeding", "ebwizardry:frost", "ancientspellcraft:magical_exhaustion"
            }, "Effects that should NOT be removed by purifying armors");

            // --------------------------------------------------------------------
            //  Bug Fixes
            // --------------------------------------------------------------------
            String bugFixCategory = "bug_fixes";
            config.addCustomCategoryComment(bugFixCategory, "General modpack bug fixes and tweaks");

            // getBoolean returns the default true when the key is absent.
            preventDespawn = config.getBoolean("preventDespawn", bugFixCategory, true, "Prevent despawn for selected mobs");

            persistentMobs = config.getStringList("persistentMobs", bugFixCategory, new String[]{
                    "ebwizardry:evil_wizard",
                    "ancientspellcraft:evil_class_wizard"
            }, "Mobs that should never despawn");

            fixDoubleDoorDrop = config.getBoolean("fixDoubleDoorDrop", bugFixCategory, true, "Fix double door drop bug");

            removeEndCentralIslandMobs = config.getBoolean("removeEndCentralIslandMobs", bugFixCategory, true,
                    "If true, ALL mobs (except Ender Dragon) will be removed from the central End island");

        } catch (Exception e) {
            // The error is only printed and then swallowed, so startup continues. Fields assigned
            // before the failure keep their loaded values, later ints and booleans keep their
            // initializers, and later arrays stay null.
            System.err.println("[New Fantasy Additions] Error while loading configuration: " + e);
        } finally {
            // Runs even after an exception, so keys created with defaults during this pass are
            // still written to disk, while an unchanged file is not rewritten.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }


    /**
     * Immutable holder for one recipe, with fields in the same order as the config format
     * blood;meat;result. No check is made that the IDs name real items.
     */
    public static class DragonForgeRecipe {
        public final String blood;
        public final String meat;
        public final String result;

        public DragonForgeRecipe(String b, String m, String r) {
            this.blood = b;
            this.meat = m;
            this.result = r;
        }
    }

    /**
     * Builds a new list from the current dragonForgeRecipes on every call, without caching, so
     * callers that need it repeatedly pay the split cost each time.
     */
    public static List<DragonForgeRecipe> getParsedRecipes() {
        List<DragonForgeRecipe> list = new ArrayList<>();
        // Throws NullPointerException while dragonForgeRecipes is still null, as it is before init
        // or after a load that failed before the Dragon Forge section.
        for (String s : dragonForgeRecipes) {
            // String.split drops trailing empty strings. For example, "a;b;c" gives 3 parts,
            // "a;b;" gives 2, "a;b;c;d" gives 4, and ";b;c" gives 3 parts with an empty first one.
            String[] parts = s.split(";");
            // Only three-part entries are kept, so of those examples "a;b;c" and ";b;c" become
            // recipes, the latter with an empty blood ID. The others are skipped without any log
            // message.
            if (parts.length == 3) {
                list.add(new DragonForgeRecipe(parts[0], parts[1], parts[2]));
            }
        }
        // An empty result means either an empty config list or no entry with exactly three parts.
        return list;
    }
}
