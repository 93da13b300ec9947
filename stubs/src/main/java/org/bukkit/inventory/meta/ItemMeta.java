// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private List<String> lore;

	/** A new list of the lore lines, or null when there is no lore. */
	public List<String> getLore(){
		return lore == null ? null : new ArrayList<String>(lore);
	}

	/** Keeps a copy of the lines; null removes the lore. */
	public void setLore(List<String> lore){
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}
}
