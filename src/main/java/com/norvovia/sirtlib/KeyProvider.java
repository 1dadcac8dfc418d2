package com.norvovia.sirtlib;

/**
 * Provides the keys for decrypting telegrams.
 */
public interface KeyProvider {

   /**
    * Finds and returns the matching key to given keyId.
    * @param keyId the given Key-Id, which is needed to return the matching key.
    * @return the matching key to the given keyId, null if the key does not exist.
    */
   String getKey(long keyId);
}
