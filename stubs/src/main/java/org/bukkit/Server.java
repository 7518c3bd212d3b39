// Stand-in for the Minecraft server with Spout, the host of one plug-in:
//   java -jar server.jar [--no-spout] PLUGIN_JAR [NAME:MANA[:PERMISSION...]...]
// It loads the plug-in named by the jar's plugin.yml, gives it the data folder plugins/NAME/ and
// enables it. For each player in turn it sends a SpoutCraftEnableEvent and a PlayerMoveEvent and
// runs 20 ticks over every attached widget. Then it prints the widgets on each player's main screen
// and disables the plug-in.
package org.bukkit;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.event.spout.SpoutCraftEnableEvent;
import org.getspout.spoutapi.gui.GenericWidget;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.yaml.snakeyaml.Yaml;

import com.nisovin.magicspells.MagicSpells;

public class Server
{
	private final PluginManager pluginManager;

	public Server(boolean spout)
	{
		pluginManager = new PluginManager(spout);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static void main(String[] args) throws Exception
	{
		run(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8), args);
	}

	/** Runs the server in folder, with what the plug-in and the server print going to console. */
	public static void run(File folder, PrintStream console, String... args) throws Exception
	{
		PrintStream previous = System.out;
		System.setOut(console);
		try
		{
			boolean spout = !args[0].equals("--no-spout");
			List<String> rest = Arrays.asList(args).subList(spout ? 0 : 1, args.length);
			Server server = new Server(spout);
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(rest.get(0)).toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream())
			{
				description = new Yaml().load(in);
			}
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.initialize(server, name, String.valueOf(description.get("version")), new File(folder, "plugins/" + name));
			server.pluginManager.enablePlugin(plugin);

			List<SpoutPlayer> players = new ArrayList<>();
			for (String arg : rest.subList(1, rest.size()))
			{
				String[] parts = arg.split(":");
				SpoutPlayer player = new SpoutPlayer(parts[0], Arrays.asList(parts).subList(2, parts.length));
				MagicSpells.mana.setMana(player, Integer.parseInt(parts[1]));
				players.add(player);
				server.pluginManager.callEvent(new SpoutCraftEnableEvent(player));
				server.pluginManager.callEvent(new PlayerMoveEvent(player));
				for (int tick = 0; tick < 20; tick++)
					for (SpoutPlayer each : players)
						for (GenericWidget widget : each.getMainScreen().getAttachedWidgets())
							widget.onTick();
			}
			for (SpoutPlayer player : players)
				for (GenericWidget widget : player.getMainScreen().getAttachedWidgets())
					System.out.println(player + " " + widget);
			server.pluginManager.disablePlugin(plugin);
		}
		finally
		{
			System.setOut(previous);
		}
	}
}
