// Stand-in for Minecraft's Entity (yarn name), not the real game: id, position, tags, age, removal.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private static int nextId = 1;
    public int field_6012;
    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private final Set<String> commandTags = new LinkedHashSet<>();
    private boolean removed;
    private final class_5819 random = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.getName());
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_17682() {
        return type.getHeight();
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_17682() * 0.85, z);
    }

    public class_243 method_5720() {
        // This stub always returns a vector straight along +z. Minecraft derives this vector from
        // the entity's pitch and yaw.
        return new class_243(0.0, 0.0, 1.0);
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.size() < 1024 && commandTags.add(tag);
    }

    public void method_31472() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_7325() {
        return false;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_1937 method_73183() {
        return world;
    }

    /**
     * This stub's tick has an empty body, so nothing changes per tick, not even field_6012.
     * Minecraft's Entity tick runs the base per-tick update.
     */
    public void method_5773() {
    }

    public String describe() {
        return String.format("%d %s at %.2f %.2f %.2f tags %s", id, type.getName(), x, y, z, commandTags);
    }
}
