// Stand-in for Minecraft: a pickaxe of a tool material.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Tiers tier, Properties properties) {
        super(properties);
    }
}
