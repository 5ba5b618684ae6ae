// Stand-in for Minecraft: reads the text CompoundTag writes back into a compound.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        StringReader reader = new StringReader(text);
        Object value = read(reader);
        if (!(value instanceof CompoundTag compound) || reader.canRead()) throw reader.error("Expected one compound");
        return compound;
    }

    /** A quoted string, a compound, a list, or an integer (with b, a boolean). */
    private static Object read(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead()) throw reader.error("Expected value");
        char open = reader.peek();
        if (open == '"') return reader.readString();
        // Anything that is not quoted, a compound or a list is read as an integer, so unquoted
        // strings and decimals, which Minecraft's parser accepts, fail here.
        if (open != '{' && open != '[') {
            int number = reader.readInt();
            if (!reader.canRead() || reader.peek() != 'b') return number;
            reader.skip();
            return number != 0;
        }
        reader.skip();
        CompoundTag compound = new CompoundTag();
        List<Object> list = new ArrayList<>();
        char close = open == '{' ? '}' : ']';
        while (reader.canRead() && reader.peek() != close) {
            if (open == '{') {
                String key = reader.readString();
                expect(reader, ':');
                compound.put(key, read(reader));
            } else {
                list.add(read(reader));
            }
            if (reader.canRead() && reader.peek() != close) expect(reader, ',');
        }
        expect(reader, close);
        return open == '{' ? compound : list;
    }

    private static void expect(StringReader reader, char c) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != c) throw reader.error("Expected '" + c + "'");
        reader.skip();
    }
}
