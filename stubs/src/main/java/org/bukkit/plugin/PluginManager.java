// Stand-in for the server API's plug-in manager: enables and disables plug-ins and hands events to
// the listeners registered for their type.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class PluginManager
{
	private final boolean spout;
	private final Set<Plugin> enabled = new HashSet<>();
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

	/** spout: whether the Spout plug-in counts as enabled. */
	public PluginManager(boolean spout)
	{
		this.spout = spout;
	}

	public boolean isPluginEnabled(String name)
	{
		return spout && name.equals("Spout");
	}

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin)
	{
		listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
	}

	public void callEvent(Event event)
	{
		for (Listener listener : listeners.getOrDefault(event.getType(), List.of()))
			event.deliver(listener);
	}

	public void enablePlugin(Plugin plugin)
	{
		enabled.add(plugin);
		plugin.onEnable();
	}

	/** Runs onDisable only for a plug-in that is still enabled. */
	public void disablePlugin(Plugin plugin)
	{
		if (enabled.remove(plugin))
			plugin.onDisable();
	}
}
