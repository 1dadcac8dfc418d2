/*
 * Binder interface the host exposes to plugins for publishing results, registering meter menu
 * entries and a read-saved intent, and asking the host to open an intent.
 */
package com.norvezo.readerapi;

import android.content.Intent;

public interface PluginHost extends android.os.IInterface {

    void publishResult(com.norvezo.readerapi.model.PluginData data) throws android.os.RemoteException;

    void registerMeterMenuIntent(String title, android.content.Intent intent) throws android.os.RemoteException;

    void registerMeterMenuItem(String title, int itemId) throws android.os.RemoteException;

    void registerOnReadSavedIntent(android.content.Intent intent) throws android.os.RemoteException;

    void openIntent(Intent intent) throws android.os.RemoteException;
}
