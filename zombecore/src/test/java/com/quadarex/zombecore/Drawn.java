package com.quadarex.zombecore;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The text the stand-in FontRenderer last printed at each place ("x,y"), read from standard output. */
final class Drawn {
	static final Map<String, String> at = new ConcurrentHashMap<>();

	static void record() {
		System.setOut(new PrintStream(System.out, true) {
			@Override
			public void println(String s) {
				// A line "[text 1,1] abc" stores "abc" under "1,1". Index 6 skips "[text ", and
				// the text starts two past "]".
				if (s != null && s.startsWith("[text ")) at.put(s.substring(6, s.indexOf(']')), s.substring(s.indexOf(']') + 2));
				super.println(s);
			}
		});
	}

	/** The info bar, drawn at 1, 1. */
	static String bar() {
		return at.getOrDefault("1,1", "");
	}

	/** The tags, drawn at the left edge one line below the bar as it wraps at the screen width. */
	static String tags() {
		// The bar takes as many lines as its width needs at the screen width. A bar 500 wide on a
		// 320-wide screen takes 2 lines, so the tags sit at y 2 × the font height.
		double lines = Math.ceil((double) Game.mc.field_71466_p.func_78256_a(bar()) / Game.mc.field_195558_d.func_198107_o());
		return at.get("0," + (int) lines * Game.mc.field_71466_p.field_78288_b);
	}
}
