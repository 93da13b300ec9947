// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Only NORMAL exists here; Bukkit also has LOWEST, LOW, HIGH, HIGHEST and MONITOR.
	 */
	NORMAL
}
