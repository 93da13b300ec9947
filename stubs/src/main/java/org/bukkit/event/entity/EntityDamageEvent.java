// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
