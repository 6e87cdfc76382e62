/*
 * Handles /pay, moving a whole-number amount from the sending player to another online player, and
 * suggests completions for its two arguments. onCommand runs its checks in a fixed order: the
 * sender must be a player, hold pay_perm, give exactly two arguments, name an online target and
 * give a positive int no larger than their balance. The first failing check sends one message and
 * ends the call. On success MoneyAPI debits the sender before crediting the target, and each side
 * gets a confirmation. Every message goes through DE_Messages or EN_Messages, chosen by
 * Main.language, so any other language value sends nothing.
 */
package de.galtanex.economysystem.commands;

import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.messages.DE_Messages;
import de.galtanex.economysystem.messages.EN_Messages;
import de.galtanex.economysystem.money.MoneyAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class PayCommand implements CommandExecutor, TabCompleter {

    /**
     * Permission node checked before any argument is read; it is public static and assigned
     * outside this class, so it must hold a value before the first /pay runs.
     */
    public static String pay_perm;

    /**
     * Always returns true, so Bukkit never prints the command's usage text from plugin.yml; every
     * error is reported through the message classes instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission(pay_perm)) {
                if (args.length == 2) {
                    // Only online players are found here; a null result means the named player is
                    // not online, and the else branch below reports that with not_online.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target != null) {
                        int money;
                        try {
                            // Anything that is not a plain int, such as "abc", "2.5" or
                            // "3000000000" (beyond int range), lands in the catch and ends the
                            // command with no_integer.
                            money = Integer.parseInt(args[1]);
                        } catch (NumberFormatException e) {
                            if (Main.language.equals("DE")) {
                                DE_Messages.no_integer(p);
                            } else if (Main.language.equals("EN")) {
                                EN_Messages.no_integer(p);
                            }
                            return true;
                        }
                        // Amounts below 1, such as "0" or "-50", stop here, so only positive sums
                        // reach MoneyAPI.
                        if (money < 1) {
                            if (Main.language.equals("DE")) {
                                DE_Messages.min_one_api(p);
                            } else if (Main.language.equals("EN")) {
                                EN_Messages.min_one_api(p);
                            }
                            return true;
                        }
                        // An overdraft is refused by removeMoney, so it must not reach addMoney either.
                        if (money > MoneyAPI.getMoney(p.getUniqueId())) {
                            if (Main.language.equals("DE")) {
                                DE_Messages.remove_error(p);
                            } else if (Main.language.equals("EN")) {
                                EN_Messages.remove_error(p);
                            }
                            return true;
                        }
                        // The debit comes before the credit. An amount equal to the balance, such
                        // as 100 out of 100, gets this far, because the check above refuses only
                        // money greater than the balance.
                        MoneyAPI.removeMoney(p.getUniqueId(), money, p, false);
                        if (Main.language.equals("DE")) {
                            DE_Messages.pay_player(p, money, target);
                        } else if (Main.language.equals("EN")) {
                            EN_Messages.pay_player(p, money, target);
                        }
                        MoneyAPI.addMoney(target.getUniqueId(), money, p);
                        if (Main.language.equals("DE")) {
                            DE_Messages.pay_target(target, money, p);
                        } else if (Main.language.equals("EN")) {
                            EN_Messages.pay_target(target, money, p);
                        }
                    } else
                    if (Main.language.equals("DE")) {
                        DE_Messages.not_online(p);
                    } else if (Main.language.equals("EN")) {
                        EN_Messages.not_online(p);
                    }
                } else {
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
            if (Main.language.equals("DE")) {
                DE_Messages.no_player();
            } else if (Main.language.equals("EN")) {
                EN_Messages.no_player();
            }
        }
        return true;
    }

    /**
     * Builds the candidates for the argument being typed, then keeps those that start with it,
     * case-sensitively. Typing "10" as the amount keeps 10, 100 and 1000, while "100" keeps 100
     * and 1000. A third argument gets no candidates.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        List<String> list = new ArrayList<>();
        // Guards the args[args.length - 1] lookup below, which would fail on an empty array.
        if (args.length == 0) {
            return list;
        }
        if (args.length == 1) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                list.add(players.getName());
            }
        } else if (args.length == 2) {
            list.add("10");
            list.add("100");
            list.add("1000");
        }
        List<String> completerlist = new ArrayList<>();
        String currentarg = args[args.length - 1];
        for (String s : list) {
            if (s.startsWith(currentarg)) {
                completerlist.add(s);
            }
        }
        return completerlist;
    }
}
