// Stand-in for Minecraft's IToast (zombecore's host stand-in).
package net.minecraft.client.gui.toasts;

public interface IToast {
}
