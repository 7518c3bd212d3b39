// Stand-in for the Spout API's label.
package org.getspout.spoutapi.gui;

public class GenericLabel extends GenericWidget
{
	private String text;

	public GenericLabel setText(String text)
	{
		this.text = text;
		return this;
	}

	/** Sizing to the text is the client's work; there is no client here. */
	public GenericLabel setAuto(boolean auto)
	{
		return this;
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + text;
	}
}
