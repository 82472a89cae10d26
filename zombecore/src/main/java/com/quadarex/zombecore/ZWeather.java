/*
 * Lets keys change weather and call lightning: serverTick forwards to updateModWeather, which
 * copies rain and thunder status into the four public fields, then toggles rain or thunder on a
 * key press and spawns a lightning bolt at the cursor hit. forwardRenderRainSnow reports whether
 * rain and snow should be drawn, returning the opposite of optWeatherNoDraw.
 */
package com.quadarex.zombecore;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.world.World;

import org.lwjgl.glfw.GLFW;

public class ZWeather
{
    // Weather mod
    // Theory:
    //
    // This is a mod for easy way to do silly things with weather

    // Enabled?
    static public boolean modWeatherEnabled = false;

    // Active?
    static public boolean modWeatherActive = false;

    static public boolean optWeatherLocked = false;

    static public boolean optWeatherNoDraw = false;

    // Mayhem mode?
    static public boolean weatherMayhem = false;

    // Turn rain on/off
    static public int keyWeatherRain=0;

    // Turn thunderstorm on/off
    static public int keyWeatherThunderstorm=0;

    // Activate mayhem mode
    static public int keyWeatherMayhem=0;

    // Lightning key
    static public int keyWeatherLightning=0;

    // Modify thunder chance here
    static public int optWeatherThunderChance;
    static public int optWeatherThunderMayhemChance;

    static public boolean initModWeather()
    {
        if(!ZMod.checkStatus(17, "weather")) return false;
        ZMod.log("info: loading config for \"weather\"");
        modWeatherActive = true;
        return true;
    }
    static public void quitModWeather()
    {
        if(!modWeatherActive) return;
        modWeatherActive = false;
    }
    static public void optionsModWeather()
    {
        boolean wasEnabled = modWeatherEnabled;
        modWeatherEnabled = ZMod.getSetBool(modWeatherEnabled, "modWeatherEnabled", false, "Enable Weather mod");
        if(wasEnabled != modWeatherEnabled) {
            if(modWeatherEnabled && !modWeatherActive) initModWeather();
            if(!modWeatherEnabled && modWeatherActive) quitModWeather();
        }
        keyWeatherRain = ZMod.getSetBind(keyWeatherRain, "keyWeatherRain", GLFW.GLFW_KEY_J, "Toggle rain");
        keyWeatherThunderstorm = ZMod.getSetBind(keyWeatherThunderstorm, "keyWeatherThunderstorm", GLFW.GLFW_KEY_K, "Toggle thunderstorm");
        keyWeatherMayhem = ZMod.getSetBind(keyWeatherMayhem, "keyWeatherMayhem", GLFW.GLFW_KEY_LEFT_SHIFT, "Mayhem modifier");
        keyWeatherLightning = ZMod.getSetBind(keyWeatherLightning, "keyWeatherLightning", GLFW.GLFW_KEY_U, "Spawn lightning at cursor");
        optWeatherLocked = ZMod.getSetBool(optWeatherLocked, "optWeatherLocked", false, "Lock natural weather changes");
        optWeatherNoDraw = ZMod.getSetBool(optWeatherNoDraw, "optWeatherNoDraw", false, "[NYI]Do not draw rain");
    }
    static public void serverTick(World w, LivingEntity ent)
    {
        updateModWeather(w);
    }
    static public void updateModWeather(World w)
    {
        // Gates on modWeatherEnabled, not modWeatherActive, so updates run even if initModWeather
        // was refused; it also returns while ZMod.world is null or ZMod.map.field_72995_K is true.
        if(!modWeatherEnabled || ZMod.world == null || ZMod.map.field_72995_K) return;
        isRain = w.func_72896_J();
        isThunder = w.func_72911_I();
        rainStr = ZMod.world != null ? ZMod.world.func_76083_p() : 0.0f;
        thunderStr = w.field_73017_q;
        if(optWeatherNoDraw && w.func_72867_j(0.0F) > 0.0F) {}
        if(!ZMod.isMenu && ZMod.keyPress(keyWeatherRain)) {
            // The branch is chosen by w.func_72896_J(): true writes 0 to both values, false writes
            // a random float and a random int from ZMod.rnd.
            if(w.func_72896_J()) { w.func_72894_k(0.0f); ZMod.world.func_76080_g(0); }
            else { ZMod.map.func_72894_k(ZMod.rnd.nextFloat()); ZMod.world.func_76080_g(ZMod.rnd.nextInt()); }
        }
        else if(!ZMod.isMenu && ZMod.keyPress(keyWeatherThunderstorm)) {
            // Reached only when the rain key was not pressed in this pass, so a rain press wins;
            // it toggles on w.func_72911_I() the same way through ZMod.map and ZMod.world.
            if(w.func_72911_I()) { ZMod.map.func_147442_i(0.0f); ZMod.world.func_76090_f(0); }
            else { ZMod.map.func_147442_i(ZMod.rnd.nextFloat()); ZMod.world.func_76090_f(ZMod.rnd.nextInt()); }
        }
        if(!ZMod.isMenu && modWeatherEnabled && ZMod.keyPress(keyWeatherLightning) && ZMod.getMop() != null) {
            double Tx = ZMod.rayHitX(); double Ty = ZMod.rayHitY(); double Tz = ZMod.rayHitZ();
            // Uses the teleport cursor jump's face offsets except that face 0 lowers by .5; the
            // bolt's x then shifts another -.5, so a hit at x 10.0 on face 5 spawns it at 10.0.
            if(ZMod.rayFace() == 1) Ty+=.5; if(ZMod.rayFace() == 2) Tz-=.5; if(ZMod.rayFace() == 3) Tz+=.5;
            if(ZMod.rayFace() == 4) Tx-=.5; if(ZMod.rayFace() == 5) Tx+=.5; if(ZMod.rayFace() == 0) Ty-=.5;
            ZMod.map.func_217376_c(new LightningBoltEntity(ZMod.map, Tx-.5, Ty, Tz, false));
        }
    }
    static public boolean forwardRenderRainSnow()
    {
        if(optWeatherNoDraw) return false;
        return true;
    }
    /**
     * Refreshed only on passes that get past the guard in updateModWeather; otherwise they keep
     * the last values copied.
     */
    static public boolean isRain = false;
    static public boolean isThunder = false;
    static public float rainStr = 0.0f;
    static public float thunderStr = 0.0f;
}
