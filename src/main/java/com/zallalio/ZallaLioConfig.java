/*
 * Keeps the mod's settings as public fields with built-in defaults and stores them as a Java
 * properties file at config/creeper-warning.properties, relative to the working directory.
 * getInstance creates one shared object on first use and loads it. load either writes the defaults
 * out when the file is missing, or reads each key and falls back to the field default for keys
 * that are absent. save creates the directory if needed and writes all six fields back.
 */
package com.zallalio;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class ZallaLioConfig {

    private static final String CONFIG_DIR = "config";
    private static final String CONFIG_FILE = "creeper-warning.properties";

    /**
     * These initial values are what a first run writes to disk, and the fallback strings in load
     * repeat them, so a changed default must be changed in both places.
     */
    public double warningRadius = 10.0;
    public double criticalRadius = 5.0;
    public boolean enableCornerWarnings = true;
    public boolean enableCenterWarning = true;
    public boolean enableSound = false;
    public int warningVolume = 50;

    private static ZallaLioConfig INSTANCE;

    public static ZallaLioConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ZallaLioConfig();
            INSTANCE.load();
        }
        return INSTANCE;
    }

    public void load() {
        File configFile = new File(CONFIG_DIR, CONFIG_FILE);

        // On first run the file is created from the current field values, so there is something to
        // edit, and nothing needs parsing.
        if (!configFile.exists()) {
            save();
            return;
        }

        Properties props = new Properties();
        try (FileReader reader = new FileReader(configFile)) {
            props.load(reader);

            warningRadius = Double.parseDouble(props.getProperty("warning-radius", "10.0"));
            criticalRadius = Double.parseDouble(props.getProperty("critical-radius", "5.0"));
            // parseBoolean yields false for any text other than "true" in any case, so a
            // misspelled value turns a feature off instead of raising an error.
            enableCornerWarnings = Boolean.parseBoolean(props.getProperty("enable-corner-warnings", "true"));
            enableCenterWarning = Boolean.parseBoolean(props.getProperty("enable-center-warning", "true"));
            enableSound = Boolean.parseBoolean(props.getProperty("enable-sound", "false"));
            warningVolume = Integer.parseInt(props.getProperty("warning-volume", "50"));

        } catch (IOException | NumberFormatException e) {
            // A NumberFormatException stops the remaining assignments partway. With a bad
            // critical-radius, for example, warningRadius already holds the file's value while
            // criticalRadius and all later fields keep their defaults.
            System.err.println("[ZallaLio] Failed to load config, using defaults");
        }
    }

    public void save() {
        File configDir = new File(CONFIG_DIR);
        if (!configDir.exists()) {
            // The result of mkdirs is ignored; if the directory still cannot be made, the
            // FileWriter below throws an IOException, which is caught and logged.
            configDir.mkdirs();
        }

        File configFile = new File(CONFIG_DIR, CONFIG_FILE);

        Properties props = new Properties();
        props.setProperty("warning-radius", String.valueOf(warningRadius));
        props.setProperty("critical-radius", String.valueOf(criticalRadius));
        props.setProperty("enable-corner-warnings", String.valueOf(enableCornerWarnings));
        props.setProperty("enable-center-warning", String.valueOf(enableCenterWarning));
        props.setProperty("enable-sound", String.valueOf(enableSound));
        props.setProperty("warning-volume", String.valueOf(warningVolume));

        try (FileWriter writer = new FileWriter(configFile)) {
            props.store(writer, "Creeper Warning Mod Configuration");
        } catch (IOException e) {
            System.err.println("[ZallaLio] Failed to save config");
        }
    }
}
