// Stand-in for Minecraft's IWorld (zombecore's host stand-in).
package net.minecraft.world;

public interface IWorld {
	World func_201672_e();
}
