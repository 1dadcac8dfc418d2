package com.norvovia.sirt.storage;

import com.norvovia.sirt.exception.SirtRuntimeException;
import com.norvovia.sirt.frame.AlarmTelegram;
import com.norvovia.sirt.frame.CompactFrame;
import com.norvovia.sirt.frame.DebugTelegram;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.PairedTelegram;
import com.norvovia.sirt.frame.RatTelegram;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This storage is used to store Telegram objects in insertion order (circular buffer)
 * and to store the most actual telegrams (hash map). Telegrams can be retrieved
 * by ID. Entries of hash map are replaced with every new telegram added.
 * The storage should support modes (reading map, sensor map, circular buffer...)
 * and return values according to the activated modes.
 */
public class TelegramStorage implements Serializable {

    //------------------------------ATTRIBUTES---------------------------------
    private boolean circularEnabled = false;
    private CircularBuffer<DeviceFrame> circularBuffer = null;
    private Map<String, Integer> circularCounts = null;
    private boolean readEnabled = false;
    private CircularBuffer<DeviceFrame> mReadBuffer = null;
    private Map<String, Integer> mReadCounts = null;
    // Mode variables
    private boolean sensorMapEnabled = false;
    private HashMap<Integer, Frame> sensorMap = null;
    private boolean pairedMapEnabled = false;
    private HashMap<Integer, PairedTelegram> pairedMap = null;
    private boolean readingMapEnabled = false;
    private HashMap<Integer, ExtendedFrame> readingMap = null;
    private boolean configMapEnabled = false;
    private HashMap<Integer, CompactFrame> configMap = null;
    private boolean statusMapEnabled = false;
    private HashMap<Integer, RatTelegram> statusMap = null;
    private boolean alarmMapEnabled = false;
    private HashMap<Integer, AlarmTelegram> alarmMap = null;
    /**
     * The event map always exists and has no mode flag, unlike the other maps.
     */
    private HashMap<Integer, DebugTelegram> eventMap = new HashMap<>();
    //last index of the circular buffer
    private int circularSize;

    //------------------------------CONSTRUCTORS-------------------------------
    public TelegramStorage(
            boolean circular,
            int circularSize,
            boolean sensorMap,
            boolean readingMap,
            boolean configMap,
            boolean statusMap) {

        // Instance variables
        if (circular) {
            circularBuffer = new CircularBuffer<>(DeviceFrame.class, circularSize);
            circularCounts = new HashMap<>();
            // Stored as the last index (size - 1), which nextTelegram uses to wrap a client
            // counter back to 0.
            this.circularSize = circularSize - 1;
            circularEnabled = true;

            // The read buffer exists only in circular mode and has the same size as the main
            // buffer.
            mReadBuffer = new CircularBuffer<>(DeviceFrame.class, circularSize);
            mReadCounts = new HashMap<>();
            readEnabled = true;
        }

        if (sensorMap) {
            this.sensorMap = new HashMap<>();
            this.sensorMapEnabled = true;
            // The paired map has no flag of its own and follows the sensor map flag.
            pairedMap = new HashMap<>();
            pairedMapEnabled = true;
        }

        if (readingMap){
            this.readingMap = new HashMap<>();
            this.readingMapEnabled = true;
        }

        if (configMap) {
            this.configMap = new HashMap<>();
            this.configMapEnabled = true;
        }

        if (statusMap) {
            this.statusMap = new HashMap<>();
            this.statusMapEnabled = true;
            // The alarm map follows the status map flag.
            this.alarmMap = new HashMap<>();
            this.alarmMapEnabled = true;
        }
    }

