/*
 * Shared Function1 that ignores its argument and always returns null.
 */
package app.ui.lambdas;

public final class NullResultFunction implements kotlin.jvm.functions.Function1 {
   public static final NullResultFunction INSTANCE = new NullResultFunction();

   @Override
   public final Void invoke(Object ignored) {return null;
   }
}
