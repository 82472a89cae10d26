// Stand-in for Minecraft's NonNullList (zombecore's host stand-in).
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> items;
	private final E fill;

	private NonNullList(List<E> items, E fill) {
		this.items = items;
		this.fill = fill;
	}

	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)), fill);
	}

	public E get(int i) { return items.get(i); }
	/**
	 * A null element becomes the fill value here, where the game throws NullPointerException.
	 */
	public E set(int i, E e) { return items.set(i, e == null ? fill : e); }
	public int size() { return items.size(); }
	public void clear() { Collections.fill(items, fill); }
}
