// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

public class PrepareItemCraftEvent extends Event {
	private final CraftingInventory inventory;
	private final Recipe recipe;

	public PrepareItemCraftEvent(CraftingInventory inventory, Recipe recipe){
		this.inventory = inventory;
		this.recipe = recipe;
	}

	public CraftingInventory getInventory(){
		return inventory;
	}

	/** What the player sees of the crafting grid: here the grid itself, its slots numbered alike. */
	public CraftingInventory getView(){
		return inventory;
	}

	public Recipe getRecipe(){
		return recipe;
	}
}
