/*
 * Holds a one-argument callback together with one list entry; each invoke passes that same entry
 * to the callback, discards the callback's result and returns Unit.
 */
package app.ui.lambdas;

public final class BoundActionSecond implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function1 callback;
   public final entries.ListEntry argument;

   @Override
   public Object invoke() {this.invokeCallback();
      return kotlin.Unit.INSTANCE;
   }

   public final void invokeCallback() {
      this.callback.invoke(this.argument);
   }

   public BoundActionSecond(kotlin.jvm.functions.Function1 callback, entries.ListEntry argument) {
      super();
      this.callback = callback;
      this.argument = argument;
   }
}
