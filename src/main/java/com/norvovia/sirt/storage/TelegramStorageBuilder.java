/*
 * Gathers storage options through chained setters and hands them to the TelegramStorage
 * constructor in build. Each option starts off disabled, and build always passes false for the
 * status flag, so storages made here keep no status or alarm maps.
 */
package com.norvovia.sirt.storage;

public final class TelegramStorageBuilder {
    //------------------------------ATTRIBUTES---------------------------------
    private boolean circularEnabled = false;
    private int circularSize = 0;
    private boolean sensorMapEnabled = false;
    private boolean readingMapEnabled = false;

    private boolean configMapEnabled = false;

    //------------------------------PUBLIC METHODS-----------------------------
    public final TelegramStorageBuilder withCircularBuffer(int size) {
        circularEnabled = true;
        // The size is passed on unchecked; TelegramStorage uses it as the buffer capacity and
        // keeps size - 1 as its last index.
        circularSize = size;
        return this;
    }

    public final TelegramStorageBuilder withSensorMap() {
        // This flag also enables the paired-telegram map in TelegramStorage.
        sensorMapEnabled = true;
        return this;
    }

    public final TelegramStorageBuilder withReadingMap() {
        // The reading map is filled only for frames that also go into the sensor map, so it needs
        // withSensorMap as well.
        readingMapEnabled = true;
        return this;
    }

    public final TelegramStorageBuilder withConfigMap() {
        configMapEnabled = true;
        return this;
    }

    /**
     * Each call builds a new storage from the current flags.
     */
    public final TelegramStorage build() {
        return new TelegramStorage(
                circularEnabled,
                circularSize,
                sensorMapEnabled,
                readingMapEnabled,
                configMapEnabled,
                false
        );
    }
}
