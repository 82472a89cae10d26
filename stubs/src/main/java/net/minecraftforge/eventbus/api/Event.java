// Stand-in for Forge's Event (zombecore's host stand-in).
package net.minecraftforge.eventbus.api;

public class Event {
	public enum Result { DENY, DEFAULT, ALLOW }

	private Result result = Result.DEFAULT;
	private boolean canceled;

	public boolean isCancelable() { return false; }
	public boolean isCanceled() { return canceled; }
	/**
	 * Unlike Forge, sets the flag without checking that the event is cancelable.
	 */
	public void setCanceled(boolean cancel) { canceled = cancel; }
	public Result getResult() { return result; }
	public void setResult(Result value) { result = value; }
}
