// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	private final World world;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(World world){
		super(EntityType.PLAYER);
		this.world = world;
	}

	public World getWorld(){
		return world;
	}

	/** The item really in the hand: changing it changes what the player holds. */
	public ItemStack getItemInHand(){
		return itemInHand;
	}

	public void setItemInHand(ItemStack item){
		itemInHand = item;
	}
}
