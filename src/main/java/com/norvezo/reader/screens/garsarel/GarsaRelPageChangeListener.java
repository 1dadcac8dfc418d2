/*
 * Turns scroll events of a three-page pager, whose middle page holds the current meter, into moves
 * to the previous or next meter. Scroll states are kept newest first, and once the pager is idle
 * on page 0 or 2 the activity shows the adjacent meter and the history is cleared. onPageSelected
 * replays that idle handling when the selection arrives late.
 */
package com.norvezo.reader.screens.garsarel;

import androidx.collection.CircularIntArray;

import pager.PageChangeListener;

public final class GarsaRelPageChangeListener implements PageChangeListener {
    /**
     * Last position from onPageSelected; only read when the pager goes idle.
     */
    public int selectedPage;
    /**
     * Keeps the changes dialog from opening again on each later scroll callback while it is up.
     */
    public boolean dialogShown;
    public final GarsaRelActivity activity;
    public final CircularIntArray scrollStates;

    public GarsaRelPageChangeListener(GarsaRelActivity activity) {
        this.activity = activity;
        this.scrollStates = new CircularIntArray(3);
    }

    @Override//PageChangeListener
    public void onPageScrollStateChanged(int state) {
        GarsaRelActivity.log.info("pager::onPageScrollStateChanged:".concat(String.valueOf(state)));
        this.scrollStates.addFirst(state);
        // State 0 is idle; idling on page 1 triggers nothing and keeps the history.
        if (state == 0) {
            final int iSelectedPage = this.selectedPage;
            GarsaRelActivity garsaRelActivity = this.activity;
            if (iSelectedPage == 0) {
                this.scrollStates.clear();
                garsaRelActivity.showPreviousOrNextMeter(GarsaRelActivity.Direction.previous, false);
            } else if (iSelectedPage == 2) {
                this.scrollStates.clear();
                garsaRelActivity.showPreviousOrNextMeter(GarsaRelActivity.Direction.next, false);
            }
        }
    }

    @Override//PageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Leaving the middle page with unsaved changes asks the user first and snaps back
        if (position != 1 || positionOffsetPixels != 0) {
            final GarsaRelActivity garsaRelActivity = this.activity;
            if (garsaRelActivity.garsaRelViewModel.hasChanges()) {
                if (!this.dialogShown) {
                    // Position 0 means a drag toward the left page, so previous; position 1 with a
                    // nonzero offset, such as 40 pixels, means a drag toward page 2, so next.
                    final GarsaRelActivity.Direction direction = position == 0 ? GarsaRelActivity.Direction.previous : GarsaRelActivity.Direction.next;
                    this.dialogShown = true;
                    garsaRelActivity.garsaRelFragment.showChangesDialog(new ConditionalSurveyClickListener(this, direction, 0), new GarsaRelDialogClickListener(this, 0));
                }
                garsaRelActivity.viewPager.setCurrentItem(1);
            }
        }
    }

    @Override//PageChangeListener
    public void onPageSelected(int position) {
        GarsaRelActivity.log.info("pager::onPageSelected: " + position);
        this.selectedPage = position;
        CircularIntArray states = this.scrollStates;
        // Takes the two newest states, or -1 when absent. Newest 0 (idle) after 1 (dragging) means
        // the idle callback came before this selection and saw the old page, so it is rerun now.
        int iPopFirst = states.isEmpty() ? -1 : states.popFirst();
        int iPopFirst2 = states.isEmpty() ? -1 : states.popFirst();
        if (iPopFirst == 0 && iPopFirst2 == 1) {
            GarsaRelActivity.log.debug("pager is forcing page change");
            onPageScrollStateChanged(0);
        }
    }
}
