// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit;

import java.io.File;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager;
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/** A server whose working folder is folder: plug-ins keep their data under folder/plugins. */
	public Server(File folder){
		pluginManager = new PluginManager(new File(folder, "plugins"));
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender(){
		return console;
	}
}
