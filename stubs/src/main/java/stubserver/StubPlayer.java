// Stand-in for the Bukkit server's players (part of the stand-in server): a player played from the console.
package stubserver;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

/** Messages to the player are printed as "[name] message". */
final class StubPlayer implements Player {

    private final String name;
    private final UUID id;
    private final PrintStream out;
    final Set<String> permissions = ConcurrentHashMap.newKeySet();
    volatile boolean online;
    volatile boolean playedBefore;
    volatile Scoreboard scoreboard;

    StubPlayer(String name, UUID id, PrintStream out) {
        this.name = name;
        this.id = id;
        this.out = out;
    }

    /** The UUID a server in offline mode gives a name. */
    static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only perm lines grant permissions, and "*" matches any name, which Bukkit itself does
        // not do.
        return permissions.contains("*") || permissions.contains(permission);
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                // The component is printed as legacy text, so click and hover actions are lost.
                StubPlayer.this.sendMessage(component.toLegacyText());
            }
        };
    }
}
