/*
 * Keeps a player's inventory, armor and experience across death when the mod and its options say
 * so. LivingDropsEvent handles the dying entity whose func_200200_C_ text equals that of
 * ZMod.player: it copies the inventory lists and experience fields into static fields and clears
 * the drops. Clone then writes those values into the new player entity and resets the markers. The
 * two handlers share state only through these static fields, so a drop event must come before the
 * clone event for anything to be restored.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ZDeath {

	/**
	 * Gates every handler and the info tag; starts false until optionsModDeath reads the setting.
	 */
	public static boolean modDeathEnabled = false;

	public static boolean optDeathDropInv;
	public static boolean optDeathLoseExp;
	public static boolean deathJustDied;
	public static boolean deathHaveExp;
	public static boolean optDeathTagShow;

	public static int optDeathHPPenalty;
	public static int deathXpLevel;
	public static int deathXpTotal;
	public static float deathXpP;

	public static String optDeathTagName;

	/**
	 * Filled from ZMod.player's field_70462_a list at death; null means no kept inventory is
	 * waiting for a respawn.
	 */
	public static ItemStack[] deathInv;
	public static ItemStack[] deathArmor;

	public static int modStatus(){ return 0; }

	public static void addOptions() {

		// Each value is stored as text through "" + value, so a boolean becomes "false" and an
		// unset String becomes "null".
		QuadarexConfig.getOrCreateProperty("modDeathEnabled", "" + modDeathEnabled);
		QuadarexConfig.getOrCreateProperty("optDeathDropInv", "" + optDeathDropInv);
		QuadarexConfig.getOrCreateProperty("optDeathLoseExp", "" + optDeathLoseExp);
		QuadarexConfig.getOrCreateProperty("optDeathHPPenalty", "" + optDeathHPPenalty);
		QuadarexConfig.getOrCreateProperty("optDeathTagShow", "" + optDeathTagShow);
		QuadarexConfig.getOrCreateProperty("optDeathTagName", "" + optDeathTagName);

	}

	public static void Load(){

		// Stops here when ZMod.checkStatus rejects the status for "death"; otherwise the method
		// only logs.
		if(!ZMod.checkStatus(modStatus(), "death")) return;

		ZMod.log("info: loading config for \"death\"");

	}
	public static void Unload(){

	}

	public static String infoTag(){

		String tags = "";

		if(modDeathEnabled){
			// A configured property wins over the field; with no property and the default name
			// this appends "Lazarus, ", and the trailing comma lets callers join several tags.
			if(optDeathTagShow)tags += (ZMod.conf.getProperty("optDeathTagName") == null) ? optDeathTagName + ", " : ZMod.conf.getProperty("optDeathTagName") + ", ";
		}

		return tags;

	}

	public static String infoAdd(){

		return "";
	}


// Configuration Options

	public static void optionsModDeath() {

		modDeathEnabled = ZMod.getSetBool(modDeathEnabled, "modDeathEnabled", false, "Enable Death mod");

		optDeathDropInv = ZMod.getSetBool(optDeathDropInv, "optDeathDropInv", true, "Drop inventory on death");
		optDeathLoseExp = ZMod.getSetBool(optDeathLoseExp, "optDeathLoseExp", false, "Lose experience on death");
		// The arguments give 0 as the default and 0 to 100 as the range for the penalty.
		optDeathHPPenalty = ZMod.getSetInt(optDeathHPPenalty, "optDeathHPPenalty", 0, 0, 100, "Respawn HP penalty");

		optDeathTagShow = ZMod.getSetBool(optDeathTagShow, "optDeathTagShow", false, "Tags for death are shown");
		optDeathTagName = ZMod.getSetString(optDeathTagName, "optDeathTagName", "Lazarus", "Tag for Death");

	}

// Forge Events

	public static void serverTick(World w, LivingEntity p){
	}

	public static void LivingDropsEvent(LivingDropsEvent event){
		if(modDeathEnabled){
			if(!optDeathDropInv){
				// The player is matched by comparing text strings, so any entity whose text equals
				// the player's is treated as the player.
				if(event.getEntityLiving().func_200200_C_().func_150254_d().equals(ZMod.player.func_200200_C_().func_150254_d())){
					// The arrays take the list sizes, and get(i) stores references to the same
					// ItemStack objects rather than copies; clearing the drops afterwards keeps
					// them from being dropped.
					deathInv = new ItemStack[ZMod.player.field_71071_by.field_70462_a.toArray().length];
					deathArmor = new ItemStack[ZMod.player.field_71071_by.field_70460_b.toArray().length];
					for (int i = 0; i < deathInv.length; i++){
						deathInv[i] = ZMod.player.field_71071_by.field_70462_a.get(i);
					}
					for (int i = 0; i < deathArmor.length; i++){
						deathArmor[i] = ZMod.player.field_71071_by.field_70460_b.get(i);
					}

					event.getDrops().clear();
				}
			}
			// The experience snapshot is independent of the inventory option and uses the same
			// text match.
			if(!optDeathLoseExp && event.getEntityLiving().func_200200_C_().func_150254_d().equals(ZMod.player.func_200200_C_().func_150254_d())){
				deathHaveExp = true;
				deathXpTotal = ZMod.player.field_71067_cb;
				deathXpP = ZMod.player.field_71106_cc;
				deathXpLevel = ZMod.player.field_71068_ca;
			}
		}
	}

	public static void Clone(PlayerEvent.Clone event){
		if(modDeathEnabled){
			// The new player's func_70606_j receives func_110138_aP() minus the penalty; if
			// func_110138_aP() returns 20 and the penalty is 5, it receives 15.
			event.getEntityPlayer().func_70606_j(event.getEntityPlayer().func_110138_aP() - optDeathHPPenalty);

			if(event.getEntityLiving().func_200200_C_().func_150254_d().equals(ZMod.player.func_200200_C_().func_150254_d())){
				// deathInv is set by a kept-inventory death, together with deathArmor, and is
				// used up by the respawn that follows it.
				if(event.isWasDeath() && deathInv != null){
					// set(i, ...) needs the new player's lists to hold at least as many entries as
					// the saved arrays.
					for (int i = 0; i < deathInv.length; i++){
						event.getEntityPlayer().field_71071_by.field_70462_a.set(i, deathInv[i]);
					}
					for (int i = 0; i < deathArmor.length; i++){
						event.getEntityPlayer().field_71071_by.field_70460_b.set(i, deathArmor[i]);
					}
					deathInv = null;
				}
			}
			if(!optDeathLoseExp){
				// deathHaveExp is set only by the player's LivingDropsEvent and is used up by the
				// respawn after that death, so a clone without a death overwrites nothing.
				if(deathHaveExp && event.isWasDeath()){
					event.getEntityPlayer().field_71067_cb = deathXpTotal;
					event.getEntityPlayer().field_71106_cc = deathXpP;
					event.getEntityPlayer().field_71068_ca = deathXpLevel;
					deathHaveExp = false;
				}
			}
		}
	}


}
