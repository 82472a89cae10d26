// Stand-in for Minecraft's RayTraceResult (zombecore's host stand-in).
package net.minecraft.util.math;

public abstract class RayTraceResult {
	public enum Type { MISS, BLOCK, ENTITY }

	protected final Vec3d hitResult;

	protected RayTraceResult(Vec3d hitVec) {
		hitResult = hitVec;
	}

	public Vec3d func_216347_e() { return hitResult; }
	public abstract Type func_216346_c();
}
