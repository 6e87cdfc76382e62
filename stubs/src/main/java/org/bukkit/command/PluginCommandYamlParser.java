// Stand-in for the Bukkit server API (no registry serves it): only what EconomySystem calls, with real kinds and signatures.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {

    /** The commands that the plug-in's plugin.yml declares. */
    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
            if (usage != null) {
                command.setUsage(usage.toString());
            }
            commands.add(command);
        }
        return commands;
    }
}
