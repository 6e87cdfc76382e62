/*
 * Sends the English text for each plugin reply, either to a given player or to the server console,
 * as prefix plus text with § formatting codes and any inserted name or amount. Its methods share
 * names and parameters with DE_Messages, so callers switch between the two on Main.language alone.
 */
package de.galtanex.economysystem.messages;

import de.galtanex.economysystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class EN_Messages {

    /**
     * This is fixed when the class first loads, so Main's instance and prefix must exist by then,
     * and later prefix changes are not picked up.
     */
    private static final String prefix = Main.getInstance().prefix;

    public static void all_remove(Player p, OfflinePlayer target) {
        // Unlike the German version, this reply stays on a single chat line.
        p.sendMessage(prefix + "§aFrom the Account §8" + target.getName() + " §6ALL §ahas been deleted!");
    }
    public static void no_integer(Player p) {
        p.sendMessage(prefix + "§cThe value must be an integer!");
    }

    public static void add_message(Player p, OfflinePlayer target, int money) {
        // The amount ends the message, followed only by a trailing space.
        p.sendMessage(prefix + "§aThe Player §8" + target.getName() + " §agot §6" + money + "$ ");
    }

    public static void set_message(Player p, OfflinePlayer target, int money) {
        p.sendMessage(prefix + "§aThe account balance of the Player §8" + target.getName() + " §awas successfully set to §6" + money + "$§a!");
    }

    public static void min_zero(Player p) {
        p.sendMessage(prefix + "§cThe value must be at least 0!");
    }

    public static void remove_error(Player p) {
        p.sendMessage(prefix+"§cYou can't put a player's account balance into negative Numbers!");
    }

    public static void remove_success(Player p, OfflinePlayer target, int money) {
        p.sendMessage(prefix + "§aThe Player §8" + target.getName() + " §asuccessfully removed §6" + money + "$§a!");
    }

    public static void get_message(Player p, OfflinePlayer target, int money) {
        p.sendMessage(prefix + "§aThe Player §8" + target.getName() + " §acurrently owns §6" + money + "$§a!");
    }

    public static void wrong_usage_money(Player p) {
        p.sendMessage(prefix + "§cPlease use §6/money <add|set|remove|get> <playername> <amount> §c!");
    }

    public static void no_perms(Player p) {
        p.sendMessage(prefix + "§cYou can't do this, because you don't have the Permissions to do that!");
    }

    /**
     * The command sender receives this, with the same text as min_zero_api apart from the bound.
     */
    public static void min_one_api(Player sendingPlayer) {
        sendingPlayer.sendMessage(prefix + "§cThe value must be at least 1!");
    }

    public static void min_zero_api(Player sendingPlayer) {
        sendingPlayer.sendMessage(prefix + "§cThe value must be at least 0!");
    }

    /**
     * This goes to the server console because the command came from a non-player.
     */
    public static void no_player() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§cThis Command can only used by an Player!");
    }

    public static void plugin_load() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§aEconomySystem has been successfully started!");
    }

    public static void plugin_unload() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§cEconomySystem has been successfully shutdown!");
    }

    /**
     * The name is taken from the OfflinePlayer record, which also covers players who are not
     * online.
     */
    public static void never_played(Player p, OfflinePlayer target) {
        p.sendMessage(prefix + "§cThe Player §6" + target.getName() + " §cwas never on this Server!");
    }

    /**
     * This uses the cached prefix, whereas the German counterpart reads Main's prefix on each
     * call.
     */
    public static void mysql_connect() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§aMySQL connected!");
    }

    public static void mysql_disconnect() {
        // The space after the prefix is part of the text.
        Bukkit.getConsoleSender().sendMessage(prefix + " §cMySQL disconnected!");
    }

    public static void no_update() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§aThere is not a new update available!");
    }

    public static void new_update(){
        Bukkit.getConsoleSender().sendMessage(prefix + "§cThere is a new update available!");
    }

    public static void pay_player(Player p, int money, Player target){
        // The payer receives this: the amount comes first, followed by the recipient's name.
        p.sendMessage(prefix + "§aYou have successfully given §6" + money + "$ §ato the player§5" + target.getName() + " §a!");
    }

    public static void pay_target(Player target, int money, Player p){
        // The recipient is the first argument and receives the message, and the payer's name is
        // inserted into it.
        target.sendMessage(prefix + "§aYou have successfully received §6" + money + "$ §afrom the player §5" + p.getName() + " §a!");
    }

    public static void not_online(Player p){
        p.sendMessage(prefix +"§cThis player is currently not online!");
    }

    public static void wrong_usage_pay(Player p){
        p.sendMessage(prefix + "§cPlease use §6/pay <playername> <amount> §c!");
    }

    public static void max_value(Player p) {
        // The limit is stated only in this message; no check here applies it.
        p.sendMessage(prefix + "§cA player can own at most 2000000000$!");
    }
}
