/*
 * Plugin entry point that loads the mana HUD's display settings and hooks up the Spout listener.
 * onEnable requires the Spout plugin, reads config.yml into the public conf_ fields, and writes
 * them straight back. Only after that does it register the listener, and only if the Enabled flag
 * is set. The widgets and the listener read those fields directly, so loading comes before any
 * player's client can trigger them.
 */
package me.elnetor.OceManaBar;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;
import org.getspout.spoutapi.event.spout.SpoutListener;

public class OceManaBar extends JavaPlugin
{
	public Server server = getServer();
	/**
	 * Built when the plugin object is constructed, with this instance passed in so the listener
	 * can reach the settings later.
	 */
	public SpoutListener OceSpoutListener = new OceManaBarSpoutListener(this);
	
	public Configuration config;
	public boolean conf_enabled, conf_useascii, conf_usetexture, conf_shownumeric;
	public int conf_posX, conf_posY, conf_height, conf_width, conf_size, conf_maxmana;
	public String conf_segmentchar;

	@Override
	public void onDisable()
	{
		System.out.println("["+this+"] disabled");
		getConfiguration().save();
	}

	@Override
	public void onEnable()
	{
		boolean Spout = getServer().getPluginManager().isPluginEnabled("Spout");

		if (Spout)
		{
			System.out.println("["+this+"] enabled!");
			GetConfig();
			// Saving right after loading writes default values for any missing keys back to the
			// file, along with any raised Height or Width.
			SaveConfig();
			if (conf_enabled)
				getServer().getPluginManager().registerEvent(Event.Type.CUSTOM_EVENT, OceSpoutListener, Event.Priority.Normal, this);
		}
		else
		{
			getServer().getPluginManager().disablePlugin(this);
			System.out.println("["+this+"] disabled. You need to install Spout plugin!");
		}
	}
	
	public void GetConfig()
	{
		try
		{
			Configuration config = getConfiguration();
			conf_enabled     = config.getBoolean("Enabled", true);
			conf_usetexture  = config.getBoolean("UseTexture",true);
			conf_useascii    = config.getBoolean("UseAscii", false);
			conf_shownumeric = config.getBoolean("ShowNumeric", true);
			conf_segmentchar = config.getString("SegmentChar", "|");

			conf_posX = config.getInt("PosX", 290);
			conf_posY = config.getInt("PosY", 230);
			conf_height = config.getInt("Height", 10);
			conf_width = config.getInt("Width", 100);
			conf_size = config.getInt("Size", 70);
			conf_maxmana = config.getInt("MaxMana", 100);
			// Height-7 and width-3 size the inner texture bar. When either would be zero or less,
			// that setting is raised so that it is 1.
			if ((conf_usetexture) && ((conf_height - 7) <= 0))
				conf_height = 8;
			if ((conf_usetexture) && ((conf_width - 3) <= 0))
				conf_width = 4;
		}
		catch (Exception ex)
		{
			// On failure, fields assigned before the exception keep their new values and the rest
			// keep their previous ones. On the first load those are the Java defaults false, 0 and
			// null.
			System.out.println("["+this+"] Exception while loading config.yml: " + ex);
		}
	}
	
	public void SaveConfig()
	{
		Configuration config = getConfiguration();
		config.setProperty("Enabled", conf_enabled);
		config.setProperty("UseAscii", conf_useascii);
		config.setProperty("UseTexture", conf_usetexture);
		config.setProperty("ShowNumeric", conf_shownumeric);
		config.setProperty("SegmentChar", conf_segmentchar);
		config.setProperty("PosX", conf_posX);
		config.setProperty("PosY", conf_posY);
		config.setProperty("Height", conf_height);
		config.setProperty("Width", conf_width);
		config.setProperty("Size", conf_size);
		config.setProperty("MaxMana", conf_maxmana);
		config.save();		
	}
}
