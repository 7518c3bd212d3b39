// Stand-in for the Spout API's player: a named player with the permissions it was given and one
// main screen.
package org.getspout.spoutapi.player;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.getspout.spoutapi.gui.Screen;

public class SpoutPlayer implements Player
{
	private final String name;
	private final Collection<String> permissions;
	private final Screen mainScreen = new Screen();

	public SpoutPlayer(String name, Collection<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public Screen getMainScreen()
	{
		return mainScreen;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
