// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AttributeMap (not the real class).
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {
	@Override
	protected IAttributeInstance createInstance(IAttribute attribute) {
		return new ModifiableAttributeInstance(this, attribute);
	}
}
