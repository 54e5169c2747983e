/*
 * A goal that walks a hungry mob to seagrass found in a box around it and eats it. canUse passes
 * when hunger is at or below the configured threshold and the search finds a block. start searches
 * again and fixes that block as the target. Each tick re-aims and re-paths at the target, counts
 * ticks while the mob is close, and on the twentieth close tick swaps the block for water and adds
 * the configured hunger gain. tryTicks ends a run after 600 ticks and then holds canUse back for a
 * while.
 */
package com.example.animalneeds.goal;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.config.AnimalNeedsConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Sends a hungry aquatic mob to nearby seagrass. After 20 ticks close by, it eats the seagrass,
 * leaving water, and raises hunger.
 */
public class EatSeagrassGoal extends Goal {
	private final Mob mob;
	/**
	 * Picked once in start and never re-searched, so a block that changes is only noticed when the
	 * twentieth close tick re-reads it.
	 */
	private BlockPos targetSeagrass;
	private int eatTicks;
	// Gives up on a target after 600 ticks, then rests until 1200.
	private int tryTicks;

	public EatSeagrassGoal(Mob mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		// tryTicks only exceeds 600 after a run timed out at 601; each call then counts it up and
		// refuses until the call that brings it to 1200, about 599 calls later. After that each
		// call still counts it up but no longer refuses, and start sets it back to 0. A run that
		// ends any other way leaves it at 600 or less, so no pause follows.
		if (tryTicks > 600 && ++tryTicks < 1200) {
			return false;
		}
		if (mob instanceof AnimalNeedsAccessor accessor) {
			// Higher hunger means fuller: with the default 90, a hunger of 50 may eat and 91 may
			// not.
			if (accessor.animalneeds$getHunger() > AnimalNeedsConfig.get().eatThreshold) {
				return false;
			}
			// The whole box is scanned on every call while hungry.
			return findNearbySeagrass() != null;
		}
		return false;
	}

	@Override
	public void start() {
		tryTicks = 0;
		targetSeagrass = findNearbySeagrass();
		eatTicks = 0;
	}

	@Override
	public void stop() {
		targetSeagrass = null;
		eatTicks = 0;
	}

	@Override
	public boolean canContinueToUse() {
		return targetSeagrass != null && eatTicks <= 20 && tryTicks <= 600;
	}

	@Override
	public void tick() {
		if (targetSeagrass == null) {
			return;
		}
		tryTicks++;

		mob.getLookControl().setLookAt(targetSeagrass.getX() + 0.5, targetSeagrass.getY(), targetSeagrass.getZ() + 0.5);
		mob.getNavigation().moveTo(targetSeagrass.getX() + 0.5, targetSeagrass.getY(), targetSeagrass.getZ() + 0.5, 1.0);

		// Distance is taken to the block centre. A cod at (1.5, 0, 1.5) aiming at seagrass at (1,
		// -1, 3) is 2.06 away, so it must swim closer first. UPDATE_CLIENTS alone sends the swap
		// to clients without notifying neighbouring blocks.
		if (mob.position().distanceTo(Vec3.atCenterOf(targetSeagrass)) < 1.5) {
			eatTicks++;

			// The block is re-read, as it may have changed since the search.
			if (eatTicks == 20 && isSeagrass(mob.level().getBlockState(targetSeagrass).getBlock())) {
				// Seagrass grows under water, so water takes its place.
				mob.level().setBlock(targetSeagrass, Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);

				if (mob instanceof AnimalNeedsAccessor accessor) {
					// Clamped at 100: hunger 50 plus the default gain of 30 gives 80, while 90
					// plus 30 stops at 100.
					accessor.animalneeds$setHunger(Math.min(100.0f, accessor.animalneeds$getHunger() + AnimalNeedsConfig.get().hungerGainOnEat));
				}
			}
		}
	}

	/**
	 * Returns the first hit in scan order (x outermost, then z, then y from -1 to 1), not the
	 * closest. From block (1, 0, 1) it picks (1, -1, 3) before the nearer (2, -1, 2). A radius of
	 * 8 checks 17 × 17 × 3 = 867 blocks.
	 */
	private BlockPos findNearbySeagrass() {
		Level level = mob.level();
		BlockPos origin = mob.blockPosition();
		int radius = AnimalNeedsConfig.get().grassSearchRadius;

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				for (int dy = -1; dy <= 1; dy++) {
					BlockPos pos = origin.offset(dx, dy, dz);
					if (isSeagrass(level.getBlockState(pos).getBlock())) {
						return pos;
					}
				}
			}
		}
		return null;
	}

	private static boolean isSeagrass(Block block) {
		return block == Blocks.SEAGRASS || block == Blocks.TALL_SEAGRASS;
	}
}
