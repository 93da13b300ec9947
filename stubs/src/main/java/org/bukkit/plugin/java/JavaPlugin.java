// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Called by PluginManager.loadPlugin before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder, URLClassLoader loader){
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	public void onEnable(){
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	/** Writes the plug-in's own config.yml into its data folder when none is there. */
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()){
			dataFolder.mkdirs();
			try (InputStream in = loader.findResource("config.yml").openStream()){
				Files.copy(in, file.toPath());
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	/** The data folder's config.yml, read once; a key missing there is taken from the plug-in's own config.yml. */
	public FileConfiguration getConfig(){
		if (config == null){
			try (InputStream file = new FileInputStream(new File(dataFolder, "config.yml")); InputStream defaults = loader.findResource("config.yml").openStream()){
				config = new FileConfiguration(new Yaml().load(file), new Yaml().load(defaults));
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
