// Stand-in for Minecraft's ServerWorld (zombecore's host stand-in): the one world of the stand-in's single-player game.
package net.minecraft.world.server;

import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class ServerWorld extends World {
	public ServerWorld(WorldInfo info) {
		super(info);
	}
}
