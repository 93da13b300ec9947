/*
 * Runs the compiled plug-in inside the stub server and checks the lore it writes on the player's
 * held tool. JUnit gives each test a fresh instance and temporary folder, so the first load()
 * builds the Server and later calls reload into the same manager. The helpers share one World and
 * Player, place blocks at x 0 and z 0, fire the matching event, and read the held lore back.
 */
package com.gmail.smokyminer.plugins.ToolStats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test loads ToolStats as the server does and fires the events a player's actions fire. */
class TSTest {
	/**
	 * Colour prefix expected on each lore line when no other colour is configured.
	 */
	private static final String DEFAULT = "\u00a75\u00a7o";

	@TempDir
	File folder;
	private PluginManager manager;
	/**
	 * The world and player outlive reloads within a test, so the held item and its lore carry over
	 * to the newly loaded instance.
	 */
	private final World world = new World();
	private final Player player = new Player(world);

	/** Loads the plug-in from target/classes, or reloads it as new instances. */
	private void load() throws Exception {
		if (manager == null){
			manager = new Server(folder).getPluginManager();
		}else{
			// Drops the old listeners; otherwise each event would reach both the old and the new
			// instance.
			manager.clearPlugins();
		}
		// Resolved against the working directory, which must be the project root with the main
		// classes already compiled.
		manager.loadPlugin(new File("target/classes"));
	}

	/** Writes the server's config.yml of ToolStats; keys left out are taken from the plug-in's own. */
	private void config(String yaml) throws Exception {
		File file = new File(folder, "plugins/ToolStats/config.yml");
		file.getParentFile().mkdirs();
		// YAML passed in is indented two spaces so that, for example, Options becomes the path
		// Tool Stats.Options.
		Files.writeString(file.toPath(), "Tool Stats:\n" + yaml);
	}

	private void hold(Material type){
		player.setItemInHand(new ItemStack(type));
	}

	private List<String> lore(){
		return player.getItemInHand().getItemMeta().getLore();
	}

	private static List<String> stats(String color, String... lines){
		List<String> lore = new ArrayList<String>();
		for (String line: lines){
			lore.add(color + line);
		}
		return lore;
	}

	private Block place(Material type, int y){
		// The world keeps one Block per spot, so each call retypes the same object at that height.
		Block block = world.getBlockAt(new Location(0, y, 0));
		block.setType(type);
		return block;
	}

	private void breakBlocks(Material... types){
		for (Material type: types){
			breakBlock(type, 0);
		}
	}

	private void breakBlock(Material type, int data){
		Block block = place(type, 64);
		// Set on every break because the reused Block would otherwise keep the previous break's
		// data.
		block.setData((byte) data);
		manager.callEvent(new BlockBreakEvent(block, player));
	}

