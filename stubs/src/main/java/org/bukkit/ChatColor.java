// Stand-in for the Bukkit server API (not Bukkit): only what ToolStats calls.
package org.bukkit;

public enum ChatColor {
	RED('c');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}

	/** Turns each altColorChar that stands before a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++){
			if (text[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(text[i + 1]) >= 0){
				text[i] = '\u00a7';
			}
		}
		return new String(text);
	}
}
