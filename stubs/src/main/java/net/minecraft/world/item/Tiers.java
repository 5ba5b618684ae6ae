// Stand-in for Minecraft: tool materials.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND,
    NETHERITE
}
