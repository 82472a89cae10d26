// Stand-in for Minecraft's PlayerAbilities (zombecore's host stand-in).
package net.minecraft.entity.player;

public class PlayerAbilities {
	public boolean field_75101_c; // allowFlying
	public boolean field_75098_d; // isCreativeMode
}
