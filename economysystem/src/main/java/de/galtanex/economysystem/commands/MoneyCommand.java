/*
 * Runs the /money command. It checks, in order, that the sender is a player, holds money_perm,
 * gave an accepted argument shape and named someone who has played before, then reads or changes
 * that balance through MoneyAPI. Every reply is picked by Main.language, so a language other than
 * DE or EN sends no message. After a successful change the target's sidebar is redrawn when
 * enabled and the target is online.
 */
package de.galtanex.economysystem.commands;

import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.messages.DE_Messages;
import de.galtanex.economysystem.messages.EN_Messages;
import de.galtanex.economysystem.money.MoneyAPI;
import de.galtanex.economysystem.utils.FileManager;
import de.galtanex.economysystem.utils.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /money <add|set|remove|get> <player> [amount] on any player who has played before,
 * online or not. Only players can use it, and only with the permission held in money_perm.
 */
public class MoneyCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders are refused before the permission or the arguments are looked at.
        if (!(sender instanceof Player)) {
            if (Main.language.equals("DE")) {
                DE_Messages.no_player();
            } else if (Main.language.equals("EN")) {
                EN_Messages.no_player();
            }
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission(money_perm)) {
            if (Main.language.equals("DE")) {
                DE_Messages.no_perms(p);
            } else if (Main.language.equals("EN")) {
                EN_Messages.no_perms(p);
            }
            return true;
        }
        // Lowercasing makes the subcommand case-insensitive; with no arguments sub is empty and
        // fails the shape check below.
        String sub = args.length > 0 ? args[0].toLowerCase() : "";
        // Only two shapes pass: get with exactly two arguments, or add, set or remove with exactly
        // three. So "/money add Alex" and "/money give Alex 5" both get the usage message.
        if (!(args.length == 2 && sub.equals("get"))
                && !(args.length == 3 && (sub.equals("add") || sub.equals("set") || sub.equals("remove")))) {
            if (Main.language.equals("DE")) {
                DE_Messages.wrong_usage_money(p);
            } else if (Main.language.equals("EN")) {
                EN_Messages.wrong_usage_money(p);
            }
            return true;
        }
        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
        // getOfflinePlayer gives an object for any name, so hasPlayedBefore is what turns away
        // names never seen.
        if (!target.hasPlayedBefore()) {
            if (Main.language.equals("DE")) {
                DE_Messages.never_played(p, target);
            } else if (Main.language.equals("EN")) {
                EN_Messages.never_played(p, target);
            }
            return true;
        }
        // get changes nothing, so it returns before the sidebar update.
        if (sub.equals("get")) {
            if (Main.language.equals("DE")) {
                DE_Messages.get_message(p, target, MoneyAPI.getMoney(target.getUniqueId()));
            } else if (Main.language.equals("EN")) {
                EN_Messages.get_message(p, target, MoneyAPI.getMoney(target.getUniqueId()));
            }
            return true;
        }
        // The word all, in any case, is handled before parsing, so it never reaches
        // Integer.parseInt; MoneyAPI gets amount 0 with the last flag true, and no balance check
        // is made here.
        if (sub.equals("remove") && args[2].equalsIgnoreCase("all")) {
            MoneyAPI.removeMoney(target.getUniqueId(), 0, p, true);
            if (Main.language.equals("DE")) {
                DE_Messages.all_remove(p, target);
            } else if (Main.language.equals("EN")) {
                EN_Messages.all_remove(p, target);
            }
        } else {
            int money;
            try {
                // Text such as "x", "1.5" or a number outside the int range, like 3000000000, ends
                // here with no_integer.
                money = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                if (Main.language.equals("DE")) {
                    DE_Messages.no_integer(p);
                } else if (Main.language.equals("EN")) {
                    EN_Messages.no_integer(p);
                }
                return true;
            }
            // add checks its own range in MoneyAPI; set and remove refuse negatives here, since
            // setMoney inserts a missing row without a check.
            if (money < 0 && !sub.equals("add")) {
                if (Main.language.equals("DE")) {
                    DE_Messages.min_zero(p);
                } else if (Main.language.equals("EN")) {
                    EN_Messages.min_zero(p);
                }
                return true;
            }
            // add and set hand p to MoneyAPI and send no reply here, while remove answers below.
            if (sub.equals("add")) {
                MoneyAPI.addMoney(target.getUniqueId(), money, p);
            } else if (sub.equals("set")) {
                MoneyAPI.setMoney(target.getUniqueId(), money, p);
            } else if (money > MoneyAPI.getMoney(target.getUniqueId())) {
                if (Main.language.equals("DE")) {
                    DE_Messages.remove_error(p);
                } else if (Main.language.equals("EN")) {
                    EN_Messages.remove_error(p);
                }
                return true;
            } else {
                MoneyAPI.removeMoney(target.getUniqueId(), money, p, false);
                if (Main.language.equals("DE")) {
                    DE_Messages.remove_success(p, target, money);
                } else if (Main.language.equals("EN")) {
                    EN_Messages.remove_success(p, target, money);
                }
            }
        }
        // Reached only after add, set or remove. The flag comes from the configuration last loaded
        // by FileManager.readConfig, and getPlayer is null for an offline target, which then gets
        // no sidebar.
        if (FileManager.getConfigFileConfiguration().getBoolean("BETA-enable-scoreboard")) {
            if (target.getPlayer() != null) {
                ScoreboardManager.updateScoreboard(target.getPlayer());
            }
        }
        return true;
    }

    /**
     * Set from the money key of permissions.yml by FileManager.readPermissions; economy.money by
     * default.
     */
    public static String money_perm;
}
