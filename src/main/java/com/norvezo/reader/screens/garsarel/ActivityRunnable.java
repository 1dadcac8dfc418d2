/*
 * Posts deferred work for GarsaRelActivity through one Runnable type. Code 0 shows the meter again
 * after a replacement, and any other code launches a forwarded survey.
 */
package com.norvezo.reader.screens.garsarel;

public final class ActivityRunnable implements Runnable {
    public final int action;
    public final GarsaRelActivity activity;

    public ActivityRunnable(GarsaRelActivity garsaRelActivity, int action) {
        this.action = action;
        this.activity = garsaRelActivity;
    }

    @Override
    public final void run() {
        // The run happens whenever the posting handler gets to it, after the code that posted it
        // has returned.
        switch (this.action) {
            case 0:
                GarsaRelActivity.callShowMeterAfterReplacement(this.activity);
                break;
            default:
                GarsaRelActivity.callLaunchForwardSurveyIfRequested(this.activity);
                break;
        }
    }
}
