/*
 * A single shared instance whose invoke returns that instance; it also inherits Companion.
 */
package app.singleton;

import kotlin.f_2;

public final class UnitInvoker implements CompanionHolder
{
    @f_2
    public final UnitInvoker invoke() { return this; }
    public static final UnitInvoker INSTANCE = new UnitInvoker();
}
