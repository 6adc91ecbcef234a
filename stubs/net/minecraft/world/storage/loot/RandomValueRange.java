// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.RandomValueRange (not the real class).
package net.minecraft.world.storage.loot;

import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.util.math.MathHelper;

/** A number or {min, max}. */
public class RandomValueRange {
	private final float min, max;

	public RandomValueRange(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public RandomValueRange(float value) {
		this(value, value);
	}

	public int generateInt(Random rand) { return MathHelper.getInt(rand, MathHelper.floor(min), MathHelper.floor(max)); }
	public float generateFloat(Random rand) { return MathHelper.nextFloat(rand, min, max); }

	static RandomValueRange parse(JsonElement json) {
		if (json == null) return new RandomValueRange(0.0F);
		if (json.isJsonPrimitive()) return new RandomValueRange(json.getAsFloat());
		JsonObject o = json.getAsJsonObject();
		// A missing min or max throws NullPointerException here, where the game's deserializer
		// throws JsonSyntaxException.
		return new RandomValueRange(o.get("min").getAsFloat(), o.get("max").getAsFloat());
	}
}
