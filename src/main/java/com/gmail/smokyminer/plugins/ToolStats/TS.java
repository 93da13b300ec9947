/*
 * Records usage counters in the lore of tools and bows that players hold, and carries those
 * counters through crafting. On enable, the config decides which tool kinds are tracked, whether
 * untracked tools lose their stats, and which color codes to use. Those colors build lore
 * templates whose first line is a header such as "Kills" or "Blocks Mined" and whose later lines
 * read "label: count". The kill, block-break and hoe handlers install a template on first use and
 * recolor lore whose header matches but whose prefix differs. Otherwise they parse the count at a
 * fixed line index and increment it. The craft handler sums two tool ingredients' counters into
 * the result.
 */
package com.gmail.smokyminer.plugins.ToolStats;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One object serves as the plugin and as the listener; onEnable registers it with itself. All
 * state lives in instance fields that loadConfig and onEnable fill before any event arrives.
 */
public class TS extends JavaPlugin implements Listener {
	
	/**
	 * Prepended to the messages this class logs or sends to the console.
	 */
	public String logPrefix = "[ToolStats] ";
	public Logger log = Logger.getLogger("Minecraft");
	
	ArrayList <String> swordLore = new ArrayList <String>();
	ArrayList <String> pickLore = new ArrayList <String>();
	ArrayList <String> spadeLore = new ArrayList <String>();
	ArrayList <String> axeLore = new ArrayList <String>();
	ArrayList <String> hoeLore = new ArrayList <String>();
	ArrayList <String> bowLore = new ArrayList <String>();
	
	
	/**
	 * Read from config. When true, a used or crafted item of an untracked kind has its stats lore
	 * cleared, but only if its header belongs to that kind.
	 */
	private boolean delete = false;
	/**
	 * Per-kind tracking switches read in loadConfig. The field universal chooses one shared color
	 * over the per-tool colors.
	 */
	private boolean pickAxe = false;
	private boolean axe = false;
	private boolean shovel = false;
	private boolean hoe = false;
	private boolean sword = false;
	private boolean bow = false;
	private boolean universal = true;
	/**
	 * Color prefixes, built in "&" notation and then translated in onEnable into section-sign
	 * codes. Each prefix starts every lore line of its tool kind.
	 */
	private String colorCode = "";
	private String colorCodeS = "";
	private String colorCodeP = "";
	private String colorCodeSp = "";
	private String colorCodeA = "";
	private String colorCodeH = "";
	private String colorCodeB = "";
	/**
	 * Raw color entries, one per ";"-separated part of the config string, for example "&5" and
	 * "&o".
	 */
	private String[] colorArray;
	private String[] colorArrayS;
	private String[] colorArrayP;
	private String[] colorArraySp;
	private String[] colorArrayA;
	private String[] colorArrayH;
	private String[] colorArrayB;
	
	/**
	 * Prefix lengths, taken before translation. translateAlternateColorCodes replaces characters
	 * one for one, so the length still fits the translated prefix. The handlers add a label's
	 * length to this value to find where the number starts.
	 */
	private int colorLength = 0;
	private int swordLength = 0;
	private int pickLength = 0;
	private int spadeLength = 0;
	private int axeLength = 0;
	private int hoeLength = 0;
	private int bowLength = 0;
		
	/**
	 * Material groups used only by the crafting code, both to spot tool ingredients and to pick
	 * the result's kind. The event handlers test materials inline.
	 */
	ArrayList <Material> pickTools = new ArrayList <Material>();
	ArrayList <Material> axeTools = new ArrayList <Material>();
	ArrayList <Material> spadeTools = new ArrayList <Material>();
	ArrayList <Material> hoeTools = new ArrayList <Material>();
	ArrayList <Material> swordTools = new ArrayList <Material>();
	
