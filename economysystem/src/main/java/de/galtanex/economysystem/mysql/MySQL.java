/*
 * Keeps one shared JDBC connection in con: connect opens it when none is held, createTable makes
 * the money table on it, and disconnect closes it and clears con. isConnected only tests con for
 * null. FileManager.readMySQL must fill the settings before connect, and after a failed connect
 * con stays null, so createTable does nothing.
 */
package de.galtanex.economysystem.mysql;

import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.messages.DE_Messages;
import de.galtanex.economysystem.messages.EN_Messages;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * The one connection to the database that mysql.yml names. FileManager.readMySQL fills the
 * settings before connect() runs.
 */
public class MySQL {

    public static String host;
    public static int port;
    public static String database;
    public static String username;
    public static String password;

    public static Connection con;

    public static void connect() {
        if (!isConnected()) {
            try {
                con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
                if (Main.language.equals("DE")) {
                    DE_Messages.mysql_connect();
                } else if (Main.language.equals("EN")) {
                    EN_Messages.mysql_connect();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when there is no connection, as after a failed start.
     */
    public static void disconnect() {
        if (isConnected()) {
            try {
                con.close();
                // Clearing con lets isConnected report false and connect open a new connection
                // later; if close throws, con keeps the old object.
                con = null;
                if (Main.language.equals("DE")) {
                    DE_Messages.mysql_disconnect();
                } else if (Main.language.equals("EN")) {
                    EN_Messages.mysql_disconnect();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isConnected() {
        return con != null;
    }

    public static void createTable() {
        if (isConnected()) {
            // IF NOT EXISTS keeps stored balances across restarts; the table has no key, so it
            // does not itself stop two rows for one uuid.
            try (PreparedStatement ps = con.prepareStatement("CREATE TABLE IF NOT EXISTS money (playername VARCHAR(100), uuid VARCHAR(100), value INT)")) {
                ps.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
