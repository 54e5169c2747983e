// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
	public static final Item WHEAT = new Item("wheat");
	public static final Item WHEAT_SEEDS = new Item("wheat_seeds");

	/**
	 * Two items with one id are equal here, unlike Minecraft's Item, which compares by identity.
	 */
	public record Item(String id) {}
}
