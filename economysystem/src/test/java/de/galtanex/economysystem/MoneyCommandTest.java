/*
 * Tests /money through StandInServer. Every test runs the PLAYERS lines, then its own, after
 * dropping the money table, and checks Admin's replies and the stored rows.
 */
package de.galtanex.economysystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Admin holds the /money permission; Steve is online and Alex has played before and is offline. */
class MoneyCommandTest {

    private static final String[] PLAYERS = {"perm Admin economy.money", "join Admin", "join Steve", "join Alex", "quit Alex"};

    @BeforeEach
    void dropTable() throws Exception {
        StandInServer.dropMoneyTable();
    }

    private static String run(String... lines) throws Exception {
        // copyOf returns PLAYERS padded with nulls to the full length, and arraycopy fills those
        // slots with the test's lines.
        String[] all = Arrays.copyOf(PLAYERS, PLAYERS.length + lines.length);
        System.arraycopy(lines, 0, all, PLAYERS.length, lines.length);
        return new StandInServer().run(all);
    }

    private static int count(String out, String text) {
        // Pattern.quote keeps |, [ and ] literal, and limit -1 keeps trailing empty pieces, so the
        // count is pieces minus one: "x a x" split on "x" gives three pieces, so 2.
        return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Test
    void addGrowsTheBalanceOfOnlineAndOfflinePlayers() throws Exception {
        // Alex is offline for both adds, so 7 and 3 land in his one stored row: 0 + 7 + 3 = 10.
        String out = run("Admin /money add Steve 5", "Admin /money add Alex 7", "Admin /money add Alex 3");

        assertTrue(out.contains("[Admin] §8[§6Economy§8] §r§aThe Player §8Steve §agot §65$"), out);
        assertTrue(out.contains("[Admin] §8[§6Economy§8] §r§aThe Player §8Alex §agot §67$"), out);
        assertFalse(out.contains("Exception"), out);
        assertEquals(Collections.singletonList(5), StandInServer.balances("Steve"));
        assertEquals(Collections.singletonList(10), StandInServer.balances("Alex"));
    }

    @Test
    void setMakesTheBalanceExactlyTheAmount() throws Exception {
        // 300000000 fits in an int and lies below the 2000000000 limit hit in the last test here.
        String out = run("Admin /money set Alex 300000000");

        assertTrue(out.contains("§aThe account balance of the Player §8Alex §awas successfully set to §6300000000$§a!"), out);
        assertEquals(Collections.singletonList(300000000), StandInServer.balances("Alex"));
    }

    @Test
    void removeTakesAtMostTheBalanceAndAllEmptiesIt() throws Exception {
        // Set 50, remove 20 leaves 30, get shows 30, and remove 31 is refused as above 30. The
        // second get shows 30 again, hence the count of two, and remove all ends at 0.
        String out = run("Admin /money set Alex 50", "Admin /money remove Alex 20", "Admin /money get Alex",
                "Admin /money remove Alex 31", "Admin /money get Alex", "Admin /money remove Alex all");

        assertTrue(out.contains("§aThe Player §8Alex §asuccessfully removed §620$§a!"), out);
        assertTrue(out.contains("§cYou can't put a player's account balance into negative Numbers!"), out);
        assertEquals(2, count(out, "§aThe Player §8Alex §acurrently owns §630$§a!"), out);
        assertTrue(out.contains("§aFrom the Account §8Alex §6ALL §ahas been deleted!"), out);
        assertEquals(Collections.singletonList(0), StandInServer.balances("Alex"));
    }

    @Test
    void getShowsTheBalanceOfAnOfflinePlayer() throws Exception {
        String out = run("Admin /money get Alex");

        assertTrue(out.contains("[Admin] §8[§6Economy§8] §r§aThe Player §8Alex §acurrently owns §60$§a!"), out);
    }

    @Test
    void eachMistakeGetsItsOwnMessageAndChangesNothing() throws Exception {
        // Each line trips one check: Bob lacks the permission, the nameless line is the console,
        // and a lacking amount and give both get usage. x is no integer, Nobody never joined, both
        // -5 amounts are below 0, and adding 2000000000 hits the limit.
        String out = run("join Bob", "Bob /money add Alex 5", "/money add Alex 5", "Admin /money add Alex",
                "Admin /money give Alex 5", "Admin /money add Alex x", "Admin /money get Nobody",
                "Admin /money set Alex -5", "Admin /money remove Alex -5", "Admin /money add Alex 2000000000");

        assertTrue(out.contains("[Bob] §8[§6Economy§8] §r§cYou can't do this, because you don't have the Permissions to do that!"), out);
        assertTrue(out.contains("§cThis Command can only used by an Player!"), out);
        assertEquals(2, count(out, "[Admin] §8[§6Economy§8] §r§cPlease use §6/money <add|set|remove|get> <playername> <amount> §c!"), out);
        assertTrue(out.contains("[Admin] §8[§6Economy§8] §r§cThe value must be an integer!"), out);
        assertTrue(out.contains("[Admin] §8[§6Economy§8] §r§cThe Player §6Nobody §cwas never on this Server!"), out);
        assertEquals(2, count(out, "[Admin] §8[§6Economy§8] §r§cThe value must be at least 0!"), out);
        assertTrue(out.contains("[Admin] §8[§6Economy§8] §r§cA player can own at most 2000000000$!"), out);
        // The usage form with [amount] must never be printed.
        assertFalse(out.contains("/money <add|set|remove|get> <player> [amount]"), out);
        assertEquals(Collections.singletonList(0), StandInServer.balances("Alex"));
    }
}
