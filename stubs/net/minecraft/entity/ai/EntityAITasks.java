// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAITasks (not the real class).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Vanilla scheduling: every third tick idle tasks may start (lower priority number first, unless a
 * running task with a lower-or-equal number uses the same mutex bits) and running ones that can
 * no longer run stop; on the other ticks running tasks are checked for continuing. Running tasks
 * are updated every tick.
 */
public class EntityAITasks {
	private final List<EntityAITaskEntry> taskEntries = new ArrayList<>();
	private final Set<EntityAITaskEntry> executingTaskEntries = new LinkedHashSet<>();
	private int tickCount;

	public void func_75776_a(int priority, EntityAIBase task) {
		this.taskEntries.add(new EntityAITaskEntry(priority, task));
	}

	public void func_85156_a(EntityAIBase task) {
		for (EntityAITaskEntry entry : new ArrayList<>(this.taskEntries)) {
			if (entry.action == task) {
				if (entry.using) {
					entry.using = false;
					entry.action.func_75251_c();
					this.executingTaskEntries.remove(entry);
				}
				this.taskEntries.remove(entry);
			}
		}
	}

	public boolean isRunning(EntityAIBase task) {
		for (EntityAITaskEntry entry : this.executingTaskEntries)
			if (entry.action == task)
				return true;
		return false;
	}

	public void func_75774_a() {
		if (this.tickCount++ % 3 == 0) {
			for (EntityAITaskEntry entry : new ArrayList<>(this.taskEntries)) {
				if (entry.using) {
					if (!this.canUse(entry) || !entry.action.func_75253_b()) {
						entry.using = false;
						entry.action.func_75251_c();
						this.executingTaskEntries.remove(entry);
					}
				} else if (this.canUse(entry) && entry.action.func_75250_a()) {
					entry.using = true;
					entry.action.func_75249_e();
					this.executingTaskEntries.add(entry);
				}
			}
		} else {
			for (EntityAITaskEntry entry : new ArrayList<>(this.executingTaskEntries)) {
				if (!entry.action.func_75253_b()) {
					entry.using = false;
					entry.action.func_75251_c();
					this.executingTaskEntries.remove(entry);
				}
			}
		}
		for (EntityAITaskEntry entry : new ArrayList<>(this.executingTaskEntries))
			entry.action.func_75246_d();
	}

	private boolean canUse(EntityAITaskEntry entry) {
		for (EntityAITaskEntry other : this.taskEntries) {
			if (other == entry || !this.executingTaskEntries.contains(other))
				continue;
			if (entry.priority >= other.priority) {
				if ((entry.action.func_75247_h() & other.action.func_75247_h()) != 0)
					return false;
			} else if (!other.action.func_75252_g()) {
				return false;
			}
		}
		return true;
	}

	public static class EntityAITaskEntry {
		public final EntityAIBase action;
		public final int priority;
		public boolean using;

		public EntityAITaskEntry(int priority, EntityAIBase action) {
			this.priority = priority;
			this.action = action;
		}
	}
}
