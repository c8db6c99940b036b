package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerInteractEvent: one click of a player. */
public class PlayerInteractEvent {
	private final Player player;
	public PlayerInteractEvent(Player player) {
		this.player = player;
	}
	public Player getPlayer() {
		return player;
	}
}
