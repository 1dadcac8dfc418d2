/*
 * One-argument callback over a LocateMeterActivity, a State, a NavHostController and a
 * MutableState. caseId 0 builds the navigation graph from the s_2 it receives, and caseId 1 passes
 * a selected PhotoGridItem to onPhotoSelected.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.navigation.s_2;
import androidx.navigation.NavHostController;
import com.norvezo.ui.primitives.images.PhotoGridItem;

import kotlin.jvm.functions.Function1;

public final class LocateMeterLambda implements Function1 {
    public final int caseId;
    public final State state;
    public final LocateMeterActivity activity;
    public final NavHostController navController;
    public final MutableState stateHolder;

    /**
     * The two constructors differ only in parameter order. State first fixes caseId 1 (photo
     * selection); activity first fixes caseId 0 (graph building).
     */
    public LocateMeterLambda(State state, LocateMeterActivity activity, NavHostController navController, MutableState stateHolder) {
        this.caseId = 1;
        this.state = state;
        this.activity = activity;
        this.navController = navController;
        this.stateHolder = stateHolder;
    }

    public LocateMeterLambda(LocateMeterActivity activity, State state, NavHostController navController, MutableState stateHolder) {
        this.caseId = 0;
        this.activity = activity;
        this.state = state;
        this.navController = navController;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to the type its branch expects, so case 0 needs an s_2 and case 1 a
        // PhotoGridItem; anything else throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return LocateMeterActivity.buildNavGraph(this.activity, this.state, this.navController, this.stateHolder, (s_2) p1);
            default:
                return LocateMeterActivity.onPhotoSelected(this.state, this.activity, this.navController, this.stateHolder, (PhotoGridItem) p1);
        }
    }
}
