// Stand-in for Forge's PlayerEvent (zombecore's host stand-in).
package net.minecraftforge.event.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	private final PlayerEntity entityPlayer;

	public PlayerEvent(PlayerEntity player) {
		super(player);
		entityPlayer = player;
	}

	public PlayerEntity getEntityPlayer() { return entityPlayer; }

	/**
	 * Forge marks BreakSpeed cancelable, but this stub does not override isCancelable.
	 */
	public static class BreakSpeed extends PlayerEvent {
		private final BlockState state;
		private final float originalSpeed;
		private final BlockPos pos;
		private float newSpeed;

		public BreakSpeed(PlayerEntity player, BlockState state, float original, BlockPos pos) {
			super(player);
			this.state = state;
			this.originalSpeed = original;
			this.newSpeed = original;
			// A null pos stays null in this stub; Forge stores BlockPos(0, -1, 0) in its place.
			this.pos = pos;
		}

		public BlockState getState() { return state; }
		public float getOriginalSpeed() { return originalSpeed; }
		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float speed) { newSpeed = speed; }
		public BlockPos getPos() { return pos; }
	}

	public static class HarvestCheck extends PlayerEvent {
		private final BlockState state;
		private boolean success;

		public HarvestCheck(PlayerEntity player, BlockState state, boolean success) {
			super(player);
			this.state = state;
			this.success = success;
		}

		public BlockState getTargetBlock() { return state; }
		public boolean canHarvest() { return success; }
		public void setCanHarvest(boolean value) { success = value; }
	}

	/** The new player made on respawn, with the one it replaces. */
	public static class Clone extends PlayerEvent {
		private final PlayerEntity original;
		private final boolean wasDeath;

		public Clone(PlayerEntity newPlayer, PlayerEntity oldPlayer, boolean wasDeath) {
			super(newPlayer);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}

		public PlayerEntity getOriginal() { return original; }
		public boolean isWasDeath() { return wasDeath; }
	}
}
