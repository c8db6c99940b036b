package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
	AQUA, GREEN, RED;
	@Override
	public String toString() {
		return "\u00a7" + "bac".charAt(ordinal());
	}
}
