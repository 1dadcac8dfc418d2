package com.norvezo.reader;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public final class LoneWorkerDialogRunnable implements Runnable {
    public final ReaderApplicationImpl app;

    public LoneWorkerDialogRunnable(ReaderApplicationImpl readerApplicationImpl) {
        this.app = readerApplicationImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderApplicationImpl.Companion mapboxInit = ReaderApplicationImpl.Companion;
        ReaderApplicationImpl readerApplicationImpl = this.app;
        // Built on the application context with an explicit theme, so it can be shown without a
        // foreground activity.
        AlertDialog.Builder title = new AlertDialog.Builder(readerApplicationImpl, 2131886083).setTitle(2131822186);
        title.setMessage(2131822187);
        EditText editText = new EditText(readerApplicationImpl);
        // Opaque black text (0xFF000000).
        editText.setTextColor(Color.BLACK);
        title.setView(editText);
        title.setPositiveButton(2131821711, new LoneWorkerResponseListener(editText, readerApplicationImpl));
        AlertDialog create = title.create();
        Window window = create.getWindow();
        if (window != null) {
            // Shown from the application context, so it needs an overlay window type
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            // Cannot be dismissed by tapping outside, so the reader has to confirm a response.
            // Nothing is shown if there is no window.
            create.setCanceledOnTouchOutside(false);
            create.show();
        }
    }
}
