/*
 * Host-side proxy that turns each ReaderPlugin call into a one-way transaction on the plugin's
 * binder. Every method obtains a Parcel, writes the interface token, writes its arguments in
 * parameter order and recycles the parcel in finally. Because no reply is read, calls return
 * immediately and failures inside the plugin are not reported back to the caller.
 */
package com.norvezo.readerapi;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;

public final class ReaderPluginProxy implements ReaderPlugin {
    /**
     * The plugin's binder, which must be assigned before any call or transact throws
     * NullPointerException.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        // Must match the token each method writes and the descriptor the plugin side checks, or
        // the plugin will not accept the transaction.
        return "com.norvezo.readerapi.IReaderPlugin";
    }

    @Override
    public void onInitialise(final PluginHost host, final Uri logFileUri) throws RemoteException {
        final Parcel p = Parcel.obtain();
        try {
            p.writeInterfaceToken("com.norvezo.readerapi.IReaderPlugin");
            // Sends the binder behind host so the plugin can call the PluginHost methods back; a
            // null host is written as a null binder.
            p.writeStrongInterface(host);
            ParcelUtils.write(p, logFileUri);
            // With FLAG_ONEWAY the reply parcel is null and the call does not block while the
            // plugin handles it.
            remote.transact(ReaderPluginStub.TRANSACTION_onInitialise, p, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            p.recycle();
        }
    }

    @Override
    public void onMeterDisplayed(final Meter meter, final Read read, final Transponder transponder) throws RemoteException {
        final Parcel p = Parcel.obtain();
        try {
            p.writeInterfaceToken("com.norvezo.readerapi.IReaderPlugin");
            ParcelUtils.write(p, meter);
            ParcelUtils.write(p, read);
            ParcelUtils.write(p, transponder);
            remote.transact(ReaderPluginStub.TRANSACTION_onMeterDisplayed, p, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            p.recycle();
        }
    }

    @Override
    public void onMeterMenuItemClick(final int itemId, final Meter meter, final Transponder transponder) throws RemoteException {
        final Parcel p = Parcel.obtain();
        try {
            p.writeInterfaceToken("com.norvezo.readerapi.IReaderPlugin");
            // The item id goes first, then meter and transponder, matching the order the plugin
            // side reads them.
            p.writeInt(itemId);
            ParcelUtils.write(p, meter);
            ParcelUtils.write(p, transponder);
            remote.transact(ReaderPluginStub.TRANSACTION_onMeterMenuItemClick, p, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            p.recycle();
        }
    }

    @Override
    public void onReadSaved(final Meter meter, final Read read) throws RemoteException {
        final Parcel p = Parcel.obtain();
        try {
            p.writeInterfaceToken("com.norvezo.readerapi.IReaderPlugin");
            ParcelUtils.write(p, meter);
            ParcelUtils.write(p, read);
            remote.transact(ReaderPluginStub.TRANSACTION_onReadSaved, p, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            p.recycle();
        }
    }

    @Override
    public void onSkipSaved(final Meter meter, final Skip skip) throws RemoteException {
        final Parcel p = Parcel.obtain();
        try {
            p.writeInterfaceToken("com.norvezo.readerapi.IReaderPlugin");
            ParcelUtils.write(p, meter);
            // The skip follows the meter; changing this order breaks unmarshalling on the plugin
            // side.
            ParcelUtils.write(p, skip);
            remote.transact(ReaderPluginStub.TRANSACTION_onSkipSaved, p, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            p.recycle();
        }
    }
}
