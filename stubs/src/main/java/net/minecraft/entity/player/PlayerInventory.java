// Stand-in for Minecraft's PlayerInventory (zombecore's host stand-in).
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public int field_70461_c; // currentItem

	public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

	public int func_70447_i() {
		for (int i = 0; i < field_70462_a.size(); i++) {
			if (field_70462_a.get(i).func_190926_b()) return i;
		}
		return -1;
	}

	/** Adds the stack to stacks of its item, then to empty slots; what fits is taken from it. */
	public boolean func_70441_a(ItemStack stack) {
		// Merges by item alone in slot order; the game also compares tags and tries the selected
		// slot and offhand first.
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
			ItemStack slot = field_70462_a.get(i);
			if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()) {
				int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
				slot.func_190920_e(slot.func_190916_E() + moved);
				stack.func_190920_e(stack.func_190916_E() - moved);
			}
		}
		while (!stack.func_190926_b() && func_70447_i() >= 0) {
			int moved = Math.min(stack.func_190916_E(), stack.func_77976_d());
			field_70462_a.set(func_70447_i(), new ItemStack(stack.func_77973_b(), moved));
			stack.func_190920_e(stack.func_190916_E() - moved);
		}
		return stack.func_190926_b();
	}
}
