// Stand-in for Minecraft's ResourceLocation (zombecore's host stand-in).
package net.minecraft.util;

public class ResourceLocation {
	private final String namespace, path;

	/**
	 * No character check here; the game throws ResourceLocationException on invalid names.
	 */
	public ResourceLocation(String location) {
		int colon = location.indexOf(':');
		namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
		path = location.substring(colon + 1);
	}

	public String func_110623_a() { return path; }

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && o.toString().equals(toString());
	}

	@Override
	public int hashCode() { return toString().hashCode(); }

	@Override
	public String toString() { return namespace + ":" + path; }
}
