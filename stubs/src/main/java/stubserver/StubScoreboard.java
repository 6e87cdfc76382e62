// Stand-in for the Bukkit server's scoreboards (part of the stand-in server): one objective a board.
package stubserver;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

final class StubScoreboard implements Scoreboard, Objective {

    private volatile String title;
    private volatile DisplaySlot slot;
    private final Map<String, Integer> scores = new ConcurrentHashMap<>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        title = name;
        return this;
    }

    @Override
    public void setDisplayName(String displayName) {
        title = displayName;
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    @Override
    public Score getScore(String entry) {
        return score -> scores.put(entry, score);
    }

    /** Prints the sidebar, when this board shows one: its title, then each entry with its score. */
    void printSidebar(PrintStream out) {
        if (slot == DisplaySlot.SIDEBAR) {
            out.println(title);
            scores.forEach((entry, score) -> out.println(entry + " " + score));
        }
    }
}
