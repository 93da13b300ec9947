// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says. */
public class PluginDescriptionFile {
	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream stream){
		values = new Yaml().load(stream);
	}

	/**
	 * A missing key gives the string "null" here, whereas Bukkit rejects such a plugin.yml.
	 */
	public String getName(){
		return String.valueOf(values.get("name"));
	}

	public String getMain(){
		return String.valueOf(values.get("main"));
	}

	public String getVersion(){
		return String.valueOf(values.get("version"));
	}
}
