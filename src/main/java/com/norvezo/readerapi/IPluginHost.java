/*
 * Defines the Binder IPC contract a plugin uses to call back into its host: publish a result,
 * register meter menu entries and a read-saved intent, and ask the host to open an intent. A
 * caller gets an IPluginHost from Stub.asInterface, which is the host's own Stub in the same
 * process or otherwise a Proxy. The Proxy writes the interface token and arguments into a Parcel
 * and sends a one-way transaction; on the host side Stub.onTransact checks the token, reads the
 * arguments back in the same order and calls the matching method. Both sides share _Parcel's
 * null-flag format, so write and read order must stay in step.
 */
package com.norvezo.readerapi;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.norvezo.readerapi.model.PluginData;

public interface IPluginHost extends IInterface {
    /**
     * Every Proxy call writes this token and onTransact checks it with enforceInterface, so both
     * ends must use the same string or calls are rejected.
     */
    String DESCRIPTOR = "com.norvezo.readerapi.IPluginHost";

    void publishResult(PluginData result) throws RemoteException;

    void registerMeterMenuIntent(String title, Intent intent) throws RemoteException;

    void registerMeterMenuItem(String title, int id) throws RemoteException;

    void registerOnReadSavedIntent(Intent intent) throws RemoteException;

    void openIntent(Intent intent) throws RemoteException;

    /**
     * Every method does nothing and asBinder returns null, so this implementation has no Binder to
     * send to another process.
     */
    class Default implements IPluginHost {
        @Override
        public void publishResult(PluginData result) throws RemoteException {
        }

        @Override
        public void registerMeterMenuIntent(String title, Intent intent) throws RemoteException {
        }

        @Override
        public void registerMeterMenuItem(String title, int id) throws RemoteException {
        }

        @Override
        public void registerOnReadSavedIntent(Intent intent) throws RemoteException {
        }

        @Override
        public void openIntent(Intent intent) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IPluginHost {
        /**
         * Proxy and Stub share these codes, so a peer built with a different numbering would
         * dispatch a call to the wrong method.
         */
        static final int TRANSACTION_publishResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerMeterMenuIntent = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerMeterMenuItem = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_registerOnReadSavedIntent = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_openIntent = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface finds
         * it when caller and host share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder in the same process returns the Stub itself, so calls
         * skip marshalling; any other binder is wrapped in a Proxy.
         */
        public static IPluginHost asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPluginHost))) {
                return (IPluginHost) iin;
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
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION are sent without one.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // Answers a descriptor query with DESCRIPTOR, without calling any interface method.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                // Each case reads arguments in exactly the order the matching Proxy method wrote
                // them, and none writes to reply because every call is sent one-way.
                case TRANSACTION_publishResult: {
                    PluginData _arg0;
                    _arg0 = _Parcel.readTypedObject(data, PluginData.CREATOR);
                    this.publishResult(_arg0);
                    return true;
                }
                case TRANSACTION_registerMeterMenuIntent: {
                    String _arg0;
                    _arg0 = data.readString();
                    Intent _arg1;
                    _arg1 = _Parcel.readTypedObject(data, Intent.CREATOR);
                    this.registerMeterMenuIntent(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_registerMeterMenuItem: {
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.registerMeterMenuItem(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_registerOnReadSavedIntent: {
                    Intent _arg0;
                    _arg0 = _Parcel.readTypedObject(data, Intent.CREATOR);
                    this.registerOnReadSavedIntent(_arg0);
                    return true;
                }
                case TRANSACTION_openIntent: {
                    Intent _arg0;
                    _arg0 = _Parcel.readTypedObject(data, Intent.CREATOR);
                    this.openIntent(_arg0);
                    return true;
                }
                // Unknown codes go to Binder's default handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side for a remote host: turns each method call into a Parcel and sends it through
         * mRemote.
         */
        private static class Proxy implements IPluginHost {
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
            public void publishResult(PluginData result) throws RemoteException {
                // The Parcel comes from a pool and is recycled in finally, even when transact
                // throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, result, 0);
                    // FLAG_ONEWAY makes transact return without waiting for the host, so no reply
                    // Parcel is passed and anything the host's method throws is not reported back
                    // here.
                    mRemote.transact(Stub.TRANSACTION_publishResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void registerMeterMenuIntent(String title, Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(title);
                    // The title is written before the intent, matching the read order in
                    // onTransact.
                    _Parcel.writeTypedObject(data, intent, 0);
                    mRemote.transact(Stub.TRANSACTION_registerMeterMenuIntent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void registerMeterMenuItem(String title, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(title);
                    // The id travels as a plain int with no null flag, unlike the Parcelable
                    // arguments.
                    data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_registerMeterMenuItem, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void registerOnReadSavedIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, intent, 0);
                    mRemote.transact(Stub.TRANSACTION_registerOnReadSavedIntent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void openIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, intent, 0);
                    mRemote.transact(Stub.TRANSACTION_openIntent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Each Parcelable is preceded by an int flag, 1 if present and 0 if null. For example, a null
     * intent is written as the single int 0, and readTypedObject then returns null without calling
     * the creator.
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
