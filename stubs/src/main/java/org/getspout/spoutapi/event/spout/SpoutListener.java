// Stand-in for the Spout API's listener.
package org.getspout.spoutapi.event.spout;

import org.bukkit.event.Listener;

public class SpoutListener implements Listener
{
	public void onSpoutCraftEnable(SpoutCraftEnableEvent event)
	{
	}
}
