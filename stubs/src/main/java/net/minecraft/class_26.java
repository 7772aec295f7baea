// Stand-in for Minecraft's PersistentStateManager (yarn name), not the real game: <world>/data/<id>.json through the type's codec.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path directory;
    private final Map<class_10741<?>, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> {
            // States are JSON files named <id>.json here, whereas the game keeps each one as a
            // compressed NBT file named <id>.dat.
            Path file = directory.resolve(type.id() + ".json");
            if (!Files.exists(file)) {
                return type.constructor().get();
            }
            try {
                return type.codec().decode(GSON.fromJson(Files.readString(file), Object.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        for (Map.Entry<class_10741<?>, class_18> entry : loaded.entrySet()) {
            if (entry.getValue().isDirty()) {
                Files.createDirectories(directory);
                class_10741<class_18> type = (class_10741<class_18>) entry.getKey();
                Files.writeString(directory.resolve(type.id() + ".json"), GSON.toJson(type.codec().encode(entry.getValue())));
                entry.getValue().setDirty(false);
            }
        }
    }
}
