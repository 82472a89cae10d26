/*
 * Filters mob spawns: CheckSpawn looks at the block one below the spawn point and, only when that
 * block's material matches a term whose Allow flag is off, draws a percent roll against the
 * setting for the entity's type and denies the spawn when the roll misses. optionsModSpawn
 * reassigns every static setting and drives the enabled/active pair, calling initModSpawn or
 * quitModSpawn only when the enabled option changes. All state is static and shared between the
 * options pass and the event handler, so a changed setting applies to the next event with no other
 * call.
 */
package com.quadarex.zombecore;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

public class ZSpawn
{
    // Spawn mod
    // Theory:
    //
    // This is a mod for controling mob spawns only.

    // Enabled?
    static public boolean modSpawnEnabled = false;

    // Active?
    static public boolean modSpawnActive = false;

    // Chance (0-100) that each mob type may spawn
    static public int optSpawnPigReduction;
    static public int optSpawnChickenReduction;
    static public int optSpawnCowReduction;
    static public int optSpawnSheepReduction;
    static public int optSpawnSquidReduction;
    static public int optSpawnGhastReduction;
    static public int optSpawnWolfReduction;
    static public int optSpawnSpiderReduction;
    static public int optSpawnSkeletonReduction;
    static public int optSpawnCreeperReduction;
    static public int optSpawnZombieReduction;
    static public int optSpawnSlimeReduction;
    static public int optSpawnPigZombieReduction;
    static public int optSpawnCaveSpiderReduction;
    static public int optSpawnEndermanReduction;
    static public int optSpawnSilverfishReduction;

    /**
     * Read from the config in initModSpawn rather than in optionsModSpawn, so it holds the value
     * read at the last successful init.
     */
    static public boolean optSpawnSupportMods;
    /**
     * The Allow flags are read only by CheckSpawn: false makes a spawn over a matching material go
     * through the percent roll, while true leaves such spawns untouched.
     */
    static public boolean optSpawnAllowOnAir;
    static public boolean optSpawnAllowOnClay;
    static public boolean optSpawnAllowOnEarth;
    static public boolean optSpawnAllowOnGlass;
    static public boolean optSpawnAllowOnIce;
    static public boolean optSpawnAllowOnIron;
    static public boolean optSpawnAllowOnLava;
    static public boolean optSpawnAllowOnLeaves;
    static public boolean optSpawnAllowOnRock;
    static public boolean optSpawnAllowOnSand;
    static public boolean optSpawnAllowOnSnow;
    static public boolean optSpawnAllowInWater;
    static public boolean optSpawnAllowOnWood;
    static public boolean optSpawnAllowOnWool;

