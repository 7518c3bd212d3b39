/*
 * On each player move while enabled, binds the player's widgets through setMana and estimates
 * their mana by probing MagicSpells. It then rebuilds the ASCII bar text, resizes the gradient
 * fill and sets the numeric label, marking each widget dirty so it is redrawn.
 */
package me.elnetor.OceManaBar;

import com.nisovin.magicspells.MagicSpells;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.getspout.spoutapi.player.SpoutPlayer;

class OceManaBarPlayerListener extends PlayerListener {
	private final OceManaBar plugin;
	public String compdir;

	public OceManaBarPlayerListener(OceManaBar instance) {
		this.plugin = instance;
	}	
	
	// Retrieve player's mana value
	public int GetManaValue(SpoutPlayer player) {
		// Probes amounts 0 to MaxMana and returns one less than the first amount hasMana rejects.
		// If none is rejected the result is MaxMana.
		for (int x=0; x<=OceManaBar.conf_maxmana; x++) {
			if(!MagicSpells.mana.hasMana(player, x)) {
				// For example, if hasMana accepts amounts up to 42 and rejects 43, the result is
				// 42; if 0 is rejected, the result is -1.
				return x-1;
			}
		}	
		return OceManaBar.conf_maxmana;

	}
	
	public int GetRightWidth(int mana) {
		// Scales mana to the fill width with integer division: at Width 100 and MaxMana 100, mana
		// 50 gives 50*97/100 = 48.
		return mana * (OceManaBar.conf_width-3) / OceManaBar.conf_maxmana;
	}
	
	@Override
	public void onPlayerMove(PlayerMoveEvent event) {
		if (!OceManaBar.conf_enabled) {return;}
		SpoutPlayer player = (SpoutPlayer) event.getPlayer();
		// This must run first so that plugin.asciiBar, gradientBar and numericMana refer to this
		// player's widgets.
		plugin.setMana(player);


		int mana = GetManaValue(player);
		
		// Calculate number of bars to show
		int segments  = (int)(Math.floor(mana*OceManaBar.conf_size)/OceManaBar.conf_maxmana);

		// Build and show ASCII bar
		if (OceManaBar.conf_useascii) {
			String textbar = "";
			textbar+=ChatColor.DARK_GRAY + "[" + ChatColor.BLUE;
			int i = 0;
			for(i=0;i<segments;i++) {
				textbar+=OceManaBar.conf_segmentchar;
			}
			textbar+=ChatColor.BLACK;
			// Pads with black segments up to Size, so the bar keeps a fixed length of Size
			// characters whenever segments does not exceed Size.
			for(;i<OceManaBar.conf_size;i++) {
				textbar+=OceManaBar.conf_segmentchar;
			}
			textbar+=ChatColor.DARK_GRAY + "]";
			plugin.asciiBar.setText(textbar).setDirty(true);
		}


		if (OceManaBar.conf_usetexture) {
			plugin.gradientBar.setWidth(GetRightWidth(mana)).setDirty(true);
		}
		
		
		if (OceManaBar.conf_shownumeric) {
			String numvalues = ChatColor.WHITE + "[" + mana + "/" + OceManaBar.conf_maxmana + "]";
			plugin.numericMana.setText(numvalues).setDirty(true);
		}	
	}
	


}
