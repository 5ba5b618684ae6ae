// Stand-in for Minecraft: the world a player is in; it holds the vanilla enchantment registry.
package net.minecraft.world.level;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

    private final RegistryAccess registryAccess;

    public Level() {
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, null);
        for (String id : BuiltInRegistries.readIds("/standin/enchantments.txt")) {
            enchantments.register(ResourceLocation.withDefaultNamespace(id), new Enchantment());
        }
        registryAccess = new RegistryAccess(Map.of(Registries.ENCHANTMENT, enchantments));
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    /**
     * Always the overworld in this stub; in Minecraft each level returns its own dimension key,
     * such as the nether's.
     */
    public ResourceKey<Level> dimension() { return OVERWORLD; }
}
