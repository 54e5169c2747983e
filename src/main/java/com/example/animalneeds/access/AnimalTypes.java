/*
 * Groups vanilla entity types into fixed categories and answers the membership questions used to
 * choose which AI goals a mob receives. Each set is built once, at class initialization, by
 * looking up namespaced ids in the entity type registry, so the registry must already hold these
 * types when the class is first touched. Categories overlap: chicken is both a bird and prey,
 * rabbit both a land herbivore and prey, and the four fish sit in both the aquatic and prey sets.
 */
package com.example.animalneeds.access;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class AnimalTypes {

	/**
	 * Set.of rejects duplicate and null elements, so an id that repeats a type, or a lookup that
	 * yields null, makes class initialization fail.
	 */
	public static final Set<EntityType<?>> LAND_HERBIVORES = Set.of(
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "cow")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "sheep")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "pig")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "goat")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "horse")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "donkey")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "mule")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "llama")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "trader_llama")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "rabbit")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "mooshroom"))
	);

	/**
	 * Holds only chicken, the one type that gets the grass-pecking goal instead of grazing.
	 */
	public static final Set<EntityType<?>> BIRDS = Set.of(
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "chicken"))
	);

	/**
	 * Tadpole and axolotl are grouped here with the fish and squid, so they get the seagrass goal
	 * in the initializer.
	 */
	public static final Set<EntityType<?>> AQUATIC = Set.of(
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "cod")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "salmon")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "tropical_fish")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "pufferfish")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "squid")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "glow_squid")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "dolphin")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "axolotl")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "tadpole"))
	);

	/**
	 * In the initializer, membership here wins over every other category, and no goals are added.
	 */
	public static final Set<EntityType<?>> PREDATORS = Set.of(
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "fox")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "wolf")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "cat")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "ocelot")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "polar_bear"))
	);

	/**
	 * Turtle appears only here, so it counts as managed without belonging to any feeding category.
	 */
	public static final Set<EntityType<?>> PREY = Set.of(
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "chicken")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "rabbit")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "cod")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "salmon")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "tropical_fish")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "pufferfish")),
			BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", "turtle"))
	);

	/**
	 * True when the type sits in at least one category, and a type in several sets is still just
	 * managed. For example, turtle returns true through PREY alone.
	 */
	public static boolean isManaged(EntityType<?> type) {
		return LAND_HERBIVORES.contains(type)
				|| BIRDS.contains(type)
				|| AQUATIC.contains(type)
				|| PREDATORS.contains(type)
				|| PREY.contains(type);
	}

	public static boolean isAquatic(EntityType<?> type) {
		return AQUATIC.contains(type);
	}

	public static boolean isBird(EntityType<?> type) {
		return BIRDS.contains(type);
	}

	public static boolean isLandHerbivore(EntityType<?> type) {
		return LAND_HERBIVORES.contains(type);
	}

	public static boolean isPredator(EntityType<?> type) {
		return PREDATORS.contains(type);
	}

	public static boolean isPrey(EntityType<?> type) {
		return PREY.contains(type);
	}

	/**
	 * A null mob gives false instead of reading its type.
	 */
	public static boolean isManaged(Mob mob) {
		return mob != null && isManaged(mob.getType());
	}
}
