/*
 * Turns a player's MagicSpells mana into a bar of Size pipe characters, blue for filled and black
 * for empty, with an optional "[mana/max]" suffix. It runs on each player move. setMana must run
 * first so that plugin.label is this player's label.
 */
package me.elnetor.ManaBar;

import com.nisovin.magicspells.MagicSpells;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.getspout.spoutapi.player.SpoutPlayer;

class ManaBarPlayerListener extends PlayerListener
{
	private final ManaBar plugin;
	public String compdir;
	
	public ManaBarPlayerListener(ManaBar plugin) 
	{
	    this.plugin = plugin;
	}
	
	/**
	 * Returns one below the first amount from 0 to MaxMana that hasMana rejects: -1 if 0 is
	 * rejected, MaxMana if none is.
	 */
	public int GetManaValue(SpoutPlayer player)
	{
		for(int x = 0; x <= ManaBar.conf_maxmana; x++)
		{
			if (!MagicSpells.mana.hasMana(player, x))
			{
				return x-1;
			}
		}
		return ManaBar.conf_maxmana;
	}
	
    public void onPlayerMove(PlayerMoveEvent event) 
    {
        SpoutPlayer player = (SpoutPlayer) event.getPlayer();
        plugin.setMana(player);
        
        int mana = GetManaValue(player);
        // Example: mana 50, Size 70, MaxMana 100 gives 3500/100 = 35 blue segments. With mana -1
        // the result is -0.7, which truncates to 0.
        int segments = (int)(Math.floor(mana*ManaBar.conf_size)/ManaBar.conf_maxmana);
        String text = ChatColor.DARK_GRAY + "[" + ChatColor.BLUE;
        
        int i = 0;
        for(i = 0; i < segments; i++)
        {
        	text += "|";
        }
        text += ChatColor.BLACK;
        // The loop carries on from i = segments, so the blue and black parts add up to Size.
        for( ; i < ManaBar.conf_size; i++)
        {
        	text += "|";
        }
        text += ChatColor.DARK_GRAY + "]";
        
        if(ManaBar.conf_shownumeric)
        {
           	text += ChatColor.WHITE + "[" + mana + "/" + ManaBar.conf_maxmana + "]";
        }
        
        // Marking the label dirty makes Spout send the new text.
        plugin.label.setText(text).setDirty(true);
    }
	
}
