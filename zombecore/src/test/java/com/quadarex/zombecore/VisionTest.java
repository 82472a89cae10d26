/*
 * Checks the full vision mode and holds the setup the other vision tests share.
 * placeOresAndFillSpawnCaps() puts one coal and one iron ore ahead of the spawn point and many
 * mobs far away. reset() puts the player back, empties the hand, removes nearby entities and
 * toggles off whatever ZVision shows, so each test starts from the same frame. The tests count
 * pixels of the ores' model colours and check the glow on mobs, the Home filter and the limit of
 * ten ores.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadarex.zombecore.mods.ZVision;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Vision: M marks the mobs in range, O shows the ores (optVisionShowOresMax at most) as their model, HOME sets the filter. */
class VisionTest {
	// the stand-in's renderer draws a block in its colour times the brightness, 0.8
	static final int COAL_MODEL = 0x252525, IRON_MODEL = 0xad8c76;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modVisionEnabled = true", "optVisionShowOresMax = 10");
		placeOresAndFillSpawnCaps();
	}

	/** Coal and iron ores in the grass ahead; mobs far off fill the spawner's caps: no other mob comes near. */
	static void placeOresAndFillSpawnCaps() {
		Game.world().func_180501_a(new BlockPos(0, 63, 4), Blocks.COAL_ORE.func_176223_P(), 3);
		Game.world().func_180501_a(new BlockPos(1, 63, 4), Blocks.IRON_ORE.func_176223_P(), 3);
		// 70 zombies and 10 cows at (1000, 1000), far beyond the x of 500 below which reset()
		// removes entities.
		for (int i = 0; i < 80; i++) mob(i < 70 ? EntityType.field_200748_an : EntityType.COW, 1000, 1000);
	}

	/**
	 * Spawns a mob of the type at (x, 64, z) and returns it, so tests can check or change it.
	 */
	static LivingEntity mob(EntityType<LivingEntity> type, double x, double z) {
		LivingEntity mob = type.func_200721_a(Game.world());
		mob.func_70107_b(x, 64, z);
		Game.world().func_217376_c(mob);
		return mob;
	}

	static void hold(ItemStack stack) {
		// Replaces the stack in the currently selected hotbar slot.
		Game.player().field_71071_by.field_70462_a.set(Game.player().field_71071_by.field_70461_c, stack);
	}

	/** The player at the spawn point looking down ahead, empty-handed, nothing shown, no mobs near. */
	static void reset() throws Exception {
		Game.player().func_70107_b(0.5, 64, 0.5);
		Game.player().field_70759_as = 0;
		Game.player().field_70125_A = 30;
		hold(ItemStack.field_190927_a);
		// Entities with x of 500 or more are kept, so the mobs placed at setup survive every
		// reset.
		for (var e : Game.world().func_217416_b()) if (e != Game.player() && e.field_70165_t < 500) Game.world().removeEntity(e);
		// The keys toggle, so each is pressed only while its mode is on; Home is pressed with the
		// hand just emptied when the filter is not "Ore".
		if (ZVision.VisionShowMobs) Game.press("m");
		if (ZVision.VisionShowOres) Game.press("o");
		if (!ZVision.optVisionFilterOres.equals("Ore")) Game.press("Home");
	}

	@BeforeEach
	void clear() throws Exception { reset(); }

	@Test
	void mMarksTheMobsInRangeAndClearsTheMarksWhenOff() throws Exception {
		// The zombie is 10 blocks ahead and the cow 25, on either side of the range of 20 the
		// messages name.
		LivingEntity near = mob(EntityType.field_200748_an, 0.5, 10.5), far = mob(EntityType.COW, 0.5, 25.5);
		Game.press("m");
		assertTrue(near.func_184202_aL(), "within 20: glowing");
		assertFalse(far.func_184202_aL(), "at 25: out of range");
		Game.press("m");
		assertFalse(near.func_184202_aL(), "turned off: the mark is cleared");
	}

	@Test
	void oShowsTheOresAsTheirModel() throws Exception {
		assertEquals(0, Game.count(COAL_MODEL));
		Game.press("o");
		assertTrue(Game.count(COAL_MODEL) > 500, "the coal ore's block");
		assertTrue(Game.count(IRON_MODEL) > 500, "Iron Ore too");
		Game.press("o");
		assertEquals(0, Game.count(COAL_MODEL));
	}

	@Test
	void homeSetsTheFilterFromTheHeldBlock() throws Exception {
		hold(new ItemStack(Blocks.IRON_ORE, 1));
		Game.press("Home");
		Game.press("o");
		assertTrue(Game.count(IRON_MODEL) > 500);
		assertEquals(0, Game.count(COAL_MODEL), "\"Coal Ore\" does not end with \"Iron Ore\"");
		// The ores stay shown, so the changed filter takes effect without pressing o again.
		hold(new ItemStack(Items.field_151046_w));
		Game.press("Home");
		assertTrue(Game.count(COAL_MODEL) > 500, "an item that is no block sets it back to \"Ore\"");
	}

	@Test
	void atMostTheMaximumAreDrawnTheFarthestFirst() throws Exception {
		// Ten coal ores behind the player at z -8 are farther than the two at z 4; with a maximum
		// of 10 only those are drawn, and they are out of view.
		for (int x = -5; x < 5; x++) Game.world().func_180501_a(new BlockPos(x, 60, -8), Blocks.COAL_ORE.func_176223_P(), 3);
		Game.press("o");
		assertEquals(0, Game.count(COAL_MODEL) + Game.count(IRON_MODEL), "ten ores behind the player are farther: the two ahead are left out");
		// Turning them to stone leaves two ores, under the maximum, so both appear after one tick.
		for (int x = -5; x < 5; x++) Game.world().func_180501_a(new BlockPos(x, 60, -8), Blocks.STONE.func_176223_P(), 3);
		Game.tick(1);
		assertTrue(Game.count(COAL_MODEL) > 500, "two ores: both drawn");
	}
}
