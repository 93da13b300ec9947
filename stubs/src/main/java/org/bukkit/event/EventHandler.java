// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a Listener method that PluginManager.callEvent calls with each event of its parameter's type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	/**
	 * Unlike Bukkit's, this annotation has no ignoreCancelled.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
