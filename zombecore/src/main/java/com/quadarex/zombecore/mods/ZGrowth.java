/*
 * Speeds up plants around the player by calling each matching block's own methods on it.
 * optionsModGrowth reads the settings into the static fields. serverTick then scans a box around
 * the player, when enabled and inside a timing window, and handles crop, sapling, stem, IPlantable
 * and IGrowable blocks. addOptions registers the current field values under property names that
 * match the field names. Load only checks the mod status and logs, and ZInfo collects the label
 * from infoTag. The static fields are the only shared state, so optionsModGrowth should run before
 * serverTick; with the mod enabled and tickDelay still 0, the modulo in serverTick throws
 * ArithmeticException.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import java.util.Random;

import net.minecraft.block.CropsBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

/**
 * Holds only static members; every method reads or writes the static option fields below.
 */
public class ZGrowth {
	public static boolean modGrowthEnabled;
	public static boolean optGrowthCrops;
	public static boolean optGrowthStems;
	public static boolean optGrowthRooting; // Saplings
	public static boolean optGrowthIGrowable;
	public static boolean optGrowthIPlantable;
	public static boolean optGrowthTagShow;
	/**
	 * Half-widths of the scanned box; optionsModGrowth bounds both with the values 1 and 30.
	 */
	public static int optGrowthRangeH;
	public static int optGrowthRangeV;
	/**
	 * Modulus for the timing window in serverTick, bounded by the values 1 and 400; a value of 0
	 * would make that modulo throw.
	 */
	public static int tickDelay;
	public static String optGrowthTagName;

	public static int modStatus() {
		// Load passes this constant to ZMod.checkStatus together with the "growth" key.
		return 0;
	}


	public static void addOptions() {
		// Each call stores the current field value as text, so a null optGrowthTagName is written
		// as "null" by String.valueOf.
		QuadarexConfig.getOrCreateProperty("modGrowthEnabled", String.valueOf(modGrowthEnabled));
		QuadarexConfig.getOrCreateProperty("optGrowthRangeV", String.valueOf(optGrowthRangeV));
		QuadarexConfig.getOrCreateProperty("optGrowthRangeH", String.valueOf(optGrowthRangeH));
		QuadarexConfig.getOrCreateProperty("tickDelay", String.valueOf(tickDelay));
		QuadarexConfig.getOrCreateProperty("optGrowthCrops", String.valueOf(optGrowthCrops));
		QuadarexConfig.getOrCreateProperty("optGrowthStems", String.valueOf(optGrowthStems));
		QuadarexConfig.getOrCreateProperty("optGrowthRooting", String.valueOf(optGrowthRooting));
		QuadarexConfig.getOrCreateProperty("optGrowthIGrowable", String.valueOf(optGrowthIGrowable));
		QuadarexConfig.getOrCreateProperty("optGrowthIPlantable", String.valueOf(optGrowthIPlantable));
		QuadarexConfig.getOrCreateProperty("optGrowthTagShow", String.valueOf(optGrowthTagShow));
		QuadarexConfig.getOrCreateProperty("optGrowthTagName", String.valueOf(optGrowthTagName));
	}

	@SuppressWarnings("static-access")
	public static void Load() {
		// When the status check fails, Load returns before logging anything.
		if (!ZMod.checkStatus(modStatus(),"growth")){
			return;
		}
		ZMod.log("info: loading config for \"growth\"");

	}

	public static void Unload() {
	}

	/**
	 * The stored property, or the field value when it is null, ends in ", " so the tag can be
	 * joined with other mods' tags.
	 */
	public static String infoTag() {
		String tags = "";
		// Returns the empty string when either flag is false, so ZInfo's concatenation of all tags
		// gains nothing from this mod.
		if (modGrowthEnabled && optGrowthTagShow) {
			tags += ZMod.conf.getProperty("optGrowthTagName") == null ? optGrowthTagName + ", "
					: ZMod.conf.getProperty("optGrowthTagName") + ", ";
		}
		return tags;
	}

