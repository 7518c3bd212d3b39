// Stand-in for the Spout API's gradient.
package org.getspout.spoutapi.gui;

public class GenericGradient extends GenericWidget
{
	private Color topColor, bottomColor;

	public GenericGradient setTopColor(Color color)
	{
		topColor = color;
		return this;
	}

	public GenericGradient setBottomColor(Color color)
	{
		bottomColor = color;
		return this;
	}

	@Override
	public String toString()
	{
		return super.toString() + " top " + topColor + " bottom " + bottomColor + " " + priority;
	}
}
