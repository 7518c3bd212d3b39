// Stand-in for the Spout API's event of a player whose Spoutcraft client is enabled.
package org.getspout.spoutapi.event.spout;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SpoutCraftEnableEvent extends Event
{
	private final SpoutPlayer player;

	public SpoutCraftEnableEvent(SpoutPlayer player)
	{
		super(Type.CUSTOM_EVENT);
		this.player = player;
	}

	public SpoutPlayer getPlayer()
	{
		return player;
	}

	@Override
	public void deliver(Listener listener)
	{
		((SpoutListener) listener).onSpoutCraftEnable(this);
	}
}
