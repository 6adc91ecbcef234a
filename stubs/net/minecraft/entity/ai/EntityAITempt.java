// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAITempt (not the real class).
package net.minecraft.entity.ai;

import java.util.Collections;
import java.util.Set;

import com.google.common.collect.Sets;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Follows the nearest player within 10 blocks who holds a tempting item in either hand; 100 ticks pause after. */
public class EntityAITempt extends EntityAIBase {
	private final EntityCreature temptedEntity;
	private final double speed;
	private EntityPlayer temptingPlayer;
	private int delayTemptCounter;
	private boolean isRunning;
	private final Set<Item> temptItem;
	private final boolean scaredByPlayerMovement;

	public EntityAITempt(EntityCreature creature, double speed, Item temptItem, boolean scaredByPlayerMovement) {
		this(creature, speed, scaredByPlayerMovement, Sets.newHashSet(temptItem));
	}

	public EntityAITempt(EntityCreature creature, double speed, boolean scaredByPlayerMovement, Set<Item> temptItem) {
		this.temptedEntity = creature;
		this.speed = speed;
		this.temptItem = temptItem == null ? Collections.emptySet() : temptItem;
		this.scaredByPlayerMovement = scaredByPlayerMovement;
		this.func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		if (this.delayTemptCounter > 0) {
			--this.delayTemptCounter;
			return false;
		}
		this.temptingPlayer = this.temptedEntity.field_70170_p.func_72890_a(this.temptedEntity, 10.0D);
		return this.temptingPlayer != null && (this.isTempting(this.temptingPlayer.func_184614_ca()) || this.isTempting(this.temptingPlayer.func_184592_cb()));
	}

	protected boolean isTempting(ItemStack stack) {
		return !stack.func_190926_b() && this.temptItem.contains(stack.func_77973_b());
	}

	@Override
	public boolean func_75253_b() {
		// This stub stops when the player's horizontal motion passes 0.1 at any distance. Vanilla
		// checks only within 6 blocks, and there it stops once the player has moved more than 0.1
		// blocks or turned more than 5 degrees in yaw or pitch.
		if (this.scaredByPlayerMovement && this.temptingPlayer != null
				&& (Math.abs(this.temptingPlayer.field_70159_w) > 0.1D || Math.abs(this.temptingPlayer.field_70179_y) > 0.1D))
			return false;
		return this.func_75250_a();
	}

	@Override
	public void func_75249_e() {
		this.isRunning = true;
	}

	@Override
	public void func_75251_c() {
		this.temptingPlayer = null;
		this.temptedEntity.func_70661_as().func_75499_g();
		this.delayTemptCounter = 100;
		this.isRunning = false;
	}

	@Override
	public void func_75246_d() {
		this.temptedEntity.func_70671_ap().func_75651_a(this.temptingPlayer, (float) (this.temptedEntity.getHorizontalFaceSpeed() + 20),
				(float) this.temptedEntity.getVerticalFaceSpeed());
		if (this.temptedEntity.func_70068_e(this.temptingPlayer) < 6.25D)
			this.temptedEntity.func_70661_as().func_75499_g();
		else
			this.temptedEntity.func_70661_as().func_75497_a(this.temptingPlayer, this.speed);
	}

	public boolean isRunning() {
		return this.isRunning;
	}
}
