package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadarex.zombecore.mods.ZInfo;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.toasts.IToast;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Info: F12 shows the bar built from the enabled options, the mods' tags below it; toasts hidden. */
class InfoTest {
	@BeforeAll
	static void start() throws Exception {
		// Standard output is wrapped before the game starts, so no drawn text is missed.
		Drawn.record();
		Game.start("modInfoEnabled = true", "optInfoShowFPS = true", "optInfoShowFog = true", "optInfoShowExp = true",
				"optInfoShowLight = true", "optInfoShowBiome = true", "optInfoShowSlimes = true", "optInfoShowWorldName = true",
				"optInfoShowSeed = true", "optInfoShowWorldAge = true", "optInfoHideAchievement = true",
				"modCompassEnabled = true", "optCompassTagShow = true");
	}

	@Test
	void f12TogglesTheBarWithThePositionAndTheTagsBelowIt() throws Exception {
		Game.player().func_70107_b(-9.5, 64, 3.5);
		if (ZInfo.infoShow) Game.press("F12");
		assertEquals("§f", Drawn.bar());
		Game.press("F12");
		// The player at x -9.5 shows as block -10, the block holding that coordinate.
		assertTrue(Drawn.bar().contains("§fYour position:  §9-10, 64, 3   "), Drawn.bar());
		// no tag name stored in the config: the field's default, with the separator
		assertEquals("Navigator, ", Drawn.tags());
		Game.press("F12");
		assertEquals("§f", Drawn.bar());
	}

	@Test
	void barShowsEachEnabledOption() throws Exception {
		PlayerEntity p = Game.player();
		// 5 >> 4 = 0 and 20 >> 4 = 1, so the player stands in chunk 0, 1.
		p.func_70107_b(5.5, 64, 20.5); // chunk 0, 1: a slime chunk of seed 4242
		p.field_70125_A = 90;
		p.field_71067_cb = 7;
		p.field_71071_by.field_70462_a.set(p.field_71071_by.field_70461_c, new ItemStack(Blocks.COBBLESTONE, 5));
		Game.world().func_180501_a(new BlockPos(5, 70, 20), Blocks.STONE.func_176223_P(), 3); // no sky light
		Game.world().func_180501_a(new BlockPos(6, 64, 20), Blocks.TORCH.func_176223_P(), 3); // 14, one block away
		// 6000 ticks at 20 a second give the 5:00 of world age and the time 12:00 checked below.
		Game.world().func_72877_b(6000);
		// The 8 set here is the value the bar shows after "Fog:".
		Game.mc.field_71474_y.field_151451_c = 8;
		if (!ZInfo.infoShow) Game.press("F12");
		Game.tick(1);
		String bar = Drawn.bar();
		assertTrue(bar.matches("§f§f\\d+ FPS   .*"), bar);
		// The id is read at runtime, so the expected text follows the registry.
		int id = Item.func_150891_b(Item.func_150898_a(Blocks.COBBLESTONE));
		for (String part : new String[] { "Your position:  §95, 64, 20   ", "Fog:  §98   ", "Exp-orbs:  §97   ",
				"Light level:  §913   ", "Biome:  §9Plains   ", "Slime spawns:  §9yes  §fchunk:  §90, 1   ",
				"World Name:  §9New World   ", "World Seed:  §94242   ", "World Age (real time):  §90:05:00   ",
				"Time:  §912:00   ", "Selected item:  §9Cobblestone  §fid:  §9" + id + "  §fstack:  §95§f/§964   ",
				"Looking at:  §9Grass Block (5.50, 64.00, 20.50)   " }) {
			assertTrue(bar.contains("§f" + part), part + " in " + bar);
		}
	}

	@Test
	void toastsAreClearedEachTick() {
		Game.mc.func_193033_an().func_192988_a(new IToast() {});
		Game.tick(1);
		// optInfoHideAchievement empties the toast list within one tick.
		assertTrue(Game.mc.func_193033_an().toasts.isEmpty());
	}
}
