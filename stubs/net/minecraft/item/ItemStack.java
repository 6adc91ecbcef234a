// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack (not the real class).
package net.minecraft.item;

import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private static final Random RANDOM = new Random();
	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int amount) {
		this(block, amount, 0);
	}

	public ItemStack(Block block, int amount, int meta) {
		this(Item.func_150898_a(block), amount, meta);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int amount) {
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int meta) {
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = Math.max(0, meta);
	}

	public ItemStack(NBTTagCompound nbt) {
		this.item = Item.func_111206_d(nbt.getString("id"));
		this.stackSize = nbt.getByte("Count");
		this.itemDamage = Math.max(0, nbt.getShort("Damage"));
		if (nbt.func_74764_b("tag")) this.stackTagCompound = nbt.func_74775_l("tag").copy();
	}

	public boolean func_190926_b() {
		if (this == field_190927_a || item == null || item instanceof ItemAir || stackSize <= 0) return true;
		return itemDamage < -32768 || itemDamage > 65535;
	}

	/** Air for an empty stack, like vanilla. */
	public Item func_77973_b() {
		return func_190926_b() ? Item.air() : item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : stackSize;
	}

	public void setCount(int size) {
		this.stackSize = size;
	}

	public void func_190917_f(int quantity) {
		setCount(stackSize + quantity);
	}

	public void func_190918_g(int quantity) {
		func_190917_f(-quantity);
	}

	public ItemStack splitStack(int amount) {
		int i = Math.min(amount, stackSize);
		ItemStack split = func_77946_l();
		split.setCount(i);
		func_190918_g(i);
		return split;
	}

	public ItemStack func_77946_l() {
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(item, stackSize, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.copy();
		return copy;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		ResourceLocation name = Item.field_150901_e.func_177774_c(func_77973_b());
		nbt.setString("id", name == null ? "minecraft:air" : name.toString());
		nbt.setByte("Count", (byte) stackSize);
		nbt.setShort("Damage", (short) itemDamage);
		if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound.copy());
		return nbt;
	}

	public int func_77960_j() {
		return itemDamage;
	}

	public int getItemDamage() {
		return itemDamage;
	}

	public void setItemDamage(int meta) {
		this.itemDamage = Math.max(0, meta);
	}

	public int getMaxDamage() {
		return func_77973_b().getMaxDamage(this);
	}

	public boolean isItemStackDamageable() {
		return !func_190926_b() && item.getMaxDamage(this) > 0 && (stackTagCompound == null || !stackTagCompound.func_74767_n("Unbreakable"));
	}

	public boolean isItemDamaged() {
		return isItemStackDamageable() && itemDamage > 0;
	}

	public int func_77976_d() {
		return func_77973_b().getItemStackLimit(this);
	}

	public boolean isStackable() {
		return func_77976_d() > 1 && (!isItemStackDamageable() || !isItemDamaged());
	}

	/** Adds damage (Unbreaking may skip points); true when the stack broke. */
	public boolean attemptDamageItem(int amount, Random rand) {
		if (!isItemStackDamageable()) return false;
		// For every item, each point is skipped with chance level/(level+1), for example 3 in 4 at
		// Unbreaking III. Vanilla does the same, except that for armor it first keeps the point
		// with a 60% chance.
		int unbreaking = EnchantmentHelper.func_77506_a(Enchantment.getEnchantmentByLocation("unbreaking"), this);
		for (int i = amount; unbreaking > 0 && i > 0; i--)
			if (rand.nextInt(unbreaking + 1) > 0) amount--;
		// A zero or negative amount returns here with the damage unchanged. Vanilla still adds it,
		// so there a negative amount lowers the damage.
		if (amount <= 0) return false;
		itemDamage += amount;
		return itemDamage > getMaxDamage();
	}

	/** Creative players don't wear items out; a broken stack shrinks by one. */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
		// Unbreaking is rolled with this shared static Random, not with the entity's own generator
		// as in vanilla, so a null entity also passes here. Breaking shows no broken-item effect
		// and adds no statistic.
		if (isItemStackDamageable() && attemptDamageItem(amount, RANDOM)) {
			func_190918_g(1);
			itemDamage = 0;
		}
	}

	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
	}

	public static boolean areItemsEqual(ItemStack a, ItemStack b) {
		return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
	}

	public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
	}

	public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
		if (a.func_190926_b() && b.func_190926_b()) return true;
		return !a.func_190926_b() && !b.func_190926_b() && a.stackSize == b.stackSize && a.func_77969_a(b) && areItemStackTagsEqual(a, b);
	}

	@Nullable
	public NBTTagCompound getTagCompound() {
		return stackTagCompound;
	}

	public NBTTagList getEnchantmentTagList() {
		return stackTagCompound == null ? new NBTTagList() : stackTagCompound.getTagList("ench", 10);
	}

	public boolean isItemEnchanted() {
		return stackTagCompound != null && stackTagCompound.func_74764_b("ench") && getEnchantmentTagList().tagCount() > 0;
	}

	public void addEnchantment(Enchantment ench, int level) {
		if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
		if (!stackTagCompound.func_74764_b("ench")) stackTagCompound.func_74782_a("ench", new NBTTagList());
		NBTTagList list = stackTagCompound.getTagList("ench", 10);
		NBTTagCompound tag = new NBTTagCompound();
		tag.setShort("id", (short) Enchantment.getEnchantmentID(ench));
		tag.setShort("lvl", (short) level);
		list.appendTag(tag);
	}

	public EnumRarity getRarity() {
		return func_77973_b().func_77613_e(this);
	}

	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot) {
		return func_77973_b().getAttributeModifiers(slot, this);
	}

	public float getDestroySpeed(IBlockState state) {
		return func_77973_b().getDestroySpeed(this, state);
	}

	public boolean canHarvestBlock(IBlockState state) {
		return func_77973_b().canHarvestBlock(state, this);
	}

	public ActionResult<ItemStack> useItemRightClick(World world, EntityPlayer player, EnumHand hand) {
		return func_77973_b().func_77659_a(world, player, hand);
	}

	public EnumActionResult onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		return func_77973_b().func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
	}

	public boolean interactWithEntity(EntityPlayer player, EntityLivingBase target, EnumHand hand) {
		return func_77973_b().func_111207_a(this, player, target, hand);
	}

	public void updateAnimation(World world, Entity entity, int slot, boolean isSelected) {
		if (!func_190926_b()) item.func_77663_a(this, world, entity, slot, isSelected);
	}

	@Override
	public String toString() {
		return stackSize + "x" + func_77973_b() + "@" + itemDamage;
	}
}
