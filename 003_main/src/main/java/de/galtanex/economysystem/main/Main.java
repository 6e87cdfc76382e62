/*
 * Plugin entry point that, on enable, writes and reads the config and MySQL files, connects to
 * MySQL, creates the table, and registers the join listener and the money command; on disable it
 * disconnects from MySQL.
 */
package de.galtanex.economysystem.main;

import de.galtanex.economysystem.commands.MoneyCommand;
import de.galtanex.economysystem.listeners.PlayerJoinListener;
import de.galtanex.economysystem.mysql.MySQL;
import de.galtanex.economysystem.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Set first in onEnable, so getInstance returns null until the plugin is enabled.
	 */
	private static Main instance;
	
	public String prefix;
	
	public void onEnable() {
		instance = this;
		createFiles();
		setupMySQL();
		registerEvents();
		// Bukkit returns null here unless the money command is declared in the plugin's
		// description file.
		Bukkit.getPluginCommand("money").setExecutor(new MoneyCommand());
		Bukkit.getConsoleSender().sendMessage(this.prefix + "§aEconomySystem wurde erfolgreich gestartet!");
	}
	
	public void onDisable() {
		MySQL.disconnect();
		Bukkit.getConsoleSender().sendMessage(this.prefix + "§cEconomySystem wurde erfolgreich heruntergefahren!");
	}
	
	public void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
	}
	
	public void setupMySQL() {
		MySQL.connect();
		MySQL.createTable();
	}
	
	public void createFiles() {
		FileManager.setStandardMySQL();
		FileManager.setStandardConfig();
		FileManager.readConfig();
		FileManager.readMySQL();
	}

	public static Main getInstance() {
		return instance;
	}
}
