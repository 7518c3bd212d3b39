// Stand-in for the server API's player.
package org.bukkit.entity;

public interface Player
{
	boolean hasPermission(String permission);
}
