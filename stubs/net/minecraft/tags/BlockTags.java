// Stand-in for Minecraft's BlockTags: a tag is the set of blocks it holds.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.block.*;

public class BlockTags {
	public static final Set<Block> REPLACEABLE = Set.of(Blocks.AIR, Blocks.WATER, Blocks.SHORT_GRASS, Blocks.TALL_GRASS,
			Blocks.FERN, Blocks.LARGE_FERN, Blocks.SEAGRASS, Blocks.TALL_SEAGRASS);
}
