// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}

	/** A copy: changing it changes the item only once it is set back. */
	public ItemMeta getItemMeta(){
		ItemMeta copy = new ItemMeta();
		copy.setLore(meta.getLore());
		return copy;
	}

	public boolean setItemMeta(ItemMeta itemMeta){
		meta.setLore(itemMeta.getLore());
		return true;
	}
}
