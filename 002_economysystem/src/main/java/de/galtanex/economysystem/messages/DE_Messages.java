/*
 * Sends the plugin's German messages, one static method per event, to a player or to the server
 * console. Texts use Minecraft § color codes, such as §a for green and §c for red, and many begin
 * with the shared prefix. Callers choose this class when Main.language is "DE", while EN_Messages
 * offers the same methods in English. The prefix is copied from Main once, when the class is first
 * used, except in the MySQL messages, which read it at each call.
 */
package de.galtanex.economysystem.messages;

import de.galtanex.economysystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class DE_Messages {
    public static void all_remove(final Player p, final OfflinePlayer target) {
        // The line break inside the text splits the chat output into two lines; set_message does
        // the same.
        p.sendMessage(DE_Messages.prefix + "§aVon dem Account des Spielers §8" + target.getName() + " §awurde erfolgreich\n §6ALLES §aentfernt!");
    }
    public static void no_integer(final Player p) {
        p.sendMessage(DE_Messages.prefix + "§cDer Wert muss eine Ganzzahl sein!");
    }
    /**
     * money is a long, so int amounts from callers such as PayCommand widen without loss.
     */
    public static void add_message(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(DE_Messages.prefix + "§aDem Spieler §8" + target.getName() + " §awurden erfolgreich §6" + money + "$ §agegeben!");
    }
    public static void set_message(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(DE_Messages.prefix + "§aDer Kontostand des Spielers §8" + target.getName() + " §awurde erfolgreich \n auf §6" + money + "$ §agesetzt!");
    }
    public static void min_zero(final Player p) {
        // Unlike most player messages here, the minimum-value messages carry no prefix.
        p.sendMessage("§cDer Wert muss mindestens 0 sein!");
    }
    public static void remove_error(final Player p) {
        p.sendMessage(DE_Messages.prefix + "§cDu kannst den Kontostand eines Spielers nicht in den negativen Bereich setzten!");
    }
    public static void remove_success(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(DE_Messages.prefix + "§aDem Spieler §8" + target.getName() + " §awurden erfolgreich §6" + money + "$ §aentfernt!");
    }
    public static void get_message(final Player p, final OfflinePlayer target, final long money) {
        p.sendMessage(DE_Messages.prefix + "§aDer Spieler §8" + target.getName() + " §abesitzt zurzeit §6" + money + "$§a!");
    }
    public static void wrong_usage_money(final Player p) {
        p.sendMessage(DE_Messages.prefix + "§cBitte benutze §6/money <add|set|remove|get> (Spielername) (Menge) §c!");
    }
    public static void no_perms(final Player p) {
        p.sendMessage(DE_Messages.prefix + "§cDazu hast du keine Rechte!");
    }
    public static void min_one_api(final Player sendingPlayer) {
        sendingPlayer.sendMessage("§cDer Wert muss mindestens 1 sein!");
    }
    public static void min_zero_api(final Player sendingPlayer) {
        sendingPlayer.sendMessage("§cDer Wert muss mindestens 0 sein!");
    }
    public static void no_player() {
        // Goes to the console, not to the sender, so it takes no argument; PayCommand reaches it
        // for any sender that is not a player.
        Bukkit.getConsoleSender().sendMessage("§cDieser Command kann nur von einem Spieler ausgeführt werden!");
    }
    public static void plugin_load() {
        Bukkit.getConsoleSender().sendMessage(DE_Messages.prefix + "§aEconomySystem wurde erfolgreich gestartet!");
    }

    public static void plugin_unload() {
        Bukkit.getConsoleSender().sendMessage(DE_Messages.prefix + "§cEconomySystem wurde erfolgreich heruntergefahren!");
    }
    public static void never_played(final Player p, final OfflinePlayer target) {
        p.sendMessage("§cDer Spieler §6" + target.getName() + " §cwar noch nie auf diesem Server!");
    }
    public static void mysql_connect() {
        // Reads Main.getInstance().prefix at call time rather than the copied field, so it sees
        // the current prefix.
        Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + "§aMySQL Verbindung aufgebaut!");
    }
    public static void mysql_disconnect() {
        Bukkit.getConsoleSender().sendMessage(Main.getInstance().prefix + " §cMySQL Verbindung getrennt!");
    }
    public static void no_update() {
        Bukkit.getConsoleSender().sendMessage("§aEs gibt kein neues Update!");
    }
    public static void new_update() {
        Bukkit.getConsoleSender().sendMessage("§cEs gibt ein neues Update!");
    }
    public static void pay_player(Player p, long money, Player target) {
        // Shown to the payer after the debit and before the credit, with the amount PayCommand has
        // already checked.
        p.sendMessage("§aDu hast dem Spieler §5" + target.getName() + " §aerfolgreich §6" + money + "$ §aagegeben");
    }
    public static void pay_target(Player target, long money, Player p) {
        target.sendMessage("§aDir wurden von §5" + p.getName() + " §aerfolgreich §6" + money + "$ §agegeben!");
    }
    public static void not_online(Player p) {
        p.sendMessage("§cDieser Spieler ist zurzeit nicht online!");
    }
    public static void wrong_usage_pay(Player p) {
        p.sendMessage("§cBitte benutze §6/pay <Spielername> <Menge>§c !");
    }
    public static void max_value(Player p) {
        p.sendMessage("§cDer Spieler hat die höchste Summe an Geld erreicht!");
    }
    /**
     * Static initializers run when the class is first used, so Main.getInstance() must already
     * return the plugin with its prefix set by then; a later change to Main.prefix is not seen by
     * the methods that use this field.
     */
    private static final String prefix = Main.getInstance().prefix;
}
