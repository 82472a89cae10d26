// Stand-in for Minecraft's LootContext (zombecore's host stand-in).
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
	private final ServerWorld world;
	private final Map<LootParameter<?>, Object> parameters;
	private final float luck;

	private LootContext(ServerWorld world, Map<LootParameter<?>, Object> parameters, float luck) {
		this.world = world;
		this.parameters = parameters;
		this.luck = luck;
	}

	public ServerWorld func_202879_g() { return world; }
	/**
	 * This returns one shared manager; in the game the manager comes from the world's server.
	 */
	public LootTableManager func_186497_e() { return LootTableManager.INSTANCE; }
	public float func_186491_f() { return luck; }

	@SuppressWarnings("unchecked")
	public <T> T func_216031_c(LootParameter<T> parameter) { return (T) parameters.get(parameter); }

	public static class Builder {
		private final ServerWorld world;
		private final Map<LootParameter<?>, Object> parameters = new HashMap<>();
		private float luck;

		public Builder(ServerWorld world) {
			this.world = world;
		}

		public <T> Builder func_216015_a(LootParameter<T> parameter, T value) {
			parameters.put(parameter, value);
			return this;
		}

		public Builder func_186469_a(float newLuck) {
			luck = newLuck;
			return this;
		}

		/**
		 * Only missing required parameters throw here; Forge's builder also rejects parameters
		 * outside the set, which this stub accepts.
		 */
		public LootContext func_216022_a(LootParameterSet set) {
			for (LootParameter<?> p : set.required) {
				if (!parameters.containsKey(p)) throw new IllegalArgumentException("Missing required parameter: " + p.name);
			}
			return new LootContext(world, new HashMap<>(parameters), luck);
		}
	}
}
