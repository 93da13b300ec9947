// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final File pluginFolder;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

	public PluginManager(File pluginFolder){
		this.pluginFolder = pluginFolder;
	}

	/**
	 * Loads the plug-in in file (a jar, or a folder of classes) as the server does: reads its plugin.yml,
	 * creates its main class through a class loader over the file, gives it the data folder plugins/name,
	 * makes it known by name and calls onEnable.
	 */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()){
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginFolder, description.getName()), loader);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	public JavaPlugin getPlugin(String name){
		return plugins.get(name);
	}

	/** Forgets every plug-in and its listeners, as a reload does before loading them anew. */
	public void clearPlugins(){
		plugins.clear();
		handlers.clear();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for (Method method: listener.getClass().getMethods()){
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
				handlers.add(Map.entry(listener, method));
			}
		}
	}

	/** Calls each handler whose parameter is of the event's class or one of its superclasses. */
	public void callEvent(Event event){
		for (Map.Entry<Listener, Method> handler: handlers){
			if (handler.getValue().getParameterTypes()[0].isInstance(event)){
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e){
					Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue(), e);
				}
			}
		}
	}
}
