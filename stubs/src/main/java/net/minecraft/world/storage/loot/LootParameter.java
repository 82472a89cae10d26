// Stand-in for Minecraft's LootParameter (zombecore's host stand-in).
package net.minecraft.world.storage.loot;

public class LootParameter<T> {
	final String name;

	LootParameter(String name) {
		this.name = name;
	}
}
