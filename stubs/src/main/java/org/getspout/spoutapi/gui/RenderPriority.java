// Stand-in for the Spout API's render priorities.
package org.getspout.spoutapi.gui;

public enum RenderPriority
{
	Highest, Lowest
}
