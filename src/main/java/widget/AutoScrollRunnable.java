/*
 * Runs one frame of auto-scrolling and reposts itself on the view's animation callbacks while the
 * scroller's running flag holds. A pending start request starts the fling scroller on the next
 * frame. The loop ends by clearing running once the scroller finishes or shouldContinue is false.
 */
package widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class AutoScrollRunnable implements Runnable {
    public final AutoScroller autoScroller;

    public AutoScrollRunnable(AutoScroller autoScroller) {
        this.autoScroller = autoScroller;
    }

    @Override
    public void run() {
        if (this.autoScroller.running) {
            FlingScroller flingScroller = this.autoScroller.flingScroller;
            if (this.autoScroller.needsStart) {
                this.autoScroller.needsStart = false;
                flingScroller.start();
            }
            if (flingScroller.isFinished() || !this.autoScroller.shouldContinue()) {
                this.autoScroller.running = false;
                return;
            }
            AutoScroller autoScroller2 = this.autoScroller;
            View view = autoScroller2.view;

            if (autoScroller2.needsCancelEvent) {
                this.autoScroller.needsCancelEvent = false;
                long l = SystemClock.uptimeMillis();
                // Action 3 is MotionEvent.ACTION_CANCEL, sent once so the view drops its current
                // touch gesture.
                MotionEvent event = MotionEvent.obtain(l, l, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(event);
                event.recycle();
            }
            flingScroller.computeScrollDelta();
            this.autoScroller.scrollTargetBy(flingScroller.getDeltaX(), flingScroller.getDeltaY());
            // Reposting happens only on this path, so any stop above ends the loop.
            ViewCompat.postOnAnimation(view, this);
        }
    }
}
