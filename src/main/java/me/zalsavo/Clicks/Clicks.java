/*
 * Registers the click-counting listener when the plugin is enabled and sends click alerts in
 * French. alert() tells the flagged player how many clicks were counted in one second. It also
 * sends the same count to every online player who has the Clicks.watch permission.
 */
package me.zalsavo.Clicks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Clicks extends JavaPlugin {
	/**
	 * Built with the plugin object, before onEnable runs. Config rereads its file on every call,
	 * so no later reload is needed.
	 */
	public Config config = new Config();
	@Override
	public void onEnable() {
		// Bukkit's saveDefaultConfig copies the bundled config.yml into the data folder only if no
		// such file exists yet.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new OnPlayerInteract(this), this);
		System.out.println(ChatColor.AQUA + "[Clicks] " + ChatColor.GREEN + "Le plugin s'est bien démarré !");
	}
	
	@Override
	public void onDisable() {
		System.out.println(ChatColor.AQUA + "[Clicks] " + ChatColor.GREEN + "Le plugin s'est bien arrété !");
	}
	
	public void alert(Player p, int clicks) {
		// The %clicks% placeholder is swapped in the literal text before concatenation, so 15
		// clicks reads "(15 en une seconde)".
		p.sendMessage(ChatColor.AQUA + "[Clicks] " + ChatColor.RED + "Nous avons détecté que vous avez un auto-clique (%clicks% en une seconde). Veuillez le désactiver !".replace("%clicks%", clicks + ""));
		for(Player p1 : Bukkit.getOnlinePlayers()) {
			if(p1.hasPermission("Clicks.watch")) {
				p1.sendMessage(ChatColor.AQUA + "[Clicks] " + ChatColor.RED + "Le joueur %player% a fais %clicks% en 1 seconde !".replace("%player%", p.getName()).replace("%clicks%", clicks + ""));
			}
		}
	}
}
