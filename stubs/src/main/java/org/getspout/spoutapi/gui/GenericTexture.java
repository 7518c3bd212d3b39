// Stand-in for the Spout API's texture.
package org.getspout.spoutapi.gui;

public class GenericTexture extends GenericWidget
{
}
