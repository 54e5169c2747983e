// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block("air");
	public static final Block GRASS_BLOCK = new Block("grass_block");
	public static final Block DIRT = new Block("dirt");
	/**
	 * Water here is a plain block with one state, unlike Minecraft's liquid block with levels.
	 */
	public static final Block WATER = new Block("water");
	public static final Block SHORT_GRASS = new Block("short_grass");
	public static final Block TALL_GRASS = new Block("tall_grass");
	public static final Block FERN = new Block("fern");
	public static final Block LARGE_FERN = new Block("large_fern");
	public static final Block SEAGRASS = new Block("seagrass");
	public static final Block TALL_SEAGRASS = new Block("tall_seagrass");
}
