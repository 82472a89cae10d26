// Stand-in for Minecraft's AbstractAttributeMap (zombecore's host stand-in): attributes by name, without modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {
	private final Map<String, IAttributeInstance> byName = new HashMap<>();

	public IAttributeInstance func_111152_a(String name) { return byName.get(name); }

	/** Host side: adds an attribute with its base value. */
	public void register(String name, double base) {
		byName.put(name, new IAttributeInstance() {
			private double value = base;

			public double func_111126_e() { return value; }
			public void func_111128_a(double newValue) { value = newValue; }
		});
	}
}
