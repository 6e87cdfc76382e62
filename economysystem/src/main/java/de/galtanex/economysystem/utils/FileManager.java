/*
 * Reads and writes three YAML files in Main's data folder. Each setStandard method loads a file,
 * adds each default whose path is absent and saves it back. The read methods load afresh and copy
 * values into static fields of Main, MySQL, PayCommand and MoneyCommand, so they run after the
 * matching setStandard to see the defaults. Only config.yml stays in memory, from readConfig on.
 */
package de.galtanex.economysystem.utils;

import de.galtanex.economysystem.commands.MoneyCommand;
import de.galtanex.economysystem.commands.PayCommand;
import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.mysql.MySQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * config.yml, mysql.yml and permissions.yml in the plugin's data folder. The setStandard methods
 * add only the keys that are missing, so edited values stay.
 */
public class FileManager {

    private static FileConfiguration config;

    public static void setStandardConfig() {
        FileConfiguration cfg = load("config.yml");
        setDefault(cfg, "language", "EN");
        setDefault(cfg, "prefix", "§8[§6Economy§8] §r");
        setDefault(cfg, "BETA-enable-scoreboard", false);
        // Dotted paths become nested sections, written as lost-coins-on-death: with enable and
        // percentage under it.
        setDefault(cfg, "lost-coins-on-death.enable", true);
        setDefault(cfg, "lost-coins-on-death.percentage", 10);
        save(cfg, "config.yml");
    }

    public static void setStandardMySQL() {
        FileConfiguration cfg = load("mysql.yml");
        setDefault(cfg, "host", "localhost");
        setDefault(cfg, "port", 3306);
        setDefault(cfg, "database", "test");
        setDefault(cfg, "username", "root");
        setDefault(cfg, "password", "");
        save(cfg, "mysql.yml");
    }

    public static void setStandardPermissions() {
        FileConfiguration cfg = load("permissions.yml");
        setDefault(cfg, "pay", "economy.pay");
        setDefault(cfg, "money", "economy.money");
        save(cfg, "permissions.yml");
    }

    public static void readConfig() {
        config = load("config.yml");
        Main.getInstance().prefix = config.getString("prefix");
    }

    public static void readMySQL() {
        FileConfiguration cfg = load("mysql.yml");
        MySQL.host = cfg.getString("host");
        MySQL.port = cfg.getInt("port");
        MySQL.database = cfg.getString("database");
        MySQL.username = cfg.getString("username");
        MySQL.password = cfg.getString("password");
    }

    public static void readPermissions() {
        FileConfiguration cfg = load("permissions.yml");
        PayCommand.pay_perm = cfg.getString("pay");
        MoneyCommand.money_perm = cfg.getString("money");
    }

    public static FileConfiguration getConfigFileConfiguration() {
        // Null until readConfig runs; later edits to config.yml are not seen until it runs again.
        return config;
    }

    private static File getFile(String name) {
        return new File(Main.getInstance().getDataFolder(), name);
    }

    private static FileConfiguration load(String name) {
        // loadConfiguration gives an empty configuration for an absent file, so on first start
        // every default is added.
        return YamlConfiguration.loadConfiguration(getFile(name));
    }

    private static void setDefault(FileConfiguration cfg, String path, Object value) {
        // Any value already at the path is kept, even one of another type: a config.yml holding
        // only language: DE keeps it and gains the other four keys.
        if (!cfg.contains(path)) {
            cfg.set(path, value);
        }
    }

    private static void save(FileConfiguration cfg, String name) {
        try {
            cfg.save(getFile(name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
