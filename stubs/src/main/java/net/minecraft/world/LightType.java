// Stand-in for Minecraft's LightType (zombecore's host stand-in).
package net.minecraft.world;

public enum LightType { SKY, BLOCK }
