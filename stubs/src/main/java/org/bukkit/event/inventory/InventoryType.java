// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.event.inventory;

public enum InventoryType {
	/** A workbench: result slot 0, grid slots 1 to 9. */
	WORKBENCH,
	/** The player's own 2x2 grid: result slot 0, grid slots 1 to 4. */
	CRAFTING
}
