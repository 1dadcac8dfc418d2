/*
 * Routes a four-argument selection callback to one of two TbtOptionsView colour handlers chosen by
 * classId. It passes the handler the stored colours array, the view and the selected position, and
 * returns the handler's result.
 */
package com.norvezo.reader.ui.views;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;

public final class AdapterItemSelectLambda implements Function4 {
    // Selects which colour handler of the options view is called
    public final int classId;
    public final Pair[] colours;
    public final TbtOptionsView this$0;

    public AdapterItemSelectLambda(Pair[] colours, TbtOptionsView tbtOptionsView, int classId) {
        this.classId = classId;
        this.colours = colours;
        this.this$0 = tbtOptionsView;
    }

    @Override
    public final Object invoke(Object adapterView, Object view, Object positionArg, Object id) {
        int position = (Integer) positionArg;
        switch (this.classId) {
            case 0:
                // 0 picks onColourSelected0; any other classId falls through to onColourSelected1.
                return TbtOptionsView.onColourSelected0(this.colours, this.this$0, position);
            default:
                return TbtOptionsView.onColourSelected1(this.colours, this.this$0, position);
        }
    }
}
