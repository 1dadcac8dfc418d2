/*
 * On the dialog's button click, stores the typed answer in the shared reader configuration under a
 * key made from the current local time.
 */
package com.norvezo.reader;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.reader.db.utils.Conversion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class LoneWorkerResponseListener implements DialogInterface.OnClickListener {
    public final ReaderApplicationImpl app;
    public final EditText input;

    public LoneWorkerResponseListener(EditText editText, ReaderApplicationImpl readerApplicationImpl) {
        this.input = editText;
        this.app = readerApplicationImpl;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReaderApplicationImpl.Companion mapboxInit = ReaderApplicationImpl.Companion;
        ReaderConfig readerConfig = ReaderConfig.INSTANCE;
        // A missing map starts out empty so that the first answer is still stored.
        HashMap<String, String> loneWorkerResponses = readerConfig.getLoneWorkerResponses();
        if (loneWorkerResponses == null) {
            loneWorkerResponses = new HashMap<>();
        }
        // The key has one-second resolution in month/day/year hour:minute:second form, so two
        // answers in the same second share a key and the later one replaces the earlier.
        loneWorkerResponses.put(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Conversion.NORVEZO_LOCALE).format(new Date()), this.input.getText().toString());
        // Written back explicitly because the map may be the new one created above rather than one
        // the config already holds.
        readerConfig.setLoneWorkerResponses(loneWorkerResponses);
        this.app.getClass();
    }
}
