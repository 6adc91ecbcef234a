// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer (not the real class).
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

/**
 * A player: inventory (main hand = the selected hotbar slot, armour, off hand), capabilities,
 * item cooldowns, attack cooldown, melee attacks. Each tick posts PlayerTickEvent START/END around
 * the living update; the living update ticks every inventory stack (Item.onUpdate) and worn armour
 * (onArmorTick) and picks up item entities it touches.
 */
public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71070_bA;
	private final String name;
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	/** A fresh player counts as fully charged; vanilla resets this when the held item changes. */
	protected int ticksSinceLastSwing = 100;
	private ItemStack itemStackMainHand = ItemStack.field_190927_a;
	private IMerchant tradingMerchant;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		this.setUniqueId(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.func_70105_a(0.6F, 1.8F);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
	}

	@Override
	public String func_70005_c_() {
		return this.name;
	}

	@Override
	public float func_70047_e() {
		return this.func_70093_af() ? 1.62F - 0.08F : 1.62F;
	}

	public boolean isSpectator() {
		// Always false, whereas the game's player answers from its game mode, so the spectator
		// no-clip and spectator checks in this class never apply.
		return false;
	}

	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.PLAYERS;
	}

	// ---- ticking ----

	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		this.field_70145_X = this.isSpectator();
		ItemStack main = this.func_184614_ca();
		if (!ItemStack.areItemStacksEqual(this.itemStackMainHand, main)) {
			if (!ItemStack.areItemsEqual(this.itemStackMainHand, main))
				this.resetCooldown();
			this.itemStackMainHand = main.func_190926_b() ? ItemStack.field_190927_a : main.func_77946_l();
		}
		++this.ticksSinceLastSwing;
		super.func_70071_h_();
		this.cooldownTracker.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public void func_70636_d() {
		this.field_71071_by.decrementAnimations();
		this.jumpMovementFactor = this.func_70051_ag() ? 0.026F : 0.02F;
		this.setAIMoveSpeed((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		super.func_70636_d();
		if (this.func_110143_aJ() > 0.0F && !this.isSpectator()) {
			List<Entity> touching = this.field_70170_p.func_72872_a(Entity.class, this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D));
			for (Entity entity : touching)
				if (entity != this && !entity.field_70128_L)
					entity.onCollideWithPlayer(this);
		}
	}

	// ---- equipment: the inventory is the store ----

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		switch (slot) {
		case MAINHAND:
			return this.field_71071_by.getCurrentItem();
		case OFFHAND:
			return this.field_71071_by.offHandInventory.get(0);
		default:
			return this.field_71071_by.armorInventory.get(EntityLiving.armorIndex(slot));
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND:
			this.field_71071_by.field_70462_a.set(this.field_71071_by.currentItem, stack);
			break;
		case OFFHAND:
			this.field_71071_by.offHandInventory.set(0, stack);
			break;
		default:
			this.field_71071_by.armorInventory.set(EntityLiving.armorIndex(slot), stack);
		}
		this.updateEquipmentModifiers();
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return this.field_71071_by.armorInventory;
	}

	// ---- damage ----

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Unlike the game, damage is not scaled by difficulty (none on peaceful, reduced on easy,
		// raised on hard for difficulty-scaled sources), and no sleeping player is woken.
		if (this.func_180431_b(source))
			return false;
		if (this.field_71075_bZ.disableDamage && !source.canHarmInCreative())
			return false;
		if (this.func_110143_aJ() <= 0.0F)
			return false;
		return amount != 0.0F && super.func_70097_a(source, amount);
	}

	@Override
	public void func_180430_e(float distance, float damageMultiplier) {
		if (!this.field_71075_bZ.allowFlying)
			super.func_180430_e(distance, damageMultiplier);
	}

	@Override
	protected void damageArmor(float damage) {
		int amount = (int) Math.max(1.0F, damage / 4.0F);
		for (int i = 0; i < this.field_71071_by.armorInventory.size(); i++) {
			ItemStack stack = this.field_71071_by.armorInventory.get(i);
			if (stack.func_77973_b() instanceof ItemArmor) {
				stack.func_77972_a(amount, this);
				if (stack.func_190926_b())
					this.field_71071_by.armorInventory.set(i, ItemStack.field_190927_a);
			}
		}
	}

	@Override
	protected void damageShield(float damage) {
		if (damage >= 3.0F && this.activeItemStack.func_77973_b().isShield(this.activeItemStack, this)) {
			ItemStack shield = this.activeItemStack;
			shield.func_77972_a(1 + MathHelper.func_76128_c(damage), this);
			if (shield.func_190926_b()) {
				this.setHeldItem(this.getActiveHand(), ItemStack.field_190927_a);
				this.resetActiveHand();
			}
		}
	}

	// ---- attacking ----

	public float getCooldownPeriod() {
		return (float) (1.0D / this.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e() * 20.0D);
	}

	public float func_184825_o(float adjustTicks) {
		return Math.max(0.0F, Math.min(1.0F, ((float) this.ticksSinceLastSwing + adjustTicks) / this.getCooldownPeriod()));
	}

	public void resetCooldown() {
		this.ticksSinceLastSwing = 0;
	}

	/**
	 * Posts AttackEntityEvent (cancelled → nothing), then deals ATTACK_DAMAGE (the held item's
	 * modifiers included) scaled by the attack cooldown, crits when falling, sweeps with a sword,
	 * and calls the held item's hitEntity.
	 */
	public void func_71059_n(Entity target) {
		// What the game adds is left out: enchantment damage bonuses, knockback from sprinting or
		// the knockback enchantment, fire aspect, the blindness and ladder checks on crits, the
		// walking-speed check on sweeps, and the sweeping-edge share of sweep damage, which is a
		// flat 1 here.
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
			return;
		this.updateEquipmentModifiers();
		float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		float strength = this.func_184825_o(0.5F);
		damage *= 0.2F + strength * strength * 0.8F;
		this.resetCooldown();
		if (damage <= 0.0F)
			return;
		boolean charged = strength > 0.9F;
		boolean crit = charged && this.field_70143_R > 0.0F && !this.field_70122_E && !this.func_70090_H() && !this.func_184218_aH()
				&& target instanceof EntityLivingBase && !this.func_70051_ag();
		if (crit)
			damage *= 1.5F;
		boolean sweep = charged && !crit && this.field_70122_E && this.func_184614_ca().func_77973_b() instanceof ItemSword;
		double mx = target.field_70159_w, my = target.field_70181_x, mz = target.field_70179_y;
		if (!target.func_70097_a(DamageSource.func_76365_a(this), damage))
			return;
		if (sweep) {
			for (EntityLivingBase other : this.field_70170_p.func_72872_a(EntityLivingBase.class, target.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D))) {
				if (other != this && other != target && !this.func_184191_r(other) && this.func_70068_e(other) < 9.0D) {
					other.func_70653_a(this, 0.4F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
					other.func_70097_a(DamageSource.func_76365_a(this), 1.0F);
				}
			}
			this.func_184810_cG();
		}
		if (target instanceof EntityPlayerMP && target.field_70133_I) {
			((EntityPlayerMP) target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
			target.field_70133_I = false;
			target.field_70159_w = mx;
			target.field_70181_x = my;
			target.field_70179_y = mz;
		}
		this.setLastAttackedEntity(target);
		ItemStack held = this.func_184614_ca();
		if (!held.func_190926_b() && target instanceof EntityLivingBase) {
			held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
			if (held.func_190926_b())
				this.setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}

	public void func_184810_cG() {
		double dx = (double) (-MathHelper.func_76126_a(this.field_70177_z * 0.017453292F));
		double dz = (double) MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
		if (this.field_70170_p instanceof WorldServer)
			((WorldServer) this.field_70170_p).func_175739_a(EnumParticleTypes.SWEEP_ATTACK, this.field_70165_t + dx, this.field_70163_u + (double) this.field_70131_O * 0.5D,
					this.field_70161_v + dz, 0, dx, 0.0D, dz, 0.0D);
	}

	// ---- interaction ----

	/**
	 * A right-click on an entity, as the host's use-entity handling does it: the entity's own
	 * interaction first, else the held item's itemInteractionForEntity.
	 */
	public EnumActionResult interactOn(Entity entity, EnumHand hand) {
		// No Forge entity-interact event is posted first, and spectators get no special handling,
		// unlike the game.
		if (entity.processInitialInteract(this, hand))
			return EnumActionResult.SUCCESS;
		ItemStack stack = this.func_184586_b(hand);
		if (!stack.func_190926_b() && entity instanceof EntityLivingBase) {
			ItemStack used = this.field_71075_bZ.field_75098_d ? stack.func_77946_l() : stack;
			if (used.interactWithEntity(this, (EntityLivingBase) entity, hand)) {
				if (used.func_190926_b() && !this.field_71075_bZ.field_75098_d)
					this.setHeldItem(hand, ItemStack.field_190927_a);
				return EnumActionResult.SUCCESS;
			}
		}
		return EnumActionResult.PASS;
	}

	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
	}

	public void displayVillagerTradeGui(IMerchant merchant) {
		// The merchant is only recorded; no trading container is opened or sent to a client, as
		// the game's server player would do.
		this.tradingMerchant = merchant;
	}

	/** Stand-in: the merchant whose trades the player has open, or null. */
	public IMerchant getTradingMerchant() {
		return this.tradingMerchant;
	}

	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
		// Pos, facing and stack are ignored, whereas the game, when allowEdit is false, still
		// allows a stack whose tags permit placing on the targeted block.
		return this.field_71075_bZ.allowEdit;
	}

	public CooldownTracker func_184811_cZ() {
		return this.cooldownTracker;
	}

	public float func_184817_da() {
		return (float) this.func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e();
	}

	// ---- NBT ----

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Each stack goes under its own Slot<index> tag for indices 0 to 40, instead of the game's
		// Inventory list with its own armour and off-hand slot numbers, so neither format reads
		// the other.
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.currentItem);
		for (int i = 0; i < this.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = this.field_71071_by.func_70301_a(i);
			if (!stack.func_190926_b())
				compound.func_74782_a("Slot" + i, stack.func_77955_b(new NBTTagCompound()));
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.field_71071_by.currentItem = compound.func_74762_e("SelectedItemSlot");
		for (int i = 0; i < this.field_71071_by.func_70302_i_(); i++)
			this.field_71071_by.setInventorySlotContents(i, compound.func_74764_b("Slot" + i) ? new ItemStack(compound.func_74775_l("Slot" + i)) : ItemStack.field_190927_a);
	}
}
