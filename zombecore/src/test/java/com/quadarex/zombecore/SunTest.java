/*
 * Checks the time keys with a 10-second step, where each step is 200 ticks and the expected values
 * also count the ticks the game runs during each press.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sun: KP_ADD / KP_SUBTRACT move the day time by optSunTimeStep seconds, END stops and resumes it. */
class SunTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modSunEnabled = true", "optSunTimeStep = 10");
	}

	static long time() {
		return Game.world().func_72820_D();
	}

	@Test
	void addAndSubtractTheStep() throws Exception {
		long t = time();
		Game.press("KP_Add");
		assertEquals(t + 2 + 200, time(), "10 s = 200 ticks on top of the 2 ticks that ran");
		Game.press("KP_Subtract");
		Game.press("KP_Subtract");
		// Three presses so far ran 6 ticks, and one add with two subtracts nets -200.
		assertEquals(t + 6 - 200, time());
	}

	@Test
	void endStopsTheTimeAndResumesIt() throws Exception {
		Game.press("End");
		long t = time();
		Game.tick(20);
		assertEquals(t, time(), "stopped time stays put");
		Game.press("KP_Add");
		// While stopped, the 2 ticks of the press add nothing either.
		assertEquals(t, time(), "even a step is undone while stopped");
		Game.press("End");
		t = time();
		Game.tick(10);
		assertEquals(t + 10, time(), "runs again, one a tick");
	}
}
