/*
 * Bundles unrelated jobs behind loosely typed fields. parse sends photo or meter-note elements to
 * ProcessSaveRouteXmlToDatabase, and run reconnects a wireless reader and reports each step
 * through a DeviceDriver. The constructor arguments are cast to different types depending on the
 * entry point, so an instance must be built with arguments that fit its use.
 */
package com.norvezo.common.model.route;

import app.db.dao.MeterEntity;

import android.content.Context;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.dao.MeterNoteDao;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.model.CollectionMethod;

import reader.driver.DeviceDriver;

import org.xmlpull.v1.XmlPullParser;

public final class WirelessReaderTask implements ProcessSaveRouteXmlToDatabase.ParseCallback, BackgroundTask.RunnableWithExceptions
{
    /**
     * A mode of 0 makes parse handle photo elements, and any other value meter-note elements; run
     * ignores it.
     */
    public final int mode;
    /**
     * In parse these fields are cast to ProcessSaveRouteXmlToDatabase, MeterEntity, XmlPullParser
     * and a dao; in run they are cast to DeviceDriver, CollectionMethod, VolatileHolder and
     * Context. A mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Comparable collectionMethod;
    public final Object driverVersionHolder;
    public final Object context;

    public WirelessReaderTask(Object owner, Comparable collectionMethod, Object driverVersionHolder, Object context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.collectionMethod = collectionMethod;
        this.driverVersionHolder = driverVersionHolder;
        this.context = context;
    }

    @Override
    public void parse(int i, XmlPullParser parser, String s) {
        switch (mode) {
            case 0:
                ProcessSaveRouteXmlToDatabase.parsePhotoElement((ProcessSaveRouteXmlToDatabase) owner, (MeterEntity) collectionMethod, (XmlPullParser) driverVersionHolder, (PhotoDao) context, i, parser, s);
                return;
            default:
                ProcessSaveRouteXmlToDatabase.parseMeterNoteElement((ProcessSaveRouteXmlToDatabase) owner, (MeterEntity) collectionMethod, (XmlPullParser) driverVersionHolder, (MeterNoteDao) context, i, parser, s);
                break;
        }
    }

    /**
     * Stores the reader's current driver version in the shared holder, where the creator can read
     * it once the task has run, and shows it only when it is non-null.
     */
    @Override
    public void run() throws Exception {
        DeviceDriver driver = (DeviceDriver) owner;
        CollectionMethod collectionMethod = (CollectionMethod) this.collectionMethod;
        final VolatileHolder driverVersionHolder = (VolatileHolder) this.driverVersionHolder;
        final Context context = (Context) this.context;


        WirelessReader reader = SelnoTecManager.getInstance().readerFor(collectionMethod);
        driverVersionHolder.value = reader.getCurrentDriverVersion();
        if (driverVersionHolder.value != null) {
            final String message = context.getString(2131821052) + " " + driverVersionHolder.value;
            driver.showMessage(message);
        }
        // Drop any existing connection before reconnecting
        if (reader.getStatus() == WirelessReaderStatus.Connected) {
            // A failed disconnect is logged and its message shown, but the task still goes on to
            // connect.
            try {
                reader.closeBluetoothConnection();
                final String message = context.getString(2131820808);
                driver.showMessage(message);
            } catch (Exception e) {
                DeviceDriver.log.error("Did not manage to disconnect", e);
                driver.showMessage(e.getMessage());
            }
        }
        driver.connectWirelessReader(collectionMethod);
        // Status is checked again after connectWirelessReader, and one of two string resources is
        // shown depending on whether the connection succeeded.
        if (reader.getStatus() == WirelessReaderStatus.Connected) {
            driver.showMessage(context.getString(2131822245));

            SelnoTecManager manager = SelnoTecManager.getInstance();
            manager.readerFor(collectionMethod);

            final String message = context.getString(2131822273);
            driver.showMessage(message);
        } else {
            driver.showMessage(context.getString(2131821327));
        }
    }
}
