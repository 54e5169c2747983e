/*
 * Ticks the small world built by StandInServer.world and checks that hungry or thirsty mobs reach
 * a matching block, change it or keep it as expected, and gain points. Each test sets a need to
 * 50, below the default threshold of 90, and ticks long enough to walk and finish eating or
 * drinking. It then expects the need above 70, which only a gain can reach, since needs only decay
 * otherwise.
 */
package com.example.animalneeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.animalneeds.goal.EatSeagrassGoal;
import com.example.animalneeds.goal.FindFreshWaterGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.StandInServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class EatingAndDrinkingTest extends WorldTest {
	@Test
	void hungryCowTurnsGrassToDirt() {
		Mob cow = spawn("cow", -1.5, 1, -2.5);
		needs(cow).animalneeds$setHunger(50);
		tick(100);
		assertEquals(Blocks.DIRT, level.getBlockState(new BlockPos(-4, 0, -4)).getBlock());
		assertTrue(hunger(cow) > 70);
	}

	@Test
	void hungryChickenPecksShortGrassAndDropsSeedsByChance() {
		for (int chance : new int[] {0, 100}) {
			// A fresh world each round, so grass pecked and items dropped in the first round do
			// not carry into the second.
			level = StandInServer.world(new Level());
			// Chances of 0 and 100 make the drop certain either way, so an item is expected only
			// in the second round.
			cfg.birdSeedChancePercent = chance;
			Mob chicken = spawn("chicken", -1.5, 1, -2.5);
			needs(chicken).animalneeds$setHunger(50);
			tick(100);
			assertTrue(level.getBlockState(new BlockPos(-3, 1, -4)).isAir());
			assertTrue(hunger(chicken) > 70);
			assertEquals(chance == 100, level.entities.stream().anyMatch(e -> e instanceof ItemEntity));
		}
	}

	@Test
	void chickenLeavesABlockThatTookTheGrassesPlace() {
		Mob chicken = spawn("chicken", -1.5, 1, -2.5);
		needs(chicken).animalneeds$setHunger(50);
		tick(5);
		// The grass is replaced after five ticks, before the peck lands, so the goal has to
		// re-read the block and leave the dirt alone.
		level.setBlock(new BlockPos(-3, 1, -4), Blocks.DIRT.defaultBlockState(), 3);
		tick(40);
		assertEquals(Blocks.DIRT, level.getBlockState(new BlockPos(-3, 1, -4)).getBlock());
	}

	@Test
	void codEatsSeagrassOnlyWhenHungry() {
		Mob cod = spawn("cod", 1.5, 0, 1.5);
		// A fresh cod has full hunger, above the threshold, so canUse refuses without any tick.
		assertFalse(new EatSeagrassGoal(cod).canUse());
		needs(cod).animalneeds$setHunger(50);
		tick(60);
		assertEquals(Blocks.WATER, level.getBlockState(new BlockPos(1, -1, 3)).getBlock());
		assertTrue(hunger(cod) > 70);
	}

	@Test
	void cowDrinksOnlyWhenThirstyAndTheWaterStays() {
		Mob cow = spawn("cow", -1.5, 1, -2.5);
		// One above the threshold is the lowest thirst the drink goal refuses.
		needs(cow).animalneeds$setThirst(cfg.eatThreshold + 1);
		assertFalse(new FindFreshWaterGoal(cow).canUse());
		needs(cow).animalneeds$setThirst(50);
		tick(100);
		assertTrue(thirst(cow) > 70);
		// From the cow's block (-2, 1, -3), the scan first meets (1, 0, 1). It is water with air
		// above, while the water below it has water on top.
		assertEquals(Blocks.WATER, level.getBlockState(new BlockPos(1, 0, 1)).getBlock());
	}
}
