// Stand-in for Minecraft's BlockRayTraceResult (zombecore's host stand-in).
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
	private final Direction face;
	private final BlockPos pos;
	private final boolean miss;

	/**
	 * The last argument marks a miss here; in the game it is the inside flag.
	 */
	public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean miss) {
		super(hitVec);
		this.face = face;
		this.pos = pos;
		this.miss = miss;
	}

	public BlockPos func_216350_a() { return pos; }
	public Direction func_216354_b() { return face; }
	public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }
}
