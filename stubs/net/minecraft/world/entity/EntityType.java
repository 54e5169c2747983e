// Stand-in for Minecraft's EntityType: an id and how to make one.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	private final Identifier id;
	private final BiFunction<EntityType<T>, Level, T> factory;

	public EntityType(Identifier id, BiFunction<EntityType<T>, Level, T> factory) { this.id = id; this.factory = factory; }

	public T create(Level level) { return factory.apply(this, level); }
	@Override public String toString() { return id.toString(); }
}
