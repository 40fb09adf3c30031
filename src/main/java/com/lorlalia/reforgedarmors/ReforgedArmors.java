/*
 * Client-only mod entry point that ties registration and input together. The constructor registers
 * the deferred item register and three listeners: key-mapping registration and client setup on the
 * mod bus, and the per-tick handler on the game bus. Client setup loads the saved settings. Each
 * tick drains the menu key's clicks and opens the settings screen when no other screen is showing.
 */
package com.lorlalia.reforgedarmors;

import com.lorlalia.reforgedarmors.client.ReforgedArmorProxy;
import com.lorlalia.reforgedarmors.client.ReforgedConfig;
import com.lorlalia.reforgedarmors.client.ReforgedKeybinds;
import com.lorlalia.reforgedarmors.client.ReforgedMenuScreen;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(value = ReforgedArmors.MODID, dist = Dist.CLIENT)
public class ReforgedArmors {

    public static final String MODID = "reforged_armors";

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredItem<ReforgedArmorProxy> ARMOR_PROXY =
            ITEMS.registerItem("armor_proxy", ReforgedArmorProxy::new);

    public ReforgedArmors(IEventBus modBus) {
        ITEMS.register(modBus);

        modBus.addListener(this::onRegisterKeyMappings);
        modBus.addListener(this::onClientSetup);
        NeoForge.EVENT_BUS.addListener(this::onClientTick);
    }

    private void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ReforgedKeybinds.OPEN_MENU);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(ReforgedConfig::load);
    }

    private void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Loops until every queued press is consumed, so a press made while another screen is open
        // is discarded rather than opening the menu later. Several presses in one tick open just
        // one screen, because the second press already sees mc.screen set.
        while (ReforgedKeybinds.OPEN_MENU.consumeClick()) {
            if (mc.screen == null) {
                mc.setScreen(new ReforgedMenuScreen());
            }
        }
    }
}
