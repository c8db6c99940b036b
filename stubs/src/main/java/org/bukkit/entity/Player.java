package org.bukkit.entity;

/** Stand-in for Bukkit's Player; org.bukkit.Bukkit makes one for each join line. */
public interface Player {
	String getName();
	boolean hasPermission(String name);
	void sendMessage(String message);
}
