/*
 * Defines the Binder IPC contract the host uses to call into a plugin: initialise it with an
 * IPluginHost callback and a Uri, then tell it about meter menu clicks, saved reads, saved skips
 * and displayed meters. onInitialise carries the host's own binder, which ties the two interfaces
 * together: the plugin uses it to call the IPluginHost methods back. As in IPluginHost,
 * asInterface returns either the local Stub or a Proxy. The Proxy marshals arguments into a Parcel
 * and sends a one-way transaction. Stub.onTransact unmarshals them in the same order and
 * dispatches by transaction code.
 */
package com.norvezo.readerapi;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;

public interface IReaderPlugin extends IInterface {
    /**
     * Written by every Proxy call and checked by onTransact, so the host and plugin must use the
     * same string.
     */
    String DESCRIPTOR = "com.norvezo.readerapi.IReaderPlugin";

    void onInitialise(IPluginHost host, Uri uri) throws RemoteException;

    void onMeterMenuItemClick(int id, Meter meter, Transponder transponder) throws RemoteException;

    void onReadSaved(Meter meter, Read read) throws RemoteException;

    void onSkipSaved(Meter meter, Skip skip) throws RemoteException;

    void onMeterDisplayed(Meter meter, Read read, Transponder transponder) throws RemoteException;

    /**
     * A no-op plugin: every callback is ignored and asBinder returns null.
     */
    class Default implements IReaderPlugin {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onInitialise(IPluginHost host, Uri uri) throws RemoteException {
        }

        @Override
        public void onMeterMenuItemClick(int id, Meter meter, Transponder transponder) throws RemoteException {
        }

        @Override
        public void onReadSaved(Meter meter, Read read) throws RemoteException {
        }

        @Override
        public void onSkipSaved(Meter meter, Skip skip) throws RemoteException {
        }

        @Override
        public void onMeterDisplayed(Meter meter, Read read, Transponder transponder) throws RemoteException {
        }
    }

    public static abstract class Stub extends Binder implements IReaderPlugin {
        static final int TRANSACTION_onInitialise = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onMeterMenuItemClick = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onReadSaved = (IBinder.FIRST_CALL_TRANSACTION + 2);
        /**
         * The codes follow these constants, not the declaration order of the methods:
         * onMeterDisplayed is offset 3 and onSkipSaved is offset 4, although the methods are
         * declared the other way round. Both ends must agree on this numbering.
         */
        static final int TRANSACTION_onMeterDisplayed = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onSkipSaved = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Registers this object under DESCRIPTOR so that asInterface returns it directly within
         * the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IReaderPlugin asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // instanceof is already false for null, so this one check covers both a missing local
            // interface and one of another type.
            if (iin instanceof IReaderPlugin) {
                return (IReaderPlugin) iin;
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user call codes are token-checked, since system transactions carry no interface
            // token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                case TRANSACTION_onInitialise: {
                    IPluginHost _arg0;
                    // The host arrives as a raw binder. asInterface turns it into an IPluginHost
                    // Proxy across processes, into the host Stub itself within one process, or
                    // into null if a null binder was sent.
                    _arg0 = IPluginHost.Stub.asInterface(data.readStrongBinder());
                    Uri _arg1;
                    _arg1 = _Parcel.readTypedObject(data, Uri.CREATOR);
                    this.onInitialise(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onMeterMenuItemClick: {
                    int _arg0;
                    // Read order must match the Proxy's write order: the int id, then the meter
                    // and then the transponder, each with its own null flag.
                    _arg0 = data.readInt();
                    Meter _arg1;
                    _arg1 = _Parcel.readTypedObject(data, Meter.CREATOR);
                    Transponder _arg2;
                    _arg2 = _Parcel.readTypedObject(data, Transponder.CREATOR);
                    this.onMeterMenuItemClick(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_onReadSaved: {
                    Meter _arg0;
                    _arg0 = _Parcel.readTypedObject(data, Meter.CREATOR);
                    Read _arg1;
                    _arg1 = _Parcel.readTypedObject(data, Read.CREATOR);
                    this.onReadSaved(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onMeterDisplayed: {
                    Meter _arg0;
                    _arg0 = _Parcel.readTypedObject(data, Meter.CREATOR);
                    Read _arg1;
                    // A null read or transponder arrives as null instead of failing, so
                    // implementations must handle nulls in any argument position.
                    _arg1 = _Parcel.readTypedObject(data, Read.CREATOR);
                    Transponder _arg2;
                    _arg2 = _Parcel.readTypedObject(data, Transponder.CREATOR);
                    this.onMeterDisplayed(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_onSkipSaved: {
                    Meter _arg0;
                    _arg0 = _Parcel.readTypedObject(data, Meter.CREATOR);
                    Skip _arg1;
                    _arg1 = _Parcel.readTypedObject(data, Skip.CREATOR);
                    this.onSkipSaved(_arg0, _arg1);
                    return true;
                }
                // Codes outside this interface fall through to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side for a remote plugin: each callback becomes a one-way transaction on mRemote.
         */
        private static class Proxy implements IReaderPlugin {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onInitialise(IPluginHost host, Uri uri) throws RemoteException {
                // The obtained Parcel is always recycled in finally, including when transact
                // throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the host's binder via asBinder, so the plugin can call back through
                    // it. A null host is written as a null binder, and the plugin then receives a
                    // null IPluginHost.
                    data.writeStrongInterface(host);
                    _Parcel.writeTypedObject(data, uri, 0);
                    // One-way: the call returns at once, and the plugin's result or exception is
                    // never seen by the caller.
                    mRemote.transact(Stub.TRANSACTION_onInitialise, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onMeterMenuItemClick(int id, Meter meter, Transponder transponder) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    _Parcel.writeTypedObject(data, meter, 0);
                    // With a meter and a null transponder, the data holds the token, the id, int
                    // 1, the meter's fields and then int 0.
                    _Parcel.writeTypedObject(data, transponder, 0);
                    mRemote.transact(Stub.TRANSACTION_onMeterMenuItemClick, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onReadSaved(Meter meter, Read read) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, meter, 0);
                    _Parcel.writeTypedObject(data, read, 0);
                    // No reply Parcel is allocated, because a one-way call returns no data.
                    mRemote.transact(Stub.TRANSACTION_onReadSaved, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onMeterDisplayed(Meter meter, Read read, Transponder transponder) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, meter, 0);
                    _Parcel.writeTypedObject(data, read, 0);
                    // Writes meter, read and transponder in that order; onTransact reads them back
                    // in the same order.
                    _Parcel.writeTypedObject(data, transponder, 0);
                    mRemote.transact(Stub.TRANSACTION_onMeterDisplayed, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onSkipSaved(Meter meter, Skip skip) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, meter, 0);
                    _Parcel.writeTypedObject(data, skip, 0);
                    // Uses TRANSACTION_onSkipSaved, which is offset 4, the last code.
                    mRemote.transact(Stub.TRANSACTION_onSkipSaved, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Each interface keeps its own copy of these helpers because their methods are private to the
     * enclosing interface. The same 1/0 null flag format is used for every Parcelable argument
     * here.
     */
    class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
