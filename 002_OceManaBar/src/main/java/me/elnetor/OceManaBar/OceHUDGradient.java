/*
 * Inner texture bar whose width tracks mana. On every tenth onTick call it reads mana through the
 * same linear hasMana probe as the labels, resizes itself, and marks itself dirty.
 */
package me.elnetor.OceManaBar;

import com.nisovin.magicspells.MagicSpells;

import org.getspout.spoutapi.gui.GenericGradient;
import org.getspout.spoutapi.player.SpoutPlayer;

public class OceHUDGradient extends GenericGradient
{
    int count = 0;
	SpoutPlayer sPlayer;
	OceManaBar plugin;
	
	public int GetManaValue(SpoutPlayer player)
	{
		for (int x = 0; x <= plugin.conf_maxmana; x++)
			if (!MagicSpells.mana.hasMana(player, x))
				return (x - 1);
		return (plugin.conf_maxmana);
	}
	
	public int GetRightWidth(int mana)
	{
		// Integer division scales mana onto the inner width conf_width-3. For example, width 100,
		// mana 50 and maximum 100 give 4850/100 = 48.
		return ((mana * (plugin.conf_width - 3)) / plugin.conf_maxmana);
	}
	
    public OceHUDGradient(SpoutPlayer player, OceManaBar instance)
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
	    	
	    	setWidth(GetRightWidth(mana));

	    	setDirty(true);
    	}
    }
}
