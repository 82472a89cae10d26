/*
 * Checks that a first start with no config writes a complete one. It starts with no lines, loads
 * the written properties file, and checks the core keys, one key from each mod, and a few default
 * values.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** With no config, starting writes one with the core keys and the options of every mod that has addOptions. */
class NewConfigTest {
	@Test
	void missingConfigIsWritten() throws Exception {
		// With no arguments, Game.start writes no config, so the program must create its own.
		Game.start();
		Properties written = new Properties();
		written.load(new FileInputStream(new File(Game.mc.field_71412_D, "config/config.properties")));
		assertEquals("296", written.getProperty("keyshowOptions"));
		assertEquals("295", written.getProperty("keyclearDisplayedError"));
		// One key per mod; a mod whose options were missed would fail here.
		String[] someOfEachMod = { "modCompassEnabled", "optDeathHPPenalty", "optDigReach", "keyFlyToggle", "tickDelay",
				"keyInfoToggle", "optPathSpacing", "keySafeShow", "optSunTimeStep", "keyTeleportUp", "optVisionShowOresMax" };
		for (String key : someOfEachMod) assertTrue(written.containsKey(key), key);
		assertEquals("70", written.getProperty("keyFlyToggle"));
		assertEquals("6", written.getProperty("optDigReach"));
		assertEquals("30", written.getProperty("optSunTimeStep"), "in seconds, the unit it is read in");
	}
}
