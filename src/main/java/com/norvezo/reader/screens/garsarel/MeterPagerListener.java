package com.norvezo.reader.screens.garsarel;

import androidx.collection.CircularIntArray;
import androidx.viewpager.widget.ViewPager;

public final class MeterPagerListener implements ViewPager.OnPageChangeListener {
    public final GarsaRelActivity activity;
    // selected page of the pager: 0, 1 (middle) or 2
    public int position;
    // recent scroll states, newest first
    public final CircularIntArray pendingStates;

    // prevent multiple warnings
    public boolean dialogShown;

    public MeterPagerListener(GarsaRelActivity activity) {
        this.activity = activity;
        // Holds the states between page selections; they are cleared when a side page settles and
        // popped in onPageSelected.
        pendingStates = new CircularIntArray(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        GarsaRelActivity.log.info("pager::onPageScrollStateChanged:" + state);

        pendingStates.addFirst(state);

        // State 0 is idle. Settling on page 0 or 2 loads the neighbouring meter; clearing first
        // keeps stale states from triggering a replay.
        if (state == 0) {
            if (position == 0) {
                pendingStates.clear();
                activity.showPreviousOrNextMeter(GarsaRelActivity.Direction.previous, false);
            }
            else if (position == 2) {
                pendingStates.clear();
                activity.showPreviousOrNextMeter(GarsaRelActivity.Direction.next, false);
            }
        }
    }

    // while there are unsaved changes, hold the pager on the middle page and ask before moving
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Anything but the middle page at zero offset counts as movement.
        if (position != 1 || positionOffsetPixels != 0) {
            if (activity.garsaRelViewModel.hasChanges())
            {
                // show the dialog only once
                if (!dialogShown) {
                    // Only page 0 means previous, so page 1 dragged 40 pixels toward page 2 gives
                    // next.
                    GarsaRelActivity.Direction direction = (position == 0) ? GarsaRelActivity.Direction.previous : GarsaRelActivity.Direction.next;
                    dialogShown = true;
                    activity.garsaRelFragment.showChangesDialog(new GarsaRelDialogListener(0, direction, MeterPagerListener.this),  (dialog, which) -> dialogShown = false);
                }

                // This runs on every callback while changes exist, even after the warning is
                // shown.
                activity.viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        GarsaRelActivity.log.info("pager::onPageSelected: " + position);

        // Set before the replay below so that the idle handling sees the new page.
        this.position = position;

        // If the two most recent scroll states were 0 and then 1, the pager has forced
        // a page change without a settled idle state for it, so replay the idle state.
        int previous, last;
        // Missing states read as -1, so fewer than two recorded states never cause a replay.
        if (pendingStates.isEmpty())
            previous = -1;
        else
            previous = pendingStates.popFirst();

        if (pendingStates.isEmpty())
            last = -1;
        else
            last = pendingStates.popFirst();

        if (previous == 0 && last == 1) {
            GarsaRelActivity.log.debug("pager is forcing page change");
            onPageScrollStateChanged(0);
        }
    }
}
