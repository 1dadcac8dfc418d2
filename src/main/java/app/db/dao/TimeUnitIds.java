/*
 * Holds two named int constants, minutes and seconds, inlined into callers.
 */
package app.db.dao;

public abstract class TimeUnitIds {
    public static final int minutes=2131689480;

    public static final int seconds=2131689490;
}
