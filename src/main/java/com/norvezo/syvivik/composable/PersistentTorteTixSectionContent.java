/*
 * Holds everything needed to rerun a composable section: the TorteTixDisplay that owns
 * PersistentTorteTixSection, the banner status to show, and the changed flags from the earlier
 * call. When Compose invokes it with a Composer, it derives fresh flags and reruns the section
 * against that Composer, returning Unit.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls PersistentTorteTixSection again with the captured status.
 * Every variant makes the same call, so the variant value does not change behaviour.
 */
public final class PersistentTorteTixSectionContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final TorteTixDisplay $viewModel;
    public final TorteTixBannerStatus $status;
    /**
     * Changed flags captured from the original call. They are only read, never updated, so each
     * rerun starts from the same value.
     */
    public final int $$dirty;

    public PersistentTorteTixSectionContent(TorteTixDisplay torteTixDisplay, TorteTixBannerStatus torteTixBannerStatus, int i, int variant) {
        this.variant = variant;
        this.$viewModel = torteTixDisplay;
        this.$status = torteTixBannerStatus;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is never read; only the Composer is used.
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0: {
                // OR-ing 1 sets bit 0 of the captured flags before updateChangedFlags processes
                // them, e.g. captured 6 becomes 7 and captured 7 stays 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                this.$viewModel.PersistentTorteTixSection(this.$status, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                this.$viewModel.PersistentTorteTixSection(this.$status, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                this.$viewModel.PersistentTorteTixSection(this.$status, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                this.$viewModel.PersistentTorteTixSection(this.$status, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
