package me.zalsavo.Clicks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	/**
	 * This starts as the plugin folder and is replaced by a file path on each accessor call.
	 */
	private File fichierConfig = new File("plugins" + File.separator + "Clicks");
	private FileConfiguration config;
	public Config() {
		LoadConfig();
	}
	public void save() {
		try {
			config.save(fichierConfig);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * This replaces the in-memory configuration with what is on disk, so a set value that has not
	 * been saved is lost.
	 */
	public void LoadConfig() {
		config = YamlConfiguration.loadConfiguration(fichierConfig);
	}
	/**
	 * The file is reloaded before the set so the other keys on disk are kept, and the change is
	 * written to disk at once.
	 */
	public void set(String path, Object obj, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		config.set(path, obj);
		save();
	}
	/**
	 * This returns null when the path is absent. "&cHi" comes back as "§cHi".
	 */
	public String getString(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		String name = config.getString(path);
		if(name == null) {
			return null;
		}
		name = name.replace("&", "§");
		return name;
	}
	/**
	 * Bukkit returns 0 when the path is missing or not a number, just as getBoolean returns false
	 * and getDouble returns 0.0.
	 */
	public int getInt(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		return config.getInt(path);
	}
	public boolean getBoolean(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		return config.getBoolean(path);
	}
	public double getDouble(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		return config.getDouble(path);
	}
	/**
	 * Each entry is colour-translated into a new list.
	 */
	public ArrayList<String> getStringList(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		ArrayList<String> name = new ArrayList<String>();
		for(String nom : config.getStringList(path)) {
			nom = nom.replace("&", "§");
			name.add(nom);
		}
		return name;
	}
	public ArrayList<Integer> getIntegerList(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		ArrayList<Integer> name = new ArrayList<Integer>();
		for(int nom : config.getIntegerList(path)) {
			name.add(nom);
		}
		return name;
	}
	/**
	 * With false, getKeys lists only the direct children of the section. The top-level keys are
	 * listed when the path is the empty-string literal.
	 */
	public ArrayList<String> getKeys(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		ArrayList<String> list = new ArrayList<String>();
		if(path == "") {
			for(String section : config.getKeys(false)) {
				list.add(section);
			}
			return list;
		}
		else {
			for(String section : config.getConfigurationSection(path).getKeys(false)) {
				list.add(section);
			}
			return list;
		}
	}
	public boolean exist(String path, File file) {
		fichierConfig = new File("plugins" + File.separator + "Clicks" + File.separator + file);
		LoadConfig();
		return config.contains(path);
	}
}
