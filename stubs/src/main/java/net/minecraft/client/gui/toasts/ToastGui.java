// Stand-in for Minecraft's ToastGui (zombecore's host stand-in): the toasts waiting to show.
package net.minecraft.client.gui.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastGui {
	/** Host side: the toasts shown. */
	public final List<IToast> toasts = new ArrayList<>();

	public void func_192988_a(IToast toast) { toasts.add(toast); }
	public void func_191788_b() { toasts.clear(); }
}
