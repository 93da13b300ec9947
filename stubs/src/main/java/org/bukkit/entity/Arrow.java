// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.entity;

public class Arrow extends Entity {
	private final LivingEntity shooter;

	public Arrow(LivingEntity shooter){
		super(EntityType.ARROW);
		this.shooter = shooter;
	}

	public LivingEntity getShooter(){
		return shooter;
	}
}
