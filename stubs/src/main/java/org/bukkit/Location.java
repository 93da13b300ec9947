// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit;

/**
 * Unlike Bukkit's Location, this one has no world.
 */
public class Location {
	private final double x;
	private double y;
	private final double z;

	public Location(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX(){
		return x;
	}

	public double getY(){
		return y;
	}

	public void setY(double y){
		this.y = y;
	}

	public double getZ(){
		return z;
	}
}
