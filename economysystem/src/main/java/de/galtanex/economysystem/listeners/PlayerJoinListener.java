package de.galtanex.economysystem.listeners;

import de.galtanex.economysystem.money.MoneyAPI;
import de.galtanex.economysystem.utils.FileManager;
import de.galtanex.economysystem.utils.ScoreboardManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Opens an account at 0 for a player who has none, and shows the sidebar when it is enabled.
 */
public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // setMoney inserts a row only when getMoney finds none.
        if (MoneyAPI.getMoney(p.getUniqueId()) == -1) {
            MoneyAPI.setMoney(p.getUniqueId(), 0, p);
        }
        if (FileManager.getConfigFileConfiguration().getBoolean("BETA-enable-scoreboard")) {
            ScoreboardManager.updateScoreboard(p);
        }
    }
}
