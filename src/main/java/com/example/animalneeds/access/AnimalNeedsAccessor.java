/*
 * Per-mob hunger and thirst values, a water-need check, and a flag recording whether extra AI
 * goals were already added.
 */
package com.example.animalneeds.access;

public interface AnimalNeedsAccessor {
	float animalneeds$getHunger();
	void animalneeds$setHunger(float hunger);

	float animalneeds$getThirst();
	void animalneeds$setThirst(float thirst);

	boolean animalneeds$needsWater();

	boolean animalneeds$isGoalsInitialized();
	void animalneeds$setGoalsInitialized(boolean initialized);
}
