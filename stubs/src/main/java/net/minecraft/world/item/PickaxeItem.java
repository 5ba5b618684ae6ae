// Stand-in for Minecraft: a pickaxe of a tool material.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    private final Tiers tier;

    public PickaxeItem(Tiers tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public Tiers getTier() { return tier; }
}
