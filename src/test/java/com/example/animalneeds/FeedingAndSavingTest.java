/*
 * Checks the hooks the mod adds to mobs: hand-feeding through mobInteract, and writing and reading
 * the needs through a value output and input.
 */
package com.example.animalneeds;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class FeedingAndSavingTest extends WorldTest {
	@Test
	void onlyFoodInHandRefillsHunger() {
		// Entity 0 is the player the world adds, holding wheat in the main hand with the off hand
		// empty.
		Player player = (Player) level.entities.get(0);
		Mob cow = spawn("cow", 0, 1, 0);
		needs(cow).animalneeds$setHunger(40);
		needs(cow).animalneeds$setThirst(40);
		// Neither an empty off hand nor seeds change hunger. Wheat in the main hand then fills
		// hunger to 100 and leaves thirst at 40.
		cow.mobInteract(player, InteractionHand.OFF_HAND);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.WHEAT_SEEDS));
		cow.mobInteract(player, InteractionHand.OFF_HAND);
		assertEquals(40f, hunger(cow));
		cow.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(100f, hunger(cow));
		assertEquals(40f, thirst(cow));
	}

	@Test
	void needsAreSavedAndLoadedBackAbsentKeysKeepTheValueAndAquaticThirstIsNotWritten() {
		Mob cow = spawn("cow", 0, 1, 0);
		needs(cow).animalneeds$setHunger(42);
		needs(cow).animalneeds$setThirst(17);
		ValueOutput output = new ValueOutput();
		cow.addAdditionalSaveData(output);
		Mob loaded = spawn("cow", 0, 1, 0);
		loaded.readAdditionalSaveData(new ValueInput(output.values));
		assertEquals(42f, hunger(loaded));
		assertEquals(17f, thirst(loaded));
		// A map without the keys must leave the values read before untouched.
		loaded.readAdditionalSaveData(new ValueInput(Map.of()));
		assertEquals(42f, hunger(loaded));
		ValueOutput codOutput = new ValueOutput();
		spawn("cod", 1.5, 0, 1.5).addAdditionalSaveData(codOutput);
		// Only the hunger key is written for the aquatic cod, and a fresh cod's hunger is 100.
		assertEquals(Map.of("AnimalNeedsHunger", 100f), codOutput.values);
	}
}
