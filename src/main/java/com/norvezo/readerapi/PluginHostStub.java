/*
 * Receives calls on the plugin-host side of a Binder interface and turns them into calls on the
 * abstract IPluginHost methods that a subclass supplies. asInterface gives callers either the
 * local object or a PluginHostProxy wrapped around a remote binder. onTransact checks the
 * interface token, then decodes each call's arguments in a fixed order that the sending side must
 * match. A leading int before each optional Parcelable marks whether that Parcelable follows.
 */
package com.norvezo.readerapi;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.norvezo.readerapi.model.PluginData;

public abstract class PluginHostStub extends Binder implements IPluginHost {
   /**
    * Transaction codes; onTransact switches on the same numbers written as literals, so a change
    * here has to be made there too.
    */
   static final int TRANSACTION_openIntent = 5;
   static final int TRANSACTION_publishResult = 1;
   static final int TRANSACTION_registerMeterMenuIntent = 2;
   static final int TRANSACTION_registerMeterMenuItem = 3;
   static final int TRANSACTION_registerOnReadSavedIntent = 4;

   public PluginHostStub() {
      this.attachInterface(this, "com.norvezo.readerapi.IPluginHost");
   }

   public static IPluginHost asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         // queryLocalInterface finds this object only when the binder was created in the same
         // process, where the constructor called attachInterface; otherwise calls go through the
         // proxy.
         IInterface local = binder.queryLocalInterface("com.norvezo.readerapi.IPluginHost");
         if(local != null && local instanceof IPluginHost) {
            return (IPluginHost)local;
         }
         PluginHostProxy proxy = new PluginHostProxy();
         proxy.remote = binder;
         return proxy;
      }
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 1 through 16777215 is the user transaction range. These calls must carry the interface
      // token first, and a mismatch throws before any argument is read.
      if(code >= 1 && code <= 16777215) {
         data.enforceInterface("com.norvezo.readerapi.IPluginHost");
      }

      // This is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor string.
      if(code == 1598968902) {
         reply.writeString("com.norvezo.readerapi.IPluginHost");
         return true;
      } else {
         Intent intent = null;
         PluginData pluginData = null;
         String label;
         switch(code) {
         case 1:
            // A nonzero int means a PluginData follows; zero passes null to publishResult.
            if(data.readInt() != 0) {
               pluginData = (PluginData)PluginData.CREATOR.createFromParcel(data);
            }

            this.publishResult(pluginData);
            return true;
         case 2:
            label = data.readString();
            if(data.readInt() != 0) {
               intent = (Intent)Intent.CREATOR.createFromParcel(data);
            }

            this.registerMeterMenuIntent(label, intent);
            return true;
         case 3:
            // The order is fixed: the string is read before the int.
            this.registerMeterMenuItem(data.readString(), data.readInt());
            return true;
         case 4:
            intent = null;
            if(data.readInt() != 0) {
               intent = (Intent)Intent.CREATOR.createFromParcel(data);
            }

            this.registerOnReadSavedIntent(intent);
            return true;
         case 5:
            intent = null;
            if(data.readInt() != 0) {
               intent = (Intent)Intent.CREATOR.createFromParcel(data);
            }

            this.openIntent(intent);
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
