/*
 * When the config enables it, a player's death cuts their balance by a configured percentage. The
 * current balance is read through MoneyAPI, but the new value is written directly to the money
 * table over MySQL.con, keyed by the player's UUID.
 */
package de.galtanex.economysystem.listeners;

import de.galtanex.economysystem.money.MoneyAPI;
import de.galtanex.economysystem.mysql.MySQL;
import de.galtanex.economysystem.utils.FileManager;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    @EventHandler
    public void onPlayerDead(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (FileManager.getConfigFileConfiguration().getBoolean("lost-coins-on-death.enable")) {
            int currentcoins = MoneyAPI.getMoney(p.getUniqueId());
            double percentage = FileManager.getConfigFileConfiguration().getDouble("lost-coins-on-death.percentage");
            // The config gives a whole percentage, for example 25, which becomes the factor 0.25.
            double final_percentage = percentage / 100;
            int newcoins;
            // A zero balance is skipped, so no database write happens at all.
            if (currentcoins != 0) {
                if(final_percentage == 1.0){
                    newcoins = 0;
                }else {
                    // The int cast truncates toward zero: 99 coins at 25% gives 99 - 24.75 =
                    // 74.25, which stores 74.
                    newcoins = (int) (currentcoins - final_percentage * currentcoins);
                }
                // Try-with-resources closes the statement. An SQL error is only printed, so the
                // death goes ahead with the balance unchanged.
                try (PreparedStatement ps = MySQL.con.prepareStatement("UPDATE money SET value = ? WHERE uuid = ?")) {
                    ps.setInt(1, newcoins);
                    ps.setString(2, p.getUniqueId().toString());

                    ps.executeUpdate();
                } catch (SQLException e2) {
                    e2.printStackTrace();
                }

            }
        }
    }
}
