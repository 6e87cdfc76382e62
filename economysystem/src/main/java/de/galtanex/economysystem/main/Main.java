/*
 * Acts as the plugin entry point. onEnable stores the instance, writes and reads the config files,
 * and sets the language. Only when the language setup returns true does it connect to MySQL, and
 * only once connected does it register listeners and commands, print the load message and ask the
 * update checker for the latest version. A failed connection disables the plugin. onDisable closes
 * the connection and prints the unload message.
 */
package de.galtanex.economysystem.main;

import de.galtanex.economysystem.commands.MoneyCommand;
import de.galtanex.economysystem.commands.PayCommand;
import de.galtanex.economysystem.listeners.PlayerDeathListener;
import de.galtanex.economysystem.listeners.PlayerJoinListener;
import de.galtanex.economysystem.messages.DE_Messages;
import de.galtanex.economysystem.messages.EN_Messages;
import de.galtanex.economysystem.mysql.MySQL;
import de.galtanex.economysystem.utils.FileManager;
import de.galtanex.economysystem.utils.LanguageConfigurator;
import de.galtanex.economysystem.utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // This must run first, because the message classes copy Main.getInstance().prefix when
        // they are first loaded.
        instance = this;
        createFiles();
        LanguageConfigurator.setLanguage();
        // When this returns false, nothing below runs, so the plugin stays enabled without a
        // database, listeners or commands.
        if (LanguageConfigurator.setLanguage()) {
            setupMySQL();
            if (MySQL.isConnected()) {
                registerEvents();
                registerCommands();
                if (language.equals("DE")) {
                    DE_Messages.plugin_load();
                } else if (language.equals("EN")) {
                    EN_Messages.plugin_load();
                }
                // The callback compares the plugin's declared version case-insensitively with the
                // fetched one, and any difference counts as a new update.
                new UpdateChecker(this, 91483).getVersion(version -> {
                    if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                        if (language.equals("DE")) {
                            DE_Messages.no_update();
                        } else if (language.equals("EN")) {
                            EN_Messages.no_update();
                        }

                    } else {
                        if (language.equals("DE")) {
                            DE_Messages.new_update();
                        } else if (language.equals("EN")) {
                            EN_Messages.new_update();
                        }

                    }
                });
                UpdateChecker.start_checker();
            } else {
                // This message is sent without the prefix and in English whatever the language
                // setting.
                Bukkit.getConsoleSender().sendMessage("§cFATAL ERROR: DID NOT CONNECT TO MYSQL DATABASE!");
                Bukkit.getPluginManager().disablePlugin(getInstance());
            }
        }
    }

    @Override
    public void onDisable() {
        MySQL.disconnect();
        // An unknown or unset language keeps the German message.
        if ("EN".equals(language)) {
            EN_Messages.plugin_unload();
        } else {
            DE_Messages.plugin_unload();
        }

    }

    public void registerEvents() {
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(), this);

    }

    public void registerCommands() {
        // Both commands must be declared in the plugin description, because getPluginCommand
        // returns null for undeclared names.
        Bukkit.getPluginCommand("money").setExecutor(new MoneyCommand());
        Bukkit.getPluginCommand("pay").setExecutor(new PayCommand());
    }

    public void setupMySQL() {
        MySQL.connect();
        MySQL.createTable();
    }

    public void createFiles() {
        FileManager.setStandardMySQL();
        FileManager.setStandardConfig();
        FileManager.setStandardPermissions();
        FileManager.readConfig();
        FileManager.readMySQL();
        FileManager.readPermissions();
    }

    public static Main getInstance() {
        return instance;
    }

    /**
     * The message classes read this prefix. Nothing in this class assigns it.
     */
    public String prefix;

    private static Main instance;
    /**
     * Every message dispatch compares this against "DE" and "EN". It is assigned outside this
     * class.
     */
    public static String language;

}
