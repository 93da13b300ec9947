// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Recipe {
	private final Material result;

	public Recipe(Material result){
		this.result = result;
	}

	public ItemStack getResult(){
		return new ItemStack(result);
	}
}
