// Stand-in for Minecraft: an entity in the world, known by its type id.
package net.minecraft.world.entity;

public class Entity {
    private final String type;

    public Entity(String type) {
        this.type = type;
    }

    public String getEntityType() { return type; }
}
