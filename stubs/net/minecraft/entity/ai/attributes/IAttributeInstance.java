// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttributeInstance (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

/**
 * The real interface also offers per-operation modifier lookup and removeAllModifiers.
 */
public interface IAttributeInstance {
	IAttribute getAttribute();

	double getBaseValue();

	void func_111128_a(double baseValue);

	double func_111126_e();

	Collection<AttributeModifier> getModifiers();

	AttributeModifier getModifier(UUID id);

	boolean hasModifier(AttributeModifier modifier);

	void applyModifier(AttributeModifier modifier);

	void removeModifier(AttributeModifier modifier);

	void removeModifier(UUID id);
}
