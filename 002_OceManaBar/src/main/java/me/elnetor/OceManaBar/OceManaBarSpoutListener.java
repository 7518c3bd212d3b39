/*
 * Builds the mana HUD and attaches it for each player whose client fires SpoutCraftEnable. It
 * checks the Enabled setting and the ocemanabar.show permission, then attaches any of three
 * optional parts: a texture bar over a black background, the ASCII bar, and the numeric label.
 * Each player gets fresh widget instances, so every widget keeps its own tick counter and player.
 */
package me.elnetor.OceManaBar;

import org.getspout.spoutapi.event.spout.SpoutCraftEnableEvent;
import org.getspout.spoutapi.event.spout.SpoutListener;
import org.getspout.spoutapi.gui.Color;
import org.getspout.spoutapi.gui.GenericGradient;
import org.getspout.spoutapi.gui.RenderPriority;
import org.getspout.spoutapi.player.SpoutPlayer;

public class OceManaBarSpoutListener extends SpoutListener
{
	private OceManaBar plugin;

	public OceManaBarSpoutListener(OceManaBar instance)
	{
		plugin = instance;
	}

	@Override
	public void onSpoutCraftEnable(SpoutCraftEnableEvent event)
	{
		SpoutPlayer player = event.getPlayer();
		OceHUDNumericMana numericMana = new OceHUDNumericMana(player, plugin);
    	OceHUDAsciiBar asciiBar = new OceHUDAsciiBar(player, plugin);
    	OceHUDGradient gradientBar = new OceHUDGradient(player, plugin);
    	GenericGradient gradientBackground = new GenericGradient();

        if (plugin.conf_enabled && player.hasPermission("ocemanabar.show"))
        {
            if (plugin.conf_usetexture)
            {
	            // With the defaults (position 290,230, width 100, height 10), the inner bar sits
	            // at 291,232 and is 97 by 3. The black background sits at 290,230 and is 100 by 7,
	            // so the bar is inset inside it.
	            Color lightblue = new Color(0, 191, 255);
	            Color darkblue = new Color(16, 78, 139);
	            Color black = new Color(0, 0, 0);
	            
	        		//Gradient Bar
	        		gradientBar.setX(plugin.conf_posX+1).setY(plugin.conf_posY+2).setWidth(plugin.conf_width-3).setHeight(plugin.conf_height-7);
	        		gradientBar.setBottomColor(lightblue).setTopColor(darkblue).setPriority(RenderPriority.Lowest);

	        		//Gradient Background
	        		gradientBackground.setX(plugin.conf_posX).setY(plugin.conf_posY).setWidth(plugin.conf_width).setHeight(plugin.conf_height-3);
	        		gradientBackground.setBottomColor(black).setTopColor(black).setPriority(RenderPriority.Highest);

	        		player.getMainScreen().attachWidget(plugin, gradientBar);
	        		player.getMainScreen().attachWidget(plugin, gradientBackground);
            }
        		if (plugin.conf_useascii)
        		{
        			asciiBar.setAuto(false).setX(plugin.conf_posX).setY(plugin.conf_posY).setWidth(plugin.conf_width).setHeight(plugin.conf_height);
        			player.getMainScreen().attachWidget(plugin, asciiBar);
        		}
        		if (plugin.conf_shownumeric)
        		{
	        		// The numeric label starts at posX plus width, just right of the bar area,
	        		// with a fixed width of 35.
	        		numericMana.setAuto(false).setX(plugin.conf_posX+plugin.conf_width).setY(plugin.conf_posY).setWidth(35).setHeight(plugin.conf_height);
	        		player.getMainScreen().attachWidget(plugin, numericMana);
        		}
        }
	}
}
