/*
 * Lets key presses move the world time forward or back by a set step, or freeze it at a captured
 * moment. serverTick reads the keys only outside menus, but while the freeze is on it writes
 * sunTimeMoment back into the world on every tick, menus included.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import org.lwjgl.glfw.GLFW;

public class ZSun {
	public static boolean modSunEnabled=false;
	public static boolean optSunServerCmdPlus=false;
	public static boolean sunTimeStop=false;

	public static int keySunTimeAdd;
	public static int keySunTimeSub;
	public static int keySunStop;
	public static int keySunTimeNormal;
	public static int keySunServer;
	/**
	 * Kept in ticks while the options screen edits seconds, converted with /20 and *20, so the
	 * default 30 seconds is stored as 600.
	 */
	public static int optSunTimeStep; // 20 unit per sec
	public static long sunTimeMoment=0;

	public static int modStatus() {
		return 0;
	}

	public static void addOptions() {
		QuadarexConfig.getOrCreateProperty("modSunEnabled", String.valueOf(modSunEnabled));
		QuadarexConfig.getOrCreateProperty("keySunTimeAdd", String.valueOf(keySunTimeAdd));
		QuadarexConfig.getOrCreateProperty("keySunTimeSub", String.valueOf(keySunTimeSub));
		QuadarexConfig.getOrCreateProperty("optSunTimeStep", String.valueOf(optSunTimeStep/20));		
		QuadarexConfig.getOrCreateProperty("keySunStop", String.valueOf(keySunStop));
	}

	public static void Load() {
		if (!ZMod.checkStatus(modStatus(), "sun")) return;
		ZMod.log("info: "+("loading config for \"sun\""));

	}

	/**
	 * Disabling also ends a freeze, so the time runs on while the mod is off and after it is on again.
	 */
	public static void Unload() {
		// A repeated call returns here and changes nothing.
		if (!modSunEnabled) return;
		modSunEnabled=false;
		sunTimeStop=false;
	}

	public static void optionsModSun() {
		modSunEnabled=ZMod.getSetBool(modSunEnabled, "modSunEnabled", false, "Enable Sun mod");
		keySunTimeAdd=ZMod.getSetBind(keySunTimeAdd,"keySunTimeAdd", GLFW.GLFW_KEY_KP_ADD, "Add time");
		keySunTimeSub=ZMod.getSetBind(keySunTimeSub,"keySunTimeSub", GLFW.GLFW_KEY_KP_SUBTRACT, "Subtract time");
		optSunTimeStep=ZMod.getSetInt(optSunTimeStep/20, "optSunTimeStep", 30, 1, 600, "Time step in seconds")*20;
		keySunStop=ZMod.getSetBind(keySunStop,"keySunStop", GLFW.GLFW_KEY_END, "Stop / resume sun-time");
	}

	public static void serverTick(World w, LivingEntity ent) {
		if (!modSunEnabled) return;
		long time=ZMod.getTime();

		if (!ZMod.isMenu) {
			if (ZMod.keyPress(keySunTimeAdd)) {
					w.func_72877_b(ZMod.map.func_72820_D()+optSunTimeStep);
			} else if (ZMod.keyPress(keySunTimeSub)) {
					w.func_72877_b(ZMod.map.func_72820_D()-optSunTimeStep);
			}
			if (ZMod.keyPress(keySunStop)) {
				sunTimeStop=!sunTimeStop;
				// While frozen, an add or subtract step is overwritten in the same tick by the
				// freeze write below, since sunTimeMoment is not changed.
				if (sunTimeStop) sunTimeMoment=time;
			}
		}
		if (sunTimeStop) w.func_72877_b(sunTimeMoment);
	}
}
