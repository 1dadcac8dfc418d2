/*
 * Captures every argument of NetworkMessagesKt.DisplayActionableNetworkMessage, so that invoking
 * it with a Composer calls that composable again with the same state, callbacks and four texts,
 * plus adjusted change flags.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisplayActionableNetworkMessageLambda implements Function2 {
    public final B1_2 $messageState;
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final String $title;
    public final String $message;
    public final String $actionText;
    public final String $dismissText;
    public final int $$changed;

    public DisplayActionableNetworkMessageLambda(B1_2 $messageState, Function0 $onAction, Function0 $onDismiss, String $title, String $message, String $actionText, String $dismissText, int $$changed) {
        this.$messageState = $messageState;
        this.$onAction = $onAction;
        this.$onDismiss = $onDismiss;
        this.$title = $title;
        this.$message = $message;
        this.$actionText = $actionText;
        this.$dismissText = $dismissText;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is unboxed as an Integer and then ignored; a non-Integer value
        // throws ClassCastException.
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 of the captured mask is set before updateChangedFlags processes it. For example, a
        // $$changed of 4 is passed on as updateChangedFlags(5).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        NetworkMessagesKt.DisplayActionableNetworkMessage($messageState, $onAction, $onDismiss, $title, $message, $actionText, $dismissText, $composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
