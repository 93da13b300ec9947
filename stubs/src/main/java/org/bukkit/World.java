// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	/** The block at the location; a new one is AIR. */
	public Block getBlockAt(Location location){
		int x = (int) Math.floor(location.getX());
		int y = (int) Math.floor(location.getY());
		int z = (int) Math.floor(location.getZ());
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(x, y, z));
	}
}
