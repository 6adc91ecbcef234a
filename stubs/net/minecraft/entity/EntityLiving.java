// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLiving (not the real class).
package net.minecraft.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

/**
 * A mob with AI. The constructor builds the helpers and the navigator ({@link #func_175447_b}),
 * then, on the server only, calls {@link #func_184651_r} (initEntityAI) — before any subclass
 * field or constructor code runs, as in vanilla. Each server tick onLivingUpdate runs the target
 * tasks, the tasks, the navigator, the move, look and jump helpers.
 */
public abstract class EntityLiving extends EntityLivingBase {
	public final EntityAITasks field_70714_bg;
	public final EntityAITasks field_70715_bh;
	private EntityLookHelper lookHelper;
	protected EntityMoveHelper field_70765_h;
	protected EntityJumpHelper jumpHelper;
	protected PathNavigate field_70699_by;
	protected int field_70728_aV;
	private EntityLivingBase attackTarget;
	private boolean persistenceRequired;
	private boolean noAI;
	private int livingSoundTime;
	private final ItemStack[] inventoryHands = { ItemStack.field_190927_a, ItemStack.field_190927_a };
	private final ItemStack[] inventoryArmor = { ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a };
	protected float[] inventoryHandsDropChances = new float[2];
	protected float[] inventoryArmorDropChances = new float[4];
	private final Map<PathNodeType, Float> mapPathPriority = new EnumMap<>(PathNodeType.class);

	public EntityLiving(World world) {
		super(world);
		this.field_70714_bg = new EntityAITasks();
		this.field_70715_bh = new EntityAITasks();
		this.lookHelper = new EntityLookHelper(this);
		this.field_70765_h = new EntityMoveHelper(this);
		this.jumpHelper = new EntityJumpHelper(this);
		this.field_70699_by = this.func_175447_b(world);
		Arrays.fill(this.inventoryArmorDropChances, 0.085F);
		Arrays.fill(this.inventoryHandsDropChances, 0.085F);
		if (world != null && !world.field_72995_K)
			this.func_184651_r();
	}

	protected void func_184651_r() {
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
	}

	protected PathNavigate func_175447_b(World world) {
		return new PathNavigateGround(this, world);
	}

	public PathNavigate func_70661_as() {
		return this.field_70699_by;
	}

	public EntityMoveHelper func_70605_aq() {
		return this.field_70765_h;
	}

	public EntityLookHelper func_70671_ap() {
		return this.lookHelper;
	}

	public EntityJumpHelper getJumpHelper() {
		return this.jumpHelper;
	}

	public void func_184644_a(PathNodeType type, float priority) {
		this.mapPathPriority.put(type, priority);
	}

	public EntityLivingBase func_70638_az() {
		return this.attackTarget;
	}

	public void func_70624_b(EntityLivingBase target) {
		this.attackTarget = target;
	}

	/**
	 * Always true in this stub; vanilla returns false for EntityGhast and true for any other
	 * class.
	 */
	public boolean canAttackClass(Class<? extends EntityLivingBase> cls) {
		return true;
	}

	public void func_94061_f(boolean disable) {
		this.noAI = disable;
	}

	@Override
	public boolean func_70613_aW() {
		return super.func_70613_aW() && !this.noAI;
	}

	public void func_110163_bv() {
		this.persistenceRequired = true;
	}

	public boolean isNoDespawnRequired() {
		return this.persistenceRequired;
	}

	protected boolean func_70692_ba() {
		return true;
	}

