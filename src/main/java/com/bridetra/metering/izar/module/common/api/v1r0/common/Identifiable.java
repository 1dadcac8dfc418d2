package com.bridetra.metering.izar.module.common.api.v1r0.common;

/**
 * An identified object with an optional UID, key-value identifiers and an optional parent link.
 * equalsOther may ignore the parent, so two instances with different parents can still match. The
 * UID can be null until set, and RawMessage.toString prints it as "EndPoint=null" in that case.
 * getParent returns null for a root. duplicate returns a separate instance with the same state.
 */
public interface Identifiable {
    /**
     * Creates an identifiable sub-device linked to the current identifiable.
     * @param savedCount the number of instance already saved
     * @return an identifiable sub-device of the current identifiable
     */
    Identifiable createSubDeviceIdentifiable(int savedCount);

    /**
     * Duplicate this identifiable as a new instance.
     * @return a new instance of this identifiable, which has the same state of the current identifiable.
     */
    Identifiable duplicate();

    /**
     * Compare the current identifiable with the given one, but not necessary on parent.
     * @param identifiable the identifiable to compare
     * @return true if both identifiable are equal, false otherwise
     */
    boolean equalsOther(Identifiable identifiable);

    /**
     * Get the identifier with the given key, may be {@code null} if no such value stored with the given key.
     * @param key the key to identify the value
     * @return the associated value, may be {@code null} if no value is defined with this key
     */
    String getId(String key);

    /**
     * Get the identifiable group.
     * @return the group.
     */
    EnumIdentifiableGroup getIdentifiableGroup();

    /**
     * Gets the parent of the identifiable.
     * @return the parent identifiable or {@code null}.
     */
    Identifiable getParent();

    /**
     * Gets the UID of the identifiable.
     * @return the UID of the identifiable. Note: it can be {@code null} if not yet defined.
     */
    String getUid();

    /**
     * Set the identifier associated to the given key.
     * @param key the key to be associated with the value
     * @param value the value to be save for the given key
     */
    void setId(String key, String value);

    /**
     * Defines the parent associated to the current identifiable.
     * @param parent the parent to set to the identifiable
     */
    void setParent(Identifiable parent);

    /**
     * Defines the UID associated to the current identifiable.
     * @param uid the uid to set to the identifiable
     */
    void setUid(String uid);
}