	public void onEnable(){
		// Must run first, because the color parsing below reads the arrays that loadConfig fills.
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
		try {
			// If starting the stats reporter throws IOException, the failure is logged and
			// enabling continues.
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			log.info(logPrefix + "Failed To Submit Stats to McStats");
		}
		// There are three outcomes. If universal is set and a universal array exists, one prefix
		// is shared by every kind. If the array is null, the code warns and falls back to per-tool
		// colors. If universal is off, it uses per-tool colors.
		if (universal && colorArray != null){
			if(colorArray != null && colorArray.length > 0){
				// Each entry loses its ampersands, is lowercased and gets a single "&" back. An
				// entry that is exactly one space is skipped. For example, "&5;&O" yields the
				// parts "&5" and "&O", which build "&5&o".
				for (String c: colorArray){
					c = c.replace("&", "");
					if(!c.equalsIgnoreCase(" ")){
						colorCode += "&" + c.toLowerCase();
					}
				}
			}else{
				colorCode = "&5&o";
			}
			// On the universal path the one prefix and its length are copied to all six tool
			// kinds.
			colorLength = colorCode.length();
			swordLength = colorLength;
			pickLength = colorLength;
			spadeLength = colorLength;
			axeLength = colorLength;
			hoeLength = colorLength;
			bowLength = colorLength;
			colorCodeS = colorCode;
			colorCodeP = colorCode;
			colorCodeSp = colorCode;
			colorCodeA = colorCode;
			colorCodeH = colorCode;
			colorCodeB = colorCode;
		}else if(colorArray == null){
			Server server = Bukkit.getServer();
			ConsoleCommandSender console = server.getConsoleSender();
			console.sendMessage(logPrefix + ChatColor.RED + "Universal Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Specific Tool Colors!");
			specificColors();
		}else if (!universal){
			specificColors();
		}
		// Translation has to happen before the templates below are built. The handlers compare an
		// item's first lore line with the translated prefix plus the header. An untranslated
		// template would never match, so every tracked item would be recolored on each use instead
		// of counted.
		colorCode = ChatColor.translateAlternateColorCodes('&', colorCode);
		colorCodeS = ChatColor.translateAlternateColorCodes('&', colorCodeS);
		colorCodeP = ChatColor.translateAlternateColorCodes('&', colorCodeP);
		colorCodeSp = ChatColor.translateAlternateColorCodes('&', colorCodeSp);
		colorCodeA = ChatColor.translateAlternateColorCodes('&', colorCodeA);
		colorCodeH = ChatColor.translateAlternateColorCodes('&', colorCodeH);
		colorCodeB = ChatColor.translateAlternateColorCodes('&', colorCodeB);
		
    	// These lists are filled after the colors but before the first event, so onCraft can rely
    	// on them.
    	pickTools.add(Material.GOLD_PICKAXE);
    	pickTools.add(Material.DIAMOND_PICKAXE);
    	pickTools.add(Material.IRON_PICKAXE);
    	pickTools.add(Material.STONE_PICKAXE);
    	pickTools.add(Material.WOOD_PICKAXE);
    	axeTools.add(Material.GOLD_AXE);
    	axeTools.add(Material.DIAMOND_AXE);
    	axeTools.add(Material.IRON_AXE);
    	axeTools.add(Material.STONE_AXE);
    	axeTools.add(Material.WOOD_AXE);
    	spadeTools.add(Material.GOLD_SPADE);
    	spadeTools.add(Material.DIAMOND_SPADE);
    	spadeTools.add(Material.IRON_SPADE);
    	spadeTools.add(Material.STONE_SPADE);
    	spadeTools.add(Material.WOOD_SPADE);
    	hoeTools.add(Material.GOLD_HOE);
    	hoeTools.add(Material.DIAMOND_HOE);
    	hoeTools.add(Material.IRON_HOE);
    	hoeTools.add(Material.STONE_HOE);
    	hoeTools.add(Material.WOOD_HOE);
    	swordTools.add(Material.GOLD_SWORD);
    	swordTools.add(Material.DIAMOND_SWORD);
    	swordTools.add(Material.IRON_SWORD);
    	swordTools.add(Material.STONE_SWORD);
    	swordTools.add(Material.WOOD_SWORD);
    	
    	swordLore.add(colorCodeS + "Kills");
    	swordLore.add(colorCodeS + "Hostile Mobs: 0");
		swordLore.add(colorCodeS + "Friendly Mobs: 0");
		swordLore.add(colorCodeS + "Players: 0");
		
		bowLore.add(colorCodeB + "Kills");
		bowLore.add(colorCodeB + "Hostile Mobs: 0");
		bowLore.add(colorCodeB + "Friendly Mobs: 0");
		bowLore.add(colorCodeB + "Players: 0");
		
		pickLore.add(colorCodeP + "Blocks Mined");
		pickLore.add(colorCodeP + "Stone: 0");
		pickLore.add(colorCodeP + "Coal: 0");
		pickLore.add(colorCodeP + "Iron: 0");
		pickLore.add(colorCodeP + "Gold: 0");
		pickLore.add(colorCodeP + "Lapis Lazuli: 0");
		pickLore.add(colorCodeP + "Redstone: 0");
		pickLore.add(colorCodeP + "Diamond: 0");
		pickLore.add(colorCodeP + "Emerald: 0");
		pickLore.add(colorCodeP + "Miscellaneous: 0");
		
		spadeLore.add(colorCodeSp + "Blocks Dug");
		spadeLore.add(colorCodeSp + "Dirt: 0");
		spadeLore.add(colorCodeSp + "Grass: 0");
		spadeLore.add(colorCodeSp + "Gravel: 0");
		spadeLore.add(colorCodeSp + "Sand: 0");
		spadeLore.add(colorCodeSp + "Clay: 0");
		spadeLore.add(colorCodeSp + "Snow: 0");
		spadeLore.add(colorCodeSp + "Snow Block: 0");
		spadeLore.add(colorCodeSp + "Soul Sand: 0");
		spadeLore.add(colorCodeSp + "Mycelium: 0");
		spadeLore.add(colorCodeSp + "Miscellaneous: 0");
		
		axeLore.add(colorCodeA + "Blocks Chopped");
		axeLore.add(colorCodeA + "Oak Log: 0");
		axeLore.add(colorCodeA + "Spruce Log: 0");
		axeLore.add(colorCodeA + "Birch Log: 0");
		axeLore.add(colorCodeA + "Jungle Log: 0");
		axeLore.add(colorCodeA + "Wooden Planks: 0");
		axeLore.add(colorCodeA + "Miscellaneous: 0");
		
		hoeLore.add(colorCodeH + "Blocks Hoed");
		hoeLore.add(colorCodeH + "Grass: 0");
		hoeLore.add(colorCodeH + "Dirt: 0");
		
		log.info(logPrefix + "ToolStats v" + this.getDescription().getVersion() + " Is Enabled");
	}
	
