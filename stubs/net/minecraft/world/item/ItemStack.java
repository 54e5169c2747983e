// Stand-in for Minecraft's ItemStack: one kind of item, or none.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Items.Item item;

	public ItemStack(Items.Item item) { this.item = item; }

	public Items.Item getItem() { return item; }
	public boolean isEmpty() { return item == null; }
}
