/*
 * Loads config.properties from the folder given by ZMod.path into the shared conf table, and
 * builds the file instead when loading fails. On failure the file is created, the two core key
 * bindings are appended, and then each registered mod's static addOptions is called by reflection
 * so it can append its own defaults through getOrCreateProperty. Each write appends, so keys
 * appear in the file in call order.
 */
package com.quadarex.zombecore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public class QuadarexConfig {
	/**
	 * Replaced only after a full, successful load, so a failed read keeps the previous table,
	 * which starts out empty.
	 */
	public static Properties conf = new Properties();
	/**
	 * Copied from ZMod.path and joined straight to the file name with no separator added, so it
	 * must already end with one.
	 */
	public static String path = null;
	
	public static void getOrCreateConfig() {
		ZMod.initLogAndPath();
		QuadarexConfig.path = ZMod.path;
		try {
			Properties config = new Properties();
			try (FileInputStream in = new FileInputStream(QuadarexConfig.path + "config.properties")) {
				config.load(in);
			}
			QuadarexConfig.conf = config;
			ZMod.log("info: processing configuration");
		} catch (Exception e) {
			ZMod.err("error: failed to load configuration from config.properties. Attepmting to create", e);
			try {
				// createNewFile does nothing when the file already exists, so a file that exists
				// but failed to load is kept and the defaults are appended after its contents.
				new File(QuadarexConfig.path + "config.properties").createNewFile();
			} catch (IOException e1) {
				ZMod.err("error: failed to create config.properties", e1);
			}
			getOrCreateProperty("#Open the menu to toggle mods", " ");
			getOrCreateProperty("keyshowOptions", String.valueOf(ZMod.keyshowOptions));
			getOrCreateProperty("#Clear Displayed Errors", " ");
			getOrCreateProperty("keyclearDisplayedError", String.valueOf(ZMod.keyclearDisplayedError));
			// let every mod append its own default options
			for (int i = 0; i < QuadarexCore.modNums; i++) {
				try {
					// getDeclaredMethod finds only a no-argument addOptions declared on the mod
					// class itself, and invoke(null) needs it to be static; a mod without one
					// drops into the empty catch.
					Method addOpts = QuadarexCore.arrMods.get(i).getDeclaredMethod("addOptions");
					try {
						addOpts.invoke(null);
					} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e1) {
						ZMod.err("error: failed to write the options of " + QuadarexCore.arrMods.get(i).getSimpleName(), e1);
					}
				} catch (NoSuchMethodException | SecurityException e1) {
				} // oh well, try next mod
			}
		}
	}

	static PrintWriter printWriter = null;
	static String strPrev = "a";

	// appends the key with its default value unless the loaded configuration already has it; "#" keys are written as comments
	public static void getOrCreateProperty(String key, String value) {
		try {
			// The file is opened in append mode and closed on each call, so each default lands at
			// the end of the file: for example, the two key bindings come before any mod's
			// options.
			printWriter = new PrintWriter(new FileOutputStream(path + "config.properties", true));
			if (QuadarexConfig.conf.getProperty(key) == null) {
				printWriter.write(key + (key.startsWith("#") ? "" : (" = " + value)) + "\r\n");
			}
			printWriter.close();
			strPrev = key;
		} catch (IOException e1) {
			ZMod.err("error: failed to write " + key + " to config.properties", e1);
		}
	}
}