	// ---- ticking ----

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (this.func_70089_S() && this.field_70146_Z.nextInt(1000) < this.livingSoundTime++) {
			this.livingSoundTime = -this.getTalkInterval();
			SoundEvent sound = this.func_184639_G();
			if (sound != null)
				this.func_184185_a(sound, this.func_70599_aP(), this.getSoundPitch());
		}
	}

	public int getTalkInterval() {
		return 80;
	}

	protected SoundEvent func_184639_G() {
		return null;
	}

	@Override
	protected final void updateEntityActionState() {
		// Vanilla also clears the sensing cache before the tasks and, while riding another
		// EntityLiving, updates that mob's AI; this stub does neither.
		++this.idleTime;
		this.despawnEntity();
		this.field_70715_bh.func_75774_a();
		this.field_70714_bg.func_75774_a();
		this.field_70699_by.func_75501_e();
		this.func_70619_bc();
		this.field_70765_h.func_75641_c();
		this.lookHelper.func_75649_a();
		this.jumpHelper.func_75661_b();
	}

	protected void func_70619_bc() {
	}

	protected void despawnEntity() {
		if (this.persistenceRequired) {
			this.idleTime = 0;
			return;
		}
		Entity player = this.field_70170_p.func_72890_a(this, -1.0D);
		if (player != null) {
			double d = player.func_70068_e(this);
			if (this.func_70692_ba() && d > 16384.0D)
				this.func_70106_y();
			if (this.idleTime > 600 && this.field_70146_Z.nextInt(800) == 0 && d > 1024.0D && this.func_70692_ba())
				this.func_70106_y();
			else if (d < 1024.0D)
				this.idleTime = 0;
		}
	}

	public void func_70625_a(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
		double dx = entity.field_70165_t - this.field_70165_t;
		double dz = entity.field_70161_v - this.field_70161_v;
		double dy = entity instanceof EntityLivingBase ? entity.field_70163_u + entity.func_70047_e() - (this.field_70163_u + this.func_70047_e())
				: (entity.func_174813_aQ().field_72338_b + entity.func_174813_aQ().field_72337_e) / 2.0D - (this.field_70163_u + this.func_70047_e());
		double h = MathHelper.func_76133_a(dx * dx + dz * dz);
		float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
		float pitch = (float) (-(Math.atan2(dy, h) * (180D / Math.PI)));
		this.field_70125_A = EntityLookHelper.updateRotation(this.field_70125_A, pitch, maxPitchIncrease);
		this.field_70177_z = EntityLookHelper.updateRotation(this.field_70177_z, yaw, maxYawIncrease);
	}

	/** Called by EntityAIEatGrass when the mob has eaten. */
	public void eatGrassBonus() {
	}

	public int getVerticalFaceSpeed() {
		return 40;
	}

	public int getHorizontalFaceSpeed() {
		return 10;
	}

	@Override
	public void setAIMoveSpeed(float speed) {
		super.setAIMoveSpeed(speed);
		this.moveForward = speed;
	}

	public void setMoveForward(float amount) {
		this.moveForward = amount;
	}

	public void setMoveVertical(float amount) {
		this.moveVertical = amount;
	}

	// ---- interaction ----

	/** Runs {@link #func_184645_a} (processInteract) for a live mob. */
	@Override
	public boolean processInitialInteract(EntityPlayer player, EnumHand hand) {
		// Vanilla first handles leads here, releasing a held mob or tying one with a lead from the
		// player's hand, before processInteract; this stub has no leashes.
		return this.func_70089_S() && this.func_184645_a(player, hand);
	}

	protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		return false;
	}

	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData) {
		// Vanilla also adds a small random follow-range modifier and makes the mob left-handed
		// with a 5% chance; this stub returns the data unchanged.
		return livingData;
	}

	// ---- equipment ----

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		switch (slot) {
		case MAINHAND:
			return inventoryHands[0];
		case OFFHAND:
			return inventoryHands[1];
		default:
			return inventoryArmor[armorIndex(slot)];
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND:
			inventoryHands[0] = stack;
			break;
		case OFFHAND:
			inventoryHands[1] = stack;
			break;
		default:
			inventoryArmor[armorIndex(slot)] = stack;
		}
		this.updateEquipmentModifiers();
	}

	/** FEET 0, LEGS 1, CHEST 2, HEAD 3, as vanilla's armour slot index. */
	public static int armorIndex(EntityEquipmentSlot slot) {
		switch (slot) {
		case FEET:
			return 0;
		case LEGS:
			return 1;
		case CHEST:
			return 2;
		case HEAD:
			return 3;
		default:
			throw new IllegalArgumentException("Not an armour slot: " + slot);
		}
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return Arrays.asList(inventoryArmor);
	}

	public void func_184642_a(EntityEquipmentSlot slot, float chance) {
		if (slot == EntityEquipmentSlot.MAINHAND || slot == EntityEquipmentSlot.OFFHAND)
			this.inventoryHandsDropChances[slot == EntityEquipmentSlot.MAINHAND ? 0 : 1] = chance;
		else
			this.inventoryArmorDropChances[armorIndex(slot)] = chance;
	}

	// ---- drops ----

	protected ResourceLocation func_184647_J() {
		return null;
	}

	protected Item func_146068_u() {
		return null;
	}

	@Override
	protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
		Item item = this.func_146068_u();
		if (item != null) {
			int n = this.field_70146_Z.nextInt(3) + (lootingModifier > 0 ? this.field_70146_Z.nextInt(lootingModifier + 1) : 0);
			for (int i = 0; i < n; ++i)
				this.dropItem(item, 1);
		}
	}

	/** The loot table of {@link #func_184647_J}, or else {@link #func_146068_u}'s item; then the equipment by drop chance. */
	@Override
	protected void dropLoot(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
		ResourceLocation tableName = this.func_184647_J();
		if (tableName == null || !(this.field_70170_p instanceof WorldServer)) {
			super.dropLoot(wasRecentlyHit, lootingModifier, source);
		} else {
			LootTable table = this.field_70170_p.func_184146_ak().func_186521_a(tableName);
			// Unlike vanilla, the context gets only the killer's luck, not the looted entity, the
			// killing player or the damage source.
			LootContext.Builder builder = new LootContext.Builder((WorldServer) this.field_70170_p);
			if (wasRecentlyHit && this.attackingPlayer != null)
				builder = builder.func_186469_a(this.attackingPlayer.func_184817_da());
			List<ItemStack> loot = table.func_186462_a(this.field_70146_Z, builder.func_186471_a());
			for (ItemStack stack : loot)
				this.func_70099_a(stack, 0.0F);
		}
		this.dropEquipment(wasRecentlyHit, lootingModifier);
	}

	protected void dropEquipment(boolean wasRecentlyHit, int lootingModifier) {
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
			ItemStack stack = this.func_184582_a(slot);
			boolean hand = slot == EntityEquipmentSlot.MAINHAND || slot == EntityEquipmentSlot.OFFHAND;
			float chance = hand ? this.inventoryHandsDropChances[slot == EntityEquipmentSlot.MAINHAND ? 0 : 1]
					: this.inventoryArmorDropChances[armorIndex(slot)];
			// Vanilla also skips stacks with Curse of Vanishing and gives damageable stacks that
			// were not guaranteed drops random damage; here the stack drops as it is.
			if (!stack.func_190926_b() && (chance > 1.0F
					|| wasRecentlyHit && this.field_70146_Z.nextFloat() - (float) lootingModifier * 0.01F < chance))
				this.func_70099_a(stack, 0.0F);
		}
	}

	// ---- NBT ----

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74757_a("PersistenceRequired", this.persistenceRequired);
		compound.func_74757_a("NoAI", this.noAI);
		// Vanilla saves equipment as ArmorItems and HandItems lists along with their drop chances;
		// these per-slot keys differ, and drop chances are not saved.
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
			ItemStack stack = this.func_184582_a(slot);
			if (!stack.func_190926_b())
				compound.func_74782_a("Equipment." + slot.name(), stack.func_77955_b(new NBTTagCompound()));
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.persistenceRequired = compound.func_74767_n("PersistenceRequired");
		this.noAI = compound.func_74767_n("NoAI");
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values())
			if (compound.func_74764_b("Equipment." + slot.name()))
				this.func_184201_a(slot, new ItemStack(compound.func_74775_l("Equipment." + slot.name())));
	}
}
