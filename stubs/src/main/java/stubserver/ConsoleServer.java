// Stand-in for a Bukkit server, the host program that no registry serves: a console that loads plug-in jars,
// plays players and events from standard input, and answers the update API locally. See README.md.
package stubserver;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Usage: java -jar server.jar PLUGIN.jar... Each plug-in's data folder is plugins/NAME/ under the working folder.
 * Console lines: join NAME, quit NAME, perm NAME PERMISSION ("*" grants all), NAME /COMMAND [ARGS], /COMMAND [ARGS],
 * tab NAME /COMMAND [ARGS], die NAME, board NAME, stop.
 */
public final class ConsoleServer implements Server, PluginManager {

    private static final String UPDATE_API = "https://api.spigotmc.org/legacy/update.php";

    private final PrintStream out;
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final StubScheduler scheduler = new StubScheduler();
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();
    private final Map<Listener, Plugin> listeners = new ConcurrentHashMap<>();
    private final Map<String, StubPlayer> players = new ConcurrentHashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private ConsoleServer(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(out);
        logTo(out);
        // Every http and https URL goes to answerLocally, so plug-ins reach no real network here,
        // unlike on a real server.
        URL.setURLStreamHandlerFactory(protocol -> protocol.startsWith("http") ? new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return answerLocally(url);
            }
        } : null);
        ConsoleServer server = new ConsoleServer(out);
        Bukkit.setServer(server);
        for (String file : args) {
            server.plugins.add(server.loader.loadPlugin(new File(file)));
        }
        for (Plugin plugin : server.plugins) {
            for (Command command : PluginCommandYamlParser.parse(plugin)) {
                server.commands.put(command.getName().toLowerCase(), (PluginCommand) command);
            }
            server.loader.enablePlugin(plugin);
        }
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** The update API answers with the system property update.version; without it, or for any other address, as with no network. */
    private static URLConnection answerLocally(URL url) throws IOException {
        String version = System.getProperty("update.version");
        if (version == null || !url.toString().startsWith(UPDATE_API + "?")) {
            throw new UnknownHostException(url.getHost());
        }
        return new URLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(version.getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private static void logTo(PrintStream out) {
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] [" + record.getLoggerName() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** Reads console lines on a thread of its own; this thread handles them between ticks, 20 a second. */
    private void run(BufferedReader in) throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (true) {
            String line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS);
            if (line == null) {
                scheduler.tick();
                nextTick += TimeUnit.MILLISECONDS.toNanos(50);
            } else if (line.trim().equals("stop")) {
                break;
            } else if (!line.trim().isEmpty()) {
                handle(line);
            }
        }
        scheduler.shutdown();
        for (Plugin plugin : plugins) {
            disablePlugin(plugin);
        }
    }

    private void handle(String line) {
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
            return;
        }
        String[] words = line.split(" ", 3);
        if (words.length >= 2 && words[1].startsWith("/")) {
            StubPlayer player = player(words[0]);
            if (player.online) {
                dispatch(player, line.substring(words[0].length() + 2));
            } else {
                out.println(words[0] + " is not online");
            }
            return;
        }
        StubPlayer player = words.length >= 2 ? player(words[1]) : null;
        String rest = words.length == 3 ? words[2] : "";
        switch (player == null ? "" : words[0]) {
            case "join":
                player.online = true;
                callEvent(new PlayerJoinEvent(player));
                player.playedBefore = true;
                break;
            case "quit":
                // Going offline fires no event here, whereas Bukkit calls PlayerQuitEvent, so
                // listeners never see a player quit.
                player.online = false;
                break;
            case "perm":
                player.permissions.add(rest);
                break;
            case "die":
                callEvent(new PlayerDeathEvent(player));
                break;
            case "board":
                if (player.scoreboard instanceof StubScoreboard) {
                    ((StubScoreboard) player.scoreboard).printSidebar(out);
                }
                break;
            case "tab":
                String[] args = rest.replaceFirst("^/", "").split(" ", -1);
                PluginCommand command = command(args[0]);
                if (command != null) {
                    out.println(command.tabComplete(player, args[0], Arrays.copyOfRange(args, 1, args.length)));
                }
                break;
            default:
                out.println("Unknown line: " + line);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        PluginCommand command = command(args[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    /** A command of an enabled plug-in, or null. */
    private PluginCommand command(String label) {
        PluginCommand command = commands.get(label.toLowerCase());
        // A command of a disabled plug-in reads as unknown here; Bukkit still finds it and refuses
        // to run it because its plug-in is disabled.
        return command != null && command.getPlugin().isEnabled() ? command : null;
    }

    private void callEvent(Object event) {
        for (Map.Entry<Listener, Plugin> entry : listeners.entrySet()) {
            // Handlers run in no set order, with no priorities or ignoreCancelled, and only public
            // methods are found; Bukkit sorts handlers by priority and also calls non-public
            // handlers that the listener class declares.
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** The player of that name, known from now on, online or not. */
    private StubPlayer player(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new StubPlayer(name, StubPlayer.offlineId(name), out));
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return StubScoreboard::new;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(player -> player.online).collect(Collectors.toList());
    }

    @Override
    public Player getPlayer(String name) {
        StubPlayer player = players.get(name.toLowerCase());
        // Only the exact name, in any letter case, finds a player here; Bukkit's getPlayer(String)
        // also falls back to an online player whose name starts with the given text.
        return player != null && player.online ? player : null;
    }

    @Override
    public Player getPlayer(UUID id) {
        return getOnlinePlayers().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return player(name);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst()
                .orElseGet(() -> new StubPlayer(null, id, out));
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /** Calls onDisable once, on an enabled plug-in, and drops its listeners. */
    @Override
    public void disablePlugin(Plugin plugin) {
        loader.disablePlugin(plugin);
        listeners.values().removeIf(owner -> owner == plugin);
    }
}
