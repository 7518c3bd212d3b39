// Stand-in for the server API's chat colours: each one's text is its colour code.
package org.bukkit;

public enum ChatColor
{
	BLACK('0'), BLUE('9'), DARK_GRAY('8'), WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
