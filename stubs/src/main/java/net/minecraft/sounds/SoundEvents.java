// Stand-in for Minecraft: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = sound("entity.experience_orb.pickup");
    public static final SoundEvent ITEM_PICKUP = sound("entity.item.pickup");
    public static final SoundEvent PLAYER_LEVELUP = sound("entity.player.levelup");
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = sound("ui.toast.challenge_complete");
    public static final SoundEvent VILLAGER_NO = sound("entity.villager.no");
    /**
     * Built directly, not registered in the sound event registry as Minecraft does.
     */
    public static final Holder<SoundEvent> NOTE_BLOCK_PLING = new Holder.Reference<>(
            ResourceKey.create(ResourceKey.<SoundEvent>createRegistryKey(ResourceLocation.withDefaultNamespace("sound_event")),
                    ResourceLocation.withDefaultNamespace("block.note_block.pling")),
            sound("block.note_block.pling"));

    private static SoundEvent sound(String id) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(id));
    }
}
