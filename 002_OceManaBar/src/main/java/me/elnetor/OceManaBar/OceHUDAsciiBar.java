/*
 * Text label that draws the player's mana as a bracketed row of conf_segmentchar, blue for the
 * filled part and black for the rest, and rebuilds it every tenth onTick call from a MagicSpells
 * mana probe.
 */
package me.elnetor.OceManaBar;

import com.nisovin.magicspells.MagicSpells;

import org.bukkit.ChatColor;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.player.SpoutPlayer;

public class OceHUDAsciiBar extends GenericLabel
{
    int count = 0;
	SpoutPlayer sPlayer;
	OceManaBar plugin;
	
	/**
	 * Returns one less than the first amount hasMana rejects (a rejection at 42 gives 41), or
	 * conf_maxmana if none is rejected. Each call makes up to conf_maxmana+1 checks.
	 */
	public int GetManaValue(SpoutPlayer player)
	{
		for (int x = 0; x <= plugin.conf_maxmana; x++)
			if (!MagicSpells.mana.hasMana(player, x))
				return (x - 1);
		return (plugin.conf_maxmana);
	}	
	
    public OceHUDAsciiBar(SpoutPlayer player, OceManaBar instance)
    {
    	sPlayer = player;
    	plugin = instance;
    }
    
    @Override
    public void onTick()
    {
    	count++;
    	if ((count % 10) == 0)
    	{
	    	int mana = GetManaValue(sPlayer);
	    	// Mana is scaled to conf_size: mana 50, size 70 and maximum 100 give 3500/100 = 35
	    	// blue and 35 black. A mana of -1 gives -0.7, which the int cast truncates to 0.
	    	int segments = (int) (Math.floor(mana * plugin.conf_size) / plugin.conf_maxmana);
	    	int i;
	    	String textbar = "";
	    	
	    	textbar += ChatColor.DARK_GRAY + "[" + ChatColor.BLUE;
	    	for (i = 0; i < segments; i++)
	    		textbar += plugin.conf_segmentchar;
	    	textbar += ChatColor.BLACK;
	    	// i carries on from the filled count, so the two loops together emit conf_size
	    	// characters.
	    	for (; i < plugin.conf_size; i++)
	    		textbar += plugin.conf_segmentchar;
	    	textbar += ChatColor.DARK_GRAY + "]";
	    	setText(textbar);
	    	setDirty(true);
    	}
     }
}
