/*
 * Drives the mod without a running game. load builds the mod on a private mod bus and posts its
 * start-up events. pressAndTick counts key clicks, then posts one client tick on NeoForge's bus.
 * draw renders one armor slot through a layer whose hook calls the mod's mixin handler, which is
 * found by reflection when the class loads. Drawing yields text lines, not pixels, and main chains
 * all of this into a printed walk-through.
 */
package com.lorlalia.reforgedarmors;

import static net.minecraft.world.item.equipment.EquipmentAssets.*;

import com.lorlalia.reforgedarmors.mixin.HumanoidArmorLayerMixin;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Does the game's part, which the game is not here to do; the tests use it too. */
public final class ExampleGame {

    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * Resolved at class initialisation; if no handler matches, the first use of ExampleGame fails
     * with ExceptionInInitializerError.
     */
    private static final Method HANDLER = mixinHandler();
    private static boolean loaded;

    /** Constructs the mod as the loader does and fires the start-up events, once. */
    public static void load() {
        // Each test's setup calls load, so this flag keeps the mod from being constructed again
        // and its listeners from being added again to the same bus.
        if (loaded) return;
        loaded = true;
        new ReforgedArmors(MOD_BUS);
        // DeferredRegister creates its items only when RegisterEvent is posted; until then
        // DeferredItem.get throws.
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new RegisterKeyMappingsEvent());
        clientSetup();
    }

    /**
     * Tests call this again after writing the settings file, because the saved settings are read
     * back here; runQueuedWork runs what listeners enqueued, as the loader would after setup.
     */
    public static void clientSetup() {
        MOD_BUS.post(new FMLClientSetupEvent()).runQueuedWork();
    }

    /**
     * Codes bound to no mapping are ignored, and one tick follows all the presses, so in the tests
     * two presses of V before it open a single menu.
     */
    public static void pressAndTick(int... keyCodes) {
        for (int keyCode : keyCodes) KeyMapping.click(keyCode);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public static ItemStack armor(ResourceKey<EquipmentAsset> asset) {
        return new Item(new Item.Properties().component(DataComponents.EQUIPPABLE, new Equippable(Optional.of(asset))))
                .getDefaultInstance();
    }

    /** Draws what the entity wears in the slot through the armor layer, the mixin applied. */
    public static List<String> draw(LivingEntity entity, EquipmentSlot slot) {
        MultiBufferSource buffers = new MultiBufferSource();
        // The hook sits where Mixin injects after setPartVisibility and hands every argument to
        // the mod's handler; if the handler cancels the CallbackInfo, renderArmorPiece adds no
        // vanilla line.
        new HumanoidArmorLayer<LivingEntity, HumanoidModel<?>>() {
            @Override
            protected void afterSetPartVisibility(PoseStack poseStack, MultiBufferSource buffers, LivingEntity entity,
                    EquipmentSlot slot, int light, HumanoidModel<?> model, CallbackInfo ci) {
                try {
                    HANDLER.invoke(new HumanoidArmorLayerMixin(), poseStack, buffers, entity, slot, light, model, ci);
                } catch (ReflectiveOperationException e) {
                    // Also covers exceptions thrown inside the handler, which arrive wrapped in
                    // InvocationTargetException.
                    throw new IllegalStateException(e);
                }
            }
        }.renderArmorPiece(new PoseStack(), buffers, entity, slot, 0xF000F0, new HumanoidModel<>());
        return buffers.drawn;
    }

    /** Mixin's part: the mixin's handler that injects where the layer calls setPartVisibility. */
    private static Method mixinHandler() {
        try {
            Method target = HumanoidArmorLayer.class.getDeclaredMethod("setPartVisibility", HumanoidModel.class, EquipmentSlot.class);
            // Gives the @At target in Mixin's form, here
            // Lnet/minecraft/client/renderer/entity/layers/HumanoidArmorLayer;setPartVisibility(Lnet/minecraft/client/model/HumanoidModel;Lnet/minecraft/world/entity/EquipmentSlot;)V.
            String at = Type.getDescriptor(HumanoidArmorLayer.class) + target.getName() + Type.getMethodDescriptor(target);
            for (Method method : HumanoidArmorLayerMixin.class.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                // Only the first @At of each @Inject is compared, and getDeclaredMethods has no
                // fixed order, so if two handlers matched, either could be picked.
                if (inject != null && Arrays.asList(inject.method()).contains("renderArmorPiece")
                        && inject.at()[0].target().equals(at)) {
                    method.setAccessible(true);
                    return method;
                }
            }
            throw new IllegalStateException("nothing injects at " + at);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> labels(Screen screen) {
        return screen.widgets.stream().map(b -> b.getMessage().getString()).toList();
    }

    public static void main(String[] args) throws Exception {
        load();
        pressAndTick(GLFW.GLFW_KEY_V);
        Screen menu = Minecraft.getInstance().screen;
        System.out.println("V opens the menu: " + labels(menu));
        // Per the tests, index 1 cycles the chest style and index 2 the netherite color, and each
        // press saves the file at once.
        menu.widgets.get(1).onPress();
        menu.widgets.get(2).onPress();
        System.out.println("Chestplate and Netherite pressed: " + labels(menu));
        Path saved = FMLPaths.CONFIGDIR.get().resolve("reforged_armors-client.properties");
        System.out.print("Saved " + saved + ":\n" + Files.readString(saved));
        menu.widgets.get(4).onPress();

        LivingEntity player = new LivingEntity();
        // Indexed by slot ordinal, so the list follows EquipmentSlot's order: HEAD, CHEST, LEGS,
        // FEET.
        List<ResourceKey<EquipmentAsset>> worn = List.of(TURTLE_SCUTE, NETHERITE, LEATHER, DIAMOND);
        for (EquipmentSlot slot : EquipmentSlot.values()) player.setItemSlot(slot, armor(worn.get(slot.ordinal())));
        // The dye has no alpha byte; drawing adds full alpha, as 0x123456 becomes ff123456 in the
        // tests.
        player.getItemBySlot(EquipmentSlot.LEGS).set(DataComponents.DYED_COLOR, new DyedItemColor(0x3366CC));
        System.out.println("Drawn for a turtle helmet, netherite chestplate, dyed leather leggings, diamond boots:");
        for (EquipmentSlot slot : EquipmentSlot.values()) draw(player, slot).forEach(part -> System.out.println("  " + part));
    }
}
