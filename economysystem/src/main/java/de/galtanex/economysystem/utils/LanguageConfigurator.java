/*
 * Reads the "language" setting from the config file and stores it in Main.language if it is
 * exactly DE or EN; any other value, including lowercase or missing, disables the plugin.
 */
package de.galtanex.economysystem.utils;

import de.galtanex.economysystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class LanguageConfigurator {


    public static boolean setLanguage() {
        FileConfiguration cfg = FileManager.getConfigFileConfiguration();

            if ("DE".equals(cfg.getString("language")) || "EN".equals(cfg.getString("language"))) {
                Main.language = cfg.getString("language");
            } else {
                Bukkit.getConsoleSender().sendMessage("§cFATAL ERROR: UNKNOWN LANGUAGE SELECTED");
                Bukkit.getPluginManager().disablePlugin(Main.getInstance());
                // False is returned only after the plugin has been disabled.
                return false;
            }

        return true;
    }
}
