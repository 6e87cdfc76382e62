/*
 * Bukkit entry point that starts and stops the economy plugin. onEnable stores the instance first,
 * because the message classes read its prefix, then runs the FileManager setup and the language
 * configuration. Only when LanguageConfigurator.setLanguage returns true does it connect MySQL,
 * register the join listener and the money and pay commands, and announce the load. The update
 * check and the checker start run whatever that result is. onDisable closes the MySQL connection
 * and then sends the unload message.
 */
package de.galtanex.economysystem.main;

import de.galtanex.economysystem.commands.MoneyCommand;
import de.galtanex.economysystem.commands.PayCommand;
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

    private static Main instance;
    /**
     * Language code read by every class. In the enable and command branches only "DE" and "EN"
     * select a message class, and any other value sends nothing.
     */
    public static String language;
    /**
     * Chat prefix that the message classes prepend; DE_Messages and EN_Messages copy it once, when
     * each class is first loaded.
     */
    public String prefix;

    @Override
    public void onEnable(){
        instance=this;
        createFiles();
        LanguageConfigurator.setLanguage();
        if (LanguageConfigurator.setLanguage()) {
            setupMySQL();
            registerEvents();
            registerCommands();
            if (language.equals("DE")) {
                DE_Messages.plugin_load();
            } else if (language.equals("EN")) {
                EN_Messages.plugin_load();
            }
        }
        // The callback compares the plugin.yml version with the version the checker reports,
        // ignoring case; any difference counts as a new update.
        new UpdateChecker(this, 91483).getVersion(version -> {
            if (getDescription().getVersion().equalsIgnoreCase(version)) {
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
    }

    @Override
    public void onDisable(){
        MySQL.disconnect();
        // An unknown or unset language keeps the German message.
        if ("EN".equals(language)) {
            EN_Messages.plugin_unload();
        } else {
            DE_Messages.plugin_unload();
        }
    }

    public void registerEvents(){
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
    }
    public void registerCommands(){
        // getPluginCommand returns null for a command missing from plugin.yml, so both commands
        // must be declared there. PayCommand's completions still work because Bukkit falls back to
        // an executor that implements TabCompleter.
        Bukkit.getPluginCommand("money").setExecutor(new MoneyCommand());
        Bukkit.getPluginCommand("pay").setExecutor(new PayCommand());
    }

    public void setupMySQL(){
        MySQL.connect();
        MySQL.createTable();
    }
    /**
     * All three setStandard calls run before any of the reads.
     */
    public void createFiles(){
        FileManager.setStandardMySQL();
        FileManager.setStandardConfig();
        FileManager.setStandardPermissions();
        FileManager.readConfig();
        FileManager.readMySQL();
        FileManager.readPermissions();
    }
    public static Main getInstance(){
        return instance;
    }
}