	/**
	 * Builds each tool's prefix from its own array in the same way as the universal color,
	 * appending to the prefix field's current value. A null or empty array sets the default "&5&o"
	 * and prints two console warnings. The lengths are computed at the end, before onEnable
	 * translates the prefixes.
	 */
	public void specificColors(){
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		if(colorArrayS != null && colorArrayS.length > 0){
			for (String c: colorArrayS){
				c = c.replace("&", "");
				if(!c.equalsIgnoreCase(" ")){
					colorCodeS += "&" + c.toLowerCase();
				}
			}
		}else{
			colorCodeS = "&5&o";
			console.sendMessage(logPrefix + ChatColor.RED + "Sword Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Default Color!");
		}
		if (colorArrayP != null && colorArrayP.length > 0){
			for (String c: colorArrayP){
				c = c.replace("&", "");
				if(!c.equalsIgnoreCase(" ")){	
					colorCodeP += "&" + c.toLowerCase();
				}
			}
		}else{
			colorCodeP = "&5&o";
			console.sendMessage(logPrefix + ChatColor.RED + "PickAxe Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Default Color!");
		}
		if (colorArraySp != null && colorArraySp.length > 0){
			for (String c: colorArraySp){
				c = c.replace("&", "");
				if(!c.equalsIgnoreCase(" ")){
					colorCodeSp += "&" + c.toLowerCase();
				}
			}
		}else{
			colorCodeSp = "&5&o";
			console.sendMessage(logPrefix + ChatColor.RED + "Spade Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Default Color!");
		}
		if (colorArrayA != null && colorArrayA.length > 0){
			for (String c: colorArrayA){
				c = c.replace("&", "");
				if(!c.equalsIgnoreCase(" ")){
					colorCodeA += "&" + c.toLowerCase();
				}
			}
		}else{
			colorCodeA = "&5&o";
			console.sendMessage(logPrefix + ChatColor.RED + "Axe Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Default Color!");
		}
		if (colorArrayH != null && colorArrayH.length > 0){
			for (String c: colorArrayH){
				c = c.replace("&", "");
				if(!c.equalsIgnoreCase(" ")){
					colorCodeH += "&" + c.toLowerCase();
				}
			}
		}else{
			colorCodeH = "&5&o";
			console.sendMessage(logPrefix + ChatColor.RED + "Hoe Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Default Color!");
		}
		if (colorArrayB != null && colorArrayB.length > 0){
			for (String c: colorArrayB){
				c = c.replace("&", "");
				if(!c.equalsIgnoreCase(" ")){
					colorCodeB += "&" + c.toLowerCase();
				}
			}
		}else{
			colorCodeB = "&5&o";
			console.sendMessage(logPrefix + ChatColor.RED + "Bow Color Is Null!");
			console.sendMessage(logPrefix + ChatColor.RED + "Reverting To Default Color!");
		}
		swordLength = colorCodeS.length();
		pickLength = colorCodeP.length();
		spadeLength = colorCodeSp.length();
		axeLength = colorCodeA.length();
		hoeLength = colorCodeH.length();
		bowLength = colorCodeB.length();
	}
	
