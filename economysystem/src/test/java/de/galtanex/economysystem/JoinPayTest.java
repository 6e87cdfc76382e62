/*
 * Drives the plug-in end to end. Each test feeds console lines to StandInServer: perm grants a
 * permission, join and quit move a player, die kills one, tab asks for completions, board prints a
 * sidebar and "Name /command" runs a command as that player. It then checks the printed text and
 * the money table's rows; the table is dropped before each test.
 */
package de.galtanex.economysystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Admin holds all permissions and sets balances; Steve may pay. */
class JoinPayTest {

    @BeforeEach
    void dropTable() throws Exception {
        StandInServer.dropMoneyTable();
    }

    @Test
    void joinOpensOneAccountAtZeroAndKeepsAnExistingOne() throws Exception {
        // Steve and Alex open at 0, Steve is set to 50, and rejoining adds no row: singletonList
        // demands exactly one row each, holding 50 and 0.
        new StandInServer().run("perm Admin *", "join Admin", "join Steve", "join Alex",
                "Admin /money set Steve 50", "quit Steve", "quit Alex", "join Steve", "join Alex");

        assertEquals(Collections.singletonList(50), StandInServer.balances("Steve"));
        assertEquals(Collections.singletonList(0), StandInServer.balances("Alex"));
    }

    @Test
    void payMovesMoneyToTheTarget() throws Exception {
        String out = new StandInServer().run("perm Admin *", "join Admin", "perm Steve economy.pay", "join Steve",
                "join Alex", "Admin /money set Steve 50", "Steve /pay Alex 10");

        assertTrue(out.contains("[Steve] §8[§6Economy§8] §r§aYou have successfully given §610$ §ato the player§5Alex §a!"), out);
        assertTrue(out.contains("[Alex] §8[§6Economy§8] §r§aYou have successfully received §610$ §afrom the player §5Steve §a!"), out);
        assertFalse(out.contains("/pay <player> <amount>"), out);
        // 50 less the 10 paid leaves Steve 40, and Alex, who opened at 0, ends at 10.
        assertEquals(Collections.singletonList(40), StandInServer.balances("Steve"));
        assertEquals(Collections.singletonList(10), StandInServer.balances("Alex"));
    }

    @Test
    void eachPayMistakeGetsItsOwnMessageAndChangesNothing() throws Exception {
        // Each command trips one check: Carl never joined, 6 exceeds Steve's 5, 0 is below 1, x is
        // no number, the amount is absent, Bob lacks economy.pay, and the nameless line comes from
        // the console.
        String out = new StandInServer().run("perm Admin *", "join Admin", "perm Steve economy.pay", "join Steve",
                "join Alex", "join Bob", "Admin /money set Steve 5", "Steve /pay Carl 1", "Steve /pay Alex 6",
                "Steve /pay Alex 0", "Steve /pay Alex x", "Steve /pay Alex", "Bob /pay Alex 1", "/pay Alex 1");

        assertTrue(out.contains("[Steve] §8[§6Economy§8] §r§cThis player is currently not online!"), out);
        assertTrue(out.contains("[Steve] §8[§6Economy§8] §r§cYou can't put a player's account balance into negative Numbers!"), out);
        assertTrue(out.contains("[Steve] §8[§6Economy§8] §r§cThe value must be at least 1!"), out);
        assertTrue(out.contains("[Steve] §8[§6Economy§8] §r§cThe value must be an integer!"), out);
        assertTrue(out.contains("[Steve] §8[§6Economy§8] §r§cPlease use §6/pay <playername> <amount> §c!"), out);
        assertTrue(out.contains("[Bob] §8[§6Economy§8] §r§cYou can't do this, because you don't have the Permissions to do that!"), out);
        assertTrue(out.contains("§cThis Command can only used by an Player!"), out);
        assertFalse(out.contains("/pay <player> <amount>"), out);
        assertEquals(Collections.singletonList(5), StandInServer.balances("Steve"));
        assertEquals(Collections.singletonList(0), StandInServer.balances("Alex"));
    }

    @Test
    void payCompletesOnlinePlayersThenAmounts() throws Exception {
        // Anna has quit, so completing "A" lists only Alex; a third argument is offered 10, 100
        // and 1000.
        String out = new StandInServer().run("join Alex", "join Anna", "quit Anna", "join Steve",
                "tab Steve /pay A", "tab Steve /pay Alex 1");

        assertTrue(out.contains("[Alex]\n"), out);
        assertTrue(out.contains("[10, 100, 1000]"), out);
    }

    @Test
    void deathCostsTheConfiguredShareOnlyWhenEnabled() throws Exception {
        String[] lines = {"perm Admin *", "join Admin", "join Steve", "Admin /money set Steve 40", "die Steve"};
        new StandInServer().file("config.yml", "lost-coins-on-death:\n  enable: true\n  percentage: 10\n").run(lines);
        // 10 percent of 40 is 4, leaving 36.
        assertEquals(Collections.singletonList(36), StandInServer.balances("Steve"));

        // This run finds the first run's table, dropped only before each test, but set restores 40
        // before the death, and with losses off it stays 40.
        new StandInServer().file("config.yml", "lost-coins-on-death:\n  enable: false\n  percentage: 10\n").run(lines);
        assertEquals(Collections.singletonList(40), StandInServer.balances("Steve"));
    }

    @Test
    void sidebarShowsTheBalanceAfterJoinMoneyAndPay() throws Exception {
        String out = new StandInServer().file("config.yml", "BETA-enable-scoreboard: true\n").run("perm Admin *",
                "join Admin", "perm Steve economy.pay", "join Steve", "join Alex", "board Steve",
                "Admin /money set Steve 50", "board Steve", "Steve /pay Alex 10", "board Steve", "board Alex");

        // config.yml here sets only the sidebar flag, so the language default EN applies and the
        // label reads Balance.
        assertTrue(out.contains("§6EconomySystem\n§aBalance: 0\n"), out);
        assertTrue(out.contains("§6EconomySystem\n§aBalance: 50\n"), out);
        // Both sides of a pay show their new balance: Steve 40, then Alex 10.
        assertTrue(out.contains("§6EconomySystem\n§aBalance: 40\n§6EconomySystem\n§aBalance: 10\n"), out);
    }
}
