/*
 * Sends the plugin's English messages to a player or to the server console, with the same method
 * names and parameters as DE_Messages so callers can switch on Main.language alone. Texts use
 * Minecraft § color codes, and many start with the prefix copied from Main when the class is first
 * used. The MySQL messages read the prefix from Main at each call instead. The methods only format
 * and send text, and change no state.
 */
package de.galtanex.economysystem.messages;

import de.galtanex.economysystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class EN_Messages {
     public static void all_remove(final Player p, final OfflinePlayer target) {
        // target is an OfflinePlayer, so a name can be shown for a player who is not online.
        p.sendMessage(EN_Messages.prefix + "§aFrom the Account §8" + target.getName() + " §6ALL §ahas been deleted!");
    }
    public static void no_integer(final Player p) {
        p.sendMessage(EN_Messages.prefix + "§cThe value must be an integer!");
    }
    public static void add_message(final Player p, final OfflinePlayer target, final long money) {
        // The amount is printed as a long followed by $, so 250 appears as 250$.
        p.sendMessage(EN_Messages.prefix + "§aThe Player §8" + target.getName() + " §agot §6" + money + "$ ");
    }
    public static void set_message(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(EN_Messages.prefix + "§aThe account balance of the Player §8" + target.getName() + " §awas successfully set to §6" + money + "$§a!");
    }
    public static void min_zero(final Player p) {
        p.sendMessage("§cThe value must be at least 0!");
    }
    public static void remove_error(final Player p) {
        p.sendMessage(EN_Messages.prefix + "§cYou can't put a player's account balance into negative Numbers!");
    }
    public static void remove_success(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(EN_Messages.prefix + "§aThe Player §8" + target.getName() + " §asuccessfully removed §6" + money + "$§a!");
    }
    public static void get_message(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(EN_Messages.prefix + "§aThe Player §8" + target.getName() + " §acurrently owns §6" + money + "$§a!");
    }
    public static void wrong_usage_money(final Player p) {
        p.sendMessage(EN_Messages.prefix + "§cPlease use §6/money <add|set|remove|get> <playername> <amount> §c!");
    }
    public static void no_perms(final Player p) {
        p.sendMessage(EN_Messages.prefix + "§cYou can't do this, because you don't have the Permissions to do that!");
    }
    public static void min_one_api(final Player sendingPlayer) {
        sendingPlayer.sendMessage("§cThe value must be at least 1!");
    }
    public static void min_zero_api(final Player sendingPlayer) {
        sendingPlayer.sendMessage("§cThe value must be at least 0!");
    }
    public static void no_player() {
        // Console-only, like the German version, because callers reach it when the sender is not a
        // player.
        Bukkit.getConsoleSender().sendMessage("§cThis Command can only used by an Player!");
    }
    public static void plugin_load() {
        Bukkit.getConsoleSender().sendMessage(EN_Messages.prefix + "§aEconomySystem has been successfully started!");
    }
    public static void plugin_unload() {
        Bukkit.getConsoleSender().sendMessage(EN_Messages.prefix + "§cEconomySystem has been successfully shutdown!");
    }
    public static void never_played(final Player p, final OfflinePlayer target) {
        p.sendMessage("§cThe Player §6" + target.getName() + " §cwas never on this Server!");
    }
    public static void mysql_connect() {
        Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + "§aMySQL connected!");
    }
    public static void mysql_disconnect() {
        // The space before the color code puts a gap after the prefix, which mysql_connect does
        // not have.
        Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + " §cMySQL disconnected!");
    }
    public static void no_update() {
        Bukkit.getConsoleSender().sendMessage("§aThere is not a new update available!");
    }
    public static void new_update() {
        Bukkit.getConsoleSender().sendMessage("§cThere is a new update available!");
    }
    public static void pay_player(Player p, long money, Player target) {
        // Shown to the payer; pay_target sends the matching line to the receiver, and PayCommand
        // calls them in that order, around the credit.
        p.sendMessage("§aYou have successfully given §6" + money + "$ §ato the player§5" + target.getName() + " §a!");
    }
    public static void pay_target(Player target, long money, Player p) {
        target.sendMessage("§aYou have successfully received §6" + money + "$ §afrom the player §5" + p.getName() + " §a!");
    }
    public static void not_online(Player p) {
        p.sendMessage("§cThis player is currently not online!");
    }
    public static void wrong_usage_pay(Player p) {
        p.sendMessage("§cPlease use §6/pay <playername> <amount> §c!");
    }
    public static void max_value(Player p) {
        // Takes only the recipient; the text names no player or amount.
        p.sendMessage("§cThe player has reached the highest amount of money!");
    }
    /**
     * Filled when the class is first initialized, so Main.getInstance() and its prefix must be
     * ready before any method here is called; later changes to Main.prefix are not seen by the
     * methods that use this field.
     */
    private static final String prefix = Main.getInstance().prefix;
}
