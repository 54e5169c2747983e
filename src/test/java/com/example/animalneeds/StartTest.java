/*
 * Runs StandInServer's main in a separate JVM with MixinClassLoader as the system class loader and
 * a temporary directory as the working directory. It checks the printed output and the config file
 * written there.
 */
package com.example.animalneeds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	Path gameDir;

	private String start(String seconds) throws Exception {
		// FabricLoader.getConfigDir gives the relative path config, so with this working directory
		// the file lands inside the temporary directory.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Xshare:off",
				"-Djava.system.class.loader=net.fabricmc.loader.impl.MixinClassLoader", "-cp", System.getProperty("java.class.path"),
				"net.minecraft.server.StandInServer", "cow", seconds).directory(gameDir.toFile()).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		// Error output is merged into the captured text, which becomes the failure message on a
		// non-zero exit.
		assertEquals(0, process.waitFor(), output);
		return output;
	}

	@Test
	void startCallsBothEntrypointsAndWritesTheDefaultConfig() throws Exception {
		// Zero seconds run no ticks, so only startup and the final feeding and saving lines print.
		String output = start("0");
		assertTrue(output.contains("entrypoint main: com.example.animalneeds.AnimalNeedsMod"), output);
		assertTrue(output.contains("eat/drink threshold: 90%"), output);
		assertTrue(output.contains("entrypoint client: com.example.animalneeds.client.AnimalNeedsClient"), output);
		String written = Files.readString(gameDir.resolve("config/animalneeds.json"));
		assertTrue(written.contains("\"eatThreshold\": 90") && written.contains("\"damageIntervalTicks\": 40"), written);
	}

	@Test
	void configKeyLeftOutKeepsItsDefault() throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/animalneeds.json"), "{\"eatThreshold\": 50}");
		String output = start("10");
		assertTrue(output.contains("eat/drink threshold: 50%"), output);
		// Ten seconds are 200 ticks, when the first status line prints. At the kept default decay
		// of 1 per second, both needs fall from 100 to 90.
		assertTrue(output.contains("minecraft:cow: hunger 90.0, thirst 90.0"), output);
	}
}
