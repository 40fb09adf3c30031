/*
 * Holds the client settings in static fields that the rendering code and the menu read, and
 * persists them as a properties file in the config directory. load runs at client setup, and save
 * runs after each menu change. Both swallow every exception, so a missing or unwritable file does
 * not stop the game.
 */
package com.lorlalia.reforgedarmors.client;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.neoforged.fml.loading.FMLPaths;

/**
 * Client settings persisted to config/reforged_armors-client.properties.
 */
public final class ReforgedConfig {

    private ReforgedConfig() {}

    public enum ChestStyle { STANDARD, SIMPLE }

    public enum NetheriteColor { STANDARD, BLOOD, COPPER, CRYSTAL, DIAMOND, GOLDEN }

    public static boolean enabled = true;
    public static boolean invisible = false;
    public static ChestStyle chestStyle = ChestStyle.STANDARD;
    public static NetheriteColor netheriteColor = NetheriteColor.STANDARD;

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("reforged_armors-client.properties");
    }

    public static void load() {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(file())) {
            p.load(in);
            // Keys are read in order, so a failure partway keeps the earlier assignments. For
            // example, an unknown chestStyle value makes valueOf throw after enabled and invisible
            // are already updated, leaving chestStyle and netheriteColor unchanged. Enum values
            // must match the constant names exactly.
            enabled = Boolean.parseBoolean(p.getProperty("enabled", "true"));
            // Any value other than "true", ignoring case, reads as false.
            invisible = Boolean.parseBoolean(p.getProperty("invisible", "false"));
            chestStyle = ChestStyle.valueOf(p.getProperty("chestStyle", "STANDARD"));
            netheriteColor = NetheriteColor.valueOf(p.getProperty("netheriteColor", "STANDARD"));
        } catch (Exception ignored) {
            // first run or unreadable file
        }
    }

    public static void save() {
        Properties p = new Properties();
        p.setProperty("enabled", Boolean.toString(enabled));
        p.setProperty("invisible", Boolean.toString(invisible));
        p.setProperty("chestStyle", chestStyle.name());
        p.setProperty("netheriteColor", netheriteColor.name());
        try (OutputStream out = Files.newOutputStream(file())) {
            p.store(out, "Reforged Armors client settings");
        } catch (Exception ignored) {
            // best effort
        }
    }
}
