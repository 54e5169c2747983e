/*
 * Reads the settings from animalneeds.json in the Fabric config directory on the first call to get
 * and keeps them in a static field. Every later call returns that object without reading the file
 * again. When the file is absent, a default object is built, its directory created and the
 * defaults written as pretty-printed JSON. Gson builds the object through the no-argument
 * constructor, so keys left out of the file keep the defaults below.
 */
package com.example.animalneeds.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Settings read once from config/animalneeds.json, written with the defaults when missing. */
public class AnimalNeedsConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static AnimalNeedsConfig instance;

	/** Eating and drinking run at or below this percent; high for rapid testing. */
	public int eatThreshold = 90;
	/**
	 * Points lost per second of 20 ticks; a rate of 2 takes hunger from 100 to 90 in 100 ticks.
	 */
	public float hungerDecayPerSecond = 1.0f;
	public float thirstDecayPerSecond = 1.0f;
	public int damageIntervalTicks = 40;
	public float damageAmount = 1.0f;
	public double barVisibleDistance = 16.0;
	public float hungerGainOnEat = 30.0f;
	public int grassSearchRadius = 8;
	public int birdSeedChancePercent = 25;
	public float thirstGainOnDrink = 30.0f;
	public int waterSearchRadius = 8;

	public static AnimalNeedsConfig get() {
		if (instance != null) {
			return instance;
		}
		Path file = FabricLoader.getInstance().getConfigDir().resolve("animalneeds.json");
		try {
			if (Files.exists(file)) {
				try (Reader reader = Files.newBufferedReader(file)) {
					return instance = GSON.fromJson(reader, AnimalNeedsConfig.class);
				}
			}
			// If the write below throws, instance already holds the defaults, so the next call
			// returns them without trying the file again.
			instance = new AnimalNeedsConfig();
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(instance));
			return instance;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
