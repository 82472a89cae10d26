// Stand-in for Minecraft's TextureManager (zombecore's host stand-in): the renderer draws blocks in plain colours, so binding only records the texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation texture) { bound = texture; }
}
