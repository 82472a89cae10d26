/*
 * Starts one game with Build enabled and drives it as a player would. Helpers set the player's
 * position, view and held block, read and place blocks, and mark a row's corners with KP_0 and
 * KP_1. Each test presses Build's keys and checks blocks in the world, ZBuild's static corners,
 * anchor and selection, and how often the marker colors were drawn. The tests share that world,
 * and each works in its own area (around z 10, 20, 30 and 0), so no test's blocks reach another's,
 * whatever order they run in.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Build with its default keys: corners, fill, copy, cut, paste, delete, undo, markers and box drawn. */
class BuildTest {
	/**
	 * Corner 1 is counted in MAGENTA, corner 2 in GREEN and the box in YELLOW.
	 */
	static final int MAGENTA = 0xff00ff, GREEN = 0x00ff33, YELLOW = 0xffff00;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modBuildEnabled = true");
	}

	/** Puts the player at the block's feet position, looking south and down by the pitch. */
	static PlayerEntity stand(int x, int z, float pitch) {
		PlayerEntity p = Game.player();
		p.func_70107_b(x + 0.5, 64, z + 0.5);
		p.field_70177_z = p.field_70759_as = 0;
		p.field_70125_A = pitch;
		return p;
	}

	static void hold(Block block) {
		PlayerEntity p = Game.player();
		// Replaces the stack at the slot index that field_70461_c holds.
		p.field_71071_by.field_70462_a.set(p.field_71071_by.field_70461_c, new ItemStack(block));
	}

	static Block at(int x, int y, int z) {
		return Game.world().func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	static void place(Block block, int x, int y, int z) {
		Game.world().func_180501_a(new BlockPos(x, y, z), block.func_176223_P(), 3);
	}

	/** Corner 1 and 2 at the feet at x0 and x1 of the row at z. */
	static void mark(int x0, int x1, int z) throws Exception {
		stand(x0, z, 0);
		Game.press("KP_0");
		stand(x1, z, 0);
		Game.press("KP_1");
	}

	@Test
	void rowFilledCopiedPastedDeletedAndUndone() throws Exception {
		hold(Blocks.STONE);
		mark(10, 12, 10);
		Game.press("Insert");
		for (int x = 10; x <= 12; x++) assertEquals(Blocks.STONE, at(x, 64, 10), "filled at " + x);
		Game.press("c"); // origin: the feet at (12, 64, 10)
		stand(12, 13, 0);
		// Pasting at the feet (12, 64, 13) moves the row by (0, 0, 3), so x 10 to 12 at z 13 get
		// stone and x 13 stays air.
		Game.press("v");
		for (int x = 10; x <= 12; x++) assertEquals(Blocks.STONE, at(x, 64, 13), "pasted at " + x);
		assertEquals(Blocks.field_150350_a, at(13, 64, 13));
		// Delete still acts on the marked row at z 10, not on the pasted one.
		Game.press("Delete");
		for (int x = 10; x <= 12; x++) assertEquals(Blocks.field_150350_a, at(x, 64, 10), "deleted at " + x);
		Game.press("z");
		for (int x = 10; x <= 12; x++) assertEquals(Blocks.STONE, at(x, 64, 10), "undone at " + x);
	}

	@Test
	void fillKeepsOtherBlocksUnlessOverrideHeld() throws Exception {
		place(Blocks.DIRT, 31, 64, 30);
		hold(Blocks.GLASS);
		mark(30, 32, 30);
		Game.press("Insert");
		assertEquals(Blocks.GLASS, at(30, 64, 30));
		assertEquals(Blocks.DIRT, at(31, 64, 30), "a block that is not air stays");
		assertEquals(Blocks.GLASS, at(32, 64, 30));
		Game.press("Shift_L", "Insert");
		assertEquals(Blocks.GLASS, at(31, 64, 30), "replaced while the override key is held");
		// With the item field_151046_w in hand, the override fill leaves all three glass blocks as
		// they were.
		Game.player().field_71071_by.field_70462_a.set(Game.player().field_71071_by.field_70461_c, new ItemStack(Items.field_151046_w));
		Game.press("Shift_L", "Insert");
		for (int x = 30; x <= 32; x++) assertEquals(Blocks.GLASS, at(x, 64, 30), "a pickaxe places nothing, not even air, at " + x);
	}

	@Test
	void cutThenPasteAtLookedAtBlockAndUndo() throws Exception {
		place(Blocks.COBBLESTONE, 20, 64, 20);
		place(Blocks.COBBLESTONE, 21, 64, 20);
		mark(20, 21, 20);
		Game.press("x"); // origin: the feet at (21, 64, 20)
		assertEquals(Blocks.field_150350_a, at(20, 64, 20));
		assertEquals(Blocks.field_150350_a, at(21, 64, 20));
		stand(21, 20, 45);
		// One tick lets the client find the looked-at block after the move; from the feet (21, 64,
		// 20) at pitch 45 it is (21, 63, 22).
		Game.tick(1);
		BlockPos looked = ((BlockRayTraceResult) Game.mc.field_71476_x).func_216350_a();
		assertEquals(new BlockPos(21, 63, 22), looked);
		// Control_L pastes with the origin one above the looked-at block, at (21, 64, 22), which
		// shifts the cut row by (0, 0, 2).
		Game.press("Control_L", "v");
		assertEquals(Blocks.COBBLESTONE, at(20, 64, 22), "pasted on the looked-at block");
		assertEquals(Blocks.COBBLESTONE, at(21, 64, 22));
		Game.press("z");
		assertEquals(Blocks.COBBLESTONE, at(20, 64, 20), "the cut is undone");
		assertEquals(Blocks.COBBLESTONE, at(21, 64, 20));
	}

	@Test
	void markersAtLookedAtBlocksAndBoxAreDrawnUntilDropped() throws Exception {
		// KP_2 first drops any markers left by earlier tests, so the counts start at 0.
		Game.press("KP_2");
		assertEquals(0, Game.count(MAGENTA) + Game.count(GREEN) + Game.count(YELLOW), "nothing drawn without markers");
		stand(0, 0, 45);
		Game.tick(1); // the view settles: the looked-at block is found
		Game.press("Control_L", "KP_0");
		assertEquals(new BlockPos(0, 63, 2), ZBuild.blockBuildpos1, "corner 1 on the looked-at block");
		assertTrue(Game.count(MAGENTA) > 0, "corner 1 drawn");
		assertEquals(0, Game.count(GREEN) + Game.count(YELLOW), "no corner 2, no box");
		stand(2, 0, 45);
		Game.tick(1);
		Game.press("Control_L", "KP_1");
		assertEquals(new BlockPos(2, 63, 2), ZBuild.blockBuildpos2, "corner 2 on the looked-at block");
		stand(1, -1, 30);
		Game.tick(1);
		assertTrue(Game.count(MAGENTA) > 0, "corner 1 drawn");
		assertTrue(Game.count(GREEN) > 0, "corner 2 drawn");
		assertTrue(Game.count(YELLOW) > 0, "box drawn");
		// Corners (0, 63, 2) and (2, 63, 2) span a box of 3 blocks.
		assertEquals(3, ZBuild.Selected.size(), "the box is selected");
		Game.press("KP_3");
		assertEquals(new BlockPos(1, 64, -1), ZBuild.anchorLoc, "anchor at the feet");
		Game.press("KP_2");
		assertNull(ZBuild.blockBuildpos1);
		assertEquals(0, Game.count(MAGENTA) + Game.count(GREEN) + Game.count(YELLOW), "markers dropped");
		assertEquals(0, ZBuild.Selected.size(), "selection dropped");
	}
}
