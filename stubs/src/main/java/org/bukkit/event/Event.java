// Stand-in for the server API's event: the PluginManager hands it to the listeners registered for
// its type.
package org.bukkit.event;

public abstract class Event
{
	public enum Type { PLAYER_MOVE, CUSTOM_EVENT }

	public enum Priority { Normal }

	private final Type type;

	protected Event(Type type)
	{
		this.type = type;
	}

	public Type getType()
	{
		return type;
	}

	/** Calls the method of a listener registered for this event's type that handles this event. */
	public abstract void deliver(Listener listener);
}
