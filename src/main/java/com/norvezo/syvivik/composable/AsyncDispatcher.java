/*
 * Wraps a meter reading controller in a no-argument callback that sends one fixed action through
 * asynchronouslyDispatch each time it is invoked. The kind, set at construction and never changed,
 * selects the action: 0 SyviVikLoadAction, 1 SyviVikRefreshAction, 2 and 3 SyviVikSaveAction, 4
 * RequestNewMiu, 5 RequestMeterReplacement, 6 SyviVikValidateAction, 7 SyviVikNextAction, 8
 * SyviVikBackAction, 9 SyviVikDismissAction, 10 SyviVikSubmitAction, 11 and 12 SyviVikClearAction,
 * and anything else SyviVikNextAction. Every branch passes a shared INSTANCE rather than building
 * a new action, and returns Unit after the dispatch call returns.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.MeterReadingController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikBackAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikClearAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikDismissAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikLoadAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikNextAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikRefreshAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikSaveAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikSubmitAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikValidateAction;
import com.norvezo.syvivik.viewmodel.syvivik.RequestMeterReplacement;
import com.norvezo.syvivik.viewmodel.syvivik.RequestNewMiu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncDispatcher implements Function0 {
    /**
     * Held for the callback's lifetime; every branch dispatches to this same controller.
     */
    public final MeterReadingController viewModel;
    // Selects which action this callback dispatches
    public final int kind;

    /**
     * No range check is done on the kind, so any value, including a negative one, yields a working
     * callback because the default branch covers it.
     */
    public AsyncDispatcher(MeterReadingController meterReadingController, int kind) {
        this.kind = kind;
        this.viewModel = meterReadingController;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                MeterReadingController meterReadingController = this.viewModel;
                SyviVikLoadAction syviVikLoadAction = SyviVikLoadAction.INSTANCE;
                // The return of asynchronouslyDispatch is not used; the only effect of this
                // callback is the call itself.
                meterReadingController.asynchronouslyDispatch(syviVikLoadAction);
                return Unit.INSTANCE;
            case 1:
                MeterReadingController meterReadingController2 = this.viewModel;
                SyviVikRefreshAction syviVikRefreshAction = SyviVikRefreshAction.INSTANCE;
                meterReadingController2.asynchronouslyDispatch(syviVikRefreshAction);
                return Unit.INSTANCE;
            case 2:
                MeterReadingController meterReadingController3 = this.viewModel;
                SyviVikSaveAction syviVikSaveAction = SyviVikSaveAction.INSTANCE;
                meterReadingController3.asynchronouslyDispatch(syviVikSaveAction);
                return Unit.INSTANCE;
            // Dispatches the same SyviVikSaveAction as kind 2, so kinds 2 and 3 behave
            // identically.
            case 3:
                MeterReadingController meterReadingController4 = this.viewModel;
                SyviVikSaveAction syviVikSaveAction2 = SyviVikSaveAction.INSTANCE;
                meterReadingController4.asynchronouslyDispatch(syviVikSaveAction2);
                return Unit.INSTANCE;
            case 4:
                MeterReadingController meterReadingController5 = this.viewModel;
                RequestNewMiu requestNewMiu = RequestNewMiu.INSTANCE;
                meterReadingController5.asynchronouslyDispatch(requestNewMiu);
                return Unit.INSTANCE;
            case 5:
                MeterReadingController meterReadingController6 = this.viewModel;
                RequestMeterReplacement requestMeterReplacement = RequestMeterReplacement.INSTANCE;
                meterReadingController6.asynchronouslyDispatch(requestMeterReplacement);
                return Unit.INSTANCE;
            case 6:
                MeterReadingController meterReadingController7 = this.viewModel;
                SyviVikValidateAction syviVikValidateAction = SyviVikValidateAction.INSTANCE;
                meterReadingController7.asynchronouslyDispatch(syviVikValidateAction);
                return Unit.INSTANCE;
            // Kind 7 and the default branch both dispatch SyviVikNextAction, so, for example, kind
            // 13 or -1 acts exactly like kind 7.
            case 7:
                MeterReadingController meterReadingController8 = this.viewModel;
                SyviVikNextAction syviVikNextAction = SyviVikNextAction.INSTANCE;
                meterReadingController8.asynchronouslyDispatch(syviVikNextAction);
                return Unit.INSTANCE;
            case 8:
                MeterReadingController meterReadingController9 = this.viewModel;
                SyviVikBackAction syviVikBackAction = SyviVikBackAction.INSTANCE;
                meterReadingController9.asynchronouslyDispatch(syviVikBackAction);
                return Unit.INSTANCE;
            case 9:
                MeterReadingController meterReadingController10 = this.viewModel;
                SyviVikDismissAction syviVikDismissAction = SyviVikDismissAction.INSTANCE;
                meterReadingController10.asynchronouslyDispatch(syviVikDismissAction);
                return Unit.INSTANCE;
            case 10:
                MeterReadingController meterReadingController11 = this.viewModel;
                SyviVikSubmitAction syviVikSubmitAction = SyviVikSubmitAction.INSTANCE;
                meterReadingController11.asynchronouslyDispatch(syviVikSubmitAction);
                return Unit.INSTANCE;
            case 11:
                MeterReadingController meterReadingController12 = this.viewModel;
                SyviVikClearAction syviVikClearAction = SyviVikClearAction.INSTANCE;
                meterReadingController12.asynchronouslyDispatch(syviVikClearAction);
                return Unit.INSTANCE;
            // Repeats kind 11: both dispatch SyviVikClearAction.
            case 12:
                MeterReadingController meterReadingController13 = this.viewModel;
                SyviVikClearAction syviVikClearAction2 = SyviVikClearAction.INSTANCE;
                meterReadingController13.asynchronouslyDispatch(syviVikClearAction2);
                return Unit.INSTANCE;
            default:
                MeterReadingController meterReadingController14 = this.viewModel;
                SyviVikNextAction syviVikNextAction2 = SyviVikNextAction.INSTANCE;
                meterReadingController14.asynchronouslyDispatch(syviVikNextAction2);
                return Unit.INSTANCE;
        }
    }
}
