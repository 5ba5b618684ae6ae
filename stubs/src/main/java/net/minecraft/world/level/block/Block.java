// Stand-in for Minecraft: a block type with its state properties.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final IntegerProperty[] properties;

    public Block(IntegerProperty... properties) {
        this.properties = properties;
    }

    /** Every property at its lowest value. */
    public BlockState defaultBlockState() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IntegerProperty property : properties) values.put(property, property.getMin());
        return new BlockState(this, values);
    }
}
