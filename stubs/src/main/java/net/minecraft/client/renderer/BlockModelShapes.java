// Stand-in for Minecraft's BlockModelShapes (zombecore's host stand-in).
package net.minecraft.client.renderer;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BlockModelShapes {
	public TextureAtlasSprite func_178122_a(BlockState state) {
		return new TextureAtlasSprite(state.func_177230_c().color);
	}
}
