/*
 * Adapts a four-argument item callback to one of three TbtOptionsView handlers, chosen by classId.
 * Only the position is used; the adapter view, row view and id are ignored, and the handler's
 * result is returned.
 */
package com.norvezo.reader.ui.views;

import kotlin.jvm.functions.Function4;

public final class AdapterItemClickLambda implements Function4 {
    // Selects which item handler of the options view is called
    public final int classId;
    public final TbtOptionsView this$0;

    public AdapterItemClickLambda(TbtOptionsView tbtOptionsView, int classId) {
        this.classId = classId;
        this.this$0 = tbtOptionsView;
    }

    @Override
    public final Object invoke(Object adapterView, Object view, Object positionArg, Object id) {
        // positionArg must be a boxed Integer; a null here fails on unboxing.
        int position = (Integer) positionArg;
        // 0 and 1 pick their numbered handlers, and any other classId reaches onItemSelected2.
        switch (this.classId) {
            case 0:
                return TbtOptionsView.onItemSelected0(this.this$0, position);
            case 1:
                return TbtOptionsView.onItemSelected1(this.this$0, position);
            default:
                return TbtOptionsView.onItemSelected2(this.this$0, position);
        }
    }
}
