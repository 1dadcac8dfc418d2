package com.norvezo.reader.ui.async;

import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.reader.viewmodel.NorvezoViewModel;

/**
 * type 0 means target is an AsyncTaskRunner; any other value means a NorvezoViewModel. A
 * mismatched target throws ClassCastException on publish.
 */
public final class TaskProgressReporter extends ProgressReporter {
    public final Object target;
    public final int type;

    public TaskProgressReporter(Object obj, int type) {
        super();
        this.type = type;
        target = obj;
    }

    @Override
    public final void publishProgress() {
        switch (type) {
            case 0:
                AsyncTaskRunner.publish((AsyncTaskRunner) target, new ProgressReport[]{asProgressReport()});
                break;
            default:
                ((NorvezoViewModel) target).getLiveProgressReport().set(asProgressReport());
                break;
        }
    }
}
