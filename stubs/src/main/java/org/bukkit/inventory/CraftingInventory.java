// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class CraftingInventory {
	private final InventoryType type;
	private final ItemStack[] items;

	public CraftingInventory(InventoryType type){
		this.type = type;
		items = new ItemStack[type == InventoryType.WORKBENCH ? 10 : 5];
	}

	public InventoryType getType(){
		return type;
	}

	/** Slot 0 is the result, the others the grid; an empty slot holds AIR. */
	public ItemStack getItem(int slot){
		return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
}
