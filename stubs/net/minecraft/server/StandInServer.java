// Stand-in for the Minecraft server: starts the mods, spawns the named mobs in a small world and ticks it.
package net.minecraft.server;

import com.example.animalneeds.access.AnimalNeedsAccessor;
import com.example.animalneeds.access.AnimalTypes;
import com.example.animalneeds.mixin.MobGoalSelectorAccessor;
import com.google.gson.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.impl.MixinClassLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public class StandInServer {
	private static boolean started;
	private static int tick;

	public static void main(String[] args) throws Exception {
		startMods();
		Level level = world(new Level() {
			@Override
			public boolean setBlock(BlockPos pos, BlockState state, int flags) {
				if (tick > 0) log(getBlockState(pos).getBlock() + " at " + pos + " became " + state.getBlock());
				return super.setBlock(pos, state, flags);
			}

			@Override
			public boolean addFreshEntity(Entity entity) {
				if (entity instanceof ItemEntity item) log(item.getItem().getItem().id() + " dropped at " + item.blockPosition());
				return super.addFreshEntity(entity);
			}
		});
		List<Mob> mobs = new ArrayList<>();
		int land = 0, water = 0;
		for (String id : args[0].trim().split("\\s+")) {
			Mob mob = spawn(level, id, -1.5 + 2 * land, 1, -2.5);
			if (AnimalTypes.isAquatic(mob.getType())) mob.setPos(1.5 + water++, 0, 1.5);
			else land++;
			mobs.add(mob);
			System.out.println("spawned " + mob.getType() + " at " + mob.blockPosition() + ", goals " + names(goals(mob).goals));
		}
		for (tick = 1; tick <= 20 * Integer.parseInt(args[1]); tick++) {
			level.tick();
			if (tick % 200 == 0) mobs.forEach(mob -> log(mob.getType() + ": " + needs(mob) + ", health " + mob.getHealth() + ", name \""
					+ (mob.getCustomName() == null ? "" : mob.getCustomName().getString()) + "\" " + (mob.isCustomNameVisible() ? "shown" : "hidden")
					+ ", running " + names(goals(mob).running)));
		}
		Player player = (Player) level.entities.get(0);
		for (Mob mob : mobs) {
			String before = needs(mob);
			mob.mobInteract(player, InteractionHand.OFF_HAND);
			String emptyHand = needs(mob);
			mob.mobInteract(player, InteractionHand.MAIN_HAND);
			System.out.println(mob.getType() + " fed: " + before + "; after an empty hand " + emptyHand + "; after wheat " + needs(mob));
			ValueOutput output = new ValueOutput();
			mob.addAdditionalSaveData(output);
			Mob loaded = (Mob) mob.getType().create(level);
			loaded.readAdditionalSaveData(new ValueInput(output.values));
			System.out.println(mob.getType() + " saved " + output.values + ", loaded into a new one: " + needs(loaded));
		}
	}

	public static void startMods() throws Exception {
		if (started) return;
		started = true;
		JsonObject entrypoints = MixinClassLoader.modJson.getAsJsonObject("entrypoints");
		// Both main and client entrypoints run here, while a Fabric dedicated server runs main and
		// server entrypoints and never client ones.
		for (String side : List.of("main", "client")) {
			for (JsonElement name : entrypoints.getAsJsonArray(side)) {
				System.out.println("entrypoint " + side + ": " + name.getAsString());
				Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
				if (entrypoint instanceof ModInitializer mod) mod.onInitialize();
				else ((ClientModInitializer) entrypoint).onInitializeClient();
			}
		}
	}

	/**
	 * No terrain is generated. The world is a 9 by 9 grass plot at y 0 with a 3 by 3 pool where x
	 * and z run from 1 to 3, seagrass under it where x + z is 4, and short grass on top at x -3
	 * for even z. A player stands at (0.5, 1, 0.5) holding wheat.
	 */
	public static Level world(Level level) {
		for (int x = -4; x <= 4; x++) {
			for (int z = -4; z <= 4; z++) {
				boolean pool = x >= 1 && x <= 3 && z >= 1 && z <= 3;
				level.setBlock(new BlockPos(x, 0, z), (pool ? Blocks.WATER : Blocks.GRASS_BLOCK).defaultBlockState(), 3);
				if (pool) level.setBlock(new BlockPos(x, -1, z), (x + z == 4 ? Blocks.SEAGRASS : Blocks.WATER).defaultBlockState(), 3);
				if (x == -3 && z % 2 == 0) level.setBlock(new BlockPos(x, 1, z), Blocks.SHORT_GRASS.defaultBlockState(), 3);
			}
		}
		Player player = new Player(level);
		player.setPos(0.5, 1, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
		level.addFreshEntity(player);
		return level;
	}

	public static Mob spawn(Level level, String id, double x, double y, double z) {
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", id));
		Mob mob = (Mob) type.create(level);
		mob.setPos(x, y, z);
		level.addFreshEntity(mob);
		return mob;
	}

	public static GoalSelector goals(Mob mob) {
		return ((MobGoalSelectorAccessor) mob).animalneeds$getGoalSelector();
	}

	public static List<String> names(Collection<?> goals) {
		return goals.stream().map(g -> g.getClass().getSimpleName()).toList();
	}

	private static String needs(Mob mob) {
		AnimalNeedsAccessor needs = (AnimalNeedsAccessor) mob;
		return "hunger " + needs.animalneeds$getHunger() + (needs.animalneeds$needsWater() ? ", thirst " + needs.animalneeds$getThirst() : "");
	}

	private static void log(String line) {
		System.out.printf("[%5.1fs] %s%n", tick / 20.0, line);
	}
}
