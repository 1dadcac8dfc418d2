/*
 * Exposes three color resource ids from the generated R class as public static constants.
 */
package app.resources.ids;

public abstract class ColorIds {
  public static final int icon_gray = R.color.icon_gray;

  public static final int meter_details_small_text = R.color.meter_details_small_text;

  public static final int sub_information = R.color.sub_information;
}
