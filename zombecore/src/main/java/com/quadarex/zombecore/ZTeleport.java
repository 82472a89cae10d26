/*
 * Moves the local player on key presses while the module is active, the game is single player and
 * no menu is open: one key jumps to the face under the cursor, the other two scan the player's
 * column downward or upward for a spot and place the player there. Each scan stops at its first
 * match, and every move keeps the player's current rotation.
 */
package com.quadarex.zombecore;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.lwjgl.glfw.GLFW;

public class ZTeleport
{
    // Teleport mod
    // Theory:
    //
    // This is a mod for easy way to get up/down in buildings.

    // Enabled?
    static public boolean modTeleportEnabled = false;

    // Active?
    static public boolean modTeleportActive = false;

    // Teleport up and down.
    static public int keyTeleportUp = 0;
    static public int keyTeleportDown = 0;
    static public int keyTeleportCursor = 0;

    static public boolean initModTeleport()
    {
        if(!ZMod.checkStatus(16, "teleport")) return false;
        ZMod.log("info: loading config for \"teleport\"");
        modTeleportActive = true;
        return true;
    }
    static public void quitModTeleport()
    {
        if(!modTeleportActive) return;
        modTeleportActive = false;
    }
    static public void optionsModTeleport()
    {
        boolean wasEnabled = modTeleportEnabled;
        modTeleportEnabled = ZMod.getSetBool(modTeleportEnabled, "modTeleportEnabled", false, "Enable Teleport mod");
        if(wasEnabled != modTeleportEnabled) {
            if(modTeleportEnabled && !modTeleportActive) initModTeleport();
            if(!modTeleportEnabled && modTeleportActive) quitModTeleport();
        }
        keyTeleportUp = ZMod.getSetBind(keyTeleportUp, "keyTeleportUp", GLFW.GLFW_KEY_UP, "Teleport up");
        keyTeleportDown = ZMod.getSetBind(keyTeleportDown, "keyTeleportDown", GLFW.GLFW_KEY_DOWN, "Teleport down");
        keyTeleportCursor = ZMod.getSetBind(keyTeleportCursor, "keyTeleportCursor", GLFW.GLFW_KEY_RIGHT, "Teleport at cursor");
    }
    static public void updateModTeleport(World w, PlayerEntity player)
    {
        // Gates on modTeleportActive, so nothing moves until initModTeleport has passed
        // ZMod.checkStatus.
        if(!modTeleportActive || ZMod.isMultiplayer) return;
        float entityRange = 32;
        if(!ZMod.isMenu) {
            if(ZMod.keyPress(keyTeleportCursor) && ZMod.getMop() != null) {
                double Tx = ZMod.rayHitX(); double Ty = ZMod.rayHitY(); double Tz = ZMod.rayHitZ();
                // Offsets the ray hit by half a block along the reported face, or lowers it by 2
                // for face 0; a hit at y 70.0 on face 0 puts the target at 68.0, and on face 1 at
                // 70.5.
                if(ZMod.rayFace() == 1) Ty+=.5; if(ZMod.rayFace() == 2) Tz-=.5; if(ZMod.rayFace() == 3) Tz+=.5;
                if(ZMod.rayFace() == 4) Tx-=.5; if(ZMod.rayFace() == 5) Tx+=.5; if(ZMod.rayFace() == 0) Ty-=2;
                ZMod.player.func_180426_a(Tx, Ty, Tz, player.field_70177_z, player.field_70125_A, 1, true);
                ZMod.player.field_70143_R = 0;
            }
            if(ZMod.keyPress(keyTeleportDown)) {
                // Starts at the player's block row and walks down while i > 0. A match needs
                // func_175623_d true at i, func_200132_m false at i-1 and true at i-2, and the
                // player lands at i-1; with the player at 70 and the first match at i 40, the
                // player is placed at 39.
                int i = player.func_180425_c().func_177956_o(); boolean targetFound = false;
                while(i > 0 && !targetFound) {
                    if(w.func_175623_d(new BlockPos(player.field_70165_t, i, player.field_70161_v)))
                    {
                        if(w.func_180495_p(new BlockPos(player.field_70165_t, i-1, player.field_70161_v)).func_200132_m() == false)
                        {
                            if(w.func_180495_p(new BlockPos(player.field_70165_t, i-2, player.field_70161_v)).func_200132_m() == true)
                            {
                                // Moves ZMod.player first; if that throws, the fallback moves the
                                // given player using its block x and z instead of the exact
                                // coordinates.
                                try { ZMod.player.func_180426_a(player.field_70165_t, i-1, player.field_70161_v, player.field_70177_z, player.field_70125_A, 1, true); }
                                catch(Exception error) { player.func_180426_a(player.func_180425_c().func_177958_n(), i-1, player.func_180425_c().func_177952_p(), player.field_70177_z, player.field_70125_A, 1, true); }
                                // Flipping to true ends the loop after the decrement, so only the
                                // highest match below the start is used.
                                targetFound = !targetFound;
                            }
                        }
                    }
                    i--;
                }
            }
            if(ZMod.keyPress(keyTeleportUp)) {
                int i = player.func_180425_c().func_177956_o(); boolean targetFound = false;
                // Mirror of the downward scan: starts at the player's row and rises while i is
                // below w.func_217301_I(); a match needs func_200132_m true at i and false at i+1
                // with func_175623_d true at i+2, and places the player at i+1, so the lowest
                // match wins.
                while(i < w.func_217301_I() && !targetFound) {
                    if(w.func_180495_p(new BlockPos(player.field_70165_t, i, player.field_70161_v)).func_200132_m() == true)
                    {
                        if(w.func_180495_p(new BlockPos(player.field_70165_t, i+1, player.field_70161_v)).func_200132_m() == false)
                        {
                            if(w.func_175623_d(new BlockPos(player.field_70165_t, i+2, player.field_70161_v)) == true)
                            {
                                try { ZMod.player.func_180426_a(player.field_70165_t, i+1, player.field_70161_v, player.field_70177_z, player.field_70125_A, 1, true); }
                                catch(Exception error) { player.func_180426_a(player.func_180425_c().func_177958_n(), i+1, player.func_180425_c().func_177952_p(), player.field_70177_z, player.field_70125_A, 1, true); }
                                targetFound = !targetFound;
                            }
                        }
                    }
                    i++;
                }
            }
        }
    }
}
