// Stand-in for Minecraft's MainWindow (zombecore's host stand-in): a real GLFW window with a compatibility GL context.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;

public class MainWindow {
	/**
	 * A fixed scale; Minecraft derives it from the GUI scale setting and the window size.
	 */
	private static final int GUI_SCALE = 2;
	private final long handle;
	private final int width, height;

	public MainWindow(int width, int height, String title) {
		this.width = width;
		this.height = height;
		GLFWErrorCallback.createPrint(System.err).set();
		if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: is there a display?");
		GLFW.glfwDefaultWindowHints();
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_OPENGL_API);
		handle = GLFW.glfwCreateWindow(width, height, title, 0, 0);
		if (handle == 0) throw new IllegalStateException("GLFW cannot open the window");
		GLFW.glfwMakeContextCurrent(handle);
		GL.createCapabilities();
		GLFW.glfwSwapInterval(0);
		GLFW.glfwShowWindow(handle);
	}

	public long func_198092_i() { return handle; }
	public int func_198107_o() { return width / GUI_SCALE; }
	public int func_198087_p() { return height / GUI_SCALE; }
	public int func_198109_k() { return width; }
	public int func_198091_l() { return height; }

	/** Host side: reads the window's events, shows the frame drawn, and whether it was closed. */
	public void pollEvents() { GLFW.glfwPollEvents(); }
	public void swapBuffers() { GLFW.glfwSwapBuffers(handle); }
	public boolean shouldClose() { return GLFW.glfwWindowShouldClose(handle); }

	public void close() {
		GLFW.glfwDestroyWindow(handle);
		GLFW.glfwTerminate();
	}
}
