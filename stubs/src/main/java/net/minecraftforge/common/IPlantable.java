// Stand-in for Forge's IPlantable (zombecore's host stand-in): a block planted on soil.
package net.minecraftforge.common;

/**
 * Has no methods here; Forge's declares getPlant and getPlantType.
 */
public interface IPlantable {
}
