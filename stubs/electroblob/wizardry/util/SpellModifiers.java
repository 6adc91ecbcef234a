// Plain replacement for Electroblob's Wizardry's electroblob.wizardry.util.SpellModifiers (not the real class).
package electroblob.wizardry.util;

import java.util.HashMap;
import java.util.Map;

// Multipliers by key ("potency", "cost", ...); an unset key counts as 1.
public class SpellModifiers {
	private final Map<String, Float> multipliers = new HashMap<>();

	public SpellModifiers set(String key, float value, boolean needsSyncing) {
		multipliers.put(key, value);
		return this;
	}

	public float get(String key) {
		Float value = multipliers.get(key);
		return value == null ? 1 : value;
	}
}
