// Stand-in for the McStats Metrics client (not McStats): its statistics server is gone, so it sends nothing.
package com.gmail.smokyminer.plugins.ToolStats;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start(){
	}
}
