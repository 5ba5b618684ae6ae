// Stand-in for Forge's registries: posted on the mod bus when registries take entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
