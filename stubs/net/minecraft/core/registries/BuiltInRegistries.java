// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BuiltInRegistries {
	public static final Registry ENTITY_TYPE = new Registry();

	static {
		for (String path : "cow sheep pig goat horse donkey mule llama trader_llama rabbit mooshroom chicken fox wolf cat ocelot polar_bear turtle axolotl".split(" ")) {
			ENTITY_TYPE.register(path, Animal::new);
		}
		for (String path : "cod salmon tropical_fish pufferfish squid glow_squid dolphin tadpole zombie".split(" ")) {
			ENTITY_TYPE.register(path, Mob::new);
		}
	}

	public static class Registry {
		private final Map<Identifier, EntityType<?>> types = new HashMap<>();

		/**
		 * An unknown id gives null here, whereas Minecraft's entity registry is defaulted and
		 * returns the pig type.
		 */
		public EntityType<?> getValue(Identifier id) { return types.get(id); }

		<T extends Mob> void register(String path, BiFunction<EntityType<T>, Level, T> factory) {
			Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
			types.put(id, new EntityType<>(id, factory));
		}
	}
}