	/**
	 * Counts sword kills of friendly and hostile mobs, and bow kills of mobs and players. The
	 * sword path uses the killer's held item. Only when that item is not a sword does the code
	 * check whether the last damage came from an arrow shot by a player holding a bow. A creature
	 * in neither list is not counted. Player victims of a sword are not counted here.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void mobDeath(EntityDeathEvent evt){
		if (evt.getEntity().getKiller() instanceof Player){
			ItemMeta meta;
			ArrayList <String> lore;
			int oldL;
			String s, done;
			int num;
			Player p = evt.getEntity().getKiller();
			ItemStack item = p.getItemInHand();
			// Read before branching, because the bow path needs the arrow that dealt the final
			// damage.
			EntityDamageEvent lastDamage = evt.getEntity().getLastDamageCause();
			if (item.getType() == Material.DIAMOND_SWORD || item.getType() == Material.IRON_SWORD || item.getType() == Material.STONE_SWORD || item.getType() == Material.WOOD_SWORD || item.getType() == Material.GOLD_SWORD){
				if (sword){
					meta = item.getItemMeta();
					// There are three outcomes. Lore starting with the current prefix and header
					// is counted. Lore whose header only ends with "Kills" is recolored. Any other
					// lore, or none, is replaced by the template. The last two outcomes do not
					// count this kill.
					if (meta.getLore() != null){
						lore = (ArrayList<String>) meta.getLore();
						if (lore.get(0).equals(colorCodeS + "Kills")){
							if (evt.getEntityType() == EntityType.COW || evt.getEntityType() == EntityType.CHICKEN || evt.getEntityType() == EntityType.MUSHROOM_COW || evt.getEntityType() == EntityType.OCELOT || evt.getEntityType() == EntityType.PIG || evt.getEntityType() == EntityType.VILLAGER || evt.getEntityType() == EntityType.SQUID || evt.getEntityType() == EntityType.SHEEP || evt.getEntityType() == EntityType.SNOWMAN || evt.getEntityType() == EntityType.BAT){
								s = lore.get(2);
								// "Friendly Mobs: " is 15 characters. With a 4-character prefix,
								// "§5§oFriendly Mobs: 2".substring(19) gives "2", and the line is
								// rewritten with 3. If the count text is not a number, parseInt
								// throws and the lore stays unchanged.
								s = s.substring(swordLength + 15);
								num = Integer.parseInt(s);
								num++;
								lore.set(2, colorCodeS + "Friendly Mobs: " + num);
								meta.setLore(lore);
								item.setItemMeta(meta);
							}else if (evt.getEntityType() == EntityType.BLAZE || evt.getEntityType() == EntityType.CAVE_SPIDER || evt.getEntityType() == EntityType.CREEPER || evt.getEntityType() == EntityType.ENDER_DRAGON || evt.getEntityType() == EntityType.ENDERMAN || evt.getEntityType() == EntityType.GHAST || evt.getEntityType() == EntityType.IRON_GOLEM || evt.getEntityType() == EntityType.MAGMA_CUBE || evt.getEntityType() == EntityType.PIG_ZOMBIE || evt.getEntityType() == EntityType.SILVERFISH || evt.getEntityType() == EntityType.SKELETON || evt.getEntityType() == EntityType.SLIME || evt.getEntityType() == EntityType.SPIDER || evt.getEntityType() == EntityType.WITCH || evt.getEntityType() == EntityType.WITHER || evt.getEntityType() == EntityType.ZOMBIE   ){
								s = lore.get(1);
								// "Hostile Mobs: " is 14 characters, so the number starts at the
								// prefix length plus 14.
								s = s.substring(swordLength + 14);
								num = Integer.parseInt(s);
								num++;
								lore.set(1, colorCodeS + "Hostile Mobs: " + num);
								meta.setLore(lore);
								item.setItemMeta(meta);
							}
							
						}else{
							// The header matches but its prefix differs, for example after the
							// colors were changed in the config. oldL is the old prefix length:
							// "§9Kills" gives 7 - 5 = 2. Every line drops that many characters and
							// gains the current prefix, so all lines are assumed to share the old
							// prefix length.
							if(lore.get(0).endsWith("Kills")){
								oldL = lore.get(0).length() - 5;
								for (int x = 0; x < lore.size(); x++){
									done = lore.get(x).substring(oldL);
									done = colorCodeS + done; 
									lore.set(x, done);
								}
							}else{
								// A first line without the "Kills" header means foreign lore. The
								// template replaces it entirely.
								lore = swordLore;
							}
							meta.setLore(lore);
							item.setItemMeta(meta);
						}
					}else{
						lore = swordLore;
						meta.setLore(lore);
						item.setItemMeta(meta);
					}
				}else if (delete){
					ItemMeta deleteMe;
					ArrayList <String> lore1;
					deleteMe = item.getItemMeta();
					if (deleteMe.getLore() != null){
						lore1 = (ArrayList<String>) deleteMe.getLore();
						if (lore1.get(0).endsWith("Kills")){
							deleteMe.setLore(null);
							item.setItemMeta(deleteMe);
						}
					}
				}
			}else if (lastDamage instanceof EntityDamageByEntityEvent){
				EntityDamageByEntityEvent event = (EntityDamageByEntityEvent)lastDamage;
				if (event.getDamager() instanceof Arrow){
					Arrow arrow = (Arrow)event.getDamager();
					if (arrow.getShooter() instanceof  Player){
						// This is the item the shooter holds when the target dies, not when the
						// arrow was fired.
						item = ((Player)arrow.getShooter()).getItemInHand();
						if (item.getType() == Material.BOW){
							if (bow){
								meta = item.getItemMeta();
								if (meta.getLore() != null){
									lore = (ArrayList<String>) meta.getLore();
									if(lore.get(0).equals(colorCodeB + "Kills")){
										if (evt.getEntityType() == EntityType.COW || evt.getEntityType() == EntityType.CHICKEN || evt.getEntityType() == EntityType.MUSHROOM_COW || evt.getEntityType() == EntityType.OCELOT || evt.getEntityType() == EntityType.PIG || evt.getEntityType() == EntityType.VILLAGER || evt.getEntityType() == EntityType.SQUID || evt.getEntityType() == EntityType.SHEEP || evt.getEntityType() == EntityType.SNOWMAN || evt.getEntityType() == EntityType.BAT){
											s = lore.get(2);
											s = s.substring(bowLength + 15);
											num = Integer.parseInt(s);
											num++;
											lore.set(2, colorCodeB + "Friendly Mobs: " + num);
											meta.setLore(lore);
											item.setItemMeta(meta);
										}else if (evt.getEntityType() == EntityType.BLAZE || evt.getEntityType() == EntityType.CAVE_SPIDER || evt.getEntityType() == EntityType.CREEPER || evt.getEntityType() == EntityType.ENDER_DRAGON || evt.getEntityType() == EntityType.ENDERMAN || evt.getEntityType() == EntityType.GHAST || evt.getEntityType() == EntityType.IRON_GOLEM || evt.getEntityType() == EntityType.MAGMA_CUBE || evt.getEntityType() == EntityType.PIG_ZOMBIE || evt.getEntityType() == EntityType.SILVERFISH || evt.getEntityType() == EntityType.SKELETON || evt.getEntityType() == EntityType.SLIME || evt.getEntityType() == EntityType.SPIDER || evt.getEntityType() == EntityType.WITCH || evt.getEntityType() == EntityType.WITHER || evt.getEntityType() == EntityType.ZOMBIE   ){
											s = lore.get(1);
											s = s.substring(bowLength + 14);
											num = Integer.parseInt(s);
											num++;
											lore.set(1, colorCodeB + "Hostile Mobs: " + num);
											meta.setLore(lore);
											item.setItemMeta(meta);
										}else if (evt.getEntity() instanceof Player){
											s = lore.get(3);
											s = s.substring(bowLength + 9);
											num = Integer.parseInt(s);
											num++;
											lore.set(3, colorCodeB + "Players: " + num);
											meta.setLore(lore);
											item.setItemMeta(meta);
										}
									}else{
										// Same recoloring as on the sword path, using the bow
										// prefix.
										if(lore.get(0).endsWith("Kills")){
											oldL = lore.get(0).length() - 5;
											for (int x = 0; x < lore.size(); x++){
												done = lore.get(x).substring(oldL);
												done = colorCodeB + done;
												lore.set(x, done);
											}
										}else{
											lore = bowLore;
										}
										meta.setLore(lore);
										item.setItemMeta(meta);
									}
								}else{
									lore = bowLore;
									meta.setLore(lore);
									item.setItemMeta(meta);
								}
							}else if (delete){
								ItemMeta deleteMe;
								deleteMe = item.getItemMeta();
								if (deleteMe.getLore() != null){
									lore = (ArrayList<String>) deleteMe.getLore();
									if (lore.get(0).endsWith("Kills")){
										deleteMe.setLore(null);
										item.setItemMeta(deleteMe);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void playerDeath(PlayerDeathEvent evt){
		if (evt.getEntity().getKiller() instanceof Player){
			ItemMeta meta;
			ArrayList <String> lore;
			int oldL;
			String s, done;
			int num;
			Player p = evt.getEntity().getKiller();
			ItemStack item = p.getItemInHand();
			if (item.getType() == Material.DIAMOND_SWORD || item.getType() == Material.IRON_SWORD || item.getType() == Material.STONE_SWORD || item.getType() == Material.WOOD_SWORD || item.getType() == Material.GOLD_SWORD){
				if (sword){
					meta = item.getItemMeta();
					if (meta.getLore() != null){
						lore = (ArrayList<String>) meta.getLore();
						if (lore.get(0).equals(colorCodeS + "Kills")){
							if (evt.getEntity() instanceof Player){
								s = lore.get(3);
								// "Players: " is 9 characters. For "§5§oPlayers: 0", substring(13)
								// gives "0", and the line is stored back as 1.
								s = s.substring(swordLength + 9);
								num = Integer.parseInt(s);
								num++;
								lore.set(3, colorCodeS + "Players: " + num);
								meta.setLore(lore);
								item.setItemMeta(meta);
							}
							
						}else{
							// Strips the old prefix, whose length is the header length minus the 5
							// characters of "Kills", and applies the current sword prefix.
							if(lore.get(0).endsWith("Kills")){
								oldL = lore.get(0).length() - 5;
								for (int x = 0; x < lore.size(); x++){
									done = lore.get(x).substring(oldL);
									done = colorCodeS + done; 
									lore.set(x, done);
								}
							}else{
								lore = swordLore;
							}
							meta.setLore(lore);
							item.setItemMeta(meta);
						}
					}else{
						lore = swordLore;
						meta.setLore(lore);
						item.setItemMeta(meta);
					}
				}else if (delete){
					ItemMeta deleteMe;
					ArrayList <String> lore1;
					deleteMe = item.getItemMeta();
					if (deleteMe.getLore() != null){
						lore1 = (ArrayList<String>) deleteMe.getLore();
						if (lore1.get(0).endsWith("Kills")){
							deleteMe.setLore(null);
							item.setItemMeta(deleteMe);
						}
					}
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBlockBreak(BlockBreakEvent evt){
		ArrayList <String> lore;
		int oldL;
		String b, done;
		int num;
		ItemMeta meta;
		Player p = evt.getPlayer();
		ItemStack item = p.getItemInHand();
		if (item.getType() == Material.DIAMOND_PICKAXE || item.getType() == Material.IRON_PICKAXE || item.getType() == Material.STONE_PICKAXE || item.getType() == Material.WOOD_PICKAXE || item.getType() == Material.GOLD_PICKAXE){
			if (pickAxe){
				meta = item.getItemMeta();
				// A null lore casts without error. The condition below tests for null before
				// indexing, so an item without lore goes to the else branch and receives the
				// template.
				lore = (ArrayList<String>) meta.getLore();
				if (meta.getLore() != null && lore.get(0).equals(colorCodeP + "Blocks Mined")){
					if(evt.getBlock().getType() == Material.STONE){
						b = lore.get(1);
						// "Stone: " is 7 characters, so with a 4-character prefix the number
						// starts at index 11.
						b = b.substring(pickLength + 7);
						//counter stuff starts here
						num = Integer.parseInt(b);
						num++;
						lore.set(1, colorCodeP + "Stone: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.COAL_ORE){
						b = lore.get(2);
						b = b.substring(pickLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(2, colorCodeP + "Coal: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.IRON_ORE){
						b = lore.get(3);
						b = b.substring(pickLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(3, colorCodeP + "Iron: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.GOLD_ORE){
						b = lore.get(4);
						b = b.substring(pickLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(4, colorCodeP + "Gold: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.LAPIS_ORE){
						b = lore.get(5);
						b = b.substring(pickLength + 14);
						num = Integer.parseInt(b);
						num++;
						lore.set(5, colorCodeP + "Lapis Lazuli: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.REDSTONE_ORE || evt.getBlock().getType() == Material.GLOWING_REDSTONE_ORE){
						b = lore.get(6);
						b = b.substring(pickLength + 10);
						num = Integer.parseInt(b);
						num++;
						lore.set(6, colorCodeP + "Redstone: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.DIAMOND_ORE){
						b = lore.get(7);
						b = b.substring(pickLength + 9);
						num = Integer.parseInt(b);
						num++;
						lore.set(7, colorCodeP + "Diamond: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.EMERALD_ORE){
						b = lore.get(8);
						b = b.substring(pickLength + 9);
						num = Integer.parseInt(b);
						num++;
						lore.set(8, colorCodeP + "Emerald: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else{
						b = lore.get(9);
						b = b.substring(pickLength + 15);
						num = Integer.parseInt(b);
						num++;
						lore.set(9, colorCodeP + "Miscellaneous: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}
					
				}else{
					// "Blocks Mined" is 12 characters, so oldL is the length of the stale prefix.
					if (lore != null && lore.get(0).endsWith("Blocks Mined")){
						oldL = lore.get(0).length() - 12;
						for (int x = 0; x < lore.size(); x++){
							done = lore.get(x).substring(oldL);
							done = colorCodeP + done;
							lore.set(x, done);
						}
					}else{
						lore = pickLore;
					}
					meta.setLore(lore);
					item.setItemMeta(meta);
				}
			}else if (delete){
				ItemMeta deleteMe;
				ArrayList <String> lore1;
				deleteMe = item.getItemMeta();
				if (deleteMe.getLore() != null){
					lore1 = (ArrayList<String>) deleteMe.getLore();
					if (lore1.get(0).endsWith("Blocks Mined")){
						deleteMe.setLore(null);
						item.setItemMeta(deleteMe);
					}
				}
			}
		}else if (item.getType() == Material.DIAMOND_SPADE || item.getType() == Material.IRON_SPADE || item.getType() == Material.STONE_SPADE || item.getType() == Material.WOOD_SPADE || item.getType() == Material.GOLD_SPADE){
			if (shovel){
				meta = item.getItemMeta();
				lore = (ArrayList<String>) meta.getLore();
				// Same stages as the pickaxe, with the shovel prefix and the "Blocks Dug" header.
				if (meta.getLore() != null && lore.get(0).equals(colorCodeSp + "Blocks Dug")){
					if (evt.getBlock().getType() == Material.DIRT){
						b = lore.get(1);
						b = b.substring(spadeLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(1, colorCodeSp + "Dirt: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.GRASS){
						b = lore.get(2);
						b = b.substring(spadeLength + 7);
						num = Integer.parseInt(b);
						num++;
						lore.set(2, colorCodeSp + "Grass: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.GRAVEL){
						b = lore.get(3);
						b = b.substring(spadeLength + 8);
						num = Integer.parseInt(b);
						num++;
						lore.set(3, colorCodeSp + "Gravel: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.SAND){
						b = lore.get(4);
						b = b.substring(spadeLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(4, colorCodeSp + "Sand: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.CLAY){
						b = lore.get(5);
						b = b.substring(spadeLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(5, colorCodeSp + "Clay: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.SNOW){
						b = lore.get(6);
						b = b.substring(spadeLength + 6);
						num = Integer.parseInt(b);
						num++;
						lore.set(6, colorCodeSp + "Snow: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.SNOW_BLOCK){
						b = lore.get(7);
						b = b.substring(spadeLength + 12);
						num = Integer.parseInt(b);
						num++;
						lore.set(7, colorCodeSp + "Snow Block: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.SOUL_SAND){
						b = lore.get(8);
						b = b.substring(spadeLength + 11);
						num = Integer.parseInt(b);
						num++;
						lore.set(8, colorCodeSp + "Soul Sand: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else if (evt.getBlock().getType() == Material.MYCEL){
						b = lore.get(9);
						b = b.substring(spadeLength + 10);
						num = Integer.parseInt(b);
						num++;
						lore.set(9, colorCodeSp + "Mycelium: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else{
						b = lore.get(10);
						b = b.substring(spadeLength + 15);
						num = Integer.parseInt(b);
						num++;
						lore.set(10, colorCodeSp + "Miscellaneous: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}
					
				}else{
					if (lore != null && lore.get(0).endsWith("Blocks Dug")){
						// "Blocks Dug" is 10 characters, so oldL is the old prefix length.
						oldL = lore.get(0).length() - 10;
						for (int x = 0; x < lore.size(); x++){
							done = lore.get(x).substring(oldL);
							done = colorCodeSp + done;
							lore.set(x, done);
						}
					}else{
						lore = spadeLore;
					}
					meta.setLore(lore);
					item.setItemMeta(meta);
				}
			}else if (delete){
				ItemMeta deleteMe;
				ArrayList <String> lore1;
				deleteMe = item.getItemMeta();
				if (deleteMe.getLore() != null){
					lore1 = (ArrayList<String>) deleteMe.getLore();
					if (lore1.get(0).endsWith("Blocks Dug")){
						deleteMe.setLore(null);
						item.setItemMeta(deleteMe);
					}
				}
			}
		}else if (item.getType() == Material.DIAMOND_AXE || item.getType() == Material.IRON_AXE || item.getType() == Material.STONE_AXE || item.getType() == Material.WOOD_AXE || item.getType() == Material.GOLD_AXE){
			if (axe){
				meta = item.getItemMeta();
				lore = (ArrayList<String>) meta.getLore();
				if (meta.getLore() != null && lore.get(0).equals(colorCodeA + "Blocks Chopped")){
					// The block's data byte, not only its material, chooses which log line is
					// counted.
					Material block = evt.getBlock().getType();
					byte type = evt.getBlock().getData();
					if (block == Material.LOG ){
						// Data values are grouped in threes: 0, 4 and 8 count as Oak; 1, 5 and 9
						// as Spruce; 2, 6 and 10 as Birch; 3, 7 and 11 as Jungle. A LOG block with
						// any other data value is not counted at all, not even as Miscellaneous.
						if (type == 0 || type == 8 || type == 4){
							b = lore.get(1);
							b = b.substring(axeLength + 9);
							num = Integer.parseInt(b);
							num++;
							lore.set(1, colorCodeA + "Oak Log: " + num);
							meta.setLore(lore);
							item.setItemMeta(meta);
						}else if (type == 1 || type == 9 || type == 5){
							b = lore.get(2);
							b = b.substring(axeLength + 12);
							num = Integer.parseInt(b);
							num++;
							lore.set(2, colorCodeA + "Spruce Log: " + num);
							meta.setLore(lore);
							item.setItemMeta(meta);
						}else if (type == 2 || type == 10 || type == 6){
							b = lore.get(3);
							b = b.substring(axeLength + 11);
							num = Integer.parseInt(b);
							num++;
							lore.set(3, colorCodeA + "Birch Log: " + num);
							meta.setLore(lore);
							item.setItemMeta(meta);
						}else if (type == 3 || type == 11 || type == 7){
							b = lore.get(4);
							b = b.substring(axeLength + 12);
							num = Integer.parseInt(b);
							num++;
							lore.set(4, colorCodeA + "Jungle Log: " + num);
							meta.setLore(lore);
							item.setItemMeta(meta);
						}
					}else if (block == Material.WOOD){
						b = lore.get(5);
						b = b.substring(axeLength + 15);
						num = Integer.parseInt(b);
						num++;
						lore.set(5, colorCodeA + "Wooden Planks: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}else{
						b = lore.get(6);
						b = b.substring(axeLength + 15);
						num = Integer.parseInt(b);
						num++;
						lore.set(6, colorCodeA + "Miscellaneous: " + num);
						meta.setLore(lore);
						item.setItemMeta(meta);
					}
					
				}else{
					if (lore != null && lore.get(0).endsWith("Blocks Chopped")){
						// "Blocks Chopped" is 14 characters, so oldL is the old prefix length.
						oldL = lore.get(0).length() - 14;
						for (int x = 0; x < lore.size(); x++){
							done = lore.get(x).substring(oldL);
							done = colorCodeA + done;
							lore.set(x, done);
						}
					}else{
						lore = axeLore;
					}
					meta.setLore(lore);
					item.setItemMeta(meta);
				}
			}else if (delete){
				ItemMeta deleteMe;
				ArrayList <String> lore1;
				deleteMe = item.getItemMeta();
				if (deleteMe.getLore() != null){
					lore1 = (ArrayList<String>) deleteMe.getLore();
					if (lore1.get(0).endsWith("Blocks Chopped")){
						deleteMe.setLore(null);
						item.setItemMeta(deleteMe);
					}
				}
			}
		}
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void hoeStats(PlayerInteractEvent evt){
		if (evt.getAction() == Action.RIGHT_CLICK_BLOCK){
			int oldL;
			String b, done;
			int num;
			ItemMeta meta;
			ArrayList <String> lore;
			ItemStack item = evt.getPlayer().getItemInHand();
			Material tool = item.getType();
			if (tool == Material.DIAMOND_HOE || tool == Material.IRON_HOE || tool == Material.STONE_HOE || tool == Material.WOOD_HOE || tool == Material.GOLD_HOE){
				if (hoe){
					meta = item.getItemMeta();
					lore = (ArrayList<String>) meta.getLore();
					if (meta.getLore() != null && lore.get(0).equals(colorCodeH + "Blocks Hoed")){
						// The clicked block is present for RIGHT_CLICK_BLOCK. The lookup position
						// moves one block up so the code can check what sits on top.
						Location loc = evt.getClickedBlock().getLocation();
						World world = evt.getPlayer().getWorld();
						loc.setY(loc.getY() + 1);
						Block bl = world.getBlockAt(loc);
						if (evt.getClickedBlock().getType() == Material.GRASS && (bl.getType() == Material.AIR || bl.getType() == Material.PAINTING || bl.getType() == Material.ITEM_FRAME)){
							b = lore.get(1);
							b = b.substring(hoeLength + 7);
							num = Integer.parseInt(b);
							num++;
							lore.set(1, colorCodeH + "Grass: " + num);
							meta.setLore(lore);
							item.setItemMeta(meta);
						}else if (evt.getClickedBlock().getType() == Material.DIRT){
							b = lore.get(2);
							b = b.substring(hoeLength + 6);
							num = Integer.parseInt(b);
							num++;
							lore.set(2, colorCodeH + "Dirt: " + num);
							meta.setLore(lore);
							item.setItemMeta(meta);
						}						
					}else{
						if (lore != null && lore.get(0).endsWith("Blocks Hoed")){
							// "Blocks Hoed" is 11 characters, so oldL is the stale prefix length.
							oldL = lore.get(0).length() - 11;
							for (int x = 0; x < lore.size(); x++){
								done = lore.get(x).substring(oldL);
								done = colorCodeH + done;
								lore.set(x, done);
							}
						}else{
							lore = hoeLore;
						}
						meta.setLore(lore);
						item.setItemMeta(meta);
					}
				}else if (delete){
					ItemMeta deleteMe;
					ArrayList <String> lore1;
					deleteMe = item.getItemMeta();
					if (deleteMe.getLore() != null){
						lore1 = (ArrayList<String>) deleteMe.getLore();
						if (lore1.get(0).endsWith("Blocks Hoed")){
							deleteMe.setLore(null);
							item.setItemMeta(deleteMe);
						}
					}
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onCraft(PrepareItemCraftEvent evt){
		boolean workbench = false;
		if (evt.getInventory().getType() == InventoryType.WORKBENCH){
			workbench = true;
		}
		Material t = evt.getRecipe().getResult().getType();
		if (t != Material.GOLD_AXE && t != Material.GOLD_PICKAXE && t != Material.GOLD_SPADE && t != Material.GOLD_HOE && t != Material.GOLD_SWORD && t != Material.DIAMOND_AXE && t != Material.DIAMOND_PICKAXE && t != Material.DIAMOND_SPADE && t != Material.DIAMOND_HOE && t != Material.DIAMOND_SWORD && t != Material.IRON_AXE && t != Material.IRON_PICKAXE && t != Material.IRON_SPADE && t != Material.IRON_HOE && t != Material.IRON_SWORD && t != Material.STONE_AXE && t != Material.STONE_PICKAXE && t != Material.STONE_SPADE && t != Material.STONE_HOE && t != Material.STONE_SWORD && t != Material.WOOD_AXE && t != Material.WOOD_PICKAXE && t != Material.WOOD_SPADE && t != Material.WOOD_HOE && t != Material.WOOD_SWORD && t != Material.BOW){
			return;
		}
		// A workbench view uses slot 0 for the result and slots 1 to 9 for the grid. The player's
		// own grid uses slot 0 and slots 1 to 4. The loop scans from slot 1 up to, but not
		// including, this count.
		int crafting = 10;
		if (!workbench){
			crafting = 5;
		}
		// Both stay BEDROCK until a tool or bow ingredient is found. The first match fills one,
		// the second fills two, and any later matches are ignored.
		ItemStack one = new ItemStack(Material.BEDROCK);
		ItemStack two = new ItemStack(Material.BEDROCK);
		for (int n = 1; n < crafting; n++){
			if (swordTools.contains(evt.getView().getItem(n).getType()) || axeTools.contains(evt.getView().getItem(n).getType()) || pickTools.contains(evt.getView().getItem(n).getType())|| hoeTools.contains(evt.getView().getItem(n).getType())|| spadeTools.contains(evt.getView().getItem(n).getType()) || evt.getView().getItem(n).getType() == Material.BOW){
				if (one.getType() == Material.BEDROCK){
					one = evt.getInventory().getItem(n);
				}else if (two.getType() == Material.BEDROCK){
					two = evt.getInventory().getItem(n);
				}
			}
		}
		ItemStack item = new ItemStack(Material.AIR);
		// With fewer than two tool ingredients, nothing is merged. The result gets its kind's
		// template, or keeps its meta if the kind is untracked.
		if (one.getType() == Material.BEDROCK || two.getType() == Material.BEDROCK){
			item = editLoreOnCraft(evt.getRecipe().getResult(), evt.getRecipe().getResult().getItemMeta(), null, null, false);
		}else{
			item = editLoreOnCraft(evt.getRecipe().getResult(), evt.getRecipe().getResult().getItemMeta(), one, two, true);
		}
		if(item != null){
			evt.getView().setItem(0, item);
		}else{
			log.info(logPrefix + "An Error Has Occured;ItemStack Null");
		}
	}
	
	/**
	 * Sets the lore of a crafted result. With add true, it reads both ingredients' lore. If only
	 * the second has lore, that lore is used. If both do, their counters are summed into the first
	 * one's list. The resulting list becomes the candidate for every kind. The branch matching the
	 * result's material and tracking switch recolors the lore if the header fits, then sets it. An
	 * untracked result is cleared only when delete and add are both true. With add false, the
	 * templates are the candidates.
	 */
	public ItemStack editLoreOnCraft(ItemStack item, ItemMeta meta, ItemStack item1, ItemStack item2, boolean add){
		ArrayList <String> item1Lore;
		ArrayList <String> item2Lore;
		// These locals start as the templates themselves, so with add false the template lists are
		// recolored and set directly.
		ArrayList <String> bowLore1 = bowLore;
		ArrayList <String> hoeLore1 = hoeLore;
		ArrayList <String> axeLore1 = axeLore;
		ArrayList <String> spadeLore1 = spadeLore;
		ArrayList <String> pickLore1 = pickLore;
		ArrayList <String> swordLore1 = swordLore;
		Material itemM = item.getType();
		if (add){
			item1Lore = (ArrayList<String>)item1.getItemMeta().getLore();
			item2Lore = (ArrayList<String>)item2.getItemMeta().getLore();
			if (item1Lore == null && item2Lore != null){
				item1Lore = item2Lore;
			}else if (item2Lore != null && item1Lore != null){
				// sum the counters of both ingredients line by line
				for (int k = 1; k < item1Lore.size(); k++){
					String s = item1Lore.get(k);
					String[] st = s.split(" ");
					s = item2Lore.get(k);
					String[] st2 = s.split(" ");
					int num = st2.length - 1;
					if (st2.length > 2){
						s = st[0] + " " + st[1];
					}else{
						s = st[0];
					}
					item1Lore.set(k, s + " " + (Integer.parseInt(st[num]) + Integer.parseInt(st2[num])));
				}
			}
			// The merged lore is offered to all six kinds. The result's material decides which
			// branch below uses it.
			swordLore1 = item1Lore;
			pickLore1 = item1Lore;
			axeLore1 = item1Lore;
			spadeLore1 = item1Lore;
			hoeLore1 = item1Lore;
			bowLore1 = item1Lore;
		}
		int oldL;
		String done;
		// Bow is tested first; the tool lists follow. Each branch recolors only lore whose header
		// belongs to its kind.
		if (itemM == Material.BOW && bow){
			if (bowLore1 != null && bowLore1.get(0).endsWith("Kills")){
				// Same stale-prefix recolor as the handlers: the header length minus "Kills" gives
				// the old prefix length.
				oldL = bowLore1.get(0).length() - 5;
				for (int x = 0; x < bowLore1.size(); x++){
					done = bowLore1.get(x).substring(oldL);
					done = colorCodeB + done;
					bowLore1.set(x, done);
				}
			}
			meta.setLore(bowLore1);
		}else if (swordTools.contains(itemM) && sword){
			if (swordLore1 != null && swordLore1.get(0).endsWith("Kills")){
				oldL = swordLore1.get(0).length() - 5;
				for (int x = 0; x < swordLore1.size(); x++){
					done = swordLore1.get(x).substring(oldL);
					done = colorCodeS + done;
					swordLore1.set(x, done);
				}
			}
			meta.setLore(swordLore1);
		}else if (pickTools.contains(itemM) && pickAxe){
			if (pickLore1 != null && pickLore1.get(0).endsWith("Blocks Mined")){
				oldL = pickLore1.get(0).length() - 12;
				for (int x = 0; x < pickLore1.size(); x++){
					done = pickLore1.get(x).substring(oldL);
					done = colorCodeP + done;
					pickLore1.set(x, done);
				}
			}
			meta.setLore(pickLore1);
		}else if (spadeTools.contains(itemM) && shovel){
			if (spadeLore1 != null && spadeLore1.get(0).endsWith("Blocks Dug")){
				oldL = spadeLore1.get(0).length() - 10;
				for (int x = 0; x < spadeLore1.size(); x++){
					done = spadeLore1.get(x).substring(oldL);
					done = colorCodeSp + done;
					spadeLore1.set(x, done);
				}
			}
			meta.setLore(spadeLore1);
		}else if (axeTools.contains(itemM) && axe){
			if (axeLore1 != null && axeLore1.get(0).endsWith("Blocks Chopped")){
				oldL = axeLore1.get(0).length() - 14;
				for (int x = 0; x < axeLore1.size(); x++){
					done = axeLore1.get(x).substring(oldL);
					done = colorCodeA + done;
					axeLore1.set(x, done);
				}
			}
			meta.setLore(axeLore1);
		}else if (hoeTools.contains(itemM) && hoe){
			if (hoeLore1 != null && hoeLore1.get(0).endsWith("Blocks Hoed")){
				oldL = hoeLore1.get(0).length() - 11;
				for (int x = 0; x < hoeLore1.size(); x++){
					done = hoeLore1.get(x).substring(oldL);
					done = colorCodeH + done;
					hoeLore1.set(x, done);
				}
			}
			meta.setLore(hoeLore1);
		}else if(delete && add){
			meta.setLore(null);
		}
		// The meta is written back to the result stack, which is returned for onCraft to place in
		// slot 0.
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Reads all settings under "Tool Stats". When config.yml is missing from the plugin's data
	 * folder, it first writes the bundled default file. Each color string is split on ";" into the
	 * entries that onEnable and specificColors later turn into prefixes.
	 */
	public void loadConfig(){
		// The data folder comes from the plugin registered under the name "ToolStats".
		File configFile = new File(Bukkit.getServer().getPluginManager().getPlugin("ToolStats").getDataFolder(), "config.yml");
		if (!configFile.exists()){
			saveDefaultConfig();
		}
		delete = getConfig().getBoolean("Tool Stats.Options.Delete Stats On Untracked Tools");
		pickAxe = getConfig().getBoolean("Tool Stats.Tools.Track PickAxe Stats");
		axe = getConfig().getBoolean("Tool Stats.Tools.Track Axe Stats");
		shovel = getConfig().getBoolean("Tool Stats.Tools.Track Shovel Stats");
		hoe = getConfig().getBoolean("Tool Stats.Tools.Track Hoe Stats");
		sword = getConfig().getBoolean("Tool Stats.Tools.Track Sword Stats");
		bow = getConfig().getBoolean("Tool Stats.Tools.Track Bow Stats");
		// Decides in onEnable whether the universal array or the per-tool arrays build the
		// prefixes.
		universal = getConfig().getBoolean("Tool Stats.Options.Use Universal Color");
		colorArray = getConfig().getString("Tool Stats.Colors.Universal Color").split(";");
		colorArrayS = getConfig().getString("Tool Stats.Colors.Sword Color").split(";");
		colorArrayP = getConfig().getString("Tool Stats.Colors.PickAxe Color").split(";");
		colorArraySp = getConfig().getString("Tool Stats.Colors.Shovel Color").split(";");
		colorArrayA = getConfig().getString("Tool Stats.Colors.Axe Color").split(";");
		colorArrayH = getConfig().getString("Tool Stats.Colors.Hoe Color").split(";");
		colorArrayB = getConfig().getString("Tool Stats.Colors.Bow Color").split(";");
		
	}


}
