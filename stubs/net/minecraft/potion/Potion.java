// Plain stand-in for Minecraft 1.12.2's net.minecraft.potion.Potion (not the real class).
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
	public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();

	private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<>();
	private final boolean isBadEffect;
	private final int liquidColor;
	private String name = "";
	private boolean beneficial;

	protected Potion(boolean isBadEffect, int liquidColor) {
		this.isBadEffect = isBadEffect;
		this.liquidColor = liquidColor;
	}

	public static Potion getPotionById(int id) {
		return field_188414_b.func_148745_a(id);
	}

	public static int getIdFromPotion(Potion potion) {
		return field_188414_b.func_148757_b(potion);
	}

	public static Potion func_180142_b(String location) {
		return field_188414_b.func_82594_a(new ResourceLocation(location));
	}

	/** Effect applied each tick on which {@link #func_76397_a} (isReady) is true. */
	public void func_76394_a(EntityLivingBase entity, int amplifier) {
		// Hunger is registered but has no branch here, so its ticks do nothing, unlike vanilla,
		// which adds food exhaustion to a player each tick.
		if (this == MobEffects.field_76428_l) {
			if (entity.func_110143_aJ() < entity.func_110138_aP())
				entity.func_70691_i(1.0F);
		} else if (this == MobEffects.field_76436_u) {
			if (entity.func_110143_aJ() > 1.0F)
				entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
		} else if (this == MobEffects.field_82731_v) {
			entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
		} else if (this == MobEffects.INSTANT_HEALTH && entity.func_70668_bt() != EnumCreatureAttribute.UNDEAD
				|| this == MobEffects.INSTANT_DAMAGE && entity.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
			entity.func_70691_i((float) Math.max(4 << amplifier, 0));
		} else if (this == MobEffects.INSTANT_DAMAGE || this == MobEffects.INSTANT_HEALTH) {
			entity.func_70097_a(DamageSource.field_76376_m, (float) (6 << amplifier));
		}
	}

	/** Instant effects of splash potions and clouds; health is the splash strength (1 at the centre). */
	public void func_180793_a(Entity source, Entity indirectSource, EntityLivingBase entity, int amplifier, double health) {
		boolean heals = this == MobEffects.INSTANT_HEALTH ^ entity.func_70668_bt() == EnumCreatureAttribute.UNDEAD;
		if ((this == MobEffects.INSTANT_HEALTH || this == MobEffects.INSTANT_DAMAGE)) {
			if (heals) {
				entity.func_70691_i((float) (int) (health * (double) (4 << amplifier) + 0.5D));
			} else {
				int damage = (int) (health * (double) (6 << amplifier) + 0.5D);
				entity.func_70097_a(source == null ? DamageSource.field_76376_m : DamageSource.func_76354_b(source, indirectSource), (float) damage);
			}
		} else {
			func_76394_a(entity, amplifier);
		}
	}

	public boolean func_76397_a(int duration, int amplifier) {
		int period;
		if (this == MobEffects.field_76428_l)
			period = 50 >> amplifier;
		else if (this == MobEffects.field_76436_u)
			period = 25 >> amplifier;
		else if (this == MobEffects.field_82731_v)
			period = 40 >> amplifier;
		else
			return this == MobEffects.field_76438_s || func_76403_b() && duration >= 1;
		return period <= 0 || duration % period == 0;
	}

	public boolean func_76403_b() {
		return false;
	}

	public Potion func_76390_b(String name) {
		this.name = name;
		return this;
	}

	public String func_76393_a() {
		return name;
	}

	public boolean func_76398_f() {
		return isBadEffect;
	}

	public int func_76401_j() {
		return liquidColor;
	}

	public Potion func_188413_j() {
		beneficial = true;
		return this;
	}

	public boolean func_188408_i() {
		return beneficial;
	}

	public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
		attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uuid), func_76393_a(), amount, operation));
		return this;
	}

	public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifierMap.entrySet()) {
			IAttributeInstance instance = map.getAttributeInstance(e.getKey());
			if (instance != null)
				instance.removeModifier(e.getValue());
		}
		if (this == MobEffects.field_76444_x)
			entity.setAbsorptionAmount(entity.getAbsorptionAmount() - (float) (4 * (amplifier + 1)));
	}

	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifierMap.entrySet()) {
			IAttributeInstance instance = map.getAttributeInstance(e.getKey());
			if (instance != null) {
				AttributeModifier m = e.getValue();
				instance.removeModifier(m);
				instance.applyModifier(new AttributeModifier(m.getID(), func_76393_a() + " " + amplifier, func_111183_a(amplifier, m), m.getOperation()));
			}
		}
		if (this == MobEffects.field_76444_x)
			entity.setAbsorptionAmount(entity.getAbsorptionAmount() + (float) (4 * (amplifier + 1)));
	}

	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		return modifier.getAmount() * (double) (amplifier + 1);
	}

	/** Registers the vanilla effects the mod names, under their vanilla ids and names. Called once by Bootstrap. */
	public static void registerPotions() {
		register(1, "speed", new Potion(false, 8171462).func_76390_b("effect.moveSpeed").func_188413_j()
				.func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, 2));
		register(2, "slowness", new Potion(true, 5926017).func_76390_b("effect.moveSlowdown")
				.func_111184_a(SharedMonsterAttributes.field_111263_d, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, 2));
		register(3, "haste", new Potion(false, 14270531).func_76390_b("effect.digSpeed").func_188413_j()
				.func_111184_a(SharedMonsterAttributes.field_188790_f, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 0.1D, 2));
		register(5, "strength", new Potion(false, 9643043).func_76390_b("effect.damageBoost").func_188413_j()
				.func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, 0));
		register(6, "instant_health", new PotionInstant(false, 16262179).func_76390_b("effect.heal").func_188413_j());
		register(7, "instant_damage", new PotionInstant(true, 4393481).func_76390_b("effect.harm"));
		register(8, "jump_boost", new Potion(false, 2293580).func_76390_b("effect.jump").func_188413_j());
		register(9, "nausea", new Potion(true, 5578058).func_76390_b("effect.confusion"));
		register(10, "regeneration", new Potion(false, 13458603).func_76390_b("effect.regeneration").func_188413_j());
		register(11, "resistance", new Potion(false, 10044730).func_76390_b("effect.resistance").func_188413_j());
		register(12, "fire_resistance", new Potion(false, 14981690).func_76390_b("effect.fireResistance").func_188413_j());
		register(14, "invisibility", new Potion(false, 8356754).func_76390_b("effect.invisibility").func_188413_j());
		register(15, "blindness", new Potion(true, 2039587).func_76390_b("effect.blindness"));
		register(16, "night_vision", new Potion(false, 2039713).func_76390_b("effect.nightVision").func_188413_j());
		register(17, "hunger", new Potion(true, 5797459).func_76390_b("effect.hunger"));
		register(18, "weakness", new Potion(true, 4738376).func_76390_b("effect.weakness")
				.func_111184_a(SharedMonsterAttributes.field_111264_e, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, 0));
		register(19, "poison", new Potion(true, 5149489).func_76390_b("effect.poison"));
		register(20, "wither", new Potion(true, 3484199).func_76390_b("effect.wither"));
		register(22, "absorption", new Potion(false, 2445989).func_76390_b("effect.absorption").func_188413_j());
		register(25, "levitation", new Potion(true, 13565951).func_76390_b("effect.levitation"));
		register(26, "luck", new Potion(false, 3381504).func_76390_b("effect.luck").func_188413_j()
				.func_111184_a(SharedMonsterAttributes.field_188792_h, "03C3C89D-7037-4B42-869F-B146BCB64D2E", 1.0D, 0));
	}

	private static void register(int id, String name, Potion potion) {
		ResourceLocation key = new ResourceLocation(name);
		potion.setRegistryName(key);
		field_188414_b.func_177775_a(id, key, potion);
	}

	private static class PotionInstant extends Potion {
		PotionInstant(boolean isBadEffect, int liquidColor) {
			super(isBadEffect, liquidColor);
		}

		@Override
		public boolean func_76403_b() {
			return true;
		}
	}
}
