// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data = 0;

	public Block(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType(){
		return type;
	}

	public void setType(Material type){
		this.type = type;
	}

	public byte getData(){
		return data;
	}

	public void setData(byte data){
		this.data = data;
	}

	public Location getLocation(){
		return new Location(x, y, z);
	}
}
