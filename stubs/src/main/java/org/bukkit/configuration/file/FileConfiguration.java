// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.configuration.file;

import java.util.Map;

/** Values of a YAML file, found by dotted paths such as "Tool Stats.Tools.Track PickAxe Stats". */
public class FileConfiguration {
	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults){
		this.values = values;
		this.defaults = defaults;
	}

	private static Object find(Object section, String path){
		for (String key: path.split("\\.")){
			if (!(section instanceof Map)){
				return null;
			}
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}

	/** The value at path, or the default's when the file has none. */
	public Object get(String path){
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
