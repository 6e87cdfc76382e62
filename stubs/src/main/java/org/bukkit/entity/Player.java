// Stand-in for the Bukkit server API (no registry serves it): only what EconomySystem calls, with real kinds and signatures.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender, OfflinePlayer {

    @Override
    String getName();

    void setScoreboard(Scoreboard scoreboard);

    Spigot spigot();

    class Spigot {

        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
