/*
 * Wraps a no-argument action together with a kind number. Invoking it runs the action once and
 * returns Unit.
 */
package com.norvezo.syvivik.composable;

import kotlin.jvm.functions.Function0;

public final class KindedAction implements Function0 {
public final int kind;
public final Function0 action;
public KindedAction(Function0 delegate, int delegateKind) { this.action = delegate; this.kind = delegateKind; }
@Override public final Object invoke() {
// Every branch, kinds 0 to 8 and any other value alike, invokes the action exactly once, so the
// kind does not change what happens.
switch (kind) {
case 0: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 1: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 2: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 3: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 4: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 5: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 6: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 7: { action.invoke(); return kotlin.Unit.INSTANCE; }
case 8: { action.invoke(); return kotlin.Unit.INSTANCE; }
default: { action.invoke(); return kotlin.Unit.INSTANCE; }
}
}
}
