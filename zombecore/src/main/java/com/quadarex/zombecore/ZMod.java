/*
 * Shared static state and helpers for the mods: configuration values, a log file, client handles
 * and per-tick key samples. The configuration getters look up the trimmed name in conf, then trim
 * and parse the stored text and clamp numbers. They fall back to the default when the name is
 * absent or the text will not parse. pingUpdateHandle must run once per tick before keyDown and
 * keyPress are asked, because it swaps the key arrays, samples the window and refreshes the
 * player, position, camera and change flags. log and err write nothing until initLogAndPath opens
 * the file.
 */
package com.quadarex.zombecore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;
import org.lwjgl.glfw.GLFW;

/**
 * The core the mods share: configuration values, logging, key state, and the client's player,
 * world and looked-at block.
 */
public class ZMod {
	/**
	 * QuadarexCore's constructor replaces it with the loaded configuration; until then every
	 * getter returns its default.
	 */
	public static Properties conf = new Properties();
	public static String path;
	public static Minecraft minecraft;
	public static PlayerEntity player;
	public static World map;
	public static WorldInfo world;
	public static ActiveRenderInfo cam;
	public static Random rnd = new Random();
	public static double posX, posY, posZ;
	/**
	 * Both flags are set together, and are true only for a ping whose world object differs from
	 * the last one seen.
	 */
	public static boolean isMenu, isMultiplayer, isWorldChange, isMapChange;
	public static int keyshowOptions, keyclearDisplayedError;

	/**
	 * Opened in append mode with auto-flush; it stays null, and log stays silent, until
	 * initLogAndPath opens it.
	 */
	private static PrintWriter logFile;
	private static World lastMap;
	private static boolean[] keysNow = new boolean[GLFW.GLFW_KEY_LAST + 1];
	private static boolean[] keysPrev = new boolean[GLFW.GLFW_KEY_LAST + 1];

	// Log

	public static void initLogAndPath() {
		minecraft = Minecraft.func_71410_x();
		File dir = new File(minecraft.field_71412_D, "config");
		dir.mkdirs();
		path = dir.getPath() + File.separator;
		try {
			// Opened once; later calls keep the open writer, and a failure only prints to stderr.
			if (logFile == null) logFile = new PrintWriter(new FileWriter(path + "zombecore.log", true), true);
		} catch (IOException e) {
			System.err.println("zombecore: cannot open the log: " + e);
		}
	}

	public static void log(String text) {
		if (logFile != null) logFile.println(text);
	}

	public static void err(String text, Throwable e) {
		log(text);
		if (logFile != null && e != null) e.printStackTrace(logFile);
	}

	public static boolean checkStatus(int status, String name) {
		log("info: loading \"" + name + "\"");
		if (Minecraft.func_71410_x() == null) {
			err("error: \"" + name + "\" needs the game client, which is not running", null);
			return false;
		}
		return true;
	}

	// Configuration values: the stored value under the trimmed name, else the default

	private static String stored(String name) {
		return conf.getProperty(name.trim());
	}

	public static boolean getBool(String name, boolean def) {
		String v = stored(name);
		// parseBoolean gives true only for "true" in any case, so a stored "yes" reads as false,
		// not as the default.
		return v == null ? def : Boolean.parseBoolean(v.trim());
	}

	public static boolean getSetBool(boolean current, String name, boolean def, String description) {
		return getBool(name, def);
	}

