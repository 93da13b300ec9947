// Stand-in for the Minecraft server (not Minecraft or CraftBukkit): it loads the plug-in jars it is given, then
// plays one player from standard input, firing the event the server fires for each action.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Main {
	private static final String USAGE = "Actions: hold TYPE | break TYPE [DATA] | till TYPE [ABOVE] | kill TYPE [arrow] | craft TYPE | repair | reload";

	private final String[] jars;
	private final PluginManager manager = new Server(new File(".")).getPluginManager();
	private final World world = new World();
	private final Player player = new Player(world);
	private final List<ItemStack> inventory = new ArrayList<ItemStack>();

	private Main(String[] jars){
		this.jars = jars;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Main server = new Main(args);
		server.loadPlugins();
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;){
			if (!line.isBlank()){
				server.act(line.trim().split("\\s+"));
			}
		}
	}

	private void loadPlugins() throws Exception {
		for (String jar: jars){
			manager.loadPlugin(new File(jar));
		}
	}

	private void act(String[] word) throws Exception {
		try {
			switch (word[0]){
			case "hold":
				hold(new ItemStack(Material.valueOf(word[1])));
				break;
			case "break":
				Block block = place(Material.valueOf(word[1]), 64);
				block.setData(word.length > 2 ? Byte.parseByte(word[2]) : 0);
				manager.callEvent(new BlockBreakEvent(block, player));
				break;
			case "till":
				Block clicked = place(Material.valueOf(word[1]), 64);
				place(word.length > 2 ? Material.valueOf(word[2]) : Material.AIR, 65);
				manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, clicked));
				break;
			case "kill":
				EntityType type = EntityType.valueOf(word[1]);
				boolean arrow = word.length > 2 && word[2].equals("arrow");
				LivingEntity dead = type == EntityType.PLAYER ? new Player(world) : new LivingEntity(type);
				dead.setKiller(player);
				dead.setLastDamageCause(new EntityDamageByEntityEvent(arrow ? new Arrow(player) : player));
				manager.callEvent(dead instanceof Player ? new PlayerDeathEvent((Player) dead) : new EntityDeathEvent(dead));
				break;
			case "craft":
				Material result = Material.valueOf(word[1]);
				// A real server fires this event only once the grid's ingredients match a recipe;
				// here the workbench grid stays empty and the result appears from nothing.
				hold(craft(new CraftingInventory(InventoryType.WORKBENCH), result));
				break;
			case "repair":
				CraftingInventory grid = new CraftingInventory(InventoryType.CRAFTING);
				grid.setItem(1, player.getItemInHand());
				if (inventory.get(inventory.size() - 1).getType() != player.getItemInHand().getType()){
					throw new IllegalArgumentException("a repair takes two items of one type");
				}
				grid.setItem(2, inventory.remove(inventory.size() - 1));
				player.setItemInHand(craft(grid, player.getItemInHand().getType()));
				break;
			case "reload":
				// Unlike Bukkit, whose clearPlugins first disables each plug-in and calls its
				// onDisable, this only forgets the plug-ins and their listeners.
				manager.clearPlugins();
				loadPlugins();
				break;
			default:
				throw new IllegalArgumentException(word[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e){
			System.out.println(USAGE);
			return;
		}
		ItemStack hand = player.getItemInHand();
		System.out.println("In hand: " + hand.getType());
		List<String> lore = hand.getItemMeta().getLore();
		if (lore != null){
			for (String line: lore){
				System.out.println("  " + line);
			}
		}
	}

	/** Puts item in the hand; what the hand held before goes into the inventory. */
	private void hold(ItemStack item){
		if (player.getItemInHand().getType() != Material.AIR){
			inventory.add(player.getItemInHand());
		}
		player.setItemInHand(item);
	}

	private Block place(Material type, int y){
		Block block = world.getBlockAt(new Location(0, y, 0));
		block.setType(type);
		return block;
	}

	/** Fires PrepareItemCraftEvent for a recipe of result on the grid, and takes the result slot. */
	private ItemStack craft(CraftingInventory grid, Material result){
		Recipe recipe = new Recipe(result);
		grid.setItem(0, recipe.getResult());
		manager.callEvent(new PrepareItemCraftEvent(grid, recipe));
		return grid.getItem(0);
	}
}
