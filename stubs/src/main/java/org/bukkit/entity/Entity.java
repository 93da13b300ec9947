// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.entity;

public class Entity {
	private final EntityType type;

	public Entity(EntityType type){
		this.type = type;
	}

	public EntityType getType(){
		return type;
	}
}
