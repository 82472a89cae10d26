/*
 * Moves the player on key presses: up or down to the next matching spot in the current column, or
 * to the point under the cursor. serverTick checks each key on its own, so several keys in one
 * tick run cursor, then down, then up, in that order. Both column searches scan from the player's
 * own row, stop at the first match and move the player there, or do nothing if no row matches.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.lwjgl.glfw.GLFW;

public class ZTeleport {
	public static boolean modTeleportEnabled=false;
	public static int keyTeleportUp;
	public static int keyTeleportDown;
	public static int keyTeleportCursor;
	
	public static int modStatus() {
		return 0;
	}
	
	public static void addOptions() {
		QuadarexConfig.getOrCreateProperty("modTeleportEnabled", String.valueOf(modTeleportEnabled));
		QuadarexConfig.getOrCreateProperty("keyTeleportUp", String.valueOf(keyTeleportUp));
		QuadarexConfig.getOrCreateProperty("keyTeleportDown", String.valueOf(keyTeleportDown));
		QuadarexConfig.getOrCreateProperty("keyTeleportCursor", String.valueOf(keyTeleportCursor));
			
	}

	public static void Load() {
		if (!ZMod.checkStatus(modStatus(), "teleport")) return;
		ZMod.log("info: "+("loading config for \"teleport\""));
	}
	
	public static void Unload() {
	}
	
	public static void optionsModTeleport() {
		modTeleportEnabled=ZMod.getSetBool(modTeleportEnabled, "modTeleportEnabled", false, "Enable Teleport mod");
		keyTeleportUp=ZMod.getSetBind(keyTeleportUp,"keyTeleportUp", GLFW.GLFW_KEY_UP, "Teleport up");
		keyTeleportDown=ZMod.getSetBind(keyTeleportDown,"keyTeleportDown", GLFW.GLFW_KEY_DOWN, "Teleport down");
		keyTeleportCursor=ZMod.getSetBind(keyTeleportCursor,"keyTeleportCursor", GLFW.GLFW_KEY_RIGHT, "Teleport at cursor");
	}

	public static void serverTick(World w, LivingEntity player) {
		if (!modTeleportEnabled) return;
		if (!ZMod.isMenu && player instanceof PlayerEntity) {
			if (ZMod.keyPress(keyTeleportCursor)) {teleMouse(w, (PlayerEntity) player);}
			if (ZMod.keyPress(keyTeleportDown)) {teleDown(w, (PlayerEntity) player);}
			if (ZMod.keyPress(keyTeleportUp)) {teleUp(w, (PlayerEntity) player);}
		}
	}

	public static void teleUp(World w, PlayerEntity player) {
		int i=player.func_180425_c().func_177956_o();
		boolean targetFound=false;
		// Scans upward while i is below w.func_217301_I(); a row matches when the block at i
		// passes func_200132_m, the one above fails it, and func_175623_d holds two above, and the
		// player is placed at i+1.
		while (i<w.func_217301_I() && !targetFound) {
			if (w.func_180495_p(new BlockPos(player.field_70165_t, i, player.field_70161_v)).func_200132_m()) {
				if (!w.func_180495_p(new BlockPos(player.field_70165_t, i+1, player.field_70161_v)).func_200132_m()) {
					if (w.func_175623_d(new BlockPos(player.field_70165_t, i+2, player.field_70161_v))) {
							try {
								// Tries ZMod.player at the exact x and z first; if that throws,
								// the passed player is moved instead, at the integer x and z from
								// func_180425_c().
								ZMod.player.func_180426_a(player.field_70165_t, i+1, player.field_70161_v, player.field_70177_z, player.field_70125_A, 1, true);
							} catch (Exception error) {
								player.func_180426_a(player.func_180425_c().func_177958_n(), i+1, player.func_180425_c().func_177952_p(), player.field_70177_z, player.field_70125_A, 1, true);
							}
							// Turns false into true, ending the loop after the i++ below.
							targetFound=!targetFound;
					}
				}
			}
		i++;	
	}
	}

	public static void teleDown(World w, PlayerEntity player) {
		int i=player.func_180425_c().func_177956_o();
		boolean targetFound=false;
		// Scans downward while i is above 0, so row 0 is never tested; a row matches when
		// func_175623_d holds at i, the block at i-1 fails func_200132_m and the one at i-2 passes
		// it, and the player is placed at i-1.
		while (i>0 && !targetFound) {
			if (w.func_175623_d(new BlockPos(player.field_70165_t, i, player.field_70161_v))) {
				if (!w.func_180495_p(new BlockPos(player.field_70165_t, i-1, player.field_70161_v)).func_200132_m()) {
					if (w.func_180495_p(new BlockPos(player.field_70165_t, i-2, player.field_70161_v)).func_200132_m()) {
						try {
							ZMod.player.func_180426_a(player.field_70165_t, i-1, player.field_70161_v, player.field_70177_z, player.field_70125_A, 1, true);
						} catch (Exception error) {
							player.func_180426_a(player.func_180425_c().func_177958_n(), i-1, player.func_180425_c().func_177952_p(), player.field_70177_z, player.field_70125_A, 1, true);
						}
						targetFound=!targetFound;
					}
				}
			}
		i--;	
	}
	}

	public static void teleMouse(World w, PlayerEntity player) {
		// Nothing happens when ZMod.getMop() returns null.
		if (ZMod.getMop()!=null) {
			double Tx=ZMod.rayHitX();
			double Ty=ZMod.rayHitY();
			double Tz=ZMod.rayHitZ();

			// shift the target off the hit face
			if (ZMod.rayFace()==1) Ty+=0.5f;
			if (ZMod.rayFace()==2) Tz-=0.5f;
			if (ZMod.rayFace()==3) Tz+=0.5f;
			if (ZMod.rayFace()==4) Tx-=0.5f;
			if (ZMod.rayFace()==5) Tx+=0.5f;
			if (ZMod.rayFace()==0) Ty-=2f;

			// Faces 1 to 5 shift the target half a block along one axis and face 0 drops it two
			// blocks; any other face leaves it as hit, so a hit at (10, 64, 5) on face 3 becomes
			// (10, 64, 5.5). Unlike the column moves this one has no fallback, and field_70143_R
			// is zeroed after it.
			ZMod.player.func_180426_a(Tx, Ty, Tz, player.field_70177_z, player.field_70125_A, 1, true);
			ZMod.player.field_70143_R=0;
		}
	}
}
