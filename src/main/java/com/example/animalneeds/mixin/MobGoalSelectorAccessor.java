/*
 * Gives other code read access to a Mob's protected goalSelector by casting the mob to this
 * interface; Mixin generates the getter.
 */
package com.example.animalneeds.mixin;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Accesses the protected Mob.goalSelector field. */
@Mixin(Mob.class)
public interface MobGoalSelectorAccessor {

    @Accessor("goalSelector")
    GoalSelector animalneeds$getGoalSelector();
}