	public static void optionsModGrowth() {
		// Each getSet call gets the current value, the property key, a default, bounds where
		// numeric, and a label, and its result replaces the field.
		modGrowthEnabled = (ZMod.getSetBool(modGrowthEnabled, "modGrowthEnabled", false, "Enable Growth mod"));
		optGrowthRangeV = (ZMod.getSetInt(optGrowthRangeV, "optGrowthRangeV", 4, 1, 30, "Vertical range to grow blocks"));
		optGrowthRangeH = (ZMod.getSetInt(optGrowthRangeH, "optGrowthRangeH", 7, 1, 30, "Horizontal range to grow blocks"));
		tickDelay = (ZMod.getSetInt(tickDelay, "tickDelay", 10, 1, 400, "Delay to accelerate growth"));
		optGrowthCrops = (ZMod.getSetBool(optGrowthCrops, "optGrowthCrops", true,
				"Accelerates nearby crops growth"));
		optGrowthStems= (ZMod.getSetBool(optGrowthStems, "optGrowthStems", true,
				"Accelerates nearby stem growth"));
		optGrowthRooting= (ZMod.getSetBool(optGrowthRooting, "optGrowthRooting", true,
				"Accelerates nearby tree growth"));
		optGrowthIGrowable= (ZMod.getSetBool(optGrowthIGrowable, "optGrowthIGrowable", true,
				"Accelerates IPlantable (cocoa beans)"));
		optGrowthIPlantable= (ZMod.getSetBool(optGrowthIPlantable, "optGrowthIPlantable", true,
				"Accelerates IGrowable (cactus,sugarcane)"));
		optGrowthTagShow = (ZMod.getSetBool(optGrowthTagShow, "optGrowthTagShow", false, "Tags for growth are shown"));
		optGrowthTagName = (ZMod.getSetString(optGrowthTagName, "optGrowthTagName", "Green Thumb", "Tag for Growth"));
	}

	public static void serverTick(World world, LivingEntity ent) {
		if (!modGrowthEnabled) {
			return;
		}
		boolean tick = false;
		// The tick fires whenever the millisecond clock modulo tickDelay is below 10, so any
		// tickDelay of 10 or less fires on every call; with 100 only values ending 00 to 09 fire,
		// about one call in ten.
		if (System.currentTimeMillis() % tickDelay < 10) {
			tick = true;
		}
		if (tick) {
			// The discarded nextInt below moves the sequence one step per block.
			Random rand = new Random();
			// Returns without scanning when no player is set, although the loop bounds read
			// ZMod.getPlayer().
			if (ZMod.player != null){
			// Each bound is exclusive above, so with optGrowthRangeH 7 the x range runs from the
			// player's x minus 7 to x plus 6, which is 14 columns. With the defaults 7 and 4 the
			// scan covers 14 × 8 × 14 = 1568 positions per firing.
			for (int xPos = ZMod.getPlayer().func_180425_c().func_177958_n()
					- optGrowthRangeH; xPos < ZMod.getPlayer().func_180425_c().func_177958_n()
					+ optGrowthRangeH; ++xPos) {
				// Search column by column
				for (int yPos = ZMod.getPlayer().func_180425_c().func_177956_o()
						- optGrowthRangeV; yPos < ZMod.getPlayer().func_180425_c().func_177956_o()
						+ optGrowthRangeV; ++yPos) {
					for (int zPos = ZMod.getPlayer().func_180425_c().func_177952_p()
							- optGrowthRangeH; zPos < ZMod.getPlayer().func_180425_c().func_177952_p()
							+ optGrowthRangeH; ++zPos) {
						// All five checks below run for each position, and each check reads the
						// block again, so a block that an earlier branch changed is seen in its
						// new form by the later ones.
						BlockPos blk = new BlockPos(xPos, yPos, zPos);
						// The result is discarded; only the advance of rand matters.
						rand.nextInt((2));

						//
						// **Crops
						//
						if ((world.func_180495_p(blk).func_177230_c() instanceof CropsBlock)
								&& optGrowthCrops) {
							// Type cast to crops block
							CropsBlock bc = (CropsBlock) world
						    .func_180495_p(blk).func_177230_c();

							// The crop method runs only when this state check returns false.
							if (!(((bc).func_185525_y(world.func_180495_p(blk))))) {
								bc.func_176487_g(world, blk, world.func_180495_p(blk));
							}
						}
						//
						// **Saplings
						//
						if (world.func_180495_p(blk).func_177230_c() instanceof SaplingBlock && optGrowthRooting) {
							// Cast to sapling block
							SaplingBlock bs = (SaplingBlock) world.func_180495_p(blk).func_177230_c();
							// The same rand is shared by the sapling, stem and plant calls in the
							// whole scan.
							bs.func_176478_d(world, blk, 
									world.func_180495_p(blk),rand);
						}
						//
						// **Stems
						//
						if ((world.func_180495_p(blk).func_177230_c() instanceof StemBlock)
								&& optGrowthStems) {
							// Cast to stem block
							StemBlock bt = (StemBlock) world.func_180495_p(blk).func_177230_c();
							bt.func_176474_b(world,rand,blk,world.func_180495_p(blk));
						}
						if ((world.func_180495_p(blk).func_177230_c() instanceof IPlantable)
								&& optGrowthIPlantable) {
							// This branch and the IGrowable one read the state through ZMod.map,
							// not through the world argument, before calling the method with
							// world, blk and rand.
							ZMod.map.func_180495_p(blk).func_196944_b( world,blk,rand);
						}
						if ((world.func_180495_p(blk).func_177230_c() instanceof IGrowable)
								&& optGrowthIGrowable) {
							ZMod.map.func_180495_p(blk).func_196944_b( world,blk,rand);
						}

					}
				}
			}
			}
		}
	}

}
