// Stand-in for the server API's player move event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class PlayerMoveEvent extends Event
{
	private final Player player;

	/**
	 * Unlike Bukkit's event, this one holds no from or to location.
	 */
	public PlayerMoveEvent(Player player)
	{
		super(Type.PLAYER_MOVE);
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}

	@Override
	public void deliver(Listener listener)
	{
		((PlayerListener) listener).onPlayerMove(this);
	}
}
