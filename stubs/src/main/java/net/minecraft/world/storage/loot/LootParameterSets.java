// Stand-in for Minecraft's LootParameterSets (zombecore's host stand-in).
package net.minecraft.world.storage.loot;

public class LootParameterSets {
	public static final LootParameterSet field_216267_h = new LootParameterSet(LootParameters.field_216286_f,
			LootParameters.field_216287_g, LootParameters.field_216289_i); // BLOCK
}
