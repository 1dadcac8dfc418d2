package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stores list of key information.
 * <p>
 * Used by SITP clusters (1 and 2).
 */
public final class SitpKeyInformationList implements ISitpData {

    /**
     * Maps a key information with it's id.
     */
    private final Map<Integer, SitpKeyInformation> keyByIdMap = new TreeMap<Integer, SitpKeyInformation>();

    /**
     * Adds key to managed list. If already a key with given key id exists, it will be overwritten.
     *
     * @param keyInformationIn
     *        the key to be added, not <code>null</code>
     */
    public void addKey(final SitpKeyInformation keyInformationIn) {
        // Keys are stored by id only, so a key with the same id replaces the stored one whatever
        // its version. A null argument throws a NullPointerException.
        this.keyByIdMap.put(keyInformationIn.getKeyId(), keyInformationIn);
    }

    /**
     * Deletes the key stored with the key id of the given key.
     * <p>
     * If a key was deleted, the method returns <code>true</code>.
     *
     * @param keyInformationIn
     *        the key to be deleted
     * @return <code>true</code> if a key was deleted, <code>false</code> otherwise
     */
    public boolean deleteKey(final SitpKeyInformation keyInformationIn) {
        // Removal matches by key id only; the version and key bytes of the argument are ignored.
        return (this.keyByIdMap.remove(keyInformationIn.getKeyId()) != null);
    }

    /**
     * @return a non-modifiable collection of keys in this list, not <code>null</code>
     */
    public Collection<SitpKeyInformation> getContent() {
        // This is a read-only live view of the map's values in ascending key id order. Later adds
        // and deletes show through it.
        return Collections.unmodifiableCollection(this.keyByIdMap.values());
    }

    /**
     * Retrieves the key information stored with the key id of the given key.
     *
     * @param keyInformation
     *        the key for which information is stored, not <code>null</code>
     * @return the key, or <code>null</code> if it does not exist
     */
    public SitpKeyInformation getKey(final SitpKeyInformation keyInformation) {
        // The lookup uses only the key id of the argument, so the result may differ in version or
        // key bytes.
        return this.keyByIdMap.get(keyInformation.getKeyId());
    }

    /**
     * Returns a key stored with given key id. if a key with same id exist, then this would be returned.
     *
     * @param keyId
     *        the key id to which a key should exists
     * @return the key, or <code>null</code> if it does not exist
     * @see #getKey(SitpKeyInformation)
     */
    public SitpKeyInformation getKeyById(final int keyId) {
        return this.keyByIdMap.get(Integer.valueOf(keyId));
    }

    /**
     * Returns <code>true</code> if a key with the same key id exists in list.
     *
     * @param keyInformationIn
     *        the key whose key id is to be found in list, not <code>null</code>
     * @return <code>true</code> if key is available in list, <code>false</code> if it does not exist
     */
    public boolean isAvailable(final SitpKeyInformation keyInformationIn) {
        // Only the key id is compared, not the version or the key.
        return this.keyByIdMap.containsKey(Integer.valueOf(keyInformationIn.getKeyId()));
    }
}
