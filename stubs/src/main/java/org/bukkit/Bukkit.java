/*
 * Loads the plugin.yml main class and enables it, then plays join, click and tick lines as a fake
 * server that is also the plug-in manager and scheduler.
 */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit and its server: runs a jar's plug-in on the README's lines. */
public final class Bukkit implements PluginManager, BukkitScheduler {
	private static Bukkit server;
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final List<Listener> listeners = new ArrayList<Listener>();
	// Next tick and period of each task
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final JavaPlugin plugin;
	private long now;
	private int lastTask;

	public static void main(String[] args) throws Exception {
		URL[] jar = {new File(args[0]).toURI().toURL()};
		new Bukkit(new URLClassLoader(jar, Bukkit.class.getClassLoader())).run(new Scanner(System.in));
	}

	public Bukkit(ClassLoader loader) throws Exception {
		server = this;
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.name = (String) description.get("name");
		plugin.onEnable();
	}

	public static PluginManager getPluginManager() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	public void run(Scanner in) throws Exception {
		while(in.hasNextLine()) {
			command(in.nextLine());
		}
		plugin.onDisable();
	}

	public void command(String line) throws Exception {
		final String[] word = line.trim().split("\\s+");
		if(word[0].equals("join")) {
			players.put(word[1], new Player() {
				public String getName() {
					return word[1];
				}
				public boolean hasPermission(String name) {
					return word.length > 2 && word[2].equalsIgnoreCase(name);
				}
				public void sendMessage(String message) {
					System.out.println("[" + word[1] + "] " + message);
				}
			});
		} else if(word[0].equals("click")) {
			for(int i = Integer.parseInt(word[2]); i > 0; i--) {
				PlayerInteractEvent event = new PlayerInteractEvent(players.get(word[1]));
				for(Listener listener : listeners) {
					for(Method method : listener.getClass().getMethods()) {
						if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					}
				}
			}
		} else if(word[0].equals("tick")) {
			for(int i = Integer.parseInt(word[1]); i > 0; i--) {
				now++;
				for(Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
					long[] time = tasks.get(task);
					if(time[0] <= now) {
						task.run();
						time[0] += time[1];
						if(time[1] <= 0) {
							tasks.remove(task);
						}
					}
				}
			}
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Tasks are keyed by their Runnable, so scheduling one that is already pending replaces
		// its timing here, whereas Bukkit would keep both as separate tasks.
		tasks.put(task, new long[] {now + delay, period});
		return ++lastTask;
	}
}
