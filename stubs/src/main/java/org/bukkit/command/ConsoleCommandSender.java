// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit.command;

public class ConsoleCommandSender {
	public void sendMessage(String message){
		System.out.println(message);
	}
}
