// Plain replacement for WizardryUtils' com.windanesz.wizardryutils.capability.SummonedCreatureData (not the real class).
package com.windanesz.wizardryutils.capability;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

// Summon data attached to every EntityCreature (made on first query); only summoned ones have a caster.
public class SummonedCreatureData {
	private static final Map<EntityLivingBase, SummonedCreatureData> DATA = new WeakHashMap<>();

	private EntityLivingBase caster;
	private int lifetime = -1;
	private boolean followOwner;

	// Null for entities that are not EntityCreatures.
	@Nullable
	public static synchronized SummonedCreatureData get(EntityLivingBase entity) {
		if (!(entity instanceof EntityCreature))
			return null;
		return DATA.computeIfAbsent(entity, e -> new SummonedCreatureData());
	}

	@Nullable
	public EntityLivingBase getCaster() {
		return caster;
	}

	public void setCaster(@Nullable EntityLivingBase caster) {
		this.caster = caster;
	}

	public void setLifetime(int lifetime) {
		this.lifetime = lifetime;
	}

	public boolean shouldFollowOwner() {
		return followOwner;
	}

	public void setFollowOwner(boolean followOwner) {
		this.followOwner = followOwner;
	}

	// A summon whose lifetime is over vanishes (server side).
	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		EntityLivingBase entity = event.getEntityLiving();
		SummonedCreatureData data;
		synchronized (SummonedCreatureData.class) {
			data = DATA.get(entity);
		}
		if (data != null && data.caster != null && data.lifetime > 0 && !entity.field_70170_p.field_72995_K && entity.field_70173_aa > data.lifetime)
			entity.func_70106_y();
	}
}
