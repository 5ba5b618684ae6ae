// Stand-in for Forge's registries: entries a mod declares early and registers on RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<RegistryObject<? extends T>, ResourceLocation> ids = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.put(object, supplier);
        ids.put(object, id);
        return object;
    }

    public void register(IEventBus bus) {
        // Every RegisterEvent registers all entries again here; Forge's listener acts only on the
        // event for this register's own registry.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(this::add));
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void add(RegistryObject<I> object, Supplier<? extends T> supplier) {
        I value = (I) supplier.get();
        registry.register(ids.get(object), value);
        object.bind(value);
    }
}
