package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadarex.zombecore.mods.ZSafe;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** Safe: an X over each block a zombie could spawn on, red under open sky, yellow where lit. */
class SafeTest {
	static final int RED = 0xff0000, YELLOW = 0xffff00;
	static final BlockPos TORCH = new BlockPos(0, 64, 4);
	static boolean wall;

	@BeforeAll
	static void start() throws Exception {
		// before the program's handlers: a wall half a block before the eyes (the stand-in draws no blocks)
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void render(RenderWorldLastEvent event) {
				if (!wall) return;
				GL11.glPushMatrix();
				GL11.glLoadIdentity();
				GL11.glTranslatef(0, 0, -0.5f);
				GL11.glColor3f(0.5f, 0.5f, 0.5f);
				GL11.glRectf(-2, -2, 2, 2);
				GL11.glPopMatrix();
			}
		});
		Game.start("modSafeEnabled = true");
	}

	/** At the spawn point looking down ahead; no torch, no wall, marks hidden and depth-tested. */
	@BeforeEach
	void reset() throws Exception {
		Game.player().func_70107_b(0.5, 64, 0.5);
		Game.player().field_70759_as = 0;
		Game.player().field_70125_A = 30;
		Game.world().func_180501_a(TORCH, Blocks.field_150350_a.func_176223_P(), 3);
		wall = false;
		if (ZSafe.safeShow) Game.press("comma");
		if (ZSafe.safeGhost) Game.press("period");
	}

	@Test
	void commaMarksTheDarkGrassAroundThePlayer() throws Exception {
		assertEquals(0, Game.count(RED));
		Game.press("comma");
		assertTrue(Game.count(RED) > 500, "red Xs on the grass: sky light, no block light");
		assertEquals(0, Game.count(YELLOW));
		Game.press("comma");
		assertEquals(0, Game.count(RED), "hidden again");
	}

	@Test
	void blockLightTurnsTheMarksYellow() throws Exception {
		Game.world().func_180501_a(TORCH, Blocks.TORCH.func_176223_P(), 3);
		Game.press("comma");
		assertTrue(Game.count(YELLOW) > 100 && Game.count(RED) > 100, "yellow near the torch, red farther");
	}

	@Test
	void periodDrawsTheMarksThroughWalls() throws Exception {
		wall = true;
		Game.press("comma");
		assertEquals(0, Game.count(RED), "behind the wall");
		Game.press("period");
		assertTrue(Game.count(RED) > 500, "through the wall");
	}
}
