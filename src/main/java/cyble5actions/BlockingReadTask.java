package cyble5actions;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;

/**
 * Reads the replacement meter wirelessly after configuration (kind 0, the only kind), saves the
 * read against the replacement and closes the activity. A failed read is thrown to the
 * background task, which reports it.
 */
public final class BlockingReadTask implements BackgroundTask.CallableTask<Read> {
    public final Cyble5ConfigureActivity activity;
    public final int kind;

    public BlockingReadTask(Cyble5ConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Read call(ProgressReporter reporter) throws Exception {
        Meter meter = activity.viewModel.getReplacementMeter();
        reporter.reportTextProgress(activity.getApplicationContext().getString(R.string.waiting_to_read));
        Read read = SelnoTecManager.getInstance().getReadDefered(meter, reporter).toBlocking().first();
        activity.saveRead(read);
        activity.runOnUiThread(activity::closeActivity);
        return read;
    }
}
