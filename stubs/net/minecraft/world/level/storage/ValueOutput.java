// Stand-in for Minecraft's ValueOutput: the values saved with an entity.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
	public final Map<String, Float> values = new HashMap<>();

	public void putFloat(String key, float value) { values.put(key, value); }
}
