// Stand-in for Minecraft's PacketByteBuf (yarn name), not the real game: a growable big-endian byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private ByteBuffer buffer = ByteBuffer.allocate(256);
    private int readIndex;

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes));
            bigger.put(buffer.flip());
            buffer = bigger;
        }
        return buffer;
    }

    public class_2540 method_53002(int value) {
        room(4).putInt(value);
        return this;
    }

    public class_2540 method_52940(double value) {
        room(8).putDouble(value);
        return this;
    }

    public class_2540 method_52941(float value) {
        room(4).putFloat(value);
        return this;
    }

    public class_2540 method_52964(boolean value) {
        room(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length goes out as a plain 4-byte int, unlike the game, which writes a VarInt prefix
        // and caps strings at 32767 characters.
        method_53002(bytes.length);
        room(bytes.length).put(bytes);
        return this;
    }

    public int readInt() {
        int value = buffer.getInt(readIndex);
        readIndex += 4;
        return value;
    }

    public double readDouble() {
        double value = buffer.getDouble(readIndex);
        readIndex += 8;
        return value;
    }

    public float readFloat() {
        float value = buffer.getFloat(readIndex);
        readIndex += 4;
        return value;
    }

    public boolean readBoolean() {
        return buffer.get(readIndex++) != 0;
    }

    public String method_19772() {
        int length = readInt();
        String value = new String(buffer.array(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }
}
