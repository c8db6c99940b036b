/*
 * Counts each player's interact events in hm. A repeating task runs every 20 ticks, which is one
 * second. It compares each count with MinClick and alerts players who reach it, unless they are in
 * the players cooldown list, and then clears every count. playernospam keeps a player on that list
 * for TimeSpam seconds.
 */
package me.zalsavo.Clicks;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class OnPlayerInteract implements Listener {
	/**
	 * This holds each player's click count for the current one-second window.
	 */
	protected HashMap<Player, Integer> hm = new HashMap<Player, Integer>();
	/**
	 * These players are on cooldown, so they are alerted at most once per TimeSpam period.
	 */
	protected ArrayList<Player> players = new ArrayList<Player>();
	private Clicks clicks;
	public OnPlayerInteract(final Clicks clicks) {
		this.clicks = clicks;
		// Every second, alert players whose click count reached MinClick, then reset the counts
		Bukkit.getScheduler().scheduleSyncRepeatingTask(clicks, new Runnable() {
			@Override
			public void run() {
				File file = new File("config.yml");
				for(Map.Entry<Player, Integer> entry : hm.entrySet()) {
					Player p = entry.getKey();
					// With MinClick set to 12, a player with 14 clicks is alerted with the count
					// 14.
					if(entry.getValue() >= clicks.config.getInt("MinClick", file) && !players.contains(p)) {
						playernospam(p);
						clicks.alert(p, entry.getValue());
					}
				}
				// Counts are cleared after the loop, so each window starts from zero.
				hm.clear();
			}
		}, 20l, 20l);
	}
	
	public void playernospam(final Player p) {
		System.out.println(1);
		File file = new File("config.yml");
		// This guard stops a player from being added twice or getting two removal tasks.
		if(!players.contains(p)) {
			players.add(p);
			// The delay is TimeSpam*20 ticks, so a TimeSpam of 5 removes the player after 100
			// ticks, about five seconds.
			Bukkit.getScheduler().scheduleSyncDelayedTask(clicks, new Runnable() {
				@Override
				public void run() {
					players.remove(p);
				}
			}, clicks.config.getInt("TimeSpam", file)*20);
		}
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(hm.containsKey(p) == false) {
			hm.put(p, 0);
		}
		// A player's first click in a window is stored as 0 and then becomes 1.
		int nb = hm.get(p) + 1;
		hm.remove(p);
		hm.put(p, nb);
	}
	
	/**
	 * This returns 0 for a player with no clicks in the current window.
	 */
	public int getClicks(Player p) {
		if(hm.containsKey(p)) {
			return hm.get(p);
		}
		else {
			return 0;
		}
	}
	
	public void setClicks(Player p, int nb) {
		if(hm.containsKey(p)) {
			hm.remove(p);
		}
		hm.put(p, nb);
	}
}
