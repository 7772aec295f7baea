/*
 * Carries an entity id, a damage amount and a critical flag to clients under the id
 * cardinal-combat:damage_indicator. CODEC writes the int, the float and the boolean in that order
 * and reads them back in the same order. Changing one side without the other would misread the
 * buffer.
 */
package com.elvilix.rpg.combat.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record DamageIndicatorPayload(int entityId, float damage, boolean isCritical) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("cardinal-combat", "damage_indicator");
    public static final class_8710.class_9154<DamageIndicatorPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, DamageIndicatorPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                buf.method_53002(payload.entityId);
                buf.method_52941(payload.damage);
                buf.method_52964(payload.isCritical);
            },
            buf -> new DamageIndicatorPayload(
                    buf.readInt(),
                    buf.readFloat(),
                    buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
