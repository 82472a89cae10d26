/*
 * Checks that with the rainbow option the ore crosses take colours other than the ore textures'
 * and that these colours change over time. colours() gathers every pixel colour except the sky's
 * into a sorted set, once right after o is pressed and again after a 300 ms wait and one tick.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Vision with optVisionOreRainbow: the ore crosses cycle colours. */
class VisionRainbowTest {
	static final int SKY = 0x78a6ff;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modVisionEnabled = true", "optVisionOrePattern = true", "optVisionOreRainbow = true");
		VisionTest.placeOresAndFillSpawnCaps();
		VisionTest.reset();
	}

	/** The colours of the frame other than the sky's. */
	static Set<Integer> colours() {
		Set<Integer> colours = new TreeSet<>();
		for (int p : Game.pixels()) if (p != SKY) colours.add(p);
		return colours;
	}

	@Test
	void theCrossesCycleColours() throws Exception {
		Game.press("o");
		Set<Integer> first = colours();
		assertFalse(first.isEmpty() || first.contains(VisionLinesTest.COAL) || first.contains(VisionLinesTest.IRON), "not the textures' colours: " + first);
		// The wait is in real time, not ticks, because the test expects the cycle to follow the
		// clock.
		Thread.sleep(300);
		Game.tick(1);
		assertNotEquals(first, colours(), "another colour 300 ms later");
	}
}
