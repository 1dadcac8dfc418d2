/*
 * Exposes eight drawable resource ids from the generated R class as public static constants; three
 * of them are the read_source icons for customer, estimated and reader.
 */
package app.resources.ids;

public abstract class DrawableIds {
  public static final int info_meter_icon = R.drawable.info_meter_icon;

  public static final int garsarel_previous = R.drawable.garsarel_previous;

  public static final int photo_failed = R.drawable.photo_failed;

  public static final int read_source_customer = R.drawable.read_source_customer;

  public static final int read_source_estimated = R.drawable.read_source_estimated;

  public static final int read_source_reader = R.drawable.read_source_reader;

  public static final int schedule_icon_details = R.drawable.schedule_icon_details;

  public static final int user_icon_details = R.drawable.user_icon_details;
}
