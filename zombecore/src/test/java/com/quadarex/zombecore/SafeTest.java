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

/** Safe: an X over each block a zombie could spawn on, red where dark under open sky, none where lit. */
class SafeTest {
	static final int RED = 0xff0000, YELLOW = 0xffff00;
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

	/** At the spawn point looking down ahead; no wall, marks hidden and depth-tested. */
	@BeforeEach
	void reset() throws Exception {
		Game.player().func_70107_b(0.5, 64, 0.5);
		Game.player().field_70759_as = 0;
		Game.player().field_70125_A = 30;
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

	/** One grass block at x = -41 in bedrock (no spawns): a mark by its own light, none where a torch lights it. */
	@Test
	void torchLitGroundGetsNoVisibleMarkAndDarkGroundAtNegativeXItsOwnColour() throws Exception {
		for (int x = -52; x <= -29; x++) {
			for (int z = -11; z <= 12; z++) Game.world().func_180501_a(new BlockPos(x, 63, z), Blocks.BEDROCK.func_176223_P(), 3);
		}
		Game.world().func_180501_a(new BlockPos(-41, 63, 2), Blocks.GRASS_BLOCK.func_176223_P(), 3);
		Game.player().func_70107_b(-40.5, 64, 0.5);
		BlockPos torch = new BlockPos(-34, 64, 2); // light 7 above the grass, 8 a block east
		Game.world().func_180501_a(torch, Blocks.TORCH.func_176223_P(), 3);
		Game.press("comma");
		assertTrue(Game.count(RED) > 20, "dark (7) under open sky: red");
		Game.world().func_180501_a(torch, Blocks.field_150350_a.func_176223_P(), 3);
		Game.world().func_180501_a(torch.func_177982_a(-4, 0, 0), Blocks.TORCH.func_176223_P(), 3);
		Game.tick(1);
		assertEquals(0, Game.count(RED) + Game.count(YELLOW), "lit (11): no visible mark");
		Game.world().func_180501_a(torch.func_177982_a(-4, 0, 0), Blocks.field_150350_a.func_176223_P(), 3);
	}

	@Test
	void periodDrawsTheMarksThroughWalls() throws Exception {
		wall = true;
		Game.press("comma");
		assertEquals(0, Game.count(RED), "behind the wall");
		Game.press("period");
		assertTrue(Game.count(RED) > 500, "through the wall");
		assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST), "the depth test is on again for what is drawn after the marks");
	}
}
