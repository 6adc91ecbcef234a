// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.EntityVillager (not the real class).
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

/**
 * Profession (0 farmer, 1 librarian, 2 priest, 3 smith, 4 butcher, 5 nitwit) and career (1-based
 * within the profession, 0 = pick one). The trade list is built on first use from a small table
 * of each career's first-tier vanilla trades; items that are not registered are left out.
 */
public class EntityVillager extends EntityAgeable implements IMerchant {
	/** Per profession, per career: name, then trades "item min max>item min max". */
	private static final String[][][] CAREERS = {
			{ { "farmer", "wheat 18 22>emerald 1 1", "emerald 1 1>bread 2 4" }, { "fisherman", "string 15 20>emerald 1 1", "coal 16 24>emerald 1 1" },
					{ "shepherd", "wool 16 22>emerald 1 1" }, { "fletcher", "string 15 20>emerald 1 1", "emerald 1 1>arrow 8 12" } },
			{ { "librarian", "paper 24 36>emerald 1 1", "book 8 10>emerald 1 1" }, { "cartographer", "paper 24 36>emerald 1 1" } },
			{ { "cleric", "rotten_flesh 36 40>emerald 1 1", "emerald 1 1>redstone 1 4", "emerald 1 1>glowstone_dust 1 3" } },
			{ { "armor", "coal 16 24>emerald 1 1", "emerald 4 6>iron_helmet 1 1" }, { "weapon", "coal 16 24>emerald 1 1", "emerald 6 8>iron_axe 1 1" },
					{ "tool", "coal 16 24>emerald 1 1", "emerald 7 9>iron_pickaxe 1 1" } },
			{ { "butcher", "coal 16 24>emerald 1 1", "porkchop 14 18>emerald 1 1" }, { "leather", "leather 9 12>emerald 1 1", "emerald 2 4>leather_helmet 1 1" } },
			{ { "nitwit" } } };

	private int profession;
	private int careerId;
	private int careerLevel;
	protected MerchantRecipeList buyingList;
	private EntityPlayer customer;

	public EntityVillager(World world) {
		this(world, 0);
	}

	public EntityVillager(World world, int profession) {
		super(world);
		this.func_70938_b(profession);
		this.func_70105_a(0.6F, 1.95F);
	}

	@Override
	protected void func_184651_r() {
		// Only five tasks are registered here. The game's villager also registers tasks such as
		// fleeing zombies, trading with and watching its customer, handling doors and mating, so
		// none of those behaviours run.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(2, new EntityAIMoveIndoors(this));
		this.field_70714_bg.func_75776_a(4, new EntityAIOpenDoor(this, true));
		this.field_70714_bg.func_75776_a(9, new EntityAIWanderAvoidWater(this, 0.6D));
		this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
	}

	@Override
	protected boolean func_70692_ba() {
		return false;
	}

	/**
	 * Out-of-range numbers are clamped into the table, so 9 gives 5 (nitwit) and -1 gives 0
	 * (farmer); the game stores the number as given.
	 */
	public void func_70938_b(int profession) {
		this.profession = Math.max(0, Math.min(profession, CAREERS.length - 1));
	}

	public String getCareerName() {
		return CAREERS[profession][Math.max(0, Math.min(careerId, CAREERS[profession].length) - 1)][0];
	}

	/** Opens trading (the player's stand-in merchant slot) unless sneaking, a child, or holding a name tag. */
	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		Item nameTag = Item.func_111206_d("minecraft:name_tag");
		if (nameTag != null && stack.func_77973_b() == nameTag) {
			stack.interactWithEntity(player, this, hand);
			return true;
		}
		if (this.func_70089_S() && !this.func_70940_q() && !this.func_70631_g_() && !player.func_70093_af()) {
			if (this.buyingList == null)
				this.populateBuyingList();
			if (!this.field_70170_p.field_72995_K && !this.buyingList.isEmpty()) {
				this.setCustomer(player);
				player.displayVillagerTradeGui(this);
			} else if (this.buyingList.isEmpty()) {
				return super.func_184645_a(player, hand);
			}
			return true;
		}
		return super.func_184645_a(player, hand);
	}

	private void populateBuyingList() {
		this.buyingList = new MerchantRecipeList();
		String[][] careers = CAREERS[this.profession];
		if (this.careerId <= 0 || this.careerId > careers.length)
			this.careerId = this.field_70146_Z.nextInt(careers.length) + 1;
		// The level never rises past 1 here because only first-tier trades exist, whereas the game
		// raises the level and adds the next tier's trades as trades are used.
		if (this.careerLevel == 0)
			this.careerLevel = 1;
		String[] career = careers[this.careerId - 1];
		for (int i = 1; i < career.length; i++) {
			String[] sides = career[i].split(">");
			ItemStack buy = stack(sides[0], this.field_70146_Z), sell = stack(sides[1], this.field_70146_Z);
			if (!buy.func_190926_b() && !sell.func_190926_b())
				this.buyingList.add(new MerchantRecipe(buy, sell));
		}
	}

	private static ItemStack stack(String spec, Random rand) {
		String[] p = spec.split(" ");
		Item item = Item.func_111206_d("minecraft:" + p[0]);
		int min = Integer.parseInt(p[1]), max = Integer.parseInt(p[2]);
		return item == null ? ItemStack.field_190927_a : new ItemStack(item, min + rand.nextInt(max - min + 1));
	}

	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer player) {
		if (this.buyingList == null)
			this.populateBuyingList();
		return this.buyingList;
	}

	@Override
	public void setCustomer(EntityPlayer player) {
		this.customer = player;
	}

	@Override
	public EntityPlayer getCustomer() {
		return this.customer;
	}

	public boolean func_70940_q() {
		return this.customer != null;
	}

	@Override
	public void func_70933_a(MerchantRecipe recipe) {
		// Only the use count is raised; the game also grants experience, plays a sound and may
		// unlock the next tier of trades.
		recipe.incrementToolUses();
	}

	@Override
	public ITextComponent func_145748_c_() {
		// Both name forms come back without the team colour and hover text that the game attaches.
		if (this.hasCustomName())
			return new TextComponentString(this.getCustomNameTag());
		if (this.buyingList == null)
			this.populateBuyingList();
		return new TextComponentTranslation("entity.Villager." + this.getCareerName());
	}

	@Override
	public EntityVillager func_90011_a(EntityAgeable ageable) {
		// The child always starts as profession 0 with no career, while the game picks a random
		// profession for a new child.
		return new EntityVillager(this.field_70170_p);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// No trades, riches or inventory are written, unlike the game, so a reloaded villager's
		// trades are rebuilt with freshly rolled counts.
		compound.func_74768_a("Profession", this.profession);
		compound.func_74768_a("Career", this.careerId);
		compound.func_74768_a("CareerLevel", this.careerLevel);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.func_70938_b(compound.func_74762_e("Profession"));
		this.careerId = compound.func_74762_e("Career");
		this.careerLevel = compound.func_74762_e("CareerLevel");
		this.buyingList = null;
	}
}
