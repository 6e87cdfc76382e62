/*
 * Asks the SpigotMC legacy update endpoint for the latest published version of a resource and
 * compares it, ignoring case, with the plugin's own version. getVersion fetches on an asynchronous
 * scheduler task and passes the first whitespace-delimited token to a consumer. start_checker
 * calls it once, and on a mismatch starts a repeating task that fetches again, warns the console
 * and every online player holding economy.news, and cancels itself once the versions match.
 */
package de.galtanex.economysystem.utils;

import de.galtanex.economysystem.main.Main;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateChecker {
	
	/**
	 * The plugin that owns the scheduled tasks and whose logger reports failed lookups.
	 */
	private final JavaPlugin plugin;
    private final int resourceId;
 
    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }
    
    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                // An empty response calls nothing, so the consumer is never invoked.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                // Network failures are only logged, and the consumer is not called.
                this.plugin.getLogger().info("Cannot look for updates: " + exception.getMessage());
            }
        });
    }
    
    public static void start_checker() {
    	// Resource id 91483 is the same one that appears in the download link below.
    	new UpdateChecker(Main.getInstance(), 91483).getVersion(version -> {
    	    if (!Main.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
    	        // keep reminding until the installed version matches the published one
    	        new BukkitRunnable() {
					
					// Scheduled with a first delay of 400 ticks and a period of 36000 ticks, which
					// is 20 seconds and then 30 minutes at the nominal 20 ticks per second.
					public void run() {
							new UpdateChecker(Main.getInstance(), 91483).getVersion(version -> {
				    	    if (!Main.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
				    	    	Bukkit.getConsoleSender().sendMessage("§cThere is a new update, you can download it here: §6https://www.spigotmc.org/resources/galtanex-economy-1-8-1-16-mysql-custom-permissions.91483/");
				    	    	// The players are reached on the main thread, not on the async worker.
				    	    	Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
				    	    	for (Player players : Bukkit.getOnlinePlayers()) {
				    	    	if (players.hasPermission("economy.news")) {
				    	    		players.sendMessage(Main.getInstance().prefix + "§cThere is a new update available!");
				    	    		// The gold CLICK part opens the plugin page when clicked and
				    	    		// shows Plugin Website on hover.
				    	    		TextComponent link = new TextComponent();
									link.setText("CLICK");
									link.setColor(ChatColor.GOLD);
									link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/galtanex-economy-1-8-1-16-mysql-custom-permissions.91483/"));
									link.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Plugin Website").create()));
									TextComponent text = new TextComponent();
									text.setText("Click to go to the plugin website: ");
									text.setColor(ChatColor.RED);
									// Added as an extra component, so the link keeps its own
									// colour and click action after the red text.
									text.addExtra(link);
									
									players.spigot().sendMessage(text);
				    	    	}
				    	    	}
				    	    	});
				    	  }
				    	    else {
				    	    	// Stops the repeating timer once the published version equals the
				    	    	// installed one.
				    	    	this.cancel();
				    	    }
							});
						
					}
				}.runTaskTimer(Main.getInstance(), 400L, 36000L);
    	    }
    	});
    }

}
