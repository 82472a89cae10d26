// Stand-in for Minecraft's ItemStack (zombecore's host stand-in).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0); // EMPTY

	private final Item item;
	private int count;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(IItemProvider item) {
		this(item, 1);
	}

	public ItemStack(IItemProvider item, int count) {
		this.item = item.func_199767_j();
		this.count = count;
	}

	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
	public int func_190916_E() { return func_190926_b() ? 0 : count; }
	public void func_190920_e(int newCount) { count = newCount; }
	public boolean func_190926_b() { return this == field_190927_a || item == Items.field_190931_a || count <= 0; }
	public int func_77976_d() { return item.maxStackSize; }
	public ITextComponent func_200301_q() { return item.func_200295_i(this); }

	/**
	 * Replaces an earlier level of the same enchantment, where the game appends another entry to
	 * the stack's tag list.
	 */
	public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

	@Override
	public String toString() { return func_190916_E() + " " + item; }
}
