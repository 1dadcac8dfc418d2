package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.asn1.ti2.Ti2MessageIdUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.bn.coders.IASN1PreparedElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for the message IDs of the TI 2.0 telegrams.
 */
public final class MessageIdUtils {

    /**
     * Filled once when the class loads, through INSTANCE, and only read afterwards.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MessageIdUtils.class);

    public static final MessageIdUtils INSTANCE = new MessageIdUtils();
    private final Map<String, byte[]> messageIds = new HashMap<>();

    /**
     * Default constructor collecting the message IDs of all TI2 telegrams.
     */
    private MessageIdUtils() {
        super();

        /* The TI2 telegram IDs are read by reflection from the public static final int[] constants
         * of Ti2MessageIdUtils, keyed by the constant name.
         */
        final Field[] declaredFields = Ti2MessageIdUtils.class.getDeclaredFields();

        for (Field declaredField : declaredFields) {
            // 25 is public (1) + static (8) + final (16). Only fields with exactly these modifiers
            // and type int[] are collected, keyed by field name.
            if(declaredField.getModifiers() == 25 && declaredField.getType() == int[].class){
                LOG.debug("Found new TI2 message: {}", declaredField.getName());
                try {
                    messageIds.put(declaredField.getName(), convert((int[]) declaredField.get(null)));
                } catch (Exception e) {
                    // A field that cannot be read is logged and left out of the map.
                    LOG.error(e.getMessage(), e);
                }
            }
        }

    }

    /**
     * Keeps only the low 8 bits of each int, so 0x1FF becomes (byte) 0xFF.
     */
    private byte[] convert(int[] messageId) {

        byte[] array = new byte[messageId.length];
        for (int i = 0; i < messageId.length; i++) {
            array[i] = (byte) (messageId[i] & 0xFF);
        }

        return array;
    }

    /**
     * Gets the message ID byte array of a given telegram class.
     *
     * @param telegramClass the telegram class
     * @param <T> type of the telegram class extends IASN1PreparedElement
     * @return the message ID byte array
     */
    public final <T extends IASN1PreparedElement> byte[] getMessageId(Class<T> telegramClass) {
        return messageIds.get(telegramClass.getSimpleName());
    }
}
