/*
 * Hooks each server-side entity load and, once per mob, appends eating and drinking goals chosen
 * by the mob's category. The accessor's flag stops a second load of the same mob from adding
 * duplicate goals. Food goals take priority 2 and water goals priority 3.
 */
package com.example.animalneeds.event;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.access.AnimalTypes;
import com.example.animalneeds.goal.BirdPeckGrassGoal;
import com.example.animalneeds.goal.EatSeagrassGoal;
import com.example.animalneeds.goal.FindFreshWaterGoal;
import com.example.animalneeds.goal.HerbivoreGrazeGoal;
import com.example.animalneeds.mixin.MobGoalSelectorAccessor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

public final class EntityGoalInitializer {
	private EntityGoalInitializer() {
	}

	public static void register() {
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> initialize(entity));
	}

	private static void initialize(Entity entity) {
		if (!(entity instanceof Mob mob)) {
			return;
		}

		if (!(mob instanceof AnimalNeedsAccessor accessor)) {
			return;
		}

		if (accessor.animalneeds$isGoalsInitialized()) {
			return;
		}

		// Predators are flagged done with no goals, before isManaged is even checked.
		if (AnimalTypes.isPredator(mob.getType())) {
			accessor.animalneeds$setGoalsInitialized(true);
			return;
		}

		if (!AnimalTypes.isManaged(mob.getType())) {
			return;
		}

		accessor.animalneeds$setGoalsInitialized(true);
		GoalSelector goalSelector = ((MobGoalSelectorAccessor) mob).animalneeds$getGoalSelector();

		// Overlaps resolve by branch order: a rabbit, both herbivore and prey, gets grazing plus
		// water, while a turtle matches no branch and keeps only the flag.
		if (AnimalTypes.isAquatic(mob.getType())) {
			goalSelector.addGoal(2, new EatSeagrassGoal(mob));
		} else if (AnimalTypes.isBird(mob.getType())) {
			goalSelector.addGoal(2, new BirdPeckGrassGoal(mob));
			goalSelector.addGoal(3, new FindFreshWaterGoal(mob));
		} else if (AnimalTypes.isLandHerbivore(mob.getType())) {
			goalSelector.addGoal(2, new HerbivoreGrazeGoal(mob));
			goalSelector.addGoal(3, new FindFreshWaterGoal(mob));
		}
	}
}
