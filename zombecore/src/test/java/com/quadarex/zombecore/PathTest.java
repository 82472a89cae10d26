/*
 * Checks the path trail's marks, its limit and how it is drawn. clear resets the player, hides the
 * trail and deletes it before each test. marks counts the points in the static ZPath.path, and
 * line counts trail pixels in the last frame.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadarex.zombecore.mods.ZPath;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Path: a mark each time the player is the spacing (6) from the last, drawn when shown, cleared by DELETE. */
class PathTest {
	/**
	 * Trail colours for Game.count, which counts pixels within 40 of each channel.
	 */
	static final int MAGENTA = 0xff00ff, RED = 0xff0000;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modPathEnabled = true", "optPathPoints = 256");
	}

	/** The player at the spawn point facing back along -z, the trail hidden and cleared. */
	@BeforeEach
	void clear() throws Exception {
		Game.player().func_70107_b(0.5, 64, 0.5);
		Game.player().field_70759_as = 180;
		Game.player().field_70125_A = 10;
		// BackSpace toggles showing, so it is pressed only to hide a trail that is shown.
		if (ZPath.optPathShow) Game.press("BackSpace");
		Game.press("Delete");
	}

	/**
	 * Each mark takes three entries in path: get(0) is x and get(2) is z of the first mark.
	 */
	static int marks() { return ZPath.path.size() / 3; }

	/** The trail's pixels: magenta, red where the animation passes. */
	static int line() { return Game.count(MAGENTA) + Game.count(RED); }

	@Test
	void walkingSixBlocksLeavesTwoMarksThatBackspaceDraws() throws Exception {
		assertEquals(1, marks(), "a cleared trail starts again at the player");
		Game.player().func_70107_b(0.5, 64, 6.5);
		Game.tick(1);
		// A 6-block move equals the spacing and adds a mark, so reaching the spacing is enough.
		assertEquals(2, marks());
		assertEquals(0, line(), "hidden");
		Game.press("BackSpace");
		assertTrue(line() > 100, "a line back to the first mark");
		Game.press("BackSpace");
		assertEquals(0, line(), "hidden again");
	}

	@Test
	void marksOnlyAtTheSpacingAndDeleteRestartsAtThePlayer() throws Exception {
		Game.player().func_70107_b(0.5, 64, 5.5);
		Game.tick(1);
		assertEquals(1, marks(), "5 blocks is short of the spacing");
		Game.player().func_70107_b(4.5, 64, 5.5);
		Game.tick(1);
		// sqrt(4 * 4 + 5 * 5) is about 6.4, past the spacing of 6.
		assertEquals(2, marks(), "4 across and 5 along is past it");
		Game.press("Delete");
		assertEquals(1, marks());
		// Delete starts the new trail at the player's current position, (4.5, 5.5).
		assertEquals(4.5, ZPath.path.get(0));
		assertEquals(5.5, ZPath.path.get(2));
	}

	@Test
	void pastTheLimitTheOldestMarkDrops() throws Exception {
		// The first mark plus 260 new ones make 261. With the limit of 256, the 5 oldest (i = 0 to
		// 4) drop, leaving z 30.5 first.
		for (int i = 1; i <= 260; i++) {
			Game.player().func_70107_b(0.5, 64, 0.5 + 6 * i);
			Game.tick(1);
		}
		assertEquals(256, marks());
		assertEquals(0.5 + 6 * 5, ZPath.path.get(2), "the first five marks are gone");
		assertEquals(0.5 + 6 * 260, ZPath.path.get(ZPath.path.size() - 1));
	}
}
