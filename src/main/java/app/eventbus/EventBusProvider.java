package app.eventbus;

import app.events.TorteTixState2;
import app.events.MeterListItemProvider;

/**
 * Bundles the logger and main-thread support for one platform. The shared instance is fixed once
 * at class initialization and is null without the Android SDK, so callers check areAvailable()
 * before use.
 */
public abstract class EventBusProvider {

    public final TorteTixState2 logger;
    public final MeterListItemProvider defaultMainThreadSupport;

    /**
     * Process-wide instance, or null when the Android SDK is not available.
     */
    public static final EventBusProvider instance = AssetJsonBuilder.isAndroidSDKAvailable() ? AssetJsonBuilder.instantiateAndroidComponents() : null;

    public EventBusProvider(TorteTixState2 logger, MeterListItemProvider defaultMainThreadSupport) {
        this.logger = logger;
        this.defaultMainThreadSupport = defaultMainThreadSupport;
    }

    /**
     * Checks if the current platform can be used with (optional) components.
     */
    public static boolean areAvailable() {
        return EventBusProvider.instance != null;
    }

    /**
     * Gets the EventBusProvider instance for this process
     * if the current platform can be used with optional components (use {@link #areAvailable} for testing),
     * or else null.
     */
    public static EventBusProvider get() {
        return instance;
    }
}
