/*
 * Mod entry point: on initialization it requests the config, registers the entity-load hook that
 * gives managed mobs feeding and drinking goals, and logs the configured eat threshold.
 */
package com.example.animalneeds;

import com.example.animalneeds.config.AnimalNeedsConfig;
import com.example.animalneeds.event.EntityGoalInitializer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnimalNeedsMod implements ModInitializer {
	public static final String MOD_ID = "animalneeds";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		AnimalNeedsConfig.get();
		EntityGoalInitializer.register();
		LOGGER.info("[AnimalNeeds] Loaded for Minecraft 26.2 (eat/drink threshold: {}% — rapid-testing default)",
				AnimalNeedsConfig.get().eatThreshold);
	}
}
