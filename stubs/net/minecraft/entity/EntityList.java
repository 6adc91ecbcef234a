// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityList (not the real class).
package net.minecraft.entity;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Entity ids. The vanilla entities the mod names are registered here by {@link #init()}; mods'
 * entities are the EntityEntries of {@code ForgeRegistries.ENTITIES}, looked up first.
 */
public class EntityList {
	public static final ResourceLocation LIGHTNING_BOLT = new ResourceLocation("lightning_bolt");
	public static final RegistryNamespaced<ResourceLocation, Class<? extends Entity>> REGISTRY = new RegistryNamespaced<>();
	private static final Map<Class<? extends Entity>, String> OLD_NAMES = new HashMap<>();

	/** Registers the vanilla entities the mod names, with their 1.12 ids. Called once by Bootstrap. */
	public static void init() {
		register(2, "item", EntityItem.class, "Item");
		register(3, "area_effect_cloud", EntityAreaEffectCloud.class, "AreaEffectCloud");
		register(10, "arrow", EntityTippedArrow.class, "Arrow");
		register(14, "small_fireball", EntitySmallFireball.class, "SmallFireball");
		register(16, "potion", EntityPotion.class, "ThrownPotion");
		register(30, "armor_stand", EntityArmorStand.class, "ArmorStand");
		register(64, "wither", EntityWither.class, "WitherBoss");
		register(66, "witch", EntityWitch.class, "Witch");
		register(99, "villager_golem", EntityIronGolem.class, "VillagerGolem");
		register(101, "rabbit", EntityRabbit.class, "Rabbit");
		register(120, "villager", EntityVillager.class, "Villager");
		register(200, "lightning_bolt", EntityLightningBolt.class, "LightningBolt");
	}

	private static void register(int id, String name, Class<? extends Entity> cls, String oldName) {
		REGISTRY.func_177775_a(id, new ResourceLocation(name), cls);
		OLD_NAMES.put(cls, oldName);
	}

	private static EntityEntry forgeEntry(Class<? extends Entity> cls) {
		for (EntityEntry entry : ForgeRegistries.ENTITIES)
			if (entry.getEntityClass() == cls)
				return entry;
		return null;
	}

	public static ResourceLocation func_191301_a(Entity entity) {
		return getKey(entity.getClass());
	}

	public static ResourceLocation getKey(Class<? extends Entity> cls) {
		EntityEntry entry = forgeEntry(cls);
		return entry != null ? entry.getRegistryName() : REGISTRY.func_177774_c(cls);
	}

	/** The entity's translation name ("Villager", or the mod entry's name), or null if unregistered. */
	public static String getEntityString(Entity entity) {
		EntityEntry entry = forgeEntry(entity.getClass());
		return entry != null ? entry.getName() : OLD_NAMES.get(entity.getClass());
	}

	public static Class<? extends Entity> getClass(ResourceLocation key) {
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(key);
		return entry != null ? entry.getEntityClass() : REGISTRY.func_82594_a(key);
	}

	/** Builds the entity with that id through its (World) constructor; null if the id is unknown. */
	public static Entity func_188429_b(ResourceLocation key, World world) {
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(key);
		if (entry != null)
			return entry.newInstance(world);
		Class<? extends Entity> cls = REGISTRY.func_82594_a(key);
		if (cls == null)
			return null;
		try {
			Constructor<? extends Entity> ctor = cls.getConstructor(World.class);
			return ctor.newInstance(world);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + key, e);
		}
	}

}
