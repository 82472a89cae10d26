/*
 * Keeps the on/off state and per-plant-type options of a growth feature in static fields and,
 * while the feature is active, pushes plants near the player further along. optionsModGrowth reads
 * the settings through ZMod.getSetBool and starts or stops the feature when the enabled setting
 * changes. initModGrowth sets the active flag only after ZMod.checkStatus passes. Each call to
 * updateModGrowth runs one block scan around the player, and each option flag gates one kind of
 * growth step.
 */
package com.quadarex.zombecore;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.BlockStem;
import net.minecraft.block.IGrowable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class ZGrowth {
	
	// Activation variables
	public static boolean                          modGrowthEnabled = false;
		public static boolean                      modGrowthActive = false;
			public static boolean                  optGrowthCrops = false;
			public static boolean                  optGrowthStems = false;
			public static boolean                  optGrowthRooting = false;
			public static boolean                  optGrowthIGrowable = false;
			public static boolean                  optGrowthIPlantable = false;
			public static boolean                  optGrowthTagShow = false;
	
	// ------------------------------------------------------
	// --------------- initModGrowth ------------
	// ------------------------------------------------------	
	
	public static boolean initModGrowth() {
	
		// If the status check fails, the feature stays inactive, so the scan keeps returning early
		// even when the config enables it.
		if (!ZMod.checkStatus(10, "growth")) { return false; }

		ZMod.log("info: loading config for \"growth\"");
		
		// Init mod
		modGrowthActive = true;
		
	    return true;

	}

	// ------------------------------------------------------
	// --------------- quitModGrowth ------------
	// ------------------------------------------------------	
	
	public static void quitModGrowth() {
		
		// Calling quit while the feature is inactive does nothing.
		if (!modGrowthActive) { return; }
		
		modGrowthActive = false;
		
	}		

	// ---------------------------------------------
	// --------------- optionsModGrowth ------------
	// ---------------------------------------------	
	
	public static void optionsModGrowth() {

		// The old value is saved before the config read, so init or quit runs only when the
		// enabled value changes, not on every options pass.
		boolean wasEnabled = modGrowthEnabled;
		
		// Option keys for config file
		modGrowthEnabled   = ZMod.getSetBool(modGrowthEnabled, "modGrowthEnabled", false, "Enable Growth mod");
		
			if (wasEnabled != modGrowthEnabled ) {
			
				// Check over start of mod
				if (modGrowthEnabled && !modGrowthActive) { initModGrowth(); }

				// Shut down mod
				if (!modGrowthEnabled && modGrowthActive) { quitModGrowth(); }

			}
			
			// The per-type flags are read on every pass, whatever the enabled state. Their
			// defaults are true for the five plant types and false for tag display.
			optGrowthCrops = ZMod.getSetBool(optGrowthCrops, "optGrowthCrops",true, "Accelerates nearby crops growth");
			optGrowthStems = ZMod.getSetBool(optGrowthStems, "optGrowthStems",true, "Accelerates nearby stem growth");
			optGrowthRooting = ZMod.getSetBool(optGrowthRooting, "optGrowthRooting",true, "Accelerates nearby tree growth");
			optGrowthIGrowable = ZMod.getSetBool(optGrowthIGrowable, "optGrowthIGrowable",true, "Accelerates IPlantable (cocoa beans)");
			optGrowthIPlantable = ZMod.getSetBool(optGrowthIPlantable, "optGrowthIPlantable",true, "Accelerates IPlantable (cactus,sugarcane)");
			optGrowthTagShow   = ZMod.getSetBool(optGrowthTagShow, "optGrowthTagShow", false, "Tags for growth are shown");

	}

	// ---------------------------------------------
	// --------------- updateModGrowth ------------
	// ---------------------------------------------

	public static void updateModGrowth(World world) {

		// The scan runs only while the mod is enabled and its init has made it active.
		if (!modGrowthEnabled || !modGrowthActive) {
			return;
		}
		
		if (ZMod.player != null) {
			
			// one random sequence for the whole scan, so saplings and plants each draw their own
			Random rand = new Random();
			// Scan a 32x10x32 area around the player
			for (int xPos = ZMod.getPlayer().func_180425_c().func_177958_n()-16;xPos < ZMod.getPlayer().func_180425_c().func_177958_n()+16;xPos++) {
				
				for (int yPos = ZMod.getPlayer().func_180425_c().func_177956_o()-5;yPos < ZMod.getPlayer().func_180425_c().func_177956_o()+5;yPos++) {
					
					for (int zPos = ZMod.getPlayer().func_180425_c().func_177952_p()-16;zPos < ZMod.getPlayer().func_180425_c().func_177952_p()+16;zPos++) {
						
						BlockPos pos = new BlockPos(xPos,yPos,zPos);
						
						// Each check rereads the state at pos, so a block changed by an earlier
						// step is tested as it is now. A block that matches several checks gets
						// each matching step in turn.
						if (world.func_180495_p(pos).func_177230_c() instanceof BlockCrops && optGrowthCrops) {
							
							world.func_180495_p(pos).func_177230_c();
							BlockCrops Crops = (BlockCrops) Block.func_149729_e(Block.func_149682_b(world.func_180495_p(pos).func_177230_c())); 
							// A crop below its maximum age gets its metadata raised by one, for
							// example from 3 to 4. A full-grown crop is left as it is.
							if (!Crops.func_185525_y(world.func_180495_p(pos))) {	
								world.func_175656_a(pos, world.func_180495_p(pos).
										func_177230_c().func_176203_a(world.func_180495_p(pos).func_177230_c().
												func_176201_c(world.func_180495_p(pos)) + 1));
							}
							
						}
						
						if (world.func_180495_p(pos).func_177230_c() instanceof BlockSapling && optGrowthRooting) {
							
							world.func_180495_p(pos).func_177230_c();
							BlockSapling Sapling = (BlockSapling) Block.func_149729_e(Block.func_149682_b(world.func_180495_p(pos).func_177230_c()));
							// The sapling is advanced using the random source shared by the whole
							// scan.
							Sapling.func_176478_d(world, pos, world.func_180495_p(pos), rand);
							
						}

						if (world.func_180495_p(pos).func_177230_c() instanceof BlockStem && optGrowthStems) {
							
							world.func_180495_p(pos).func_177230_c();
							BlockStem Stem = (BlockStem) Block.func_149729_e(Block.func_149682_b(world.func_180495_p(pos).func_177230_c()));
							// Unlike the other steps, stems are grown without a random source.
							Stem.func_176482_g(world, pos, world.func_180495_p(pos));
							
						}
						
						if (world.func_180495_p(pos).func_177230_c() instanceof IPlantable && optGrowthIPlantable) {
							
							world.func_180495_p(pos).func_177230_c();
							IPlantable Plantable = (IPlantable) Block.func_149729_e(Block.func_149682_b(world.func_180495_p(pos).func_177230_c()));
							// a random tick is what grows cactus and sugar cane
							((Block)Plantable).func_180645_a(world, pos, world.func_180495_p(pos), rand);

						}
						
						// As in the IPlantable case, this gives the block an extra random tick
						// rather than a guaranteed growth step.
						if (world.func_180495_p(pos).func_177230_c() instanceof IGrowable && optGrowthIGrowable) {
							
							world.func_180495_p(pos).func_177230_c();
							IGrowable Growable = (IGrowable) Block.func_149729_e(Block.func_149682_b(world.func_180495_p(pos).func_177230_c()));
							((Block)Growable).func_180645_a(world, pos, world.func_180495_p(pos), rand);
							
						}

					}

				}
				
			}
			
		}
		
	}

}
