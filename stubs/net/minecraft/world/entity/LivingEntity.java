// Stand-in for Minecraft's LivingEntity: health that damage lowers.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * hurt ignores source; Minecraft can refuse damage.
 */
public class LivingEntity extends Entity {
	private float health = 20f;

	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

	public float getHealth() { return health; }
	public boolean hurt(String source, float amount) { health = Math.max(0f, health - amount); return true; }
}
