/*
 * Checks start and stop: edits to config.yml survive while absent defaults are added, the money
 * table is created, and messages come in order. It also checks that a bad language or an
 * unreachable database leaves the commands unregistered, and that the start reports the update
 * check. The money table is dropped before each test.
 */
package de.galtanex.economysystem;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest {

    @BeforeEach
    void dropTable() throws Exception {
        StandInServer.dropMoneyTable();
    }

    @Test
    void startKeepsEditsAddsDefaultsCreatesTableAndStopsCleanly() throws Exception {
        StandInServer server = new StandInServer().file("config.yml", "language: DE\nprefix: '[P] '\n");
        String out = server.run();

        int connected = out.indexOf("[P] §aMySQL Verbindung aufgebaut!");
        int started = out.indexOf("[P] §aEconomySystem wurde erfolgreich gestartet!");
        int disconnected = out.indexOf("[P]  §cMySQL Verbindung getrennt!");
        int stopped = out.indexOf("[P] §cEconomySystem wurde erfolgreich heruntergefahren!");
        // The four messages must appear in this order, in German because language is DE, each
        // after the prefix [P].
        assertTrue(connected >= 0 && connected < started && started < disconnected && disconnected < stopped, out);
        String config = new String(Files.readAllBytes(server.folder.resolve("plugins/EconomySystem/config.yml")), StandardCharsets.UTF_8);
        // language and prefix keep their edited values, while BETA-enable-scoreboard, absent from
        // the written file, is added with its default.
        assertTrue(config.contains("language: DE") && config.contains("[P] ") && config.contains("BETA-enable-scoreboard: false"), config);
        assertTrue(Files.exists(server.folder.resolve("plugins/EconomySystem/mysql.yml")));
        assertTrue(Files.exists(server.folder.resolve("plugins/EconomySystem/permissions.yml")));
        try (Connection con = StandInServer.database()) {
            assertTrue(con.prepareStatement("SHOW TABLES LIKE 'money'").executeQuery().next());
        }
    }

    @Test
    void unknownLanguageDisablesThePlugin() throws Exception {
        String out = new StandInServer().file("config.yml", "language: FR\n").run("perm Steve *", "join Steve", "Steve /money get Steve");

        assertTrue(out.contains("§cFATAL ERROR: UNKNOWN LANGUAGE SELECTED"), out);
        // No MySQL text at all shows that with FR no connection is tried, and /money is then an
        // unknown command.
        assertFalse(out.contains("MySQL"), out);
        assertTrue(out.contains("[Steve] Unknown command."), out);
    }

    @Test
    void unreachableDatabaseDisablesThePlugin() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String out = new StandInServer().file("mysql.yml", "port: " + port + "\n").run("perm Steve *", "join Steve", "Steve /pay Steve 1");

        assertTrue(out.contains("§cFATAL ERROR: DID NOT CONNECT TO MYSQL DATABASE!"), out);
        assertFalse(out.contains("started"), out);
        assertTrue(out.contains("[Steve] Unknown command."), out);
    }

    @Test
    void startReportsWhetherTheUpdateApiHasAnotherVersion() throws Exception {
        // The runs differ only in the version passed as update.version; one must report no update,
        // the other an update.
        String same = new StandInServer().updateVersion("1.0").run();
        String other = new StandInServer().updateVersion("1.1").run();

        assertTrue(same.contains("§aThere is not a new update available!"), same);
        assertTrue(other.contains("§cThere is a new update available!"), other);
    }
}
