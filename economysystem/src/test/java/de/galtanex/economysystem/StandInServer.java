package de.galtanex.economysystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Runs the stand-in server with the plug-in in a working folder of its own, as the README's start
 * command does, and reads the money table the plug-in writes.
 */
final class StandInServer {

    final Path folder;
    private String updateVersion;

    StandInServer() throws IOException {
        folder = Files.createTempDirectory("server");
    }

    /** Writes a file of the plug-in's data folder, before the start. */
    StandInServer file(String name, String content) throws IOException {
        Path file = folder.resolve("plugins/EconomySystem/" + name);
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    StandInServer updateVersion(String version) {
        updateVersion = version;
        return this;
    }

    /** Feeds the console lines, then stop, and returns all that the server printed. */
    String run(String... lines) throws Exception {
        String target = Paths.get("target").toAbsolutePath().toString();
        // The plug-in's classes come only from the plug-in path, as on a real server.
        String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> !entry.startsWith(target))
                .collect(Collectors.joining(File.pathSeparator));
        List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classPath));
        if (updateVersion != null) {
            command.add("-Dupdate.version=" + updateVersion);
        }
        command.addAll(Arrays.asList("stubserver.ConsoleServer", Paths.get(target, "classes").toString()));
        Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return out.toString("UTF-8");
    }

    static Connection database() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/test", "root", "");
    }

    static void dropMoneyTable() throws SQLException {
        try (Connection con = database()) {
            con.prepareStatement("DROP TABLE IF EXISTS money").executeUpdate();
        }
    }

    /** The balances stored for that player name, one a row. */
    static List<Integer> balances(String name) throws SQLException {
        try (Connection con = database()) {
            PreparedStatement ps = con.prepareStatement("SELECT value FROM money WHERE playername = ?");
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            List<Integer> values = new ArrayList<>();
            while (rs.next()) {
                values.add(rs.getInt(1));
            }
            return values;
        }
    }
}
