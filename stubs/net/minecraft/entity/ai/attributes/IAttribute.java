// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttribute (not the real class).
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
	String func_111108_a();

	double clampValue(double value);

	double getDefaultValue();
}
