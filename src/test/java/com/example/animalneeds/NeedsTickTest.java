package com.example.animalneeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A level with no blocks, so no goal can start. */
class NeedsTickTest extends WorldTest {
	private Player player;

	@BeforeEach
	void bareLevel() {
		// The player stands at the origin, two blocks from the cow and within the default 16-block
		// bar distance.
		level = new Level();
		player = new Player(level);
		level.addFreshEntity(player);
	}

	@Test
	void needsFallAtTheConfiguredRateTheBarShowsNearAPlayerZeroHurtsOnTheIntervalAndAGivenNameStays() {
		Mob cow = spawn("cow", 2, 0, 0);
		cfg.hungerDecayPerSecond = 2;
		// 100 ticks are 5 seconds: hunger falls 2 × 5 = 10 to 90, and thirst falls 1 × 5 = 5 to
		// 95.
		tick(100);
		assertEquals(90f, hunger(cow));
		assertEquals(95f, thirst(cow));
		assertEquals("§6🍖 █████████░ §f90%  §b💧 ██████████ §f95%", cow.getCustomName().getString());
		assertTrue(cow.isCustomNameVisible());
		// Three blocks past the bar distance, so the bar name must be hidden.
		player.setPos(cfg.barVisibleDistance + 3, 0, 0);
		needs(cow).animalneeds$setThirst(0);
		tick(80);
		assertFalse(cow.isCustomNameVisible());
		// 80 ticks at zero thirst with the default 40-tick interval give two 1-point hits.
		assertEquals(18f, cow.getHealth());
		cow.setCustomName(Component.literal("Daisy"));
		player.setPos(2, 0, 0);
		tick(20);
		// A name the mob was given is not replaced by the bar, even with the player back in range.
		assertEquals("Daisy", cow.getCustomName().getString());
	}

	@Test
	void aquaticMobHasNoThirstUnmanagedMobIsLeftAloneAndAZeroIntervalDoesNotThrow() {
		// A zero interval must not throw; the cod at zero hunger still loses one point of health
		// within 20 ticks.
		cfg.damageIntervalTicks = 0;
		Mob cod = spawn("cod", 0, 0, 0);
		Mob zombie = spawn("zombie", 0, 0, 0);
		needs(cod).animalneeds$setHunger(1);
		tick(20);
		// Aquatic mobs keep thirst at 100 and show only the hunger bar, empty once hunger 1 has
		// decayed to 0.
		assertEquals(100f, thirst(cod));
		assertEquals("§6🍖 ░░░░░░░░░░ §f0%", cod.getCustomName().getString());
		assertEquals(19f, cod.getHealth());
		assertEquals(100f, hunger(zombie));
		assertNull(zombie.getCustomName());
	}
}
