// Stand-in for the Spout API's colour.
package org.getspout.spoutapi.gui;

public class Color
{
	private final int red, green, blue;

	public Color(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public String toString()
	{
		return red + "," + green + "," + blue;
	}
}
