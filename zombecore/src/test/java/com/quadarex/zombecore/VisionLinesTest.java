/*
 * Checks the minimal vision modes by counting pixels of given colours in the rendered frame. The
 * ores and far mobs come from VisionTest's setup, and before each test VisionTest.reset() turns
 * every mode off and the pitch is set to 10. The tests press m or o and look for a white line over
 * a zombie or crosses in the coal and iron colours. A last test compares the green of a health bar
 * before and after the zombie's health is lowered.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** Vision in its minimal forms: mobs marked by a line, ores by a cross of their texture's colour; health bars. */
class VisionLinesTest {
	/**
	 * The colours sought in the frame: white for the mob line, green for health, and the two ore
	 * cross colours.
	 */
	static final int WHITE = 0xffffff, GREEN = 0x008000, COAL = 0x2e2e2e, IRON = 0xd8af93;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modVisionEnabled = true", "optVisionMobMinimalist = true", "optVisionOrePattern = true",
				"optVisionShowHealth = true");
		VisionTest.placeOresAndFillSpawnCaps();
	}

	@BeforeEach
	void clear() throws Exception {
		VisionTest.reset();
		Game.player().field_70125_A = 10;
	}

	@Test
	void mMarksAMobWithALine() throws Exception {
		LivingEntity zombie = VisionTest.mob(EntityType.field_200748_an, 0.5, 10.5);
		Game.tick(1);
		assertEquals(0, Game.count(WHITE));
		Game.press("m");
		assertTrue(Game.count(WHITE) > 20, "a white line up from its feet");
		// The line replaces the glow that full vision gives.
		assertFalse(zombie.func_184202_aL(), "not glowing");
	}

	@Test
	void oDrawsACrossColouredFromTheTexture() throws Exception {
		assertEquals(0, Game.count(COAL));
		Game.press("o");
		assertTrue(Game.count(COAL) > 20 && Game.count(IRON) > 20, "over the coal ore and the iron ore");
		// The crosses are drawn with the depth test off, and it must be back on afterwards.
		assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST), "the depth test is on again for what is drawn after the crosses");
	}

	@Test
	void healthBarsShowWhatHealthIsLeft() throws Exception {
		LivingEntity zombie = VisionTest.mob(EntityType.field_200748_an, 0.5, 8.5);
		Game.tick(2);
		int full = Game.count(GREEN);
		assertTrue(full > 100, "a bar over the zombie");
		// From a full bar down to 4 health, the green must fall below a third of the full count,
		// which the message reads as two segments of ten.
		zombie.func_70606_j(4);
		Game.tick(1);
		assertTrue(Game.count(GREEN) > 10 && Game.count(GREEN) < full / 3, "two segments of ten");
	}
}
