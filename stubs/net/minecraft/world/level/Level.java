// Stand-in for Minecraft's Level: a block map and the entities in it.
package net.minecraft.world.level;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * isClientSide is always false; a negative getNearestPlayer distance finds nobody, though
 * Minecraft treats it as unlimited; removeBlock leaves air where Minecraft keeps the fluid.
 */
public class Level {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public boolean isClientSide() { return false; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public boolean setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
	public boolean removeBlock(BlockPos pos, boolean movedByPiston) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return true;
	}

	public Player getNearestPlayer(Entity from, double distance) {
		return entities.stream().filter(e -> e instanceof Player && e.position().distanceTo(from.position()) <= distance)
				.map(e -> (Player) e).min(Comparator.comparingDouble(p -> p.position().distanceTo(from.position()))).orElse(null);
	}

	public DamageSources damageSources() { return new DamageSources(); }
	public void tick() { List.copyOf(entities).forEach(Entity::tick); }

	public static class DamageSources { public String starve() { return "starve"; } }
}
