/*
 * Adds hunger and thirst storage to every Mob and exposes it through AnimalNeedsAccessor, so
 * AnimalNeedsTicker can work on any mob directly. The injections hook the mob's tick to run the
 * ticker, mobInteract to refill hunger when the mob is fed, and the save and load methods to
 * persist both values. Both stats start full at 100, and the setters clamp them to 0–100.
 */
package com.example.animalneeds.mixin;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.access.AnimalTypes;
import com.example.animalneeds.logic.AnimalNeedsTicker;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class AnimalMixin implements AnimalNeedsAccessor {

    @Unique private float   animalneeds$hunger  = 100f;
    @Unique private float   animalneeds$thirst  = 100f;
    @Unique private boolean animalneeds$goalsInitialized = false;

    // ── Accessor interface ────────────────────────────────────────────────────

    @Override public float  animalneeds$getHunger()  { return animalneeds$hunger; }

    @Override public void animalneeds$setHunger(float v) {
        animalneeds$hunger = Math.max(0f, Math.min(100f, v));
    }

    @Override public float  animalneeds$getThirst()  { return animalneeds$thirst; }

    @Override public void animalneeds$setThirst(float v) {
        animalneeds$thirst = Math.max(0f, Math.min(100f, v));
    }

    @Override public boolean animalneeds$needsWater() {
        Mob self = (Mob)(Object)this;
        // Aquatic types have no thirst. For them the ticker skips thirst decay and thirst damage,
        // the bar leaves out the water part, and no thirst value is saved.
        return !AnimalTypes.isAquatic(self.getType());
    }

    @Override public boolean animalneeds$isGoalsInitialized() {
        return animalneeds$goalsInitialized;
    }

    @Override public void animalneeds$setGoalsInitialized(boolean v) {
        animalneeds$goalsInitialized = v;
    }

    // ── Needs tick ────────────────────────────────────────────────────────────

    @Inject(method = "tick", at = @At("TAIL"))
    private void animalneeds$onTick(CallbackInfo ci) {
        // The mixin itself is the accessor, so the same object is passed as both entity and stats.
        // Injecting at TAIL runs this after the mob's own tick.
        AnimalNeedsTicker.tick((Mob)(Object)this, this);
    }

    // ── Feeding ──────────────────────────────────────────────────────────────────

    @Inject(method = "mobInteract", at = @At("HEAD"))
    private void animalneeds$onPlayerFeed(Player player, InteractionHand hand,
                                           CallbackInfoReturnable<InteractionResult> cir) {
        Mob self = (Mob)(Object)this;
        if (self.level().isClientSide()) return;
        if (!AnimalTypes.isManaged(self)) return;

        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty()) return;

        // Vanilla's own isFood check.
        if (self instanceof Animal animal
                && animal.isFood(stack)) {
            // The injection does not cancel, so the vanilla interaction still runs after hunger is
            // set back to full. Feeding leaves thirst unchanged, and mobs that are not an Animal
            // are never refilled here.
            this.animalneeds$hunger = 100f;
        }
    }

    // ── NBT saving ───────────────────────────────────────────────────────────────

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void animalneeds$writeNbt(ValueOutput output, CallbackInfo ci) {
        Mob self = (Mob)(Object)this;
        if (!AnimalTypes.isManaged(self)) return;

        output.putFloat("AnimalNeedsHunger", animalneeds$hunger);
        if (animalneeds$needsWater()) {
            output.putFloat("AnimalNeedsThirst", animalneeds$thirst);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void animalneeds$readNbt(ValueInput input, CallbackInfo ci) {
        // There is no isManaged check here. A missing key falls back to the current field value,
        // normally the default 100, so a mob saved without thirst keeps full thirst. Loaded values
        // are not clamped.
        animalneeds$hunger = input.getFloatOr("AnimalNeedsHunger", animalneeds$hunger);
        animalneeds$thirst = input.getFloatOr("AnimalNeedsThirst", animalneeds$thirst);
    }
}
