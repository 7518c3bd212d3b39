/*
 * White text label that shows mana as "[current/max]". It is refreshed every tenth onTick call
 * from the same linear hasMana probe the bars use.
 */
package me.elnetor.OceManaBar;

import com.nisovin.magicspells.MagicSpells;

import org.bukkit.ChatColor;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.player.SpoutPlayer;

public class OceHUDNumericMana extends GenericLabel
{
    int count = 0;
	SpoutPlayer sPlayer;
	OceManaBar plugin;
	
	/**
	 * Returns -1 when even 0 mana is rejected, so the label can read [-1/100]. When no amount up
	 * to the maximum is rejected, it shows the maximum.
	 */
	public int GetManaValue(SpoutPlayer player)
	{
		for (int x = 0; x <= plugin.conf_maxmana; x++)
			if (!MagicSpells.mana.hasMana(player, x))
				return (x - 1);
		return (plugin.conf_maxmana);
	}	
	
	public int GetRightWidth(int mana)
	{
		return ((mana * (plugin.conf_width - 3)) / plugin.conf_maxmana);
	}
	
    public OceHUDNumericMana(SpoutPlayer player, OceManaBar instance)
    {
    	sPlayer = player;
    	plugin = instance;
    }
    
    @Override
    public void onTick()
    {
    	count++;
    	if ((count % 10) == 0) //refresh only every 10 ticks
    	{
	    	int mana = GetManaValue(sPlayer);
	    	
	    	String numvalues = ChatColor.WHITE + "[" + mana + "/" + plugin.conf_maxmana + "]";
	    	setText(numvalues);
	    	setDirty(true);
    	}
    }
}
