/*
 * Shows each player a text mana bar in a Spout on-screen label, and only runs when the Spout
 * plugin is enabled. onEnable reads the settings into static fields, writes them back, and
 * registers the move listener when Enabled is true. The listener reads those static fields
 * directly. On each move it calls setMana to pick and place the player's own label, then writes
 * the bar text into the shared label field.
 */
package me.elnetor.ManaBar;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.player.SpoutPlayer;

public class ManaBar extends JavaPlugin 
{
	public GenericLabel label = new GenericLabel();
	/**
	 * Keyed weakly by player, so the map does not hold on to players. Each player gets one label,
	 * created on first move and reused after that.
	 */
	private Map<SpoutPlayer, GenericLabel> labels = new WeakHashMap<SpoutPlayer, GenericLabel>();
	public Server server = getServer();
	public static Plugin plugin;
	private PlayerListener playerListener = new ManaBarPlayerListener(this);
	
	public Configuration config;
	/**
	 * These are static so the listener can read them through the class. GetConfig fills them;
	 * until then they are false and 0.
	 */
	public static boolean conf_shownumeric, conf_enabled;
	public static int conf_posX, conf_posY, conf_height, conf_width, conf_size, conf_maxmana;
	
	public void onDisable() 
	{
		System.out.println("[" + this + "] disabled");
		getConfiguration().save();
	}

	public void onEnable()
	{
		boolean Spout = getServer().getPluginManager().isPluginEnabled("Spout");
	    
		 if(Spout)
		 {
			 System.out.println("[" + this + "] enabled!");
			 // Reading before saving writes the defaults for any missing keys back, so config.yml
			 // ends up holding every key.
			 GetConfig();
			 SaveConfig();
			 // Enabled is only checked here, so changing it takes effect on the next enable.
			 if(conf_enabled){ getServer().getPluginManager().registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Normal, this); }
		 }
		 else 
		 {
			 getServer().getPluginManager().disablePlugin(this);
			 System.out.println("[" + this + "] disabled. You need to install Spout plugin!");
		 }
		
	}
	
	public void GetConfig()
	{
		try
		{
			Configuration config = getConfiguration();
			conf_enabled = config.getBoolean("Enabled", true);
			conf_shownumeric = config.getBoolean("ShowNumeric", true);
			conf_posX = config.getInt("PosX", 290);
			conf_posY = config.getInt("PosY", 230);
			conf_height = config.getInt("Height", 15);
			conf_width = config.getInt("Width", 130);
			conf_size = config.getInt("Size", 70);
			conf_maxmana = config.getInt("MaxMana", 100);
		}
		catch (Exception ex)
		{
			// Fields not reached before the exception keep their earlier values.
			System.out.println("[" + this + "] Exception while loading config.yml: " + ex);
		}
	}
	
	public void SaveConfig()
	{
		Configuration config = getConfiguration();
		config.setProperty("Enabled", conf_enabled);
		config.setProperty("ShowNumeric", conf_shownumeric);
		config.setProperty("PosX", conf_posX);	
		config.setProperty("PosY", conf_posY);
		config.setProperty("Height", conf_height);
		config.setProperty("Width", conf_width);
		config.setProperty("Size", conf_size);
		config.setProperty("MaxMana", conf_maxmana);
        config.save();
	}
	
	public void setMana(SpoutPlayer player)
	{
		// Each player has a label of their own; label is the one of the player being drawn, and
		// the listener sets its text.
		label = labels.computeIfAbsent(player, p -> new GenericLabel());
		// The position and size are applied again on every move.
		label.setAuto(false).setX(conf_posX).setY(conf_posY).setWidth(conf_width).setHeight(conf_height);
        player.getMainScreen().attachWidget(this, label);
	}
	
}
