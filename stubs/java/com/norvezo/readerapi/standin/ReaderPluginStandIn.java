package com.norvezo.readerapi.standin;

import android.net.Uri;
import android.os.RemoteException;

import com.norvezo.readerapi.IPluginHost;
import com.norvezo.readerapi.IReaderPlugin;
import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a third-party plugin app: the binder its plugin service hands to the reader's
 * PluginService. It keeps the host it is initialised with and, for each meter displayed, registers
 * one meter menu item ("Check " + serial, id 1) back through the host. It records the meters it is
 * shown. No plugin behaviour beyond that is rebuilt.
 */
public class ReaderPluginStandIn extends IReaderPlugin.Stub {
    public volatile IPluginHost host;
    public final List<Meter> displayed = new ArrayList<>();

    @Override
    public void onInitialise(IPluginHost host, Uri uri) {
        this.host = host;
    }

    @Override
    public void onMeterDisplayed(Meter meter, Read read, Transponder transponder) throws RemoteException {
        displayed.add(meter);
        if (host != null && meter != null)
            host.registerMeterMenuItem("Check " + meter.getSerial(), 1);
    }

    @Override
    public void onMeterMenuItemClick(int id, Meter meter, Transponder transponder) {
    }

    @Override
    public void onReadSaved(Meter meter, Read read) {
    }

    @Override
    public void onSkipSaved(Meter meter, Skip skip) {
    }
}
