/*
 * Runs the OceManaBar plug-in from target/classes on org.bukkit.Server in a temporary folder, then
 * checks its console text and plugins/OceManaBar/config.yml. Here the bar is built from plain
 * GenericLabel and GenericGradient widgets, which only players holding ocemanabar.show receive.
 */
package me.elnetor.OceManaBar;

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

class OceManaBarTest
{
	@TempDir
	Path folder;

	private Path config()
	{
		return folder.resolve("plugins/OceManaBar/config.yml");
	}

	private void writeConfig(String yaml) throws Exception
	{
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	private String start(String... args) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8), args);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableReadsConfigClampsTheTextureSizesAndWritesEveryKeyBack() throws Exception
	{
		writeConfig("Height: 7\nWidth: 3\nSegmentChar: ':'\n");
		assertTrue(start("target/classes").startsWith("[OceManaBar v1.0] enabled!\n"));
		// UseTexture defaults to true, and with it on, Height 7 and Width 3 come back as 8 and 4.
		// With UseTexture false they are kept.
		assertEquals("Height: 8\nWidth: 4\nSegmentChar: ':'\nEnabled: true\nUseAscii: false\nUseTexture: true\n"
				+ "ShowNumeric: true\nPosX: 290\nPosY: 230\nSize: 70\nMaxMana: 100\n", Files.readString(config()));
		writeConfig("UseTexture: false\nHeight: 7\nWidth: 3\n");
		start("target/classes");
		assertTrue(Files.readString(config()).startsWith("UseTexture: false\nHeight: 7\nWidth: 3\n"));
		writeConfig("Enabled: false\n");
		assertEquals("[OceManaBar v1.0] enabled!\n[OceManaBar v1.0] disabled\n", start("target/classes", "Steve:50:ocemanabar.show"));
		assertEquals("[OceManaBar v1.0] disabled\n[OceManaBar v1.0] disabled. You need to install Spout plugin!\n",
				start("--no-spout", "target/classes", "Steve:50:ocemanabar.show"));
	}

	@Test
	void moveAttachesTheWidgetsToPermittedMoversAndShowsTheirMana() throws Exception
	{
		writeConfig("UseAscii: true\n");
		// Bob lacks ocemanabar.show and gets no widgets. Each permitted player's lines come in
		// this order: the ASCII label, then the fill gradient, the black frame and the number
		// label. The ASCII label splits 70 segments by mana, so 50 gives 35 and 35, and 20 gives
		// 14 and 56.
		assertEquals("""
				[OceManaBar v1.0] enabled!
				Steve GenericLabel 290,230 100x10 §8[§9%s§0%s§8]
				Steve GenericGradient 291,232 48x3 top 16,78,139 bottom 0,191,255 Lowest
				Steve GenericGradient 290,230 100x7 top 0,0,0 bottom 0,0,0 Highest
				Steve GenericLabel 390,230 35x10 §f[50/100]
				Alex GenericLabel 290,230 100x10 §8[§9%s§0%s§8]
				Alex GenericGradient 291,232 19x3 top 16,78,139 bottom 0,191,255 Lowest
				Alex GenericGradient 290,230 100x7 top 0,0,0 bottom 0,0,0 Highest
				Alex GenericLabel 390,230 35x10 §f[20/100]
				[OceManaBar v1.0] disabled
				""".formatted("|".repeat(35), "|".repeat(35), "|".repeat(14), "|".repeat(56)),
				start("target/classes", "Steve:50:ocemanabar.show", "Alex:20:ocemanabar.show", "Bob:70"));
		// UseAscii defaults to false, and ShowNumeric false drops the number label, which leaves
		// only the two gradients.
		writeConfig("ShowNumeric: false\nMaxMana: 150\n");
		// The fill is 97 pixels at full mana, scaled by MaxMana and truncated: 120*97/150 = 77.6
		// gives 77.
		assertEquals("""
				[OceManaBar v1.0] enabled!
				Steve GenericGradient 291,232 77x3 top 16,78,139 bottom 0,191,255 Lowest
				Steve GenericGradient 290,230 100x7 top 0,0,0 bottom 0,0,0 Highest
				[OceManaBar v1.0] disabled
				""", start("target/classes", "Steve:120:ocemanabar.show"));
	}

	@Test
	void disableSaysSoAndSavesConfig() throws Exception
	{
		assertTrue(start("target/classes").endsWith("[OceManaBar v1.0] disabled\n"));
		Files.delete(config());
		// Even a run that disables itself for lack of Spout writes config.yml again.
		start("--no-spout", "target/classes");
		assertTrue(Files.exists(config()));
	}
}
