// Stand-in for the Bukkit server API (no registry serves it): only what EconomySystem calls, with real kinds and signatures.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths: "a.b" is key b of section a. */
public abstract class FileConfiguration {

    protected final Map<String, Object> map = new LinkedHashMap<>();

    public boolean contains(String path) {
        return find(path) != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = map;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        // A null value is kept under its key and saved as null here, while Bukkit's set removes
        // the key when it is given null.
        section.put(keys[keys.length - 1], value);
    }

    public String getString(String path) {
        Object value = find(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = find(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = find(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object value = find(path);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    private Object find(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
