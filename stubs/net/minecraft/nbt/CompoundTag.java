// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /**
     * Reads only a value stored by m_128356_. The game's getLong also reads any other numeric tag
     * under the key, where this stub gives 0.
     */
    public long m_128454_(String key) {
        return values.get(key) instanceof Long value ? value : 0L;
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    /**
     * Returns the tag just stored, where the game's put returns the tag it replaced, or null when
     * the key was new.
     */
    public CompoundTag m_128365_(String key, CompoundTag value) {
        values.put(key, value);
        return value;
    }

    /**
     * Copies only the map, so a nested CompoundTag is shared with the copy, where the game's
     * copy() copies nested tags too.
     */
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
