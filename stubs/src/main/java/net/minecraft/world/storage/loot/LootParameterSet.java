// Stand-in for Minecraft's LootParameterSet (zombecore's host stand-in): the parameters a context must hold.
package net.minecraft.world.storage.loot;

import java.util.Arrays;
import java.util.List;

public class LootParameterSet {
	final List<LootParameter<?>> required;

	LootParameterSet(LootParameter<?>... required) {
		this.required = Arrays.asList(required);
	}
}
