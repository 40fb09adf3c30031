/*
 * Checks the mod end to end through ExampleGame: what start-up registers, how the V key opens the
 * menu, what each menu button changes and saves, how client setup reads the settings file, and
 * which model, bone, texture and color are drawn for each armor piece. Settings are static and the
 * file is shared, so every test begins from reset.
 */
package com.lorlalia.reforgedarmors;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.item.equipment.EquipmentAssets.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorlalia.reforgedarmors.client.ReforgedArmorProxy;
import com.lorlalia.reforgedarmors.client.ReforgedConfig;
import com.lorlalia.reforgedarmors.client.ReforgedConfig.ChestStyle;
import com.lorlalia.reforgedarmors.client.ReforgedConfig.NetheriteColor;
import com.lorlalia.reforgedarmors.client.ReforgedKeybinds;
import com.lorlalia.reforgedarmors.client.ReforgedMenuScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ReforgedArmorsTest {

    private static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("reforged_armors-client.properties");
    private static final Minecraft MC = Minecraft.getInstance();

    /** Loads the mod once, then an empty settings file puts every setting back to its default. */
    @BeforeEach
    void reset() throws IOException {
        ExampleGame.load();
        Files.writeString(CONFIG, "");
        ExampleGame.clientSetup();
        // With the file deleted after the reset, each test starts without one, so any file a test
        // reads was written by its own presses.
        Files.delete(CONFIG);
        // Closes any menu an earlier test left open.
        MC.setScreen(null);
    }

    private static List<Object> config() {
        return List.of(ReforgedConfig.enabled, ReforgedConfig.invisible, ReforgedConfig.chestStyle, ReforgedConfig.netheriteColor);
    }

    @Test
    void startRegistersTheProxyItemAndTheMenuKey() {
        assertInstanceOf(ReforgedArmorProxy.class, ReforgedArmors.ARMOR_PROXY.get());
        // Posting a fresh event reruns the mod's listener on MOD_BUS, so the list holds exactly
        // what the mod registers: the menu mapping alone.
        assertEquals(List.of(ReforgedKeybinds.OPEN_MENU), ExampleGame.MOD_BUS.post(new RegisterKeyMappingsEvent()).registered);
    }

    @Test
    void vOpensOneMenuAndLeavesAnOpenScreenInPlace() {
        ExampleGame.pressAndTick(GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_V);
        assertInstanceOf(ReforgedMenuScreen.class, MC.screen);
        MC.setScreen(null);
        ExampleGame.pressAndTick();
        assertNull(MC.screen, "the first tick consumes both presses");

        Screen open = new ReforgedMenuScreen();
        MC.setScreen(open);
        ExampleGame.pressAndTick(GLFW.GLFW_KEY_V);
        assertSame(open, MC.screen);
    }

    @Test
    void menuButtonsChangeRelabelAndSaveEachSetting() throws IOException {
        MC.setScreen(new ReforgedMenuScreen());
        assertFalse(MC.screen.isPauseScreen());
        // Buttons go by index: 0 enabled, 1 chest style, 2 netherite color, 3 invisible, 4 close.
        press(0, "Reforged Armors: OFF", "enabled=false");
        press(1, "Chestplate: Simple", "chestStyle=SIMPLE");
        press(2, "Netherite: Blood", "netheriteColor=BLOOD");
        press(3, "Armor: Invisible", "invisible=true");

        // The value is set directly and then the button is pressed, and Golden goes to Standard:
        // the cycle wraps after Golden, and the press reads the current value rather than one held
        // by the menu.
        ReforgedConfig.netheriteColor = NetheriteColor.GOLDEN;
        press(2, "Netherite: Standard", "netheriteColor=STANDARD");
        MC.screen.widgets.get(4).onPress();
        assertNull(MC.screen);
    }

    private static void press(int button, String label, String saved) throws IOException {
        MC.screen.widgets.get(button).onPress();
        // Button is an immutable record, so a relabeled button is a new object; the label is read
        // from the widget list again, since a reference held from before the press would still
        // show the old text.
        assertEquals(label, MC.screen.widgets.get(button).getMessage().getString());
        // The file holds the other settings' lines too, hence contains; the expected line doubles
        // as the failure message.
        assertTrue(Files.readAllLines(CONFIG).contains(saved), saved);
    }

    @Test
    void clientSetupLoadsSavedSettingsKeepsDefaultsWithoutAFileAndStopsAtABadValue() throws IOException {
        ExampleGame.clientSetup();
        assertEquals(List.of(true, false, ChestStyle.STANDARD, NetheriteColor.STANDARD), config());

        Files.writeString(CONFIG, "enabled=false\ninvisible=true\nchestStyle=SIMPLE\nnetheriteColor=CRYSTAL\n");
        ExampleGame.clientSetup();
        assertEquals(List.of(false, true, ChestStyle.SIMPLE, NetheriteColor.CRYSTAL), config());

        // enabled and the absent invisible come out true and false, but WIDE is no ChestStyle, so
        // chestStyle and netheriteColor keep SIMPLE and CRYSTAL from the previous load even though
        // BLOOD is valid.
        Files.writeString(CONFIG, "enabled=true\nchestStyle=WIDE\nnetheriteColor=BLOOD\n");
        ExampleGame.clientSetup();
        assertEquals(List.of(true, false, ChestStyle.SIMPLE, NetheriteColor.CRYSTAL), config());
    }

    private static List<String> wear(EquipmentSlot slot, ResourceKey<EquipmentAsset> asset, Integer dye) {
        LivingEntity entity = new LivingEntity();
        entity.setItemSlot(slot, ExampleGame.armor(asset));
        if (dye != null) entity.getItemBySlot(slot).set(DataComponents.DYED_COLOR, new DyedItemColor(dye));
        return ExampleGame.draw(entity, slot);
    }

    /**
     * Builds the expected renderer line. For example, part("iron_boots", "leftLeg", "iron",
     * "ffffffff") gives model=reforged_armors:armor/iron_boots bone=leftLeg
     * texture=reforged_armors:textures/armor/reforged_iron.png color=ffffffff.
     */
    private static String part(String model, String bone, String texture, String color) {
        return "model=reforged_armors:armor/" + model + " bone=" + bone + " texture=reforged_armors:textures/armor/reforged_"
                + texture + ".png color=" + color;
    }

    @Test
    void supportedArmorIsDrawnReforgedAndLeatherTintedWithItsDyeMadeOpaqueOrBrown() {
        // A chest piece draws three bones, body and then both arms, and undyed diamond is drawn
        // opaque white.
        assertEquals(List.of(part("diamond_chestplate", "body", "diamond", "ffffffff"),
                part("diamond_chestplate", "leftArm", "diamond", "ffffffff"),
                part("diamond_chestplate", "rightArm", "diamond", "ffffffff")), wear(CHEST, DIAMOND, null));
        assertEquals(List.of(part("leather_leggings", "leftLeg", "leather", "ff123456"),
                part("leather_leggings", "rightLeg", "leather", "ff123456")), wear(LEGS, LEATHER, 0x123456));
        // Undyed leather is tinted ffa06540, the LEATHER_COLOR of DyedItemColor.
        assertEquals(part("leather_helmet", "head", "leather", "ffa06540"), wear(HEAD, LEATHER, null).get(0));
    }

    @Test
    void settingsChooseTheModelAndTexture() {
        ReforgedConfig.chestStyle = ChestStyle.SIMPLE;
        ReforgedConfig.netheriteColor = NetheriteColor.BLOOD;
        assertEquals(part("netherite_chestplate_simple", "body", "netherite_blood", "ffffffff"), wear(CHEST, NETHERITE, null).get(0));
        // Chest style and netherite color leave iron boots alone, and the first foot segment is
        // drawn on the leftLeg bone.
        assertEquals(part("iron_boots", "leftLeg", "iron", "ffffffff"), wear(FEET, IRON, null).get(0));
        ReforgedConfig.invisible = true;
        // Invisible swaps in the empty model but keeps the chosen texture and color.
        assertEquals(part("empty", "body", "netherite_blood", "ffffffff"), wear(CHEST, NETHERITE, null).get(0));
    }

    @Test
    void unmappedArmorOrTheModSwitchedOffIsDrawnVanilla() {
        // Turtle scute armor has no reforged version, so the layer draws its vanilla line.
        assertEquals(List.of("vanilla HEAD minecraft:turtle_scute"), wear(HEAD, TURTLE_SCUTE, null));
        ReforgedConfig.enabled = false;
        assertEquals(List.of("vanilla CHEST minecraft:diamond"), wear(CHEST, DIAMOND, null));
    }
}
