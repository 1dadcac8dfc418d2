/*
 * Click handler that sends one fixed action to a MeterReadingState and then runs a callback
 * supplied by the caller. The action is chosen by actionIndex at construction: indices 0 to 6 map
 * to specific singletons, and any other value falls back to DefaultMenuRequest. Every branch hands
 * off the action first and invokes the callback second, so the callback always runs after the
 * dispatch call returns.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.AsyncMenuRequest;
import com.norvezo.syvivik.viewmodel.syvivik.DefaultMenuRequest;
import com.norvezo.syvivik.viewmodel.syvivik.MenuCommand;
import com.norvezo.syvivik.viewmodel.syvivik.MenuItemCommand;
import com.norvezo.syvivik.viewmodel.syvivik.MenuItemRequest;
import com.norvezo.syvivik.viewmodel.syvivik.MenuItemSelection;
import com.norvezo.syvivik.viewmodel.syvivik.MenuRequest;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.ToggleBookmarkStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchActionThenCallback implements Function0 {
    /**
     * Chooses the branch in invoke, and values outside 0 to 6, including negatives, take the
     * default branch.
     */
    public final int actionIndex;
    public final MeterReadingState state;
    /**
     * Must be non-null, because every branch invokes it unconditionally after dispatching.
     */
    public final Function0 callback;

    public DispatchActionThenCallback(MeterReadingState meterReadingState, Function0 clickAction, int i) {
        this.actionIndex = i;
        this.state = meterReadingState;
        this.callback = clickAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                ToggleBookmarkStatus togglebookmarkstatus = ToggleBookmarkStatus.INSTANCE;
                this.state.dispatchSyviVikAction(togglebookmarkstatus);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                MenuItemRequest menuItemRequest = MenuItemRequest.INSTANCE;
                this.state.dispatchSyviVikAction(menuItemRequest);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                MenuItemCommand menuItemCommand = MenuItemCommand.INSTANCE;
                this.state.dispatchSyviVikAction(menuItemCommand);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                MenuItemSelection menuItemSelection = MenuItemSelection.INSTANCE;
                this.state.dispatchSyviVikAction(menuItemSelection);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                // Unlike every other branch, this one skips dispatchSyviVikAction and gives
                // AsyncMenuRequest to the form action dispatcher's asynchronouslyDispatch.
                this.state.getFormActionDispatcher().asynchronouslyDispatch(AsyncMenuRequest.INSTANCE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                MenuRequest menuRequest = MenuRequest.INSTANCE;
                this.state.dispatchSyviVikAction(menuRequest);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                MenuCommand menuCommand = MenuCommand.INSTANCE;
                this.state.dispatchSyviVikAction(menuCommand);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                // Example: actionIndex 7 and actionIndex -1 both land here and dispatch
                // DefaultMenuRequest before the callback.
                DefaultMenuRequest defaultMenuRequest = DefaultMenuRequest.INSTANCE;
                this.state.dispatchSyviVikAction(defaultMenuRequest);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