    //------------------------------PUBLIC METHODS-----------------------------
    /**
     * Stores a telegram to the storage.
     *
     * @param telegram telegram.
     */
    public final synchronized void store(DeviceFrame telegram) {
        if (circularEnabled) {
            circularBuffer.push(telegram);
        }
        // Only ExtendedFrame and CompactFrame telegrams enter the read buffer.
        if (readEnabled && (telegram instanceof ExtendedFrame || telegram instanceof CompactFrame)) {
            mReadBuffer.push(telegram);
        }

        // The paired map is filled independently of the chain below.
        if (pairedMapEnabled && telegram instanceof PairedTelegram) {
            pairedMap.put(telegram.getId(), (PairedTelegram) telegram);
        }

        // Only the first matching branch stores the telegram, so a Frame kept in the sensor map
        // never reaches the config, status, alarm or event maps. Readings are kept only while the
        // sensor map is enabled.
        if (sensorMapEnabled && telegram instanceof Frame) {
            sensorMap.put(telegram.getId(), (Frame) telegram);
            if (readingMapEnabled && telegram instanceof ExtendedFrame) {
                readingMap.put(telegram.getId(), (ExtendedFrame) telegram);
            }
        } else if (configMapEnabled && telegram instanceof CompactFrame) {
            configMap.put(telegram.getId(), (CompactFrame) telegram);
        } else if (statusMapEnabled && telegram instanceof RatTelegram) {
            statusMap.put(telegram.getId(), (RatTelegram) telegram);
        } else if (alarmMapEnabled && telegram instanceof AlarmTelegram) {
            alarmMap.put(telegram.getId(), (AlarmTelegram) telegram);
        } else if (telegram instanceof DebugTelegram) {
            eventMap.put(telegram.getId(), (DebugTelegram) telegram);
        }
    }

    /**
     * Clients can check if new telegram was stored and consume it via nextTelegram.
     *
     * @param client client id
     * @return true - when telegrams were stored after last consumption
     */
    public final synchronized boolean hasChanged(String client) {
        if (!circularEnabled) {
            throw new SirtRuntimeException("circular buffer is not initialized");
        }
        ensureCounter(client);
        // Before the first push, both the counter and the write index are -1, so this returns
        // false.
        return !circularCounts.get(client).equals(circularBuffer.getWriteIndex());
    }

    /**
     * Gets telegram according to the client's circular buffer count. The counter is incremented.
     *
     * @param client client id
     * @return telegram.
     */
    public final synchronized DeviceFrame nextTelegram(String client) {
        if (!circularEnabled) {
            throw new SirtRuntimeException("circular buffer is not initialized");
        }
        ensureCounter(client);
        // A counter at the last index is set to -1, so the increment below gives 0.
        if (circularCounts.get(client).equals(circularSize)) {
            circularCounts.put(client, -1);
        }
        // The counter holds the last consumed index and is advanced before reading. Nothing here
        // checks hasChanged, so this can return an older telegram or null.
        circularCounts.put(client, circularCounts.get(client) + 1);
        return circularBuffer.get(circularCounts.get(client));
    }

    /**
     * Gets the stored sensor telegram by ID.
     * @param id ID of a module
     * @return a copy of the telegram
     */
    public final Frame getSensor(final int id) {
        synchronized (this) {
            if (!sensorMapEnabled) {
                throw new SirtRuntimeException("desired hash map is not initialized");
            }
            // Returns a copy so callers cannot alter the stored frame. ExtendedFrame is tested
            // first so the copy keeps its type.
            final Frame frame = sensorMap.get(id);
            if (frame != null) {
                if (frame instanceof ExtendedFrame) {
                    return new ExtendedFrame((ExtendedFrame) frame);
                } else {
                    return new Frame(frame);
                }
            }
            return null;
        }
    }

    public final ExtendedFrame getReading(final int id) {
        synchronized (this) {
            if (!readingMapEnabled) {
                throw new SirtRuntimeException("desired hash map is not initialized");
            }
            final ExtendedFrame frame = readingMap.get(id);
            return frame == null ? null : new ExtendedFrame(frame);
        }
    }

    /**
     * Clears mode maps and circular buffer.
     */
    public final synchronized void clear() {
        // The event map is always cleared. Client counters are dropped, so each client restarts at
        // the buffer read index.
        eventMap.clear();
        if (circularEnabled) {
            circularBuffer.reset();
            circularCounts.clear();
        }
        if (sensorMapEnabled) {
            sensorMap.clear();
        }
        if (readingMapEnabled) {
            readingMap.clear();
        }
        if (configMapEnabled) {
            configMap.clear();
        }
        if (pairedMapEnabled) {
            pairedMap.clear();
        }
        if (statusMapEnabled) {
            statusMap.clear();
            alarmMap.clear();
        }
        if (readEnabled) {
            mReadBuffer.reset();
            mReadCounts.clear();
        }
    }

    //------------------------------INTERNAL METHODS---------------------------
    private void ensureCounter(String client) {
        // A new client starts at the buffer read index, which nextTelegram advances past before
        // reading. Callers already hold the storage lock.
        if (!circularCounts.containsKey(client)) {
            circularCounts.put(client, circularBuffer.getReadIndex());
        }
    }
}
