// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Only this action exists here; Bukkit also has left clicks, clicks on air and PHYSICAL.
	 */
	RIGHT_CLICK_BLOCK
}
