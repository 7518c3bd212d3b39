// Stand-in for the Spout API's widget: its place, size and priority, with nothing drawn. Its text is
// what the stand-in server prints of it.
package org.getspout.spoutapi.gui;

public class GenericWidget
{
	private int x, y, width, height;
	protected RenderPriority priority;

	public GenericWidget setX(int x)
	{
		this.x = x;
		return this;
	}

	public GenericWidget setY(int y)
	{
		this.y = y;
		return this;
	}

	public GenericWidget setWidth(int width)
	{
		this.width = width;
		return this;
	}

	public GenericWidget setHeight(int height)
	{
		this.height = height;
		return this;
	}

	public GenericWidget setPriority(RenderPriority priority)
	{
		this.priority = priority;
		return this;
	}

	/** Asks for the widget to be sent to the client again; there is no client here. */
	public GenericWidget setDirty(boolean dirty)
	{
		return this;
	}

	/** Called by the server on each tick. */
	public void onTick()
	{
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + " " + x + "," + y + " " + width + "x" + height;
	}
}
