/*
 * Holds one combat attribute type paired with a numeric amount and converts it to and from an NBT
 * compound. The compound has an "id" and a "value" entry. toTag writes the type's id and the
 * amount, and fromTag reads them back. A round trip only works for types whose id is a key in
 * CombatAttributes.BY_ID.
 */
package com.elvilix.rpg.combat.attribute;

import java.util.Optional;

import net.minecraft.class_2487;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single attribute modifier on an item.
 *
 * Represents one stat bonus like "+5 Strength".
 */
public class ItemAttributeModifier {
    private static final Logger LOGGER = LoggerFactory.getLogger(ItemAttributeModifier.class);

    private final CombatAttributeType type;
    private final double value;

    public ItemAttributeModifier(CombatAttributeType type, double value) {
        this.type = type;
        this.value = value;
    }

    public CombatAttributeType getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    /**
     * Serialize to NBT tag.
     */
    public class_2487 toTag() {
        class_2487 tag = new class_2487();
        // The id written here must match a key in CombatAttributes.BY_ID, or fromTag will reject
        // the tag.
        tag.method_10582("id", type.getId());
        tag.method_10549("value", value);
        return tag;
    }

    /**
     * Deserialize from NBT tag.
     *
     * @param tag NBT compound
     * @return ItemAttributeModifier or null if invalid
     */
    public static ItemAttributeModifier fromTag(class_2487 tag) {
        Optional<String> idOpt = tag.method_10558("id");
        // A tag without an id cannot name a type, so fromTag warns and returns null; callers must
        // handle null.
        if (idOpt.isEmpty()) {
            LOGGER.warn("ItemAttributeModifier tag missing 'id'");
            return null;
        }

        String id = idOpt.get();
        CombatAttributeType type = CombatAttributes.BY_ID.get(id);
        // An unregistered id also returns null rather than throwing, so one bad entry does not
        // abort reading the others.
        if (type == null) {
            LOGGER.warn("Unknown CombatAttributeType: {}", id);
            return null;
        }

        Optional<Double> valOpt = tag.method_10574("value");
        // A missing value still yields a modifier, with amount 0.0; for example, a tag holding
        // only a registered id gives that type at 0.0.
        double value = valOpt.orElse(0.0);
        return new ItemAttributeModifier(type, value);
    }
}