    /**
     * Returns false without touching modSpawnActive when ZMod.checkStatus refuses, so the module
     * stays inactive and CheckSpawn keeps ignoring events.
     */
    static public boolean initModSpawn()
    {
        if(!ZMod.checkStatus(14, "spawn")) return false;
        ZMod.log("info: loading config for \"spawn\"");
        optSpawnSupportMods = ZMod.getBool("optSpawnSupportMods", true);
        // Active is raised last, after the config read, so the handler never runs with
        // optSpawnSupportMods not yet loaded.
        modSpawnActive = true;
        return true;
    }
    static public void quitModSpawn()
    {
        // The early return makes a second call do nothing.
        if(!modSpawnActive) return;
        modSpawnActive = false;
    }
    /**
     * Called repeatedly; each call reassigns every setting from ZMod's getters, passing the
     * current value, config key, default and label. Init or quit runs only when the enabled value
     * changes: if init is refused, enabled stays true but active stays false, and later calls do
     * not retry until the option is turned off and on again.
     */
    static public void optionsModSpawn()
    {
        boolean wasEnabled = modSpawnEnabled;
        modSpawnEnabled = ZMod.getSetBool(modSpawnEnabled, "modSpawnEnabled", false, "Enable Spawn mod");
        if(wasEnabled != modSpawnEnabled) {
            if(modSpawnEnabled && !modSpawnActive) initModSpawn();
            if(!modSpawnEnabled && modSpawnActive) quitModSpawn();
        }
        // Every Allow flag passes the default true; with all of them true no term in CheckSpawn's
        // condition can hold, so no spawn is denied.
        optSpawnAllowOnAir = ZMod.getSetBool(optSpawnAllowOnAir, "optSpawnAllowOnAir", true, "Allow entity spawns in the air");
        optSpawnAllowOnClay = ZMod.getSetBool(optSpawnAllowOnClay, "optSpawnAllowOnClay", true, "Allow entity spawns on clay");
        optSpawnAllowOnEarth = ZMod.getSetBool(optSpawnAllowOnEarth, "optSpawnAllowOnEarth", true, "Allow entity spawns on dirt/grass/etc");
        optSpawnAllowOnGlass = ZMod.getSetBool(optSpawnAllowOnGlass, "optSpawnAllowOnGlass", true, "Allow entity spawns on glass");
        optSpawnAllowOnIce = ZMod.getSetBool(optSpawnAllowOnIce, "optSpawnAllowOnIce", true, "Allow entity spawns on ice");
        optSpawnAllowOnIron = ZMod.getSetBool(optSpawnAllowOnIron, "optSpawnAllowOnIron", true, "Allow entity spawns on iron");
        optSpawnAllowOnLava = ZMod.getSetBool(optSpawnAllowOnLava, "optSpawnAllowOnLava", true, "Allow entity spawns in lava");
        optSpawnAllowOnLeaves = ZMod.getSetBool(optSpawnAllowOnLeaves, "optSpawnAllowOnLeaves", true, "Allow entity spawns on leaves");
        optSpawnAllowOnRock = ZMod.getSetBool(optSpawnAllowOnRock, "optSpawnAllowOnRock", true, "Allow entity spawns on stone/cobble/etc");
        optSpawnAllowOnSand = ZMod.getSetBool(optSpawnAllowOnSand, "optSpawnAllowOnSand", true, "Allow entity spawns on sand");
        optSpawnAllowOnSnow = ZMod.getSetBool(optSpawnAllowOnSnow, "optSpawnAllowOnSnow", true, "Allow entity spawns on snow");
        optSpawnAllowInWater = ZMod.getSetBool(optSpawnAllowInWater, "optSpawnAllowInWater", true, "Allow entity spawns in water");
        optSpawnAllowOnWood = ZMod.getSetBool(optSpawnAllowOnWood, "optSpawnAllowOnWood", true, "Allow entity spawns on wood");
        optSpawnAllowOnWool = ZMod.getSetBool(optSpawnAllowOnWool, "optSpawnAllowOnWool", true, "Allow entity spawns on wool/carpet");
        // Each chance passes default 100 and the bounds 0 and 100. At 100 no draw from
        // nextInt(100), which tops out at 99, reaches it, so the type is never denied; at 0 every
        // draw is at or above it, so every roll denies.
        optSpawnPigReduction = ZMod.getSetInt(optSpawnPigReduction, "optSpawnPigReduction", 100, 0, 100, "Chance that pigs can spawn");
        optSpawnChickenReduction = ZMod.getSetInt(optSpawnChickenReduction, "optSpawnChickenReduction", 100, 0, 100, "Chance that chickens can spawn");
        optSpawnCowReduction = ZMod.getSetInt(optSpawnCowReduction, "optSpawnCowReduction", 100, 0, 100, "Chance that cow can spawn");
        optSpawnSheepReduction = ZMod.getSetInt(optSpawnSheepReduction, "optSpawnSheepReduction", 100, 0, 100, "Chance that sheep can spawn");
        optSpawnSquidReduction = ZMod.getSetInt(optSpawnSquidReduction, "optSpawnSquidReduction", 100, 0, 100, "Chance that squid can spawn");
        optSpawnWolfReduction = ZMod.getSetInt(optSpawnWolfReduction, "optSpawnWolfReduction", 100, 0, 100, "Chance that wolves can spawn");
        optSpawnSpiderReduction = ZMod.getSetInt(optSpawnSpiderReduction, "optSpawnSpiderReduction", 100, 0, 100, "Chance that spiders can spawn");
        optSpawnSkeletonReduction = ZMod.getSetInt(optSpawnSkeletonReduction, "optSpawnSkeletonReduction", 100, 0, 100, "Chance that skeletons can spawn");
        optSpawnCreeperReduction = ZMod.getSetInt(optSpawnCreeperReduction, "optSpawnCreeperReduction", 100, 0, 100, "Chance that creepers can spawn");
        optSpawnZombieReduction = ZMod.getSetInt(optSpawnZombieReduction, "optSpawnZombieReduction", 100, 0, 100, "Chance that zombies can spawn");
        optSpawnSlimeReduction = ZMod.getSetInt(optSpawnSlimeReduction, "optSpawnSlimeReduction", 100, 0, 100, "Chance that slimes can spawn");
        optSpawnGhastReduction = ZMod.getSetInt(optSpawnGhastReduction, "optSpawnGhastReduction", 100, 0, 100, "Chance that ghasts can spawn");
        optSpawnPigZombieReduction = ZMod.getSetInt(optSpawnPigZombieReduction, "optSpawnPigZombieReduction", 100, 0, 100, "Chance that zombie pigman can spawn");
        optSpawnCaveSpiderReduction = ZMod.getSetInt(optSpawnCaveSpiderReduction, "optSpawnCaveSpiderReduction", 100, 0, 100, "Chance that cave spiders can spawn");
        optSpawnEndermanReduction = ZMod.getSetInt(optSpawnEndermanReduction, "optSpawnEndermanReduction", 100, 0, 100, "Chance that enderman can spawn");
        optSpawnSilverfishReduction = ZMod.getSetInt(optSpawnSilverfishReduction, "optSpawnSilverfishReduction", 100, 0, 100, "Chance that silverfish can spawn");
    }
    /**
     * Handles a spawn check event; it can only set DENY and otherwise leaves the event's result as
     * it came in.
     */
    static public void CheckSpawn(LivingSpawnEvent.CheckSpawn event)
    {
        LivingEntity ent = event.getEntityLiving();
        // y is lowered by one so the test reads the block under the spawn point; BlockPos rounds
        // each value down, so x 12.7, y 65.0, z -3.2 gives the block at 12, 64, -4.
        float x = (float) event.getX(); float y = (float) (event.getY() - 1); float z = (float) event.getZ();
        BlockPos pos = new BlockPos(x, y, z);
        // A fresh generator is made for each event, and the matching case draws from it once.
        Random rand = new Random();
        World w = event.getEntityLiving().field_70170_p;
        Block b = w.func_180495_p(pos).func_177230_c();
        // Earth and grass, ice and packed ice, wool and carpet each share one Allow flag. A block
        // has one material, so at most one term can match. Every term reads the same position as pos.
        if(modSpawnActive && (b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151579_a && !optSpawnAllowOnAir
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151571_B && !optSpawnAllowOnClay
                || (b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151578_c
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151577_b) && !optSpawnAllowOnEarth
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151592_s && !optSpawnAllowOnGlass
                || (b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151588_w
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151598_x) && !optSpawnAllowOnIce
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151573_f && !optSpawnAllowOnIron
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151587_i && !optSpawnAllowOnLava
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151576_e && !optSpawnAllowOnRock
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151595_p && !optSpawnAllowOnSand
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151597_y && !optSpawnAllowOnSnow
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151586_h && !optSpawnAllowInWater
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151575_d && !optSpawnAllowOnWood
                || (b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151580_n
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151593_r) && !optSpawnAllowOnWool
                || b.func_149688_o(w.func_180495_p(new BlockPos(x, y, z))) == Material.field_151584_j && !optSpawnAllowOnLeaves)) {
            // Entity type ids as returned by ZMod.getEntityType
            switch(ZMod.getEntityType(ent)) {
                // Ids come from ZMod.getEntityType. Ids 13, 14 and any unlisted id fall to default
                // and keep the event's result. nextInt(100) gives 0 to 99 and denies when the draw
                // is at or above the setting. For example, 50 denies on draws 50 to 99, which is 50
                // of 100 spawns. Passing the roll never sets ALLOW.
                case 1:
                    // Ids are not in the order of the option fields, so match each case to its
                    // field by the field name, not by position.
                    if(rand.nextInt(100) >= optSpawnGhastReduction) event.setResult(Event.Result.DENY);
                    break;
                case 2:
                    if(rand.nextInt(100) >= optSpawnCowReduction) event.setResult(Event.Result.DENY);
                    break;
                case 3:
                    if(rand.nextInt(100) >= optSpawnSpiderReduction) event.setResult(Event.Result.DENY);
                    break;
                case 4:
                    if(rand.nextInt(100) >= optSpawnSheepReduction) event.setResult(Event.Result.DENY);
                    break;
                case 5:
                    if(rand.nextInt(100) >= optSpawnSkeletonReduction) event.setResult(Event.Result.DENY);
                    break;
                case 6:
                    if(rand.nextInt(100) >= optSpawnCreeperReduction) event.setResult(Event.Result.DENY);
                    break;
                case 7:
                    if(rand.nextInt(100) >= optSpawnZombieReduction) event.setResult(Event.Result.DENY);
                    break;
                case 8:
                    if(rand.nextInt(100) >= optSpawnSlimeReduction) event.setResult(Event.Result.DENY);
                    break;
                case 9:
                    if(rand.nextInt(100) >= optSpawnPigReduction) event.setResult(Event.Result.DENY);
                    break;
                case 10:
                    if(rand.nextInt(100) >= optSpawnChickenReduction) event.setResult(Event.Result.DENY);
                    break;
                case 11:
                    if(rand.nextInt(100) >= optSpawnSquidReduction) event.setResult(Event.Result.DENY);
                    break;
                case 12:
                    if(rand.nextInt(100) >= optSpawnPigZombieReduction) event.setResult(Event.Result.DENY);
                    break;
                case 15:
                    if(rand.nextInt(100) >= optSpawnWolfReduction) event.setResult(Event.Result.DENY);
                    break;
                case 16:
                    if(rand.nextInt(100) >= optSpawnCaveSpiderReduction) event.setResult(Event.Result.DENY);
                    break;
                case 17:
                    if(rand.nextInt(100) >= optSpawnEndermanReduction) event.setResult(Event.Result.DENY);
                    break;
                case 18:
                    if(rand.nextInt(100) >= optSpawnSilverfishReduction) event.setResult(Event.Result.DENY);
                    break;
                default: break;
            }
        }
    }
}
