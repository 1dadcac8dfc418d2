/*
 * Binder interface the host calls on a plugin: initialisation with the host interface and a log
 * file URI, then notifications for meter display, meter menu clicks, saved reads and saved skips.
 */
package com.norvezo.readerapi;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;

public interface ReaderPlugin extends IInterface {
    public void onInitialise(PluginHost host, Uri logFileUri) throws RemoteException;

    public void onMeterMenuItemClick(int itemId, Meter meter, Transponder transponder) throws RemoteException;

    public void onReadSaved(Meter meter, Read read) throws RemoteException;

    public void onMeterDisplayed(Meter meter, Read read, Transponder transponder) throws RemoteException;

    public void onSkipSaved(Meter meter, Skip skip) throws RemoteException;
}
