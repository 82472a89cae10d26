// Stand-in for Minecraft's Screen (zombecore's host stand-in): an open menu.
package net.minecraft.client.gui.screen;

public class Screen {
}
