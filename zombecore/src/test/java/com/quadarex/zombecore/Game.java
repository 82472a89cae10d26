package com.quadarex.zombecore;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Starts the program as the host does (Main.start constructs QuadarexCore), with a config of the
 * test's own, and plays it: ticks of the game loop, keys and mouse buttons through xdotool on the
 * window, and the pixels of the last frame.
 */
public final class Game {
	public static Minecraft mc;

	/** Writes the key=value lines as config/config.properties (none: no config) and starts the game. */
	public static Minecraft start(String... config) throws Exception {
		File dir = Files.createTempDirectory(new File("target").toPath(), "game").toFile();
		if (config.length > 0) {
			new File(dir, "config").mkdirs();
			Files.write(new File(dir, "config/config.properties").toPath(), String.join("\n", config).getBytes());
		}
		mc = Main.start(dir, QuadarexCore.class.getName());
		xdotool("search", "--sync", "--name", "Minecraft 1.14.4", "windowfocus", "--sync");
		tick(2);
		return mc;
	}

	public static PlayerEntity player() { return mc.field_71439_g; }
	public static World world() { return mc.field_71441_e; }

	public static void tick(int n) {
		for (int i = 0; i < n; i++) mc.runGameLoop();
	}

	/** Holds the key (an X keysym such as F, KP_Add, Left) for the given ticks, then lets it go. */
	public static void hold(String key, int ticks) throws Exception {
		xdotool("keydown", key);
		tick(ticks);
		xdotool("keyup", key);
		tick(1);
	}

	public static void press(String key) throws Exception {
		hold(key, 1);
	}

	/** The same with a modifier (such as Control_L) held around the press. */
	public static void press(String modifier, String key) throws Exception {
		xdotool("keydown", modifier);
		press(key);
		xdotool("keyup", modifier);
	}

	public static void xdotool(String... args) throws IOException, InterruptedException {
		String[] command = new String[args.length + 1];
		command[0] = "xdotool";
		System.arraycopy(args, 0, command, 1, args.length);
		Process p = new ProcessBuilder(command).inheritIO().start();
		if (!p.waitFor(10, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException("xdotool failed: " + String.join(" ", args));
		Thread.sleep(40);
	}

	/** The RGB pixels of the last frame shown, bottom row first. */
	public static int[] pixels() {
		int w = mc.field_195558_d.func_198109_k(), h = mc.field_195558_d.func_198091_l();
		ByteBuffer buf = BufferUtils.createByteBuffer(w * h * 3);
		// the back buffer keeps the frame after the swap; Mesa's front buffer of a window reads black
		GL11.glReadBuffer(GL11.GL_BACK);
		GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
		GL11.glReadPixels(0, 0, w, h, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buf);
		int[] rgb = new int[w * h];
		for (int i = 0; i < rgb.length; i++) rgb[i] = (buf.get(i * 3) & 0xff) << 16 | (buf.get(i * 3 + 1) & 0xff) << 8 | buf.get(i * 3 + 2) & 0xff;
		return rgb;
	}

	/** How many pixels of the last frame are within 40 of the colour on each channel. */
	public static int count(int rgb) {
		int n = 0;
		for (int p : pixels()) {
			if (Math.abs((p >> 16 & 0xff) - (rgb >> 16 & 0xff)) < 40 && Math.abs((p >> 8 & 0xff) - (rgb >> 8 & 0xff)) < 40
					&& Math.abs((p & 0xff) - (rgb & 0xff)) < 40) n++;
		}
		return n;
	}
}
