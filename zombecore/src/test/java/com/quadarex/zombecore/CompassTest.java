/*
 * Starts one game with Compass and the info bar on and drawing recorded, then moves the player and
 * presses compass keys. Bar and tag text come from Drawn, and line colors from Game.count.
 * Structures are added straight to the test world, and the flag marks the ones the F10 search
 * treats as explored. Tests share the player and the world, so each sets the position it needs.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadarex.zombecore.mods.ZCompass;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.DimensionType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Compass: points cycled and set by keys, structures found by F10, shown in the info bar and drawn as lines. */
class CompassTest {
	@BeforeAll
	static void start() throws Exception {
		Drawn.record();
		Game.start("modCompassEnabled = true", "modInfoEnabled = true", "optInfoShowCompass = true", "optCompassShowVilg = true",
				"optCompassShowIgl = true", "optCompassShowNew = true", "optCompassTagShow = true", "optCompassTagName = Scout");
		Game.press("F12");
	}

	static void cycleTo(int point) throws Exception {
		// At most four presses, one per point (bed, spawn, death, custom), so a point that is
		// never reached leaves the cycle where it stops.
		for (int i = 0; i < 4 && ZCompass.cycleNum != point; i++) Game.press("Page_Down");
	}

	@Test
	void f10FindsTheVillageAndTheBarShowsItAndTheFacing() throws Exception {
		Game.world().addStructure("Village", new BlockPos(400, 64, -300), false);
		Game.player().func_70107_b(0.5, 64, 0.5);
		// With field_70759_as at 90, the bar reads W as the facing.
		Game.player().field_70759_as = 90;
		Game.press("F10");
		assertTrue(Drawn.bar().contains("§fFacing:  §9W  §fVillage: §6400, 64, -300  "), Drawn.bar());
	}

	@Test
	void pointsCycleBedSpawnDeathCustomAndWrapToBed() throws Exception {
		Game.player().func_70107_b(30.5, 64, -29.5);
		Game.player().func_70606_j(0);
		Game.tick(1); // dies there and respawns at the spawn
		PlayerEntity p = Game.player();
		p.func_180473_a(new BlockPos(20, 64, 20), false);
		p.func_70107_b(-7.5, 64, 3.5);
		// After Page_Up, Custom reads the feet (-7.5, 3.5) floored to -8, 3.
		Game.press("Page_Up");
		Game.press("F10");
		cycleTo(3);
		assertTrue(Drawn.bar().contains("§fCustom:  §6-8, 64, 3  "), Drawn.bar());
		for (String point : new String[] { "Bed: §620, 64, 20", "Spawn: §60, 64, 0", "Death: §630, 64, -30", "Custom:  §6-8, 64, 3" }) {
			Game.press("Page_Down");
			assertTrue(Drawn.bar().contains("§f" + point + "  "), point + " in " + Drawn.bar());
		}
	}

	@Test
	void f10SkipsExploredOnesWithShowNewAndLooksWithin2500() throws Exception {
		Game.player().func_70107_b(-1999.5, 64, 0.5);
		// Near the player but explored, so skipped.
		Game.world().addStructure("Igloo", new BlockPos(-1950, 64, 0), true);
		// Unexplored but 2509.5 away along z, beyond the 2500 search.
		Game.world().addStructure("Igloo", new BlockPos(-1999, 64, 2510), false);
		Game.press("F10");
		assertFalse(Drawn.bar().contains("Igloo"), Drawn.bar());
		Game.world().addStructure("Igloo", new BlockPos(-1800, 64, 0), false);
		Game.press("F10");
		assertTrue(Drawn.bar().contains("§fIgloo: §f-1800, 64, 0  "), "the unexplored one, not the nearer explored one: " + Drawn.bar());
	}

	@Test
	void storedTagNameIsTheTag() {
		// The stored tag name is drawn followed by ", ".
		assertEquals("Scout, ", Drawn.tags());
	}

	@Test
	void linesGoToThePointAndToStructuresOfThePlayersDimension() throws Exception {
		PlayerEntity p = Game.player();
		Game.world().addStructure("Village", new BlockPos(960, 64, 30), false);
		p.func_70107_b(1000.5, 64, 0.5);
		p.field_70759_as = 90; // west, to the spawn point
		p.field_70125_A = 30;
		Game.press("F10");
		cycleTo(1);
		assertTrue(Game.count(0xff4dff) > 0, "spawn line");
		assertTrue(Game.count(0xb38000) > 0, "village line");
		// Moving the player to another dimension drops the village line but keeps the spawn line.
		p.field_71093_bK = DimensionType.field_223228_b_;
		Game.tick(1);
		assertEquals(0, Game.count(0xb38000), "no village line in the nether");
		assertTrue(Game.count(0xff4dff) > 0, "spawn line");
		// Restored so later tests run in the first dimension.
		p.field_71093_bK = DimensionType.field_223227_a_;
	}
}
