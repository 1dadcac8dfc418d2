/*
 * Exposes the green_tick mipmap resource id from R as a constant.
 */
package app.resources.ids;

public abstract class MipmapIds {
  public static final int green_tick = R.mipmap.green_tick;
}
