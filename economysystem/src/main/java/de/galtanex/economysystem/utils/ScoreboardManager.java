/*
 * Builds a new scoreboard on every call, with one sidebar objective whose line shows the player's
 * balance from MoneyAPI. It puts that board on the player in place of the previous one, so callers
 * redraw it after each change.
 */
package de.galtanex.economysystem.utils;

import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.money.MoneyAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The sidebar with the player's balance (beta, on when "BETA-enable-scoreboard" is true).
 */
public class ScoreboardManager {

    public static void updateScoreboard(Player p) {
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = board.registerNewObjective("money", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName("§6EconomySystem");
        if (Main.language.equals("DE")) {
            // A player without a row shows -1; with a language other than DE or EN the sidebar has
            // a title and no line.
            objective.getScore("§aKontostand:").setScore(MoneyAPI.getMoney(p.getUniqueId()));
        } else if (Main.language.equals("EN")) {
            objective.getScore("§aBalance:").setScore(MoneyAPI.getMoney(p.getUniqueId()));
        }
        p.setScoreboard(board);
    }
}
