// Stand-in for Minecraft's client Main (zombecore's host stand-in): starts the client, constructs the
// @Mod class named on the command line as the loader would, loads a world and runs the game loop at
// 20 ticks a second until the window closes or the given number of ticks have run.
//   Main <mod class> [--ticks N] [--gameDir DIR]
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class Main {
	public static void main(String[] args) throws Exception {
		long ticks = Long.MAX_VALUE;
		File gameDir = new File("run");
		for (int i = 1; i + 1 < args.length; i += 2) {
			if (args[i].equals("--ticks")) ticks = Long.parseLong(args[i + 1]);
			if (args[i].equals("--gameDir")) gameDir = new File(args[i + 1]);
		}
		Minecraft minecraft = start(gameDir, args[0]);
		for (long tick = 0; tick < ticks && !minecraft.field_195558_d.shouldClose(); tick++) {
			long begin = System.nanoTime();
			// Frames are tied to ticks, at most 20 a second; Minecraft draws frames between ticks.
			minecraft.runGameLoop();
			long rest = 50_000_000 - (System.nanoTime() - begin);
			if (rest > 0) Thread.sleep(rest / 1_000_000);
		}
		minecraft.field_195558_d.close();
	}

	/** Opens the client, constructs the mod and loads a new flat world. */
	public static Minecraft start(File gameDir, String modClass) throws ReflectiveOperationException {
		Minecraft minecraft = new Minecraft(gameDir);
		Class.forName(modClass).getConstructor().newInstance();
		ServerWorld world = new ServerWorld(new WorldInfo(4242L, "New World", 0, 64, 0));
		minecraft.loadWorld(world);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		return minecraft;
	}
}
