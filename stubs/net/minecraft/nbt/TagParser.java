// Stand-in for Minecraft's SNBT parser, through Gson's lenient reader.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    /** parseTag */
    public static CompoundTag m_129359_(String snbt) throws CommandSyntaxException {
        try {
            // Reads JSON leniently, so suffixed numbers such as 1b come out as strings and lists
            // throw, where the game's SNBT parser reads both.
            return compound(JsonParser.parseString(snbt).getAsJsonObject());
        } catch(RuntimeException e) {
            throw new CommandSyntaxException("Invalid SNBT: " + snbt, e);
        }
    }

    private static CompoundTag compound(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        json.entrySet().forEach(entry -> {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if(value.isJsonObject()) {
                tag.m_128365_(key, compound(value.getAsJsonObject()));
            } else if(((JsonPrimitive) value).isBoolean()) {
                tag.m_128379_(key, value.getAsBoolean());
            } else if(!((JsonPrimitive) value).isNumber()) {
                tag.m_128359_(key, value.getAsString());
            } else if(value.getAsString().matches("-?\\d+")) {
                tag.m_128405_(key, value.getAsInt());
            } else {
                tag.m_128347_(key, value.getAsDouble());
            }
        });
        return tag;
    }
}
