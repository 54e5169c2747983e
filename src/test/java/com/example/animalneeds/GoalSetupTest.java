/*
 * Checks which goals each mob group receives when added to a level. The goals are read back from
 * the goal selector as simple class names in the order they were added.
 */
package com.example.animalneeds;

import static net.minecraft.server.StandInServer.goals;
import static net.minecraft.server.StandInServer.names;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

class GoalSetupTest extends WorldTest {
	@Test
	void loadGivesEachGroupItsGoalsOnce() {
		assertEquals(List.of("EatSeagrassGoal"), names(goals(spawn("cod", 1.5, 0, 1.5)).goals));
		assertEquals(List.of("BirdPeckGrassGoal", "FindFreshWaterGoal"), names(goals(spawn("chicken", 0, 1, 0)).goals));
		Mob cow = spawn("cow", 0, 1, 0);
		// spawn already added the cow, so this second load must not add its goals again.
		level.addFreshEntity(cow);
		assertEquals(List.of("HerbivoreGrazeGoal", "FindFreshWaterGoal"), names(goals(cow).goals));
	}

	@Test
	void predatorIsFlaggedWithoutGoalsAndUnmanagedMobIsLeftUnflagged() {
		Mob wolf = spawn("wolf", 0, 1, 0);
		assertTrue(needs(wolf).animalneeds$isGoalsInitialized());
		assertEquals(List.of(), goals(wolf).goals);
		// A mob outside every group is neither flagged nor given goals.
		Mob zombie = spawn("zombie", 0, 1, 0);
		assertFalse(needs(zombie).animalneeds$isGoalsInitialized());
		assertEquals(List.of(), goals(zombie).goals);
	}
}
