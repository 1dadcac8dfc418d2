/*
 * Dispatches incoming plugin calls from a Binder to the abstract IReaderPlugin callbacks that a
 * subclass implements. asInterface returns a local implementation when one is attached in the same
 * process, and otherwise wraps the binder in a ReaderPluginProxy. Each transaction code maps to
 * one callback, and its arguments are unmarshalled with ParcelHelper in the exact order the caller
 * wrote them.
 */
package com.norvezo.readerapi;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;

public abstract class ReaderPluginStub extends Binder implements IReaderPlugin {
   public ReaderPluginStub() {
      this.attachInterface(this, "com.norvezo.readerapi.IReaderPlugin");
   }

   public static IReaderPlugin asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.norvezo.readerapi.IReaderPlugin");
         if(local != null && local instanceof IReaderPlugin) {
            return (IReaderPlugin)local;
         }
         ReaderPluginProxy proxy = new ReaderPluginProxy();
         proxy.remote = binder;
         return proxy;
      }
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code >= 1 && code <= 16777215) {
         data.enforceInterface("com.norvezo.readerapi.IReaderPlugin");
      }

      if(code == 1598968902) {
         reply.writeString("com.norvezo.readerapi.IReaderPlugin");
         return true;
      } else {
         switch(code) {
         case 1:
            // Case 1 gives the plugin a host interface built from the passed binder through
            // PluginHostStub.asInterface, so the plugin can call back into the host. A null binder
            // yields a null host.
            this.onInitialise(PluginHostStub.asInterface(data.readStrongBinder()), (Uri)ParcelHelper.readParcelable(data, Uri.CREATOR));
            return true;
         case 2:
            // Java evaluates arguments left to right, so the read order here is the parameter
            // order. Reordering the parameters changes which bytes each argument receives.
            this.onMeterMenuItemClick(data.readInt(), (Meter)ParcelHelper.readParcelable(data, Meter.CREATOR), (Transponder)ParcelHelper.readParcelable(data, Transponder.CREATOR));
            return true;
         case 3:
            this.onReadSaved((Meter)ParcelHelper.readParcelable(data, Meter.CREATOR), (Read)ParcelHelper.readParcelable(data, Read.CREATOR));
            return true;
         case 4:
            this.onMeterDisplayed((Meter)ParcelHelper.readParcelable(data, Meter.CREATOR), (Read)ParcelHelper.readParcelable(data, Read.CREATOR), (Transponder)ParcelHelper.readParcelable(data, Transponder.CREATOR));
            return true;
         case 5:
            this.onSkipSaved((Meter)ParcelHelper.readParcelable(data, Meter.CREATOR), (Skip)ParcelHelper.readParcelable(data, Skip.CREATOR));
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
