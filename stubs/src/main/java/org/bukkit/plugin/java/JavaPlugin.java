// Stand-in for the server API's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private String name, version;
	private File dataFolder;
	private Configuration configuration;

	/** Called by the server once the plug-in is built, before it is enabled. */
	public void initialize(Server server, String name, String version, File dataFolder)
	{
		this.server = server;
		this.name = name;
		this.version = version;
		this.dataFolder = dataFolder;
	}

	public Server getServer()
	{
		return server;
	}

	/**
	 * The data folder's config.yml, loaded on the first call. A file that can't be read makes that
	 * call throw, and later calls give the configuration without its values.
	 */
	public Configuration getConfiguration()
	{
		if (configuration == null)
		{
			configuration = new Configuration(new File(dataFolder, "config.yml"));
			configuration.load();
		}
		return configuration;
	}

	@Override
	public String toString()
	{
		return name + " v" + version;
	}
}
