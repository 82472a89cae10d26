/*
 * Checks how the spawn handler settles the natural spawn checks near the player, depending on the
 * block the mobs would stand on. A listener registered once records each check as the mob's name
 * and its final result. ground() lays one block type at y 63 around the player, and play() runs
 * the ticks while removing living mobs so the spawner keeps trying. The tests then count the
 * records: over sand, with every listed reduction at 0, those mobs must all be denied while
 * skeletons and cows pass, and over dirt or grass zombies must pass.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The host's natural spawns near the player, as Spawn leaves them: "zombie DENY", "skeleton DEFAULT", ... */
class SpawnTest {
	/**
	 * Shared by the listener and play(); play() clears it first and returns a copy, so each test
	 * sees only the checks from its own ticks.
	 */
	static final List<String> checks = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		// Every listed reduction is 0, which the first test treats as a chance of 0 for those mobs
		// over sand; skeletons and cows have no option here and are expected to pass.
		Game.start("modSpawnEnabled = true", "optSpawnAllowOnEarth = true", "optSpawnAllowOnSand = false",
				"optSpawnZombieReduction = 0", "optSpawnCreeperReduction = 0", "optSpawnSpiderReduction = 0",
				"optSpawnEndermanReduction = 0", "optSpawnPigReduction = 0", "optSpawnSheepReduction = 0",
				"optSpawnChickenReduction = 0");
		// after the program's handlers: the result the spawner acts on
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void check(LivingSpawnEvent.CheckSpawn event) {
				checks.add(EntityType.func_200718_a(event.getEntityLiving().func_200600_R()).func_110623_a() + " " + event.getResult());
			}
		});
	}

	/** Makes the top of the ground around the player (y 63, as far as the spawner reaches) the block. */
	static void ground(Block block) {
		BlockPos feet = Game.player().func_180425_c();
		// A 51 by 51 square centred on the player's x and z, always at y 63 whatever the player's
		// own height.
		for (int x = -25; x <= 25; x++) {
			for (int z = -25; z <= 25; z++) Game.world().func_180501_a(new BlockPos(feet.func_177958_n() + x, 63, feet.func_177952_p() + z), block.func_176223_P(), 3);
		}
	}

	/** Plays the ticks, taking the spawned mobs away now and then so that the caps never stop the spawner. */
	static List<String> play(int ticks) {
		checks.clear();
		// Steps of 20: 800 ticks make 40 rounds, and each round clears the mobs before its 20
		// ticks.
		for (int i = 0; i < ticks; i += 20) {
			for (Entity e : Game.world().func_217416_b()) {
				// The player is kept, since the spawner works around it.
				if (e instanceof LivingEntity && !(e instanceof PlayerEntity)) Game.world().removeEntity(e);
			}
			Game.tick(20);
		}
		return new ArrayList<>(checks);
	}

	static long count(List<String> seen, String check) {
		return seen.stream().filter(check::equals).count();
	}

	@Test
	void overSandAChanceOf0DeniesEveryOneAndAChanceOf100None() {
		ground(Blocks.SAND);
		List<String> seen = play(800);
		for (String mob : new String[] { "zombie", "creeper", "spider", "enderman", "pig", "sheep", "chicken" }) {
			assertEquals(0, count(seen, mob + " DEFAULT"), mob + " with a chance of 0: " + seen);
		}
		// Zombies need at least 30 denials, while skeletons and cows need 5 passes each and no
		// denial at all.
		assertTrue(count(seen, "zombie DENY") >= 30, seen.toString());
		assertTrue(count(seen, "skeleton DEFAULT") >= 5 && count(seen, "cow DEFAULT") >= 5, seen.toString());
		assertEquals(0, count(seen, "skeleton DENY") + count(seen, "cow DENY"));
	}

	@Test
	void allowedEarthIsNeverRolledOverDirtNorGrass() {
		for (Block block : new Block[] { Blocks.DIRT, Blocks.GRASS_BLOCK }) {
			ground(block);
			List<String> seen = play(300);
			assertTrue(count(seen, "zombie DEFAULT") >= 10, seen.toString());
			// Each block is tested on its own play(), because ground() overwrites the last layer.
			assertEquals(0, count(seen, "zombie DENY"), block + ": " + seen);
		}
	}
}
