// Stand-in for the server API's YAML configuration of one file, one key a line.
package org.bukkit.util.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration
{
	private final File file;
	private final Map<String, Object> properties = new LinkedHashMap<>();

	public Configuration(File file)
	{
		this.file = file;
	}

	/** Reads the file when it is there; throws when it is not a YAML map. */
	public void load()
	{
		if (!file.exists())
			return;
		try (Reader in = new FileReader(file, StandardCharsets.UTF_8))
		{
			Map<String, Object> read = new Yaml().load(in);
			if (read != null)
				properties.putAll(read);
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}

	/**
	 * A missing or mistyped key gives def without storing it. Bukkit's Configuration differs: its
	 * getters also set the default.
	 */
	public boolean getBoolean(String path, boolean def)
	{
		Object value = properties.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public int getInt(String path, int def)
	{
		Object value = properties.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public String getString(String path, String def)
	{
		Object value = properties.get(path);
		return value == null ? def : value.toString();
	}

	public void setProperty(String path, Object value)
	{
		properties.put(path, value);
	}

	public void save()
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file, StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(properties, out);
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