	public static int getSetInt(int current, String name, int def, int min, int max, String description) {
		try {
			String v = stored(name);
			// With min 0 and max 10, " 15 " gives 10, "-3" gives 0 and "abc" gives def; def itself
			// is not clamped.
			return v == null ? def : Math.max(min, Math.min(max, Integer.parseInt(v.trim())));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public static float getSetFloat(float current, String name, float def, float min, float max, String description) {
		try {
			String v = stored(name);
			return v == null ? def : Math.max(min, Math.min(max, Float.parseFloat(v.trim())));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public static float getSetLog(float current, String name, float def, float min, float max, String description) {
		return getSetFloat(current, name, def, min, max, description);
	}

	public static String getSetString(String current, String name, String def, String description) {
		String v = stored(name);
		return v == null ? def : v.trim();
	}

	public static int getSetBind(int current, String name, int def, String description) {
		// Clamping to 0..GLFW_KEY_LAST keeps a stored code inside the key arrays; a stored -1
		// becomes 0.
		return getSetInt(current, name, def, 0, GLFW.GLFW_KEY_LAST, description);
	}

	// Keys: sampled once per pingUpdateHandle

	public static boolean keyDown(int key) {
		// Out-of-range codes give false instead of an index exception.
		return key >= 0 && key < keysNow.length && keysNow[key];
	}

	public static boolean keyPress(int key) {
		// True only in the ping where the key went from up to down; keysPrev is read only after
		// keyDown has checked the range. A key held for four pings gives true once.
		return keyDown(key) && !keysPrev[key];
	}

	public static void pingUpdateHandle() {
		minecraft = Minecraft.func_71410_x();
		// Swapping instead of copying makes last ping's sample the previous one. The reused array
		// is overwritten from GLFW_KEY_SPACE up, so codes below it stay false.
		boolean[] swap = keysPrev;
		keysPrev = keysNow;
		keysNow = swap;
		long window = minecraft.field_195558_d.func_198092_i();
		for (int key = GLFW.GLFW_KEY_SPACE; key < keysNow.length; key++) {
			keysNow[key] = InputMappings.func_216506_a(window, key);
		}
		player = minecraft.field_71439_g;
		if (player != null) {
			posX = player.field_70165_t;
			posY = player.field_70163_u;
			posZ = player.field_70161_v;
		}
		isMenu = minecraft.field_71462_r != null;
		isMultiplayer = !minecraft.func_71356_B();
		cam = minecraft.field_71460_t.func_215316_n();
		// lastMap starts null, so the flags are true on the first ping with a world, then on each
		// change of world object, including a change to null.
		isWorldChange = isMapChange = minecraft.field_71441_e != lastMap;
		lastMap = minecraft.field_71441_e;
	}

	// Game state

	public static Minecraft getMinecraft() {
		return minecraft;
	}

	public static PlayerEntity getPlayer() {
		return player;
	}

	public static boolean isControllingPlayer() {
		return player != null && minecraft.func_175606_aa() == player;
	}

	public static RayTraceResult getMop() {
		RayTraceResult mop = minecraft.field_71476_x;
		return mop != null && mop.func_216346_c() == RayTraceResult.Type.BLOCK ? mop : null;
	}

	public static double rayHitX() {
		// The ray helpers call getMop without a null check, so they need a looked-at block, else a
		// NullPointerException.
		return getMop().func_216347_e().field_72450_a;
	}

	public static double rayHitY() {
		return getMop().func_216347_e().field_72448_b;
	}

	public static double rayHitZ() {
		return getMop().func_216347_e().field_72449_c;
	}

	public static int rayFace() {
		return ((BlockRayTraceResult) getMop()).func_216354_b().func_176745_a();
	}

	public static BlockPos rayBlockPos() {
		return ((BlockRayTraceResult) getMop()).func_216350_a();
	}

	// Entities

	public static void setFall(Entity e, float fall) {
		e.field_70143_R = fall;
	}

	public static float getHealth(Entity e) {
		// Non-living entities give 0.
		return e instanceof LivingEntity ? ((LivingEntity) e).func_110143_aJ() : 0;
	}

	public static double getEntityPrevPosX(Entity e) {
		return e.field_70169_q;
	}

	public static double getEntityPrevPosY(Entity e) {
		return e.field_70167_r;
	}

	public static double getEntityPrevPosZ(Entity e) {
		return e.field_70166_s;
	}

	public static float getEntityHeight(Entity e) {
		return e.func_213302_cg();
	}

	public static List<Entity> getEntities(float range) {
		List<Entity> list = new ArrayList<>();
		// Empty, not null, while the world or player is missing.
		if (map == null || player == null) return list;
		for (Entity e : map.func_217416_b()) {
			// Compared with range squared: range 4 admits values up to 16.
			if (e.func_70068_e(player) <= range * range) list.add(e);
		}
		return list;
	}

	/** The type ids of ZSpawn's switch. */
	public static int getEntityType(Entity e) {
		// Unlisted registry paths give 0; ids 13 and 14 are never returned.
		switch (EntityType.func_200718_a(e.func_200600_R()).func_110623_a()) {
			case "ghast": return 1;
			case "cow": return 2;
			case "spider": return 3;
			case "sheep": return 4;
			case "skeleton": return 5;
			case "creeper": return 6;
			case "zombie": return 7;
			case "slime": return 8;
			case "pig": return 9;
			case "chicken": return 10;
			case "squid": return 11;
			case "zombie_pigman": return 12;
			case "wolf": return 15;
			case "cave_spider": return 16;
			case "enderman": return 17;
			case "silverfish": return 18;
			default: return 0;
		}
	}

	// World

	public static long getTime() {
		return map.func_72820_D();
	}

	/** Day time as the clock shows it: tick 0 is 06:00. */
	public static String getTime(long time) {
		// Tick 0 is 06:00; 13500 is 19:30 (13 + 6 hours, 500 * 60 / 1000 minutes), and 18000 wraps
		// to 00:00.
		long day = time % 24000;
		return String.format("%02d:%02d", (day / 1000 + 6) % 24, day % 1000 * 60 / 1000);
	}

	/** Ticks as real time, 20 to the second. */
	public static String getRealTime(long time) {
		// Hours do not wrap: 75000 ticks are 3750 seconds, shown as 1:02:30.
		long seconds = time / 20;
		return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	public static int fix(double d) {
		// Floors, so -0.5 gives -1 where an (int) cast gives 0.
		return (int) Math.floor(d);
	}

	public static int getViewDistance() {
		return minecraft.field_71474_y.field_151451_c;
	}

	public static int getLightLevel(BlockPos pos) {
		return map.func_201696_r(pos);
	}

	public static int getLight(int x, int y, int z) {
		return map.func_175642_b(LightType.BLOCK, new BlockPos(x, y, z));
	}

	public static int getSkyLightLevel(int x, int y, int z) {
		return map.func_175642_b(LightType.SKY, new BlockPos(x, y, z));
	}

	public static int getItemsId(ItemStack stack) {
		return Item.func_150891_b(stack.func_77973_b());
	}

	public static int getItemsCount(ItemStack stack) {
		return stack.func_190916_E();
	}

	public static String getBiomeName(int x, int z) {
		return map.func_180494_b(new BlockPos(x, 0, z)).func_205403_k().getString();
	}

	/** Removes the chat line shown under the id slot. */
	public static void delMsg(int slot) {
		minecraft.field_71456_v.func_146158_b().func_146242_c(slot);
	}
}
