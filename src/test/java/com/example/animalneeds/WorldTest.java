/*
 * Gives each test instance its own level built by StandInServer.world, while all tests share the
 * one cached config object, reset to its defaults before each test.
 */
package com.example.animalneeds;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.config.AnimalNeedsConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.server.StandInServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

abstract class WorldTest {
	/**
	 * The object get caches, the same one the goals read, so a test changes a setting by assigning
	 * a field.
	 */
	final AnimalNeedsConfig cfg = AnimalNeedsConfig.get();
	Level level = StandInServer.world(new Level());

	@BeforeAll
	static void startMods() throws Exception {
		// startMods returns at once after its first call in the JVM, so the entrypoints run only
		// once.
		StandInServer.startMods();
	}

	@BeforeEach
	void defaultSettings() throws IllegalAccessException {
		// Copies each public field from a newly built object, undoing changes that earlier tests
		// made to the shared config.
		for (Field field : AnimalNeedsConfig.class.getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.set(cfg, field.get(new AnimalNeedsConfig()));
			}
		}
	}

	Mob spawn(String id, double x, double y, double z) {
		return StandInServer.spawn(level, id, x, y, z);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	static AnimalNeedsAccessor needs(Mob mob) {
		return (AnimalNeedsAccessor) mob;
	}

	static float hunger(Mob mob) {
		return needs(mob).animalneeds$getHunger();
	}

	static float thirst(Mob mob) {
		return needs(mob).animalneeds$getThirst();
	}
}
