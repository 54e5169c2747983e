// Stand-in for Minecraft's Block: a named block with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final int UPDATE_CLIENTS = 2;
	private final String name;
	private final BlockState state = new BlockState(this);

	public Block(String name) { this.name = name; }

	public BlockState defaultBlockState() { return state; }
	@Override public String toString() { return name; }
}
