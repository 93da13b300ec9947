// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class LivingEntity extends Entity {
	private Player killer;
	private EntityDamageEvent lastDamageCause;

	public LivingEntity(EntityType type){
		super(type);
	}

	public Player getKiller(){
		return killer;
	}

	public void setKiller(Player killer){
		this.killer = killer;
	}

	public EntityDamageEvent getLastDamageCause(){
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent lastDamageCause){
		this.lastDamageCause = lastDamageCause;
	}
}
