package com.example.animalneeds.goal;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.config.AnimalNeedsConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Sends a thirsty mob to nearby water with air above it. After 40 ticks close by, it drinks and
 * raises thirst. The water stays.
 */
public class FindFreshWaterGoal extends Goal {
	private final Mob mob;
	private int drinkTicks;
	private BlockPos targetWater;
	// Gives up on a target after 600 ticks, then rests until 1200.
	private int tryTicks;

	public FindFreshWaterGoal(Mob mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (tryTicks > 600 && ++tryTicks < 1200) {
			return false;
		}
		if (mob instanceof AnimalNeedsAccessor accessor) {
			// The eat threshold is also the drink threshold.
			if (accessor.animalneeds$getThirst() > AnimalNeedsConfig.get().eatThreshold) {
				return false;
			}
			return findNearbyWater() != null;
		}
		return false;
	}

	@Override
	public void start() {
		drinkTicks = 0;
		tryTicks = 0;
		targetWater = findNearbyWater();
	}

	@Override
	public void stop() {
		drinkTicks = 0;
		targetWater = null;
	}

	@Override
	public boolean canContinueToUse() {
		return targetWater != null && drinkTicks <= 40 && tryTicks <= 600;
	}

	@Override
	public void tick() {
		if (targetWater == null) {
			return;
		}
		tryTicks++;

		mob.getLookControl().setLookAt(targetWater.getX() + 0.5, targetWater.getY(), targetWater.getZ() + 0.5);
		mob.getNavigation().moveTo(targetWater.getX() + 0.5, targetWater.getY(), targetWater.getZ() + 0.5, 1.0);

		// As with grass, the water's centre is half a block below the mob.
		if (mob.position().distanceTo(Vec3.atCenterOf(targetWater)) < 2.0) {
			drinkTicks++;

			if (drinkTicks == 40 && mob.level().getBlockState(targetWater).is(Blocks.WATER) && mob instanceof AnimalNeedsAccessor accessor) {
				accessor.animalneeds$setThirst(Math.min(100.0f, accessor.animalneeds$getThirst() + AnimalNeedsConfig.get().thirstGainOnDrink));
			}
		}
	}

	private BlockPos findNearbyWater() {
		Level level = mob.level();
		BlockPos origin = mob.blockPosition();
		int radius = AnimalNeedsConfig.get().waterSearchRadius;

		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				for (int dy = -2; dy <= 1; dy++) {
					BlockPos pos = origin.offset(dx, dy, dz);
					if (level.getBlockState(pos).is(Blocks.WATER) && level.getBlockState(pos.above()).isAir()) {
						return pos;
					}
				}
			}
		}
		return null;
	}
}
