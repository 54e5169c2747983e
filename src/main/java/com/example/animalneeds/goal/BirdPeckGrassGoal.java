/*
 * Goal for a hungry bird: it walks to a grass or fern plant found near it, pecks for 30 ticks
 * while within 1.5 blocks, then removes the plant, may drop wheat seeds and raises hunger. canUse
 * and start each run the search for a target, and tick moves, counts and eats. The tryTicks
 * counter caps an attempt at 600 ticks and then makes canUse refuse for a while.
 */
package com.example.animalneeds.goal;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.config.AnimalNeedsConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class BirdPeckGrassGoal extends Goal {
	private final Mob mob;
	private BlockPos targetGrass;
	private int peckTicks;
	// Gives up on a target after 600 ticks, then rests until 1200.
	private int tryTicks;

	public BirdPeckGrassGoal(Mob mob) {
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
		targetGrass = findNearbyGrass();
		peckTicks = 0;
		tryTicks = 0;
	}

	@Override
	public void stop() {
		targetGrass = null;
		peckTicks = 0;
	}

	@Override
	public boolean canContinueToUse() {
		// The goal ends when pecking passes 30, which is one close tick after the bite, or after
		// 601 ticks of trying.
		return targetGrass != null && peckTicks <= 30 && tryTicks <= 600;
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

		// Pecking only counts while the bird is within 1.5 blocks of the block centre, and walking
		// away pauses the count without resetting it.
		if (mob.position().distanceTo(Vec3.atCenterOf(targetGrass)) < 1.5) {
			peckTicks++;
			mob.setXRot(25.0f);

			if (peckTicks == 30) {
				Level level = mob.level();
				// The block is re-read, as it may have changed since the search.
				if (!isGrass(level.getBlockState(targetGrass).getBlock())) {
					return;
				}
				level.removeBlock(targetGrass, false);

				RandomSource random = mob.getRandom();
				// nextInt(100) yields 0 to 99, so a chance of 25 drops seeds on 25 of 100
				// outcomes; 0 never drops them and 100 always does.
				if (random.nextInt(100) < AnimalNeedsConfig.get().birdSeedChancePercent) {
					ItemEntity seed = new ItemEntity(level,
							targetGrass.getX() + 0.5,
							targetGrass.getY() + 0.2,
							targetGrass.getZ() + 0.5,
							new ItemStack(Items.WHEAT_SEEDS));
					level.addFreshEntity(seed);
				}

				if (mob instanceof AnimalNeedsAccessor accessor) {
					accessor.animalneeds$setHunger(Math.min(100.0f, accessor.animalneeds$getHunger() + AnimalNeedsConfig.get().hungerGainOnEat));
				}
			}
		}
	}

	private BlockPos findNearbyGrass() {
		Level level = mob.level();
		BlockPos origin = mob.blockPosition();
		int radius = AnimalNeedsConfig.get().grassSearchRadius;

		// Scans x, then z, then y from -1 to 1, and returns the first match in that order rather
		// than the nearest; radius 2 checks up to 75 positions.
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				for (int dy = -1; dy <= 1; dy++) {
					BlockPos pos = origin.offset(dx, dy, dz);
					Block block = level.getBlockState(pos).getBlock();
					if (isGrass(block)) {
						return pos;
					}
				}
			}
		}
		return null;
	}

	private static boolean isGrass(Block block) {
		return block == Blocks.SHORT_GRASS || block == Blocks.TALL_GRASS
				|| block == Blocks.FERN || block == Blocks.LARGE_FERN;
	}
}
