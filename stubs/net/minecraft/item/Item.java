// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.Item (not the real class).
package net.minecraft.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Imitates vanilla's Item with Forge's hooks. The registry holds only a subset of vanilla's items,
 * and many are plain Item or ItemBlock objects where vanilla uses dedicated subclasses, so the
 * behaviour of those subclasses is absent.
 */
public class Item extends IForgeRegistryEntry.Impl<Item> {
	private static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<>();
	/** Registering an ItemBlock (vanilla or through Forge) also makes it the item of its block. */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>() {
		@Override
		public void putObject(ResourceLocation key, Item value) {
			super.putObject(key, value);
			if (value instanceof ItemBlock) BLOCK_TO_ITEM.put(((ItemBlock) value).getBlock(), value);
		}
	};
	protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	protected static Random field_77697_d = new Random();
	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean bFull3D;
	protected boolean hasSubtypes;
	private CreativeTabs tabToDisplayOn;
	private String unlocalizedName;
	private final Map<String, Integer> toolClasses = new HashMap<>();

	public static Item getItemById(int id) {
		return field_150901_e.func_148745_a(id);
	}

	/** The item registered for the block, or air. */
	public static Item func_150898_a(Block block) {
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? air() : item;
	}

	@Nullable
	public static Item func_111206_d(String id) {
		Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
		if (item == null) {
			try {
				return getItemById(Integer.parseInt(id));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return item;
	}

	static Item air() {
		return field_150901_e.func_82594_a(new ResourceLocation("air"));
	}

	public Item func_77655_b(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public String getUnlocalizedName() {
		return "item." + unlocalizedName;
	}

	public String getUnlocalizedName(ItemStack stack) {
		return getUnlocalizedName();
	}

	public String func_77653_i(ItemStack stack) {
		return I18n.func_74838_a(getUnlocalizedName(stack) + ".name").trim();
	}

	public Item setMaxStackSize(int size) {
		this.field_77777_bU = size;
		return this;
	}

	public int getItemStackLimit(ItemStack stack) {
		return field_77777_bU;
	}

	public Item func_77656_e(int max) {
		this.maxDamage = max;
		return this;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public int getMaxDamage(ItemStack stack) {
		return getMaxDamage();
	}

	/**
	 * Vanilla also treats an item with subtypes as damageable when its stack limit is 1; this stub
	 * never does.
	 */
	public boolean isDamageable() {
		return maxDamage > 0 && !hasSubtypes;
	}

	public boolean getHasSubtypes() {
		return hasSubtypes;
	}

	public int getMetadata(int damage) {
		return 0;
	}

	public Item func_77664_n() {
		this.bFull3D = true;
		return this;
	}

	public Item func_77637_a(CreativeTabs tab) {
		this.tabToDisplayOn = tab;
		return this;
	}

	@Nullable
	public CreativeTabs getCreativeTab() {
		return tabToDisplayOn;
	}

	public boolean isInCreativeTab(CreativeTabs tab) {
		CreativeTabs own = getCreativeTab();
		return own != null && (tab == CreativeTabs.SEARCH || tab == own);
	}

	public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (isInCreativeTab(tab)) items.add(new ItemStack(this));
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
		return EnumActionResult.PASS;
	}

	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving) {
		return stack;
	}

	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entityLiving, int timeLeft) {
	}

	public int func_77626_a(ItemStack stack) {
		return 0;
	}

	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.NONE;
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return false;
	}

	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		return false;
	}

	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
		return false;
	}

	/** Called every tick for each stack in a player's inventory (see InventoryPlayer.decrementAnimations). */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
	}

	/** Forge: called every tick for each worn armour stack of a player. */
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
	}

	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
	}

	public EnumRarity func_77613_e(ItemStack stack) {
		return stack.isItemEnchanted() ? EnumRarity.RARE : EnumRarity.COMMON;
	}

	public boolean func_77636_d(ItemStack stack) {
		return stack.isItemEnchanted();
	}

	public int func_77619_b() {
		return 0;
	}

	public int getItemEnchantability(ItemStack stack) {
		return func_77619_b();
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return false;
	}

	/** Forge's OreDictionary.itemMatches: same item, and same metadata unless the material's is the wildcard 32767. */
	static boolean repairMatches(ItemStack material, ItemStack repair) {
		return !material.func_190926_b() && !repair.func_190926_b() && material.func_77973_b() == repair.func_77973_b()
				&& (material.func_77960_j() == 32767 || material.func_77960_j() == repair.func_77960_j());
	}

	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		return HashMultimap.create();
	}

	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
		return func_111205_h(slot);
	}

	public float getDestroySpeed(ItemStack stack, IBlockState state) {
		return 1.0F;
	}

	public boolean canHarvestBlock(IBlockState state) {
		return false;
	}

	public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
		return canHarvestBlock(state);
	}

	public void setHarvestLevel(String toolClass, int level) {
		if (level < 0) toolClasses.remove(toolClass);
		else toolClasses.put(toolClass, level);
	}

	public Set<String> getToolClasses(ItemStack stack) {
		return toolClasses.keySet();
	}

	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState state) {
		return toolClasses.getOrDefault(toolClass, -1);
	}

	/**
	 * Forge returns true when the stack's item is the vanilla shield; here the result is always
	 * false.
	 */
	public boolean isShield(ItemStack stack, @Nullable EntityLivingBase entity) {
		return false;
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
		return null;
	}

	@Nullable
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
		return null;
	}

	@Override
	public String toString() {
		return getRegistryName() == null ? super.toString() : getRegistryName().toString();
	}

	/** Registers the vanilla items the mod names, and an ItemBlock for every vanilla block (once). */
	public static void registerItems() {
		// Vanilla registers every item; this stub registers only the ones below, so func_111206_d
		// gives null for any other name.
		if (air() != null) return;
		SoundEvent.registerSounds();
		for (Block block : Block.field_149771_c) {
			ResourceLocation name = Block.field_149771_c.func_177774_c(block);
			// Vanilla gives no item to some blocks, such as water and fire, and uses subclasses
			// such as ItemSlab or ItemCloth for blocks with variants; here every block gets a
			// plain ItemBlock, whose getMetadata always gives 0.
			Item item = "air".equals(name.func_110623_a()) ? new ItemAir(block) : new ItemBlock(block);
			register(Block.field_149771_c.func_148757_b(block), name.func_110623_a(), item.func_77655_b(name.func_110623_a()));
		}
		register(257, "iron_pickaxe", new ItemPickaxe(ToolMaterial.IRON));
		register(258, "iron_axe", new ItemAxe(ToolMaterial.IRON, 8.0F, -3.1F));
		register(261, "bow", new ItemBow());
		// Vanilla uses ItemArrow, ItemCoal and ItemDye for arrow, coal and dye, with per-subtype
		// names such as charcoal; here they are plain items.
		register(262, "arrow", new Item().func_77637_a(CreativeTabs.COMBAT));
		register(263, "coal", new Item().func_77637_a(CreativeTabs.MATERIALS)).hasSubtypes = true;
		register(264, "diamond", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(265, "iron_ingot", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(266, "gold_ingot", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(267, "iron_sword", new ItemSword(ToolMaterial.IRON));
		register(272, "stone_sword", new ItemSword(ToolMaterial.STONE));
		register(283, "golden_sword", new ItemSword(ToolMaterial.GOLD));
		register(288, "feather", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(298, "leather_helmet", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.HEAD));
		register(299, "leather_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.CHEST));
		register(300, "leather_leggings", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.LEGS));
		register(301, "leather_boots", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.FEET));
		register(302, "chainmail_helmet", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.HEAD));
		register(303, "chainmail_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.CHEST));
		register(306, "iron_helmet", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.HEAD));
		register(331, "redstone", new Item().func_77637_a(CreativeTabs.field_78028_d));
		register(334, "leather", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(340, "book", new Item().func_77637_a(CreativeTabs.MISC));
		register(348, "glowstone_dust", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(351, "dye", new Item().func_77637_a(CreativeTabs.MATERIALS)).hasSubtypes = true;
		register(352, "bone", new Item().func_77637_a(CreativeTabs.MISC));
		register(371, "gold_nugget", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(375, "spider_eye", new ItemFood(2, 0.8F, false));
		register(388, "emerald", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(391, "carrot", new ItemFood(3, 0.6F, false));
		register(406, "quartz", new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(411, "rabbit", new ItemFood(3, 0.3F, true));
		register(437, "dragon_breath", new Item().func_77637_a(CreativeTabs.BREWING));
		register(452, "iron_nugget", new Item().func_77637_a(CreativeTabs.MATERIALS));
		// Named by EntityVillager's trade table.
		for (String p : new String[] {"287 string", "296 wheat", "339 paper"})
			register(Integer.parseInt(p.split(" ")[0]), p.split(" ")[1], new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(297, "bread", new ItemFood(5, 0.6F, false));
		register(319, "porkchop", new ItemFood(3, 0.3F, true));
		register(367, "rotten_flesh", new ItemFood(4, 0.1F, true));
		// Named by the mod's loot tables (lootboxes, imp trade).
		register(322, "golden_apple", new ItemFood(4, 1.2F, false)).hasSubtypes = true;
		register(368, "ender_pearl", new Item().setMaxStackSize(16).func_77637_a(CreativeTabs.MISC));
		// Vanilla gives several of these their own classes, so experience_bottle and nether_star
		// show a glint and fire_charge sets fire; here they are plain items without that
		// behaviour.
		String[] plain = {"370 ghast_tear", "372 nether_wart", "377 blaze_powder", "378 magma_cream", "384 experience_bottle", "385 fire_charge", "399 nether_star", "405 netherbrick"};
		for (String p : plain)
			register(Integer.parseInt(p.split(" ")[0]), p.split(" ")[1], new Item().func_77637_a(CreativeTabs.MATERIALS));
		register(443, "elytra", new Item().setMaxStackSize(1).func_77656_e(432).func_77637_a(CreativeTabs.TRANSPORTATION));
		register(449, "totem_of_undying", new Item().setMaxStackSize(1).func_77637_a(CreativeTabs.COMBAT));
		String[] records = {"13", "cat", "blocks", "chirp", "far", "mall", "mellohi", "stal", "strad", "ward", "11", "wait"};
		for (int i = 0; i < records.length; i++)
			register(2256 + i, "record_" + records[i], new Item().setMaxStackSize(1).func_77637_a(CreativeTabs.MISC));
		// Vanilla also gives wooden and stone tools, and chainmail, gold and diamond armour, a
		// repair item; here those materials keep the empty stack, so repairMatches never accepts
		// anything for them.
		ToolMaterial.IRON.setRepairItem(new ItemStack(func_111206_d("iron_ingot")));
		ToolMaterial.GOLD.setRepairItem(new ItemStack(func_111206_d("gold_ingot")));
		ToolMaterial.DIAMOND.setRepairItem(new ItemStack(func_111206_d("diamond")));
		ItemArmor.ArmorMaterial.LEATHER.setRepairItem(new ItemStack(func_111206_d("leather")));
		ItemArmor.ArmorMaterial.IRON.setRepairItem(new ItemStack(func_111206_d("iron_ingot")));
	}

	private static Item register(int id, String name, Item item) {
		if (item.unlocalizedName == null) item.func_77655_b(name);
		item.setRegistryName(new ResourceLocation(name));
		field_150901_e.func_177775_a(id, item.getRegistryName(), item);
		return item;
	}

	/** Plain tool material (vanilla has an enum; Forge's EnumHelper builds more through the public constructor). */
	public static final class ToolMaterial {
		public static final ToolMaterial WOOD = new ToolMaterial("WOOD", 0, 59, 2.0F, 0.0F, 15);
		public static final ToolMaterial STONE = new ToolMaterial("STONE", 1, 131, 4.0F, 1.0F, 5);
		public static final ToolMaterial IRON = new ToolMaterial("IRON", 2, 250, 6.0F, 2.0F, 14);
		public static final ToolMaterial DIAMOND = new ToolMaterial("DIAMOND", 3, 1561, 8.0F, 3.0F, 10);
		public static final ToolMaterial GOLD = new ToolMaterial("GOLD", 0, 32, 12.0F, 0.0F, 22);
		private final String name;
		private final int harvestLevel;
		private final int maxUses;
		private final float efficiency;
		private final float attackDamage;
		private final int enchantability;
		private ItemStack repairMaterial = ItemStack.field_190927_a;

		public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damageVsEntity, int enchantability) {
			this.name = name;
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.attackDamage = damageVsEntity;
			this.enchantability = enchantability;
		}

		public String name() {
			return name;
		}

		public int getMaxUses() {
			return maxUses;
		}

		public float getEfficiency() {
			return efficiency;
		}

		public float getAttackDamage() {
			return attackDamage;
		}

		public int getHarvestLevel() {
			return harvestLevel;
		}

		public int getEnchantability() {
			return enchantability;
		}

		public ToolMaterial setRepairItem(ItemStack stack) {
			this.repairMaterial = stack;
			return this;
		}

		public ItemStack getRepairItemStack() {
			return repairMaterial;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
