// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
	private final IAttribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	/**
	 * The map argument is ignored, so base-value and modifier changes are never reported to it as
	 * the real instance does.
	 */
	public ModifiableAttributeInstance(AbstractAttributeMap map, IAttribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.getDefaultValue();
	}

	@Override
	public IAttribute getAttribute() { return attribute; }

	@Override
	public double getBaseValue() { return baseValue; }

	@Override
	public void func_111128_a(double baseValue) { this.baseValue = baseValue; }

	@Override
	public double func_111126_e() {
		// Recomputed on every call; the real instance caches the value until a change and also
		// applies modifiers from the attribute's parents.
		double value = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.getOperation() == 0)
				value += m.getAmount();
		double result = value;
		for (AttributeModifier m : modifiers.values())
			if (m.getOperation() == 1)
				result += value * m.getAmount();
		for (AttributeModifier m : modifiers.values())
			if (m.getOperation() == 2)
				result *= 1.0D + m.getAmount();
		return attribute.clampValue(result);
	}

	@Override
	public Collection<AttributeModifier> getModifiers() { return new ArrayList<>(modifiers.values()); }

	@Override
	public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }

	@Override
	public boolean hasModifier(AttributeModifier modifier) { return modifiers.containsKey(modifier.getID()); }

	@Override
	public void applyModifier(AttributeModifier modifier) {
		if (hasModifier(modifier))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.getID(), modifier);
	}

	@Override
	public void removeModifier(AttributeModifier modifier) { modifiers.remove(modifier.getID()); }

	@Override
	public void removeModifier(UUID id) { modifiers.remove(id); }
}
