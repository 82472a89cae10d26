/*
 * Implements the Dig feature: static options loaded through ZMod getters, a per-update step that
 * moves the "generic.reachDistance" attribute toward optDigReach, and event handlers that rescale
 * break speed, spawn extra drops and force harvesting. optionsModDig must run first; it fills
 * every option and calls initModDig or quitModDig when the enabled flag changes. The handlers only
 * read the shared static options, except fortuneBreak, which also flips hasDropped on each
 * qualifying call.
 */
package com.quadarex.zombecore;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ZDig {

	/**
	 * User switch for the feature; modDigActive separately records whether initModDig has
	 * succeeded.
	 */
	public static boolean modDigEnabled = false;
	public static boolean modDigActive = false;
	public static int optDigReach = 0;
	public static boolean optDigHarvestAlways = false;
	public static boolean optDigBlocksDrop = false;
	public static int optDigFortune = 0;
	public static boolean optDigSilk = false;
	public static float optDigSpeed = 0;
	public static boolean optDigTagShow = false;
	
	/**
	 * Flipped by fortuneBreak on every qualifying event, so its value depends on how many harvest
	 * events came before.
	 */
	public static boolean hasDropped = false;
	
	//INIT MOD -------------------------------------------
	public static boolean initModDig() {

		// Returns without activating if ZMod rejects the status check, leaving modDigActive false.
		if (!ZMod.checkStatus(8, "dig")) {
			return false;
		}
		
		ZMod.log("info: loading config for \"dig\"");

		modDigActive = true;

		return true;
	}

	//QUIT MOD -------------------------------------------
	public static void quitModDig() {

		if (!modDigActive) {
			return;
		}

		modDigActive = false;
	}

	//OPTIONS MOD ----------------------------------------
	public static void optionsModDig() {

		// The old value is kept so init or quit runs only when the enabled flag actually changes,
		// not on every options pass.
		boolean wasEnabled = modDigEnabled;
		modDigEnabled = ZMod.getSetBool(modDigEnabled, "modDigEnabled", false, "Enable Dig mod");
		// initialise/quit mod on status change
		if (wasEnabled != modDigEnabled) {
			if (modDigEnabled && !modDigActive) {
				initModDig();
			}
			if (!modDigEnabled && modDigActive) {
				quitModDig();
			}
		}

		// dig mod specific options-----------
		optDigReach = ZMod.getSetInt(optDigReach, "optDigReach", 6, 2, 64, "Set arm reach (default 5)");
		optDigBlocksDrop = ZMod.getSetBool(optDigBlocksDrop, "optDigBlocksDrop", true, "Do blocks drop anything");
		optDigHarvestAlways = ZMod.getSetBool(optDigHarvestAlways, "optDigHarvestAlways", false, "Always harvest, regardless of tool");
		// Passed as the fortune argument to getDrops in fortuneBreak; the range is 0 to 50.
		optDigFortune = ZMod.getSetInt(optDigFortune, "optDigFortune", 0, 0, 50, "Fortune level for mining");
		optDigSilk = ZMod.getSetBool(optDigSilk, "optDigSilk", false, "Silk touch applied (Overrides Fortune)");
		// Multiplier in speedMod, limited to 1.0 to 100.0.
		optDigSpeed = ZMod.getSetFloat(optDigSpeed, "optDigSpeed", 1.0f, 1.0f, 100.0f, "Dig speed (Default 1)");
		optDigTagShow = ZMod.getSetBool(optDigTagShow, "optDigTagShow", false, "Tags for dig are shown");
	}

	//UPDATE MOD -----------------------------------------
	public static void updateModDig(EntityPlayer p) {

		// protection from errors
		if (modDigEnabled && p != null && p == ZMod.player) {
			//check how far the player can reach
			if (p.func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e() < optDigReach) {
				// Each update applies at most one modifier of amount 1, so reaching a target
				// several points away takes several updates.
				p.func_110140_aT().func_111152_a("generic.reachDistance").func_111121_a(new AttributeModifier("reachDistanceExtension", 1, 0));
			} else if (p.func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e() > optDigReach) {
				p.func_110140_aT().func_111152_a("generic.reachDistance").func_111121_a(new AttributeModifier("reachDistanceExtension", -1, 0));
			}
		} else {
			//move the reach back towards its base value
			if (p.func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e() < p.func_110140_aT().func_111152_a("generic.reachDistance").func_111125_b()) {
				// When the feature is off, the same one-per-call steps move the value back toward
				// func_111125_b instead of optDigReach.
				p.func_110140_aT().func_111152_a("generic.reachDistance").func_111121_a(new AttributeModifier("reachDistanceExtension", 1, 0));
			}
			else if (p.func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e() > p.func_110140_aT().func_111152_a("generic.reachDistance").func_111125_b()) {
				p.func_110140_aT().func_111152_a("generic.reachDistance").func_111121_a(new AttributeModifier("reachDistanceExtension", -1, 0));
			}
		}
	}

	//SPEED MOD ------------------------------------------
	public static void speedMod(PlayerEvent.BreakSpeed event) {

		if (modDigEnabled) {
			if(ZMod.player != null) {
				//alter dig speed
				RayTraceResult m = ZMod.player.func_174822_a(100.0, 1.0f);

				// A null trace leaves the event's speed unchanged.
				if(m != null) {
					IBlockState state = ZMod.player.field_70170_p.func_180495_p(m.func_178782_a());
					Block block = state.func_177230_c();

					// Blocks whose func_176195_g value is 0.1 or less keep their original speed.
					if(block.func_176195_g(state, ZMod.player.field_70170_p, m.func_178782_a()) > 0.1) {
						// New speed is the square root of the block value times optDigSpeed; a
						// value of 4 with optDigSpeed 3 gives 2 * 3 = 6.
						event.setNewSpeed((float) (Math.sqrt(block.func_176195_g(state, ZMod.player.field_70170_p, m.func_178782_a())) * optDigSpeed));
					}
				}
			}
		} else {
			// Disabled: the original speed is restored explicitly.
			event.setNewSpeed(event.getOriginalSpeed());
		}
	}

	//FORTUNE BREAK ----------------------------------------
	public static void fortuneBreak(BlockEvent.HarvestDropsEvent event) {
		World world = event.getWorld();
		BlockPos pos = event.getPos();
		IBlockState state = event.getState();
		Block block = event.getState().func_177230_c();

		// Everything below runs only when field_72995_K is false, a harvester exists and the
		// feature is enabled.
		if(!world.field_72995_K && modDigEnabled && event.getHarvester() != null && ZMod.player != null) {				
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();

			//if nothing is in the drops or the block doesn't drop itself, drop it itself
			if(!event.isSilkTouching() && !event.getHarvester().field_71075_bZ.field_75098_d && optDigSilk && (event.getDrops().size() == 0 || event.getDrops().size() > 0 && !event.getDrops().get(0).func_77969_a(new ItemStack(block, 1, block.func_176201_c(state)))) && !hasDropped) {
				// Existing drops are cleared and one stack of the block with its func_176201_c
				// metadata is spawned at the block's corner coordinates.
				event.getDrops().clear();
				event.getWorld().func_72838_d(new EntityItem(world, x, y, z, new ItemStack(block, 1, block.func_176201_c(state))));
				// After a spawn hasDropped becomes true, so the next qualifying event takes the
				// else branch and resets it.
				hasDropped = !hasDropped;
			} else {
				hasDropped = !hasDropped;
			}

			//spawn the fortune-based drops of the block
			if(!optDigSilk) {
				// Drops are recomputed with optDigFortune, independent of the event's own drop
				// list.
				List<ItemStack> drops = state.func_177230_c().getDrops(world, pos, state, optDigFortune);

				if(!hasDropped) {
					if(event.getHarvester().getDisplayNameString().equals(ZMod.player.getDisplayNameString()) && !event.getHarvester().field_71075_bZ.field_75098_d & optDigBlocksDrop && !event.isSilkTouching()) {
						for(int i = 0; i < drops.size(); i++) {
							// Only drops whose item maps back through func_149634_a to
							// Blocks.field_150350_a are spawned as extra items.
							if(Block.func_149634_a(drops.get(i).func_77973_b()) == Blocks.field_150350_a) {
								event.getWorld().func_72838_d(new EntityItem(world, x, y, z, drops.get(i)));
							}
							// Toggled once per drop entry, so an even number of drops leaves
							// hasDropped false and an odd number leaves it true.
							hasDropped = !hasDropped;
						}
					}
				} else {
					hasDropped = !hasDropped;
				}
			}
		}
	}

	//HARVEST BLOCK ----------------------------------------
	public static void harvestBlock(PlayerEvent.HarvestCheck event) {
		World world = event.getEntityPlayer().field_70170_p;

		// force the harvesting of the block if at all possible
		if(!world.field_72995_K && event.getEntityPlayer() != null && ZMod.player != null && modDigEnabled) {
			if(event.getEntityPlayer().getDisplayNameString().equals(ZMod.player.getDisplayNameString())) {
				if(!event.canHarvest()) {
					// Harvest is forced only if optDigHarvestAlways and optDigBlocksDrop are both
					// set and field_75098_d is false; otherwise canHarvest becomes false.
					event.setCanHarvest(optDigHarvestAlways & optDigBlocksDrop && !event.getEntityPlayer().field_71075_bZ.field_75098_d);
				}
			}
		}
	}
}
