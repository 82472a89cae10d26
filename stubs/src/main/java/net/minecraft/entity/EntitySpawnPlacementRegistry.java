// Stand-in for Minecraft's EntitySpawnPlacementRegistry (zombecore's host stand-in).
package net.minecraft.entity;

public class EntitySpawnPlacementRegistry {
	public enum PlacementType { ON_GROUND, IN_WATER, NO_RESTRICTIONS }
}
