// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister {
    /**
     * The mod id is ignored here; NeoForge uses it as the items' namespace.
     */
    public static Items createItems(String modid) { return new Items(); }

    public static final class Items {
        private final List<Runnable> makers = new ArrayList<>();

        public <T extends Item> DeferredItem<T> registerItem(String name, Function<Item.Properties, T> factory) {
            DeferredItem<T> item = new DeferredItem<>();
            makers.add(() -> item.value = factory.apply(new Item.Properties()));
            return item;
        }

        public void register(IEventBus modBus) {
            modBus.addListener(RegisterEvent.class, event -> makers.forEach(Runnable::run));
        }
    }
}
