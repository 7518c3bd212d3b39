// Stand-in for the Spout API's screen: the widgets attached to it, each once, in order.
package org.getspout.spoutapi.gui;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Screen
{
	private final Set<GenericWidget> widgets = new LinkedHashSet<>();

	public Screen attachWidget(Plugin plugin, GenericWidget widget)
	{
		widgets.add(widget);
		return this;
	}

	public Set<GenericWidget> getAttachedWidgets()
	{
		return widgets;
	}
}
