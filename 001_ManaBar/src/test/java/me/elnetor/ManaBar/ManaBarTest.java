/*
 * Runs the ManaBar plug-in from target/classes on org.bukkit.Server in a temporary folder, then
 * checks the console text and the plugins/ManaBar/config.yml it leaves. Tests seed the config with
 * writeConfig, then call start with an optional --no-spout, the plug-in folder and NAME:MANA
 * players.
 */
package me.elnetor.ManaBar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ManaBarTest
{
	@TempDir
	Path folder;

	private Path config()
	{
		return folder.resolve("plugins/ManaBar/config.yml");
	}

	private void writeConfig(String yaml) throws Exception
	{
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	private String start(String... args) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Server.run sends System.out to this stream for the run and restores it afterwards, so
		// the plug-in's prints land in out.
		Server.run(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8), args);
		return out.toString(StandardCharsets.UTF_8);
	}

	private static String bar(int filled, int empty)
	{
		return "§8[§9" + "|".repeat(filled) + "§0" + "|".repeat(empty) + "§8]";
	}

	@Test
	void enableReadsConfigAndWritesEveryKeyBack() throws Exception
	{
		writeConfig("PosX: 300\nShowNumeric: false\n");
		assertTrue(start("target/classes").startsWith("[ManaBar v1.0] enabled!\n"));
		// Keys read from the file keep their place and values, and each missing key is appended
		// with its default.
		assertEquals("PosX: 300\nShowNumeric: false\nEnabled: true\nPosY: 230\nHeight: 15\nWidth: 130\nSize: 70\nMaxMana: 100\n",
				Files.readString(config()));
	}

	@Test
	void withoutSpoutItDisablesItself() throws Exception
	{
		// The plug-in disables itself when Spout is missing. The server's own disable at the end
		// then does nothing, because PluginManager runs onDisable only for a plug-in that is still
		// enabled.
		assertEquals("[ManaBar v1.0] disabled\n[ManaBar v1.0] disabled. You need to install Spout plugin!\n",
				start("--no-spout", "target/classes", "Steve:50"));
	}

	@Test
	void moveDrawsTheMoversManaOnTheLabel() throws Exception
	{
		writeConfig("MaxMana: 150\n");
		String out = start("target/classes", "Steve:50", "Alex:149");
		// The 70 segments are scaled by mana and truncated: 50*70/150 = 23.3 gives 23 filled and
		// 47 empty, and 149*70/150 = 69.5 gives 69 and 1.
		assertTrue(out.contains("Steve GenericLabel 290,230 130x15 " + bar(23, 47) + "§f[50/150]\n"));
		assertTrue(out.contains("Alex GenericLabel 290,230 130x15 " + bar(69, 1) + "§f[149/150]\n"));
	}

	@Test
	void settingsLeaveOutTheNumberOrTheLabel() throws Exception
	{
		writeConfig("ShowNumeric: false\n");
		assertTrue(start("target/classes", "Steve:50").contains("Steve GenericLabel 290,230 130x15 " + bar(35, 35) + "\n"));
		writeConfig("Enabled: false\n");
		assertEquals("[ManaBar v1.0] enabled!\n[ManaBar v1.0] disabled\n", start("target/classes", "Steve:50"));
	}

	@Test
	void disableSaysSoAndSavesConfig() throws Exception
	{
		assertTrue(start("target/classes").endsWith("[ManaBar v1.0] disabled\n"));
		Files.delete(config());
		start("--no-spout", "target/classes");
		assertTrue(Files.exists(config()));
	}
}
