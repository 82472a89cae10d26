// Stand-in for Minecraft's IGrowable (zombecore's host stand-in): a block that bone meal grows.
package net.minecraft.block;

/**
 * Declares nothing here, unlike Minecraft's, which declares the bone meal methods.
 */
public interface IGrowable {
}
