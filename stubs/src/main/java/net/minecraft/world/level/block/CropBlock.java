// Stand-in for Minecraft: a crop that grows through the ages of its age property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    private final IntegerProperty age;

    public CropBlock(IntegerProperty age) {
        super(age);
        this.age = age;
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(age) >= age.getMax();
    }
}
