/*
 * Holds four untyped values and an int, and casts them according to which interface method is
 * called. As a parse callback, type 1 sends the element to the photo handler with a PhotoDao and
 * any other type to the meter-note handler with a MeterNoteDao, passing owner, key and value as
 * the processor, ParseContext and parser. As a background task, run reads owner, key, value and
 * target as installer, collection method, version holder and context, then performs the same
 * connection test that DriverInstaller.connectInBackground runs inline.
 */
package app.dispatch2;

import android.content.Context;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.dao.MeterNoteDao;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.model.CollectionMethod;

import org.xmlpull.v1.XmlPullParser;

import routeparse.ParseContext;

// Serves either as a route parsing callback (type 1: photos, otherwise meter notes) or as the connection test task
public final class WirelessDriverTask implements BackgroundTask.RunnableWithExceptions, ProcessSaveRouteXmlToDatabase.ParseCallback {

    /**
     * Read only by parse; run ignores it.
     */
    public final int type;
    public final Object owner;
    public final Comparable key;
    public final Object value;
    public final Object target;

    /**
     * Each field must hold the type the later call expects, or the casts there throw
     * ClassCastException.
     */
    public WirelessDriverTask(Object owner, Comparable key, Object value, Object target, int type) {
        this.type = type;
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.target = target;
    }

    @Override
    public void parse(int divider, XmlPullParser parser, String elementName) {
        switch (type) {
            case 1:
                ProcessSaveRouteXmlToDatabase.handlePhotoElement((ProcessSaveRouteXmlToDatabase) owner, (ParseContext) key,
                        (XmlPullParser) value, (PhotoDao) target, divider, parser, elementName);
                return;
            default:
                ProcessSaveRouteXmlToDatabase.handleMeterNoteElement((ProcessSaveRouteXmlToDatabase) owner, (ParseContext) key,
                        (XmlPullParser) value, (MeterNoteDao) target, divider, parser, elementName);
                return;
        }
    }

    @Override
    public void run() throws Exception {
        DriverInstaller installer = (DriverInstaller) owner;
        CollectionMethod collectionMethod = (CollectionMethod) key;
        VolatileHolder holder = (VolatileHolder) value;
        Context context = (Context) target;
        WirelessReader reader = SelnoTecManager.getInstance().readerFor(collectionMethod);

        // The version is stored in the caller's holder, and only a non-null version is reported.
        holder.value = reader.getCurrentDriverVersion();
        if (holder.value != null) {
            installer.appendTestResult(context.getString(2131821023) + " " + holder.value);
        }

        // Disconnect, if necessary
        if (reader.getStatus() == WirelessReaderStatus.Connected) {
            try {
                reader.closeBluetoothConnection();
                installer.appendTestResult(context.getString(2131820811));
            } catch (Exception e) {
                DriverInstaller.log.error("Did not manage to disconnect", e);
                installer.appendTestResult(e.getMessage());
            }
        }

        // Try to connect again
        installer.connectWirelessReader(collectionMethod);

        // Check for connectedness
        if (reader.getStatus() == WirelessReaderStatus.Connected) {
            // Status is checked on the reader fetched at the start, after the reconnect attempt.
            installer.appendTestResult(context.getString(2131822130));
            SelnoTecManager.getInstance().readerFor(collectionMethod);
            installer.appendTestResult(context.getString(2131822154));
        } else {
            installer.appendTestResult(context.getString(2131821261));
        }
    }
}
