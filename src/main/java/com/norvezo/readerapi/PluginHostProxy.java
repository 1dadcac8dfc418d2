/*
 * Client side of the host binder interface: each method packs its arguments into a Parcel after
 * the interface token and sends them to remote as a one-way transaction. No reply parcel is used,
 * so calls return without waiting, and no result or remote exception comes back. The write order
 * in each method must match what the receiving side reads for that transaction code.
 */
package com.norvezo.readerapi;

import android.os.IBinder;

import com.norvezo.readerapi.model.PluginData;

public final class PluginHostProxy implements PluginHost {
  /**
   * Must be set before any call; a null binder throws NullPointerException at transact.
   */
  public IBinder remote;
  @Override public IBinder asBinder()
  {
    return remote;
  }
  public String getInterfaceDescriptor() {
      // Must equal the token written in every method below and the one the receiving side expects.
      return "com.norvezo.readerapi.IPluginHost";
  }
  @Override public void openIntent(android.content.Intent intent) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("com.norvezo.readerapi.IPluginHost");
      ParcelWriter.write(_data, intent);
      remote.transact(PluginHostStub.TRANSACTION_openIntent, _data, null, android.os.IBinder.FLAG_ONEWAY);
    }
    finally {
      // Recycling in finally returns the parcel to the pool even when transact throws
      // RemoteException.
      _data.recycle();
    }
  }
  @Override public void publishResult(PluginData data) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("com.norvezo.readerapi.IPluginHost");
      ParcelWriter.write(_data, data);
      remote.transact(PluginHostStub.TRANSACTION_publishResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
    }
    finally {
      _data.recycle();
    }
  }
  @Override public void registerMeterMenuIntent(String title, android.content.Intent intent) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("com.norvezo.readerapi.IPluginHost");
      _data.writeString(title);
      // The title is written before the intent, and the receiving side must read them in that same
      // order or both values come out wrong.
      ParcelWriter.write(_data,intent);
      remote.transact(PluginHostStub.TRANSACTION_registerMeterMenuIntent, _data, null, android.os.IBinder.FLAG_ONEWAY);
    }
    finally {
      _data.recycle();
    }
  }
  @Override public void registerMeterMenuItem(String title, int itemId) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("com.norvezo.readerapi.IPluginHost");
      _data.writeString(title);
      // Only the item id is sent, with no intent; a later click is identified by this id.
      _data.writeInt(itemId);
      remote.transact(PluginHostStub.TRANSACTION_registerMeterMenuItem, _data, null, android.os.IBinder.FLAG_ONEWAY);
    }
    finally {
      _data.recycle();
    }
  }
  @Override public void registerOnReadSavedIntent(android.content.Intent intent) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("com.norvezo.readerapi.IPluginHost");
      ParcelWriter.write(_data, intent);
      remote.transact(PluginHostStub.TRANSACTION_registerOnReadSavedIntent, _data, null, android.os.IBinder.FLAG_ONEWAY);
    }
    finally {
      _data.recycle();
    }
  }
}
