/*
 * Runs the pay command, which lets a player move a positive whole amount from their own balance to
 * an online player through MoneyAPI. The checks run in a fixed order: the sender must be a player,
 * hold the permission named by pay_perm, give exactly two arguments, name an online target, give a
 * parsable amount of at least 1, and have at least that balance. Every reply is chosen from
 * DE_Messages or EN_Messages by Main.language, and any other language value sends nothing. Tab
 * completion offers online player names first, then sample amounts, filtered by what has been
 * typed.
 */
package de.galtanex.economysystem.commands;

import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.messages.DE_Messages;
import de.galtanex.economysystem.messages.EN_Messages;
import de.galtanex.economysystem.money.MoneyAPI;
import de.galtanex.economysystem.utils.FileManager;
import de.galtanex.economysystem.utils.ScoreboardManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class PayCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission(pay_perm)) {
                switch (args.length) {
                    case 2:
                        // Only players who are online resolve here, and a null result leads to the
                        // not-online reply in the else branch.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            int money;
                            try {

                                // Decimals and values outside the int range fail here, for example
                                // "12.5" or "3000000000", and produce the no-integer reply without
                                // touching any balance.
                                money = Integer.parseInt(args[1]);
                            } catch (NumberFormatException e) {
                                if (Main.language.equals("DE")) {
                                    DE_Messages.no_integer(p);
                                } else if (Main.language.equals("EN")) {
                                    EN_Messages.no_integer(p);
                                }
                                return true;
                            }
                            // Zero and negative amounts are refused, so "/pay Bob -50" cannot draw
                            // money from the target.
                            if (money < 1) {
                                if (Main.language.equals("DE")) {
                                    DE_Messages.min_one_api(p);
                                } else if (Main.language.equals("EN")) {
                                    EN_Messages.min_one_api(p);
                                }
                                return true;
                            }
                            // The balance is checked before anything is withdrawn: a balance of 40
                            // and an amount of 50 is refused with no change to either account.
                            if (money > MoneyAPI.getMoney(p.getUniqueId())) {
                                if (Main.language.equals("DE")) {
                                    DE_Messages.remove_error(p);
                                } else if (Main.language.equals("EN")) {
                                    EN_Messages.remove_error(p);
                                }
                                return true;
                            }
                            // The sender is debited before the target is credited further down, so
                            // paying yourself removes the amount and then adds it back, for a net
                            // change of zero.
                            MoneyAPI.removeMoney(p.getUniqueId(), money, p, false);
                            // The config flag is read again on each check, so toggling it takes
                            // effect without a reload of this class.
                            if (FileManager.getConfigFileConfiguration().getBoolean("BETA-enable-scoreboard")) {
                                if (target.getPlayer() != null) {
                                    ScoreboardManager.updateScoreboard(p);
                                }
                            }
                            if (Main.language.equals("DE")) {
                                DE_Messages.pay_player(p, money, target);
                            } else if (Main.language.equals("EN")) {
                                EN_Messages.pay_player(p, money, target);
                            }
                            // The sender is passed along with the deposit, so MoneyAPI can address
                            // its own replies to the paying player.
                            MoneyAPI.addMoney(target.getUniqueId(), money, p);
                            if (FileManager.getConfigFileConfiguration().getBoolean("BETA-enable-scoreboard")) {
                                if (target.getPlayer() != null) {
                                    ScoreboardManager.updateScoreboard(target);
                                }
                            }
                            if (Main.language.equals("DE")) {
                                DE_Messages.pay_target(target, money, p);
                            } else if (Main.language.equals("EN")) {
                                EN_Messages.pay_target(target, money, p);
                            }
                        } else {
                            if (Main.language.equals("DE")) {
                                DE_Messages.not_online(p);
                            } else if (Main.language.equals("EN")) {
                                EN_Messages.not_online(p);
                            }
                        }
                        // Without this break, a handled two-argument call would fall into the
                        // usage reply below.
                        break;
                    // Any other argument count, for example "/pay Bob", gets the usage hint.
                    default:
                        if (Main.language.equals("DE")) {
                            DE_Messages.wrong_usage_pay(p);
                        } else if (Main.language.equals("EN")) {
                            EN_Messages.wrong_usage_pay(p);
                        }
                }
            } else {
                if (Main.language.equals("DE")) {
                    DE_Messages.no_perms(p);
                } else if (Main.language.equals("EN")) {
                    EN_Messages.no_perms(p);
                }
            }
        } else {
            // Console senders get the reply on the server console, because no_player writes there
            // rather than to the sender.
            if (Main.language.equals("DE")) {
                DE_Messages.no_player();
            } else if (Main.language.equals("EN")) {
                EN_Messages.no_player();
            }
        }
        // Every path sends its own message, so none returns false, which would add the usage line.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        ArrayList<String> list = new ArrayList<>();
        // Returning early here also guards the args[args.length - 1] read below from an empty
        // array.
        if (args.length == 0) {
            return list;
        }
        if (args.length == 1) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                list.add(players.getName());
            }
        } else if (args.length == 2) {
            // These are fixed sample amounts, and from the third argument on the list stays empty,
            // so no suggestions appear.
            list.add("10");
            list.add("100");
            list.add("1000");
        }
        ArrayList<String> completerlist = new ArrayList<>();
        String currentarg = args[args.length - 1];
        for (String s : list) {
            // The prefix match is case-sensitive, so "Al" keeps "Alex" but drops "alex", while an
            // empty current argument keeps every entry.
            if (s.startsWith(currentarg)) {
                completerlist.add(s);
            }
        }
        return completerlist;
    }

    /**
     * This holds the permission checked in onCommand. It is static and has no value assigned here,
     * so it must be set before the command is used.
     */
    public static String pay_perm;
}
