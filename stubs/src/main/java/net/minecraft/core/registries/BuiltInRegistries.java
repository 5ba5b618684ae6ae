// Stand-in for Minecraft: the item registry (every vanilla 1.21 item, then mod items) and blocks.
package net.minecraft.core.registries;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    /**
     * Nothing is registered here and there is no default, so get answers null, while Minecraft's
     * block registry defaults to air.
     */
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, null);

    static {
        for (String id : readIds("/standin/items.txt")) {
            ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
        }
    }

    /** One id per line of a resource of the stand-in. */
    public static List<String> readIds(String resource) {
        try (InputStream in = BuiltInRegistries.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing " + resource);
            return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                    .filter(line -> !line.isBlank()).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
