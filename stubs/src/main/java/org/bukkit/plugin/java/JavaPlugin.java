package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin implements Plugin {
	/** The name in plugin.yml, set by org.bukkit.Bukkit. */
	public String name;
	public void onEnable() {
	}
	public void onDisable() {
	}
	/** Copies the jar's config.yml to plugins/NAME/config.yml when that file is absent. */
	public void saveDefaultConfig() {
		File file = new File("plugins/" + name + "/config.yml");
		if(!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
