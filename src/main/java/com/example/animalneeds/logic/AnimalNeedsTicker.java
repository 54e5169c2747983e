/*
 * Handles, on the server, per-second hunger and thirst decay for managed mobs, starvation damage
 * when either need reaches zero, and a text bar in the mob's name tag. tick is the single entry
 * point. It reads and writes the values only through the AnimalNeedsAccessor it is given, and it
 * fetches the rates from AnimalNeedsConfig.get() on each run. The nameplate is refreshed after
 * decay, so the bar shows the values just stored.
 */
package com.example.animalneeds.logic;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.access.AnimalTypes;
import com.example.animalneeds.config.AnimalNeedsConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public final class AnimalNeedsTicker {

    /**
     * Marks a name as this code's own bar. updateNameplate uses the prefix to tell the bar apart
     * from a name a player set, so the bar text must keep starting with it.
     */
    private static final String BAR_PREFIX = "§6🍖 ";

    private AnimalNeedsTicker() {}

    /** Server-side per-tick update of hunger, thirst and the status bar for managed mobs. */
    public static void tick(LivingEntity entity, AnimalNeedsAccessor stats) {
        if (entity.level().isClientSide()) return;
        if (!(entity instanceof Mob mob) || !AnimalTypes.isManaged(mob)) return;

        // Stats tick once per second.
        if (entity.tickCount % 20 != 0) return;

        AnimalNeedsConfig cfg = AnimalNeedsConfig.get();

        // —— Starvation / dehydration decay ——
        float hunger = stats.animalneeds$getHunger();
        if (hunger > 0f) {
            // Clamped at zero: hunger 0.3 with a decay of 0.5 gives 0, not -0.2.
            stats.animalneeds$setHunger(Math.max(0f, hunger - cfg.hungerDecayPerSecond));
        }

        if (stats.animalneeds$needsWater()) {
            float thirst = stats.animalneeds$getThirst();
            if (thirst > 0f) {
                stats.animalneeds$setThirst(Math.max(0f, thirst - cfg.thirstDecayPerSecond));
            }
        }

        // —— Damage when at 0 ——
        boolean starving =
                stats.animalneeds$getHunger() <= 0f
                || (stats.animalneeds$needsWater() && stats.animalneeds$getThirst() <= 0f);

        // tickCount is already a multiple of 20 here, so damage falls only on ticks that are
        // multiples of both numbers. An interval of 40 hurts every 40 ticks, 30 hurts every 60,
        // and any divisor of 20 hurts every second. Math.max keeps a zero or negative interval out
        // of the modulo.
        if (starving && (entity.tickCount % Math.max(1, cfg.damageIntervalTicks) == 0)) {
            entity.hurt(entity.level().damageSources().starve(), cfg.damageAmount);
        }

        // —— Status bar display ——
        updateNameplate(entity, stats, cfg);
    }

    // ─── Nameplate ──────────────────────────────────────────────────────────────

    private static void updateNameplate(LivingEntity entity, AnimalNeedsAccessor stats, AnimalNeedsConfig cfg) {
        // A name a player gave is kept; only the bar is replaced.
        if (entity.getCustomName() != null && !entity.getCustomName().getString().startsWith(BAR_PREFIX)) return;
        // Display when a player is found within the configured visibility distance, not exact server visibility.
        Player nearest = entity.level().getNearestPlayer(entity, cfg.barVisibleDistance);
        // With no player in range the tag is hidden, but the bar stays set as the custom name.
        if (nearest == null) {
            if (entity.isCustomNameVisible()) entity.setCustomNameVisible(false);
            return;
        }
        // Replaces the bar while a player is near.
        entity.setCustomName(buildBarText(stats));
        entity.setCustomNameVisible(true);
    }

    private static Component buildBarText(AnimalNeedsAccessor stats) {
        StringBuilder sb = new StringBuilder();
        sb.append(BAR_PREFIX).append(bar(stats.animalneeds$getHunger()))
                .append(" §f").append(Math.round(stats.animalneeds$getHunger())).append('%');
        if (stats.animalneeds$needsWater()) {
            sb.append("  §b💧 ").append(bar(stats.animalneeds$getThirst()))
                    .append(" §f").append(Math.round(stats.animalneeds$getThirst())).append('%');
        }
        return Component.literal(sb.toString());
    }

    /** █████░░░░░ (10 segments) */
    private static String bar(float percent) {
        // Clamps to 0–100, then maps to tenths with rounding: 47% gives 4.7, which rounds to 5
        // filled segments, while 44% gives 4.
        int filled = Math.round(Math.max(0, Math.min(100, percent)) / 10f);
        StringBuilder bar = new StringBuilder();
        for (int i = 0; i < 10; i++) bar.append(i < filled ? '█' : '░');
        return bar.toString();
    }
}
