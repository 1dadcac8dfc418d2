/*
 * Two static final int constants, inlined into any class that reads them.
 */
package app.db;

public abstract class TimeUnitIds
{
    public static final int minutes = 2131689481;
    public static final int seconds = 2131689490;
}
