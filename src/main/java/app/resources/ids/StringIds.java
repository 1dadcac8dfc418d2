/*
 * Exposes seven string resource ids from the generated R class as public static constants, so
 * callers can name them without referencing R directly.
 */
package app.resources.ids;

public abstract class StringIds {
  public static final int address = R.string.address;

  public static final int cancel = R.string.cancel;

  public static final int caretaker = R.string.caretaker;

  public static final int ok = R.string.ok;

  public static final int outside_appt_time = R.string.outside_appt_time;

  public static final int pre_configured_meter = R.string.pre_configured_meter;

  public static final int time = R.string.time;
}
