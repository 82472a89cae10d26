/*
 * Drives the dig options end to end through the real game window. front resets the player, clears
 * the inventory and lying items, and sets one block ahead. dig holds the left mouse button until
 * that block is gone. dropped and inventory then report the results as strings. The tests share
 * one started game and the static speed, so front must run before each dig to undo what earlier
 * tests left behind.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Dig with drops into the inventory, a reach of 10 and speed 4, digging by holding the left mouse button. */
class DigTest {
	/**
	 * The last new speed seen by a BreakSpeed event; it is overwritten on every event, so after a
	 * dig it holds the speed of the final mining tick.
	 */
	static float speed;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modDigEnabled = true", "optDigDropInInv = true", "optDigReach = 10", "optDigSpeed = 4");
		// Registered after Game.start, so it sees the speed as the program's own handlers have
		// left it.
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void breakSpeed(PlayerEvent.BreakSpeed event) {
				speed = event.getNewSpeed();
			}
		});
	}

	/** The player at the spawn facing south, with nothing in hand or lying around, and the block at (0, 65, z) before its eyes. */
	static BlockPos front(Block block, int z) throws Exception {
		PlayerEntity p = Game.player();
		p.func_70107_b(0.5, 64, 0.5);
		p.func_213317_d(Vec3d.field_186680_a);
		p.field_70177_z = p.field_70759_as = p.field_70125_A = 0;
		// This is the list that inventory() reads, so clearing it leaves only what the next dig
		// adds.
		p.field_71071_by.field_70462_a.clear();
		// Removes item stacks left by earlier tests so dropped() reports only this dig's drops.
		for (Entity e : Game.world().func_217416_b()) if (e instanceof ItemEntity) Game.world().removeEntity(e);
		BlockPos pos = new BlockPos(0, 65, z);
		Game.world().func_180501_a(pos, block.func_176223_P(), 3);
		// %1 is the first window the search matched; the pointer is moved inside it before dig
		// presses the mouse button there.
		Game.xdotool("search", "--name", "Minecraft 1.14.4", "mousemove", "--window", "%1", "400", "200");
		Game.tick(1);
		return pos;
	}

	/** Holds attack until the block is gone (at most 300 ticks). */
	static void dig(BlockPos pos) throws Exception {
		Game.xdotool("mousedown", "1");
		// Stops as soon as the block is gone, so a fast break costs few ticks; 300 caps a block
		// that never breaks.
		for (int t = 0; t < 300 && !Game.world().func_175623_d(pos); t++) Game.tick(1);
		Game.xdotool("mouseup", "1");
		Game.tick(1);
		// The extra tick after releasing the button lets the break and its drops settle before
		// this check and the callers' reads.
		assertTrue(Game.world().func_175623_d(pos), "the block is broken");
	}

	/** The stacks lying in the world, as "count name @x,y,z". */
	static List<String> dropped() {
		List<String> items = new ArrayList<>();
		for (Entity e : Game.world().func_217416_b()) {
			// Each line is the stack's text plus its exact position, so the tests check both what
			// dropped and where.
			if (e instanceof ItemEntity) items.add(((ItemEntity) e).func_92059_d() + " @" + e.field_70165_t + "," + e.field_70163_u + "," + e.field_70161_v);
		}
		return items;
	}

	static List<String> inventory() {
		List<String> items = new ArrayList<>();
		for (ItemStack s : Game.player().field_71071_by.field_70462_a) if (!s.func_190926_b()) items.add(s.toString());
		return items;
	}

	@Test
	void dugDirtGoesIntoTheInventory() throws Exception {
		dig(front(Blocks.DIRT, 2));
		assertEquals(List.of("1 Dirt"), inventory());
		assertEquals(List.of(), dropped());
	}

	@Test
	void reachIsRaisedToTheOption() throws Exception {
		BlockPos far = front(Blocks.DIRT, 8);
		// The block's near face is 7.5 blocks from the player at z 0.5, past the default reach of
		// 6 that NewConfigTest sees written.
		assertEquals(10, Game.player().func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e());
		dig(far);
		assertEquals(List.of("1 Dirt"), inventory());
	}

	@Test
	void stoneByHandBreaksAtDigSpeedAndDropsNothing() throws Exception {
		dig(front(Blocks.STONE, 2));
		// The option speed 4 times sqrt(1.5) gives about 4.89898, the break speed expected for
		// stone mined by hand.
		assertEquals(Math.sqrt(1.5) * 4, speed, 1e-5);
		assertEquals(List.of(), inventory());
		assertEquals(List.of(), dropped());
	}
}
