/*
 * Registers a seat entity that stores no data and cannot be damaged. Its entry is built lazily in
 * initElements with an update interval of 1 tick, and it discards itself on any tick in which it
 * has no passengers.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntitySeat extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Registered one above EntitySatyr's 57.
	 */
	public static final int ENTITYID = 58;
	public EntitySeat(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 61);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntitySeatCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "seat"), ENTITYID)
				.name("seat")
				.tracker(64, 1, true)
				.build());
	}

	/**
	 * Because the data and both NBT overrides are empty, nothing is written or restored, so a
	 * reloaded seat carries no state.
	 */
	public static class EntitySeatCustom extends Entity {
		public EntitySeatCustom(World world) {
			super(world);
			this.field_70145_X = true;
			this.func_70105_a(0.001f, 0.001f);
		}

		@Override
		protected void func_70088_a() {}

		@Override
		protected void func_70037_a(NBTTagCompound compound) {}

		@Override
		protected void func_70014_b(NBTTagCompound compound) {}

		@Override
		public boolean func_70067_L() {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			return false;
		}

		// the seat removes itself once nobody rides it
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// A seat that is spawned or loaded without a passenger is removed on its first tick.
			if (this.func_184188_bt().isEmpty()) {
				this.func_70106_y();
			}
		}
	}
}
