// Stand-in for Minecraft's Vec3i (zombecore's host stand-in).
package net.minecraft.util.math;

public class Vec3i {
	private final int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }

	/** Squared distance between the two positions. */
	public double func_177951_i(Vec3i o) {
		return func_218140_a(o.x, o.y, o.z, false);
	}

	/** Squared distance to a point, from this block's centre when useCenter is set. */
	public double func_218140_a(double px, double py, double pz, boolean useCenter) {
		double c = useCenter ? 0.5 : 0;
		double dx = x + c - px, dy = y + c - py, dz = z + c - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i && ((Vec3i) o).x == x && ((Vec3i) o).y == y && ((Vec3i) o).z == z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + z;
	}
}
