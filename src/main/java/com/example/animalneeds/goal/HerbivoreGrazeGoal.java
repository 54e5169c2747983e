/*
 * Goal for a hungry land herbivore: it finds a grass block with air above, walks to it, and after
 * 40 ticks within 2 blocks turns the block to dirt and raises hunger. canUse and start each run
 * the search, and tick moves, counts and eats. The tryTicks counter caps an attempt at 600 ticks
 * and then makes canUse refuse for a while.
 */
package com.example.animalneeds.goal;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.config.AnimalNeedsConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class HerbivoreGrazeGoal extends Goal {
	private final Mob mob;
	private int eatAnimationTick;
	private BlockPos targetGrass;
	// Gives up on a target after 600 ticks, then rests until 1200.
	private int tryTicks;

	public HerbivoreGrazeGoal(Mob mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		// Once an attempt has left tryTicks above 600, each canUse call adds one and refuses until
		// the count reaches 1200; start resets it to 0.
		if (tryTicks > 600 && ++tryTicks < 1200) {
			return false;
		}
		if (mob instanceof AnimalNeedsAccessor accessor) {
			if (accessor.animalneeds$getHunger() > AnimalNeedsConfig.get().eatThreshold) {
				return false;
			}
			return findNearbyGrass() != null;
		}
		return false;
	}

	@Override
	public void start() {
		eatAnimationTick = 0;
		targetGrass = findNearbyGrass();
		tryTicks = 0;
	}

	@Override
	public void stop() {
		eatAnimationTick = 0;
		targetGrass = null;
	}

	@Override
	public boolean canContinueToUse() {
		// The goal ends one close tick after the 40th, when the bite happens, or after 601 ticks
		// of trying.
		return targetGrass != null && eatAnimationTick <= 40 && tryTicks <= 600;
	}

	@Override
	public void tick() {
		if (targetGrass == null) {
			return;
		}
		tryTicks++;

		mob.getLookControl().setLookAt(
				targetGrass.getX() + 0.5,
				targetGrass.getY(),
				targetGrass.getZ() + 0.5
		);
		mob.getNavigation().moveTo(targetGrass.getX() + 0.5, targetGrass.getY(), targetGrass.getZ() + 0.5, 1.0);

		double dist = mob.position().distanceTo(Vec3.atCenterOf(targetGrass));
		if (dist < 2.0) {
			eatAnimationTick++;
			mob.setXRot(20.0f);

			if (eatAnimationTick == 40) {
				Level level = mob.level();
				BlockState state = level.getBlockState(targetGrass);

				// The block is re-read here because it may have changed since the search. UPDATE_CLIENTS
				// sends the change to clients without notifying neighbours.
				if (state.is(Blocks.GRASS_BLOCK) || state.is(BlockTags.REPLACEABLE)
						|| state.getBlock() == Blocks.SHORT_GRASS || state.getBlock() == Blocks.TALL_GRASS) {
					// A grass block becomes dirt, and any other replaceable block or short or tall
					// grass found there is removed. Anything else leaves hunger unchanged.
					if (state.is(Blocks.GRASS_BLOCK)) {
						level.setBlock(targetGrass, Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
					} else {
						level.removeBlock(targetGrass, false);
					}

					if (mob instanceof AnimalNeedsAccessor accessor) {
						// Hunger is capped at 100, so 90 plus a gain of 20 stores 100.
						accessor.animalneeds$setHunger(Math.min(100.0f, accessor.animalneeds$getHunger() + AnimalNeedsConfig.get().hungerGainOnEat));
					}
				}
			}
		}
	}

	private BlockPos findNearbyGrass() {
		Level level = mob.level();
		BlockPos origin = mob.blockPosition();
		int radius = AnimalNeedsConfig.get().grassSearchRadius;

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				// Checks from two blocks below to one above the mob's block, so radius 2 covers 5
				// by 5 by 4, or 100 positions. The first grass block in scan order with air above
				// wins, not the nearest.
				for (int dy = -2; dy <= 1; dy++) {
					BlockPos pos = origin.offset(dx, dy, dz);
					Block block = level.getBlockState(pos).getBlock();
					if (block == Blocks.GRASS_BLOCK) {
						BlockState above = level.getBlockState(pos.above());
						if (above.isAir()) {
							return pos;
						}
					}
				}
			}
		}
		return null;
	}
}
