// Stand-in for Forge's events: a living entity died from a damage source.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDeathEvent extends Event {
    private final DamageSource source;

    public LivingDeathEvent(Entity entity, DamageSource source) {
        this.source = source;
    }

    public DamageSource getSource() { return source; }
}
