package com.quadarex.zombecore;

import com.quadarex.zombecore.events.QuadarexEventHandlers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * The mod's entry point, constructed by the loader: lists the mods, reads their options and the
 * configuration, and registers the event handlers that forward each event to them.
 */
@Mod("zombecore")
public class QuadarexCore {
	/**
	 * This order sets the order in which options are read and addOptions defaults are written.
	 */
	public static ArrayList<Class<?>> arrMods = new ArrayList<>(Arrays.asList(
			com.quadarex.zombecore.mods.ZCompass.class, com.quadarex.zombecore.mods.ZDeath.class,
			com.quadarex.zombecore.mods.ZDig.class, com.quadarex.zombecore.mods.ZFly.class,
			com.quadarex.zombecore.mods.ZGrowth.class, com.quadarex.zombecore.mods.ZInfo.class,
			com.quadarex.zombecore.mods.ZPath.class, com.quadarex.zombecore.mods.ZSafe.class,
			com.quadarex.zombecore.mods.ZSun.class, com.quadarex.zombecore.mods.ZTeleport.class,
			com.quadarex.zombecore.mods.ZVision.class, ZBuild.class, ZSpawn.class, ZWeather.class));
	/**
	 * Counted once at class load. Entries added to arrMods later are not covered by loops that use
	 * modNums.
	 */
	public static int modNums = arrMods.size();

	public QuadarexCore() {
		// defaults first, so addOptions writes them into a new config
		readOptions();
		QuadarexConfig.getOrCreateConfig();
		ZMod.conf = QuadarexConfig.conf;
		// Runs again after ZMod.conf is set, so the options are read against the loaded
		// configuration.
		readOptions();
		MinecraftForge.EVENT_BUS.register(new QuadarexEventHandlers());
	}

	static void readOptions() {
		ZMod.keyshowOptions = ZMod.getSetBind(ZMod.keyshowOptions, "keyshowOptions", GLFW.GLFW_KEY_F7, "Open the menu to toggle mods");
		ZMod.keyclearDisplayedError = ZMod.getSetBind(ZMod.keyclearDisplayedError, "keyclearDisplayedError", GLFW.GLFW_KEY_F6, "Clear displayed errors");
		for (Class<?> mod : arrMods) {
			try {
				// The name is "optionsMod" plus the class name without its first letter, so ZBuild
				// gives optionsModBuild. A failure is logged, and the remaining mods are still
				// read.
				Method options = mod.getDeclaredMethod("optionsMod" + mod.getSimpleName().substring(1));
				options.invoke(null);
			} catch (ReflectiveOperationException e) {
				ZMod.err("error: failed to read the options of " + mod.getSimpleName(), e);
			}
		}
	}
}