	private void till(Material type, Material above){
		Block clicked = place(type, 64);
		place(above, 65);
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, clicked));
	}

	private void kill(EntityType type, boolean arrow){
		LivingEntity dead = type == EntityType.PLAYER ? new Player(world) : new LivingEntity(type);
		dead.setKiller(player);
		// The test player is always the killer; with arrow the damager is an Arrow it shot,
		// otherwise the player itself.
		dead.setLastDamageCause(new EntityDamageByEntityEvent(arrow ? new Arrow(player) : player));
		manager.callEvent(dead instanceof Player ? new PlayerDeathEvent((Player) dead) : new EntityDeathEvent(dead));
	}

	private ItemStack craft(CraftingInventory grid, Material result){
		Recipe recipe = new Recipe(result);
		// The result slot starts with the plain recipe result; handlers may change it before it is
		// returned.
		grid.setItem(0, recipe.getResult());
		manager.callEvent(new PrepareItemCraftEvent(grid, recipe));
		return grid.getItem(0);
	}

	@Test
	void enableWritesDefaultConfigAndToolsGetZeroedStatsInUniversalColor() throws Exception {
		load();
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(new File(folder, "plugins/ToolStats/config.yml").toPath()));
		hold(Material.WOOD_PICKAXE);
		// The first break on a tool without lore only adds zeroed stats, hence Stone: 0 here.
		breakBlocks(Material.STONE);
		assertEquals(stats(DEFAULT, "Blocks Mined", "Stone: 0", "Coal: 0", "Iron: 0", "Gold: 0", "Lapis Lazuli: 0", "Redstone: 0", "Diamond: 0", "Emerald: 0", "Miscellaneous: 0"), lore());
	}

	@Test
	void pickaxeCountsBlocksMined() throws Exception {
		load();
		hold(Material.DIAMOND_PICKAXE);
		// Stone twice gives Stone: 1 as the first break only starts the stats; both redstone ores
		// count as Redstone.
		breakBlocks(Material.STONE, Material.STONE, Material.COAL_ORE, Material.IRON_ORE, Material.GOLD_ORE, Material.LAPIS_ORE, Material.REDSTONE_ORE, Material.GLOWING_REDSTONE_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE, Material.DIRT);
		assertEquals(stats(DEFAULT, "Blocks Mined", "Stone: 1", "Coal: 1", "Iron: 1", "Gold: 1", "Lapis Lazuli: 1", "Redstone: 2", "Diamond: 1", "Emerald: 1", "Miscellaneous: 1"), lore());
	}

	@Test
	void shovelCountsBlocksDug() throws Exception {
		load();
		hold(Material.IRON_SPADE);
		breakBlocks(Material.DIRT, Material.DIRT, Material.GRASS, Material.GRAVEL, Material.SAND, Material.CLAY, Material.SNOW, Material.SNOW_BLOCK, Material.SOUL_SAND, Material.MYCEL, Material.STONE);
		assertEquals(stats(DEFAULT, "Blocks Dug", "Dirt: 1", "Grass: 1", "Gravel: 1", "Sand: 1", "Clay: 1", "Snow: 1", "Snow Block: 1", "Soul Sand: 1", "Mycelium: 1", "Miscellaneous: 1"), lore());
	}

	@Test
	void axeCountsBlocksChopped() throws Exception {
		load();
		hold(Material.STONE_AXE);
		// This planks break starts the stats; the planks after the logs gives Wooden Planks: 1.
		breakBlocks(Material.WOOD);
		for (int data = 0; data < 4; data++){
			breakBlock(Material.LOG, data);
		}
		breakBlocks(Material.WOOD, Material.DIRT);
		assertEquals(stats(DEFAULT, "Blocks Chopped", "Oak Log: 1", "Spruce Log: 1", "Birch Log: 1", "Jungle Log: 1", "Wooden Planks: 1", "Miscellaneous: 1"), lore());
	}

	@Test
	void hoeCountsBlocksHoed() throws Exception {
		load();
		hold(Material.GOLD_HOE);
		// Only the second dirt till counts; the first starts the stats.
		till(Material.DIRT, Material.AIR);
		till(Material.GRASS, Material.AIR);
		till(Material.DIRT, Material.AIR);
		assertEquals(stats(DEFAULT, "Blocks Hoed", "Grass: 1", "Dirt: 1"), lore());
	}

	@Test
	void swordCountsKills() throws Exception {
		load();
		hold(Material.IRON_SWORD);
		kill(EntityType.ZOMBIE, false);
		kill(EntityType.CREEPER, false);
		kill(EntityType.COW, false);
		kill(EntityType.PLAYER, false);
		assertEquals(stats(DEFAULT, "Kills", "Hostile Mobs: 1", "Friendly Mobs: 1", "Players: 1"), lore());
	}

	@Test
	void bowCountsArrowKills() throws Exception {
		load();
		hold(Material.BOW);
		kill(EntityType.ZOMBIE, true);
		kill(EntityType.SKELETON, true);
		kill(EntityType.PIG, true);
		kill(EntityType.PLAYER, true);
		assertEquals(stats(DEFAULT, "Kills", "Hostile Mobs: 1", "Friendly Mobs: 1", "Players: 1"), lore());
	}

	@Test
	void craftingGivesZeroedStatsAndRepairSumsThem() throws Exception {
		load();
		// A workbench craft puts zeroed stats on the result at once, with no break needed.
		ItemStack made = craft(new CraftingInventory(InventoryType.WORKBENCH), Material.GOLD_AXE);
		assertEquals(stats(DEFAULT, "Blocks Chopped", "Oak Log: 0", "Spruce Log: 0", "Birch Log: 0", "Jungle Log: 0", "Wooden Planks: 0", "Miscellaneous: 0"), made.getItemMeta().getLore());
		// The stub hand keeps this same stack, so made gathers the counts below: Oak Log 1,
		// Miscellaneous 1.
		player.setItemInHand(made);
		breakBlock(Material.LOG, 0);
		breakBlocks(Material.STONE);
		// A second bare axe ends with Oak 1, Planks 1, Miscellaneous 2, since its first planks
		// break only starts it.
		hold(Material.GOLD_AXE);
		breakBlocks(Material.WOOD);
		breakBlock(Material.LOG, 0);
		breakBlocks(Material.WOOD, Material.STONE, Material.STONE);
		CraftingInventory grid = new CraftingInventory(InventoryType.CRAFTING);
		grid.setItem(1, made);
		grid.setItem(3, player.getItemInHand());
		// The 2x2 repair sums both axes: Oak 1+1, Planks 0+1, Miscellaneous 1+2.
		assertEquals(stats(DEFAULT, "Blocks Chopped", "Oak Log: 2", "Spruce Log: 0", "Birch Log: 0", "Jungle Log: 0", "Wooden Planks: 1", "Miscellaneous: 3"), craft(grid, Material.GOLD_AXE).getItemMeta().getLore());
	}

	@Test
	void untrackedToolLosesItsStatsWhenDeleteIsOn() throws Exception {
		load();
		hold(Material.STONE_SPADE);
		breakBlocks(Material.DIRT);
		// Shovel tracking goes off with deletion on, while the held spade still has its zeroed
		// stats.
		config("  Options:\n    Delete Stats On Untracked Tools: true\n  Tools:\n    Track Shovel Stats: false\n");
		load();
		breakBlocks(Material.DIRT);
		assertNull(lore());
	}

	@Test
	void perToolColorsFallBackWhenEmpty() throws Exception {
		config("  Options:\n    Use Universal Color: false\n  Colors:\n    Sword Color: ';'\n    PickAxe Color: '&c'\n");
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// The console sender prints to standard output, so the warning from load() is captured
		// here.
		System.setOut(new PrintStream(console, true));
		try {
			load();
		} finally {
			System.setOut(out);
		}
		assertTrue(console.toString().contains("Sword Color Is Null!"));
		hold(Material.DIAMOND_SWORD);
		kill(EntityType.ZOMBIE, false);
		assertEquals(DEFAULT + "Kills", lore().get(0));
		hold(Material.DIAMOND_PICKAXE);
		breakBlocks(Material.STONE);
		assertEquals("\u00a7cBlocks Mined", lore().get(0));
	}

	@Test
	void oldStatsTakeTheNewColorAfterAReload() throws Exception {
		load();
		hold(Material.IRON_HOE);
		till(Material.DIRT, Material.AIR);
		till(Material.DIRT, Material.AIR);
		config("  Colors:\n    Universal Color: '&b;&l'\n");
		load();
		till(Material.DIRT, Material.AIR);
		// The till after the reload rewrites the lines in the new colour while Dirt stays 1; the
		// ';' in the config only separates the two codes.
		assertEquals(stats("\u00a7b\u00a7l", "Blocks Hoed", "Grass: 0", "Dirt: 1"), lore());
	}

	@Test
	void logsCountByWoodKindWhateverTheirFacing() throws Exception {
		load();
		hold(Material.DIAMOND_AXE);
		breakBlocks(Material.WOOD);
		// Data 4 to 11 give two breaks of each wood kind.
		for (int data = 4; data < 12; data++){
			breakBlock(Material.LOG, data);
		}
		assertEquals(stats(DEFAULT, "Blocks Chopped", "Oak Log: 2", "Spruce Log: 2", "Birch Log: 2", "Jungle Log: 2", "Wooden Planks: 0", "Miscellaneous: 0"), lore());
	}

	@Test
	void grassIsHoedOnlyUnderAirPaintingOrItemFrame() throws Exception {
		load();
		hold(Material.WOOD_HOE);
		till(Material.DIRT, Material.AIR);
		// Grass under stone is not counted; grass under a painting or an item frame is.
		till(Material.GRASS, Material.STONE);
		till(Material.GRASS, Material.PAINTING);
		till(Material.GRASS, Material.ITEM_FRAME);
		assertEquals(stats(DEFAULT, "Blocks Hoed", "Grass: 2", "Dirt: 0"), lore());
	}

	@Test
	void killsOfUnlistedEntitiesAndBowMeleeAreNotCounted() throws Exception {
		load();
		hold(Material.STONE_SWORD);
		// Wolves fall in no kill group: the first starts the stats, the second adds nothing.
		kill(EntityType.WOLF, false);
		kill(EntityType.WOLF, false);
		assertEquals(stats(DEFAULT, "Kills", "Hostile Mobs: 0", "Friendly Mobs: 0", "Players: 0"), lore());
		hold(Material.BOW);
		kill(EntityType.WOLF, true);
		kill(EntityType.WOLF, true);
		// A melee kill with a bow held counts nothing, even for a zombie.
		kill(EntityType.ZOMBIE, false);
		assertEquals(stats(DEFAULT, "Kills", "Hostile Mobs: 0", "Friendly Mobs: 0", "Players: 0"), lore());
	}
}
