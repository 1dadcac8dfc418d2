/*
 * Handles a key-exchange request arriving as an Android Message. When the init code arrives with a
 * bundle holding a public key, each wireless M-Bus key in the held transfer data is encrypted with
 * a cipher built from that key. The whole transfer data is then serialized to JSON and sent back
 * through the messenger under the add-key code; other message codes go to the default Handler
 * behavior.
 */
package com.norvezo.common.rfct;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvezo.common.masters.michaelrac.CryptoProvider;

/**
 * The RfctKeyExchange receives messages from the RFCT driver about sending the keys.
 */
public class RfctKeyExchange extends Handler {
    private static final String BUNDLE_PUBLIC_ENCRYPTION_KEY = "public_encryption_key";
    private static final String BUNDLE_WIRELESS_MBUS_KEYS = "wireless_mbus_keys";
    private static final int KEY_SERVICE_CODE_ADD_KEY = 8167;
    public static final int KEY_SERVICE_CODE_INIT = 9245;

    /**
     * Reply channel; each encrypted key payload is sent through it.
     */
    private final Messenger messenger;
    /**
     * Its keys are overwritten in place by encryptAllKeys, so after an init message it holds
     * ciphertext, not the original keys.
     */
    private final WirelessMbusKeyTransferData wirelessMbusKeyTransferData;

    public RfctKeyExchange(Messenger messenger, WirelessMbusKeyTransferData wirelessMbusKeyTransferData) {
        this.messenger = messenger;
        this.wirelessMbusKeyTransferData = wirelessMbusKeyTransferData;
    }

    /**
     * Expects msg.obj to be a Bundle carrying the public key string; each key set's bytes are
     * replaced by the result of one doFinal call on the same cipher.
     */
    private void encryptAllKeys(Message msg) throws Exception {
        Bundle receivedBundle = (Bundle) msg.obj;
        String receivedPublicEncryptionKey = receivedBundle.getString(BUNDLE_PUBLIC_ENCRYPTION_KEY);

        CryptoProvider cryptoProvider = new CryptoProvider(receivedPublicEncryptionKey);

        for (WirelessMbusKeySet wirelessMbusKeySet : wirelessMbusKeyTransferData.getWirelessMbusKeys()) {
            byte[] originalKey = wirelessMbusKeySet.getKey();
            byte[] newKey = cryptoProvider.getCipher().doFinal(originalKey);
            wirelessMbusKeySet.setKey(newKey);
        }
    }

    private void sendBackEncodedKeys(Message clientMessage) {
        try {
            encryptAllKeys(clientMessage);

            Bundle bundle = new Bundle();
            // Serialization happens after encryption, so the JSON carries the encrypted keys
            // together with the rest of the transfer data's fields.
            bundle.putString(BUNDLE_WIRELESS_MBUS_KEYS, new ObjectMapper().writeValueAsString(wirelessMbusKeyTransferData));

            messenger.send(Message.obtain(null, KEY_SERVICE_CODE_ADD_KEY, bundle));
        } catch (Exception e) {
            // Any failure, including a missing bundle, a bad key or a send error, is rethrown
            // unchecked on the handler's thread.
            throw new RuntimeException("Error while encrypting the product keys and sending them back", e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == KEY_SERVICE_CODE_INIT) {
            sendBackEncodedKeys(msg);
        } else {
            super.handleMessage(msg);
        }
    }
}
