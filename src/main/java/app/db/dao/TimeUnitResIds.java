/*
 * Holds two constant integer resource ids, named minutes and seconds.
 */
package app.db.dao;

public abstract class TimeUnitResIds {
    public static final int minutes = 2131689481;
    public static final int seconds = 2131689490;
}
