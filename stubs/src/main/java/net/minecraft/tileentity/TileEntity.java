// Stand-in for Minecraft's TileEntity (zombecore's host stand-in); the stand-in world holds none.
package net.minecraft.tileentity;

public class TileEntity {
}
