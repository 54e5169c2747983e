// Stand-in for Minecraft's ValueInput: the values an entity is loaded from.
package net.minecraft.world.level.storage;

import java.util.Map;

public class ValueInput {
	private final Map<String, Float> values;

	public ValueInput(Map<String, Float> values) { this.values = values; }

	public float getFloatOr(String key, float fallback) { return values.getOrDefault(key, fallback); }
}
