// Stand-in for Minecraft's DimensionType (zombecore's host stand-in).
package net.minecraft.world.dimension;

public class DimensionType {
	public static final DimensionType field_223227_a_ = new DimensionType(0); // OVERWORLD
	public static final DimensionType field_223228_b_ = new DimensionType(-1); // THE_NETHER
	public static final DimensionType field_223229_c_ = new DimensionType(1); // THE_END

	private final int id;

	private DimensionType(int id) {
		this.id = id;
	}

	public int func_186068_a() { return id; }
}
