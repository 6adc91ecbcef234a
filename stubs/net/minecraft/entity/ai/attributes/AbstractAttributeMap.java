// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AbstractAttributeMap (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

public abstract class AbstractAttributeMap {
	/**
	 * Name lookups here are case-sensitive; vanilla keys this map by lowercased name, so any case
	 * matches.
	 */
	protected final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<>();

	public IAttributeInstance getAttributeInstance(IAttribute attribute) {
		return attributesByName.get(attribute.func_111108_a());
	}

	public IAttributeInstance getAttributeInstanceByName(String name) {
		return attributesByName.get(name);
	}

	public IAttributeInstance func_111150_b(IAttribute attribute) {
		if (attributesByName.containsKey(attribute.func_111108_a()))
			throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance instance = createInstance(attribute);
		attributesByName.put(attribute.func_111108_a(), instance);
		return instance;
	}

	protected abstract IAttributeInstance createInstance(IAttribute attribute);

	public void removeAttributeModifiers(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
			IAttributeInstance instance = getAttributeInstanceByName(e.getKey());
			if (instance != null)
				instance.removeModifier(e.getValue());
		}
	}

	public void applyAttributeModifiers(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
			IAttributeInstance instance = getAttributeInstanceByName(e.getKey());
			if (instance != null) {
				instance.removeModifier(e.getValue());
				instance.applyModifier(e.getValue());
			}
		}
	}
}
