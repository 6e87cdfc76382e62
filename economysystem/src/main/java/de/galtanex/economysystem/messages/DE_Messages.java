/*
 * Sends the German text for each plugin reply, either to a given player or to the server console.
 * Each message is the shared prefix followed by text with § formatting codes and any player name
 * or amount passed in. EN_Messages has methods with the same names and parameters, and callers
 * pick between the two by Main.language.
 */
package de.galtanex.economysystem.messages;

import de.galtanex.economysystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class DE_Messages {

    /**
     * This is copied once, when the class is first used, so Main's instance and its prefix must
     * already be set by then, and later changes to the prefix are not seen here.
     */
    private static final String prefix = Main.getInstance().prefix;

    public static void all_remove(Player p, OfflinePlayer target) {
        // The embedded line break splits this reply over two chat lines.
        p.sendMessage(prefix + "§aVon dem Account des Spielers §8" + target.getName() + " §awurde erfolgreich\n" + " §6ALLES §aentfernt!");
    }
    public static void no_integer(Player p) {
        p.sendMessage(prefix + "§cDer Wert muss eine Ganzzahl sein!");
    }

    public static void add_message(Player p, OfflinePlayer target, int money) {
        p.sendMessage(prefix + "§aDem Spieler §8" + target.getName() + " §awurden erfolgreich §6" + money + "$ §agegeben!");
    }

    public static void set_message(Player p, OfflinePlayer target, int money) {
        // The line break puts the new balance on a second chat line.
        p.sendMessage(prefix + "§aDer Kontostand des Spielers §8" + target.getName() + " §awurde erfolgreich \n auf §6" + money + "$ §agesetzt!");
    }

    /**
     * This sends the same text as min_zero_api below.
     */
    public static void min_zero(Player p) {
        p.sendMessage(prefix + "§cDer Wert muss mindestens 0 sein!");
    }

    public static void remove_error(Player p) {
        p.sendMessage(prefix+"§cDu kannst den Kontostand eines Spielers nicht in den negativen Bereich setzten!");
    }

    public static void remove_success(Player p, OfflinePlayer target, int money) {
        p.sendMessage(prefix + "§aDem Spieler §8" + target.getName() + " §awurden erfolgreich §6" + money + "$ §aentfernt!");
    }

    public static void get_message(Player p, OfflinePlayer target, int money) {
        p.sendMessage(prefix + "§aDer Spieler §8" + target.getName() + " §abesitzt zurzeit §6" + money + "$§a!");
    }

    public static void wrong_usage_money(Player p) {
        p.sendMessage(prefix + "§cBitte benutze §6/money <add|set|remove|get> (Spielername) (Menge) §c!");
    }

    public static void no_perms(Player p) {
        p.sendMessage(prefix + "§cDazu hast du keine Rechte!");
    }

    /**
     * The player who issued the command receives this reply.
     */
    public static void min_one_api(Player sendingPlayer) {
        sendingPlayer.sendMessage(prefix + "§cDer Wert muss mindestens 1 sein!");
    }

    public static void min_zero_api(Player sendingPlayer) {
        sendingPlayer.sendMessage(prefix + "§cDer Wert muss mindestens 0 sein!");
    }

    /**
     * This writes to the console rather than to a player, because the sender had no player to
     * reply to.
     */
    public static void no_player() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§cDieser Command kann nur von einem Spieler ausgeführt werden!");
    }

    public static void plugin_load() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§aEconomySystem wurde erfolgreich gestartet!");
    }

    public static void plugin_unload() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§cEconomySystem wurde erfolgreich heruntergefahren!");
    }

    /**
     * The target's name comes from the OfflinePlayer record, since the player need not be online.
     */
    public static void never_played(Player p, OfflinePlayer target) {
        p.sendMessage(prefix + "§cDer Spieler §6" + target.getName() + " §cwar noch nie auf diesem Server!");
    }

    /**
     * Unlike most methods here, this reads Main's prefix on each call, so it reflects the current
     * value.
     */
    public static void mysql_connect() {
        Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + "§aMySQL Verbindung aufgebaut!");
    }

    public static void mysql_disconnect() {
        // The space after the prefix is part of the message text.
        Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + " §cMySQL Verbindung getrennt!");
    }

    public static void no_update() {
        Bukkit.getConsoleSender().sendMessage(prefix + "§aEs gibt kein neues Update!");
    }

    public static void new_update(){
        Bukkit.getConsoleSender().sendMessage(prefix + "§cEs gibt ein neues Update!");
    }

    /**
     * The payer receives this, with the recipient's name and the amount inserted.
     */
    public static void pay_player(Player p, int money, Player target){
        p.sendMessage(prefix + "§aDu hast dem Spieler §5" + target.getName() + " §aerfolgreich §6" + money + "$ §aagegeben");
    }

    /**
     * The argument order is the reverse of pay_player: the recipient comes first and receives the
     * message, then the amount, then the payer named in it.
     */
    public static void pay_target(Player target, int money, Player p){
        target.sendMessage(prefix + "§aDir wurden von §5" + p.getName() + " §aerfolgreich §6" + money + "$ §agegeben!");
    }

    public static void not_online(Player p){
        p.sendMessage(prefix +"§cDieser Spieler ist zurzeit nicht online!");
    }

    public static void wrong_usage_pay(Player p){
        p.sendMessage(prefix + "§cBitte benutze §6/pay <Spielername> <Menge>§c !");
    }

    /**
     * The cap of 2000000000 appears only in this text; nothing in this class enforces it.
     */
    public static void max_value(Player p) {
        p.sendMessage(prefix + "§cEin Spieler kann höchstens 2000000000$ besitzen!");
    }
}
