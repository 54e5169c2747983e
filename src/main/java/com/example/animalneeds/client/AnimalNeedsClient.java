/*
 * Client-side entry point; its initialization hook does nothing.
 */
package com.example.animalneeds.client;

import net.fabricmc.api.ClientModInitializer;

public class AnimalNeedsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
