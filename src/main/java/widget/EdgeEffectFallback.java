/*
 * Wraps EdgeEffect calls so that any Throwable they raise falls back to simpler behaviour: the
 * attribute-set constructor falls back to the context-only one, and getDistance to 0.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectFallback {
    public static EdgeEffect create(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            // Falls back to the older onPull, which reports no consumed distance, so 0 is
            // returned.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
