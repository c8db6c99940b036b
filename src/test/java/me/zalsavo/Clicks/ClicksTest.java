/*
 * Drives the Clicks plug-in through the stub server and checks what it prints and what it stores.
 * Before each test, the config file is deleted, standard output is redirected, and a fresh server
 * is built with Bob and with Modo, who holds Clicks.watch. Each test then feeds join, click and
 * tick lines and checks the captured text, the registered listener's click counter, or the files
 * written by Config.
 */
package me.zalsavo.Clicks;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class ClicksTest {
	private final Path configFile = Paths.get("plugins/Clicks/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Bukkit server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(configFile);
		// Output is redirected before the server is built, so run() captures the players'
		// sendMessage lines and whatever the plug-in prints while enabling.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Bukkit(getClass().getClassLoader());
		// This run() call also clears the buffer, so output from enabling and joining never
		// reaches a test.
		run("join Bob", "join Modo Clicks.watch");
	}

	/**
	 * Returns the text printed since the last reset and clears the buffer; with no lines it only
	 * drains pending output.
	 */
	private String run(String... lines) throws Exception {
		for(String line : lines) {
			server.command(line);
		}
		String said = out.toString("UTF-8");
		out.reset();
		return said;
	}

	@Test
	public void enableKeepsAnEditedConfig() throws Exception {
		Files.write(configFile, "MinClick: 3\n".getBytes());
		// A second server runs onEnable again on the file written above, and the config must still
		// hold only the edited value, so enabling must not replace an existing config.
		new Bukkit(getClass().getClassLoader());
		assertTrue(run().contains("Le plugin s'est bien démarré !"));
		assertEquals("MinClick: 3\n", new String(Files.readAllBytes(configFile)));
	}

	@Test
	public void countsTheClicksOfTheCurrentSecond() throws Exception {
		// The test takes the plug-in's first registered listener to be the click counter.
		OnPlayerInteract listener = (OnPlayerInteract) server.listeners.get(0);
		Player bob = server.players.get("Bob");
		run("click Bob 3");
		assertEquals(3, listener.getClicks(bob));
		listener.setClicks(bob, 7);
		assertEquals(7, listener.getClicks(bob));
		// 20 ticks make one second at Bukkit's rate, and by then the count must be back to zero.
		run("tick 20");
		assertEquals(0, listener.getClicks(bob));
	}

	@Test
	public void alertsTheAutoClickerAndTheWatchers() throws Exception {
		// With the default config, Bob's 15 clicks must warn Bob and report him to Modo, who alone
		// holds Clicks.watch. Modo's 14 clicks must raise nothing.
		String said = run("click Bob 15", "click Modo 14", "tick 20");
		assertTrue(said.endsWith("[Bob] §b[Clicks] §cNous avons détecté que vous avez un auto-clique (15 en une seconde). Veuillez le désactiver !\n"
				+ "[Modo] §b[Clicks] §cLe joueur Bob a fais 15 en 1 seconde !\n"));
		assertFalse(said.contains("14"));
	}

	@Test
	public void mutesForTimeSpamSecondsReadAtEachCheck() throws Exception {
		// With MinClick 3 and TimeSpam 1, Bob is reported in the first second, nothing is said in
		// the second, and he is reported again in the third. The file is written after enabling,
		// so it must be reread at each check.
		Files.write(configFile, "MinClick: 3\nTimeSpam: 1\n".getBytes());
		assertTrue(run("click Bob 3", "tick 20").contains("Bob a fais 3"));
		assertFalse(run("click Bob 3", "tick 20").contains("Bob"));
		assertTrue(run("click Bob 3", "tick 20").contains("Bob a fais 3"));
	}

	@Test
	public void disablesAtTheEndOfInput() throws Exception {
		// An empty scanner ends the loop at once, so run() goes straight to onDisable.
		server.run(new Scanner(""));
		assertTrue(run().endsWith("Le plugin s'est bien arrété !\n"));
	}

	@Test
	public void configReadsAndWritesFilesUnderPluginsClicks() {
		File file = new File("jeu/test.yml");
		// Config is expected to resolve the relative path under plugins/Clicks, so removing that
		// file and its folder makes each run start empty.
		new File("plugins/Clicks/jeu/test.yml").delete();
		new File("plugins/Clicks/jeu").delete();
		Config config = new Config();
		config.set("a.b", 2, file);
		config.set("a.c", "&c", file);
		config.set("l", Arrays.asList("&a"), file);
		config.set("n", Arrays.asList(1), file);
		config.set("t", true, file);
		assertEquals(2, config.getInt("a.b", file));
		assertEquals(2, config.getDouble("a.b", file), 0);
		// The &c written above must come back as §c.
		assertEquals("§c", config.getString("a.c", file));
		assertTrue(config.getBoolean("t", file));
		assertEquals(Arrays.asList("§a"), config.getStringList("l", file));
		assertEquals(Arrays.asList(1), config.getIntegerList("n", file));
		// A missing key gives null for a string and 0 for a number.
		assertNull(config.getString("z", file));
		assertEquals(0, config.getInt("z", file));
		// The empty path lists the top-level keys in insertion order.
		assertEquals(Arrays.asList("a", "l", "n", "t"), config.getKeys("", file));
		assertEquals(Arrays.asList("b", "c"), config.getKeys("a", file));
		assertTrue(config.exist("a.b", file));
	}
}
