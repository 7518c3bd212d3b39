/*
 * Draws a mana bar on each player's Spout screen, built from labels and gradients placed by config
 * values. When Spout is enabled, onEnable loads the config into static fields and writes it back,
 * then registers the move listener if Enabled is set. Each player gets their own four widgets,
 * made once in setMana. setMana points the public widget fields at the moving player's set, and
 * the listener then writes text and widths through those fields, so it must call setMana before
 * touching them.
 */
package me.elnetor.OceManaBar;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;
import org.getspout.spoutapi.gui.Color;
import org.getspout.spoutapi.gui.GenericGradient;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.GenericTexture;
import org.getspout.spoutapi.gui.GenericWidget;
import org.getspout.spoutapi.gui.RenderPriority;
import org.getspout.spoutapi.player.SpoutPlayer;

/**
 * One set of widgets per player; setMana points the widget fields at the mover's set and attaches
 * them to a permitted player's main screen.
 */
public class OceManaBar extends JavaPlugin {

	/**
	 * These public fields are repointed on every setMana call, so they hold the widgets of
	 * whichever player moved last.
	 */
	public GenericLabel numericMana = new GenericLabel();
	public GenericLabel asciiBar = new GenericLabel();
	public GenericTexture textureBar = new GenericTexture();
	public GenericGradient gradientBar = new GenericGradient();
	public GenericGradient gradientBackground = new GenericGradient();
	/**
	 * The array order is numeric label, ASCII label, gradient bar, background gradient, and
	 * setMana casts by those indices. Keys are weak, so a player's entry can vanish once the
	 * player object is no longer referenced elsewhere, and the next setMana then builds a fresh
	 * set.
	 */
	private Map<SpoutPlayer, GenericWidget[]> playerWidgets = new WeakHashMap<SpoutPlayer, GenericWidget[]>();
	public Server server = this.getServer();
	public static Plugin plugin;

	private PlayerListener playerListener = new OceManaBarPlayerListener(this);

	public Configuration config;

	/**
	 * GetConfig fills these static settings and SaveConfig writes them back; the listener reads
	 * them on every move.
	 */
	public static boolean conf_shownumeric;
	public static boolean conf_enabled;
	public static boolean conf_useascii;
	public static boolean conf_usetexture;
	public static int conf_posX;
	public static int conf_posY;
	public static int conf_height;
	public static int conf_width;
	public static int conf_size;
	public static int conf_maxmana;
	public static String conf_segmentchar;


	@Override
	public void onDisable() {
        System.out.println("[" + this + "] disabled");
        getConfiguration().save();


	}

	@Override
	public void onEnable() {
		// Spout is looked up by its plugin name; without it the plugin disables itself and
		// registers nothing.
		boolean Spout = this.getServer().getPluginManager().isPluginEnabled("Spout");
		if (Spout) {
			System.out.println("[" + this + "] enabled!");
			this.GetConfig();
			// Writing back right after loading puts every key, with its default or clamped value,
			// into the file.
			this.SaveConfig();
			if (conf_enabled) {
				// The listener is registered only if Enabled was true at startup; onPlayerMove
				// also checks the flag on each event.
				this.getServer().getPluginManager().registerEvent(Event.Type.PLAYER_MOVE, this.playerListener, Event.Priority.Normal, this);			
			}
		}
		else {
			this.getServer().getPluginManager().disablePlugin(this);
			System.out.println("[" + this + "] disabled. You need to install Spout plugin!");	        
		}

	}


	public void GetConfig() {
		try {
			// On an exception the settings read before the failure keep their new values, and the
			// rest keep whatever they held before.
			Configuration config = getConfiguration();
			conf_enabled = config.getBoolean("Enabled", true);
			conf_usetexture = config.getBoolean("UseTexture", true);
			conf_useascii = config.getBoolean("UseAscii", false);
			conf_shownumeric = config.getBoolean("ShowNumeric", true);
			conf_segmentchar = config.getString("SegmentChar", "|");
			conf_posX = config.getInt("PosX", 290);
			conf_posY = config.getInt("PosY", 230);
			conf_height = config.getInt("Height", 10);
			conf_width = config.getInt("Width", 100);
			conf_size = config.getInt("Size", 70);
			conf_maxmana = config.getInt("MaxMana", 100);
			
			// The texture bar is drawn Height-7 tall and Width-3 wide, so a Height of 7 or less or
			// a Width of 3 or less is raised to 8 or 4. SaveConfig then stores the clamped value.
			if (conf_usetexture && (conf_height-7<=0)) {conf_height = 8;}
			if (conf_usetexture && (conf_width-3<=0)) {conf_width = 4;}


		} 
		catch (Exception ex) {
			System.out.println("[" + this + "] Exception while loading config.yml: " + ex);
		}
	}
	/**
	 * Uses the same keys GetConfig reads, so a later load gets back exactly these values.
	 */
	public void SaveConfig() {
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
	
	
	public void setMana(SpoutPlayer player) {
		// computeIfAbsent builds the four widgets only on the first call for this player and
		// reuses them after that.
		GenericWidget[] widgets = playerWidgets.computeIfAbsent(player, p -> new GenericWidget[] {new GenericLabel(), new GenericLabel(), new GenericGradient(), new GenericGradient()});
		numericMana = (GenericLabel) widgets[0];
		asciiBar = (GenericLabel) widgets[1];
		gradientBar = (GenericGradient) widgets[2];
		gradientBackground = (GenericGradient) widgets[3];
		// The fields are repointed before this check, so the listener's updates still land on this
		// player's own widgets even when they are not attached.
		if (!player.hasPermission("ocemanabar.show")) { return; }
		

		if (conf_useascii) {
			asciiBar.setAuto(false).setX(conf_posX).setY(conf_posY).setWidth(conf_width).setHeight(conf_height);
			player.getMainScreen().attachWidget(this, asciiBar);
		}

		if (conf_usetexture) {
			Color lightblue = new Color(0,191,255);
			Color darkblue = new Color(16,78,139);
			Color black = new Color(0,0,0);
			// The fill sits 1 px right, 2 px down, 3 px narrower and 7 px shorter than the
			// background. With the defaults 290, 230, 100 and 10, the fill is 97x3 at (291,232)
			// over a 100x7 background at (290,230). The listener later overwrites the width from
			// the mana.
			gradientBar.setX(conf_posX+1).setY(conf_posY+2).setWidth(conf_width-3).setHeight(conf_height-7);
			gradientBar.setBottomColor(lightblue).setTopColor(darkblue).setPriority(RenderPriority.Lowest);
			gradientBackground.setX(conf_posX).setY(conf_posY).setWidth(conf_width).setHeight(conf_height-3);
			gradientBackground.setBottomColor(black).setTopColor(black).setPriority(RenderPriority.Highest);
			player.getMainScreen().attachWidget(this, gradientBar);
			player.getMainScreen().attachWidget(this, gradientBackground);
		}
		
		if (conf_shownumeric) {
			// The numeric label starts where the bar ends, at posX+Width (390 by default), with a
			// fixed width of 35.
			numericMana.setAuto(false).setX(conf_posX+conf_width).setY(conf_posY).setWidth(35).setHeight(conf_height);
			player.getMainScreen().attachWidget(this, numericMana);
		}
		


	}

}
