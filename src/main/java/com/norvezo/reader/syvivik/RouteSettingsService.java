/*
 * Answers whether the in-app camera activity is used by asking the current Route, and answers
 * false when Route.getInstance() returns null.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.model.route.Route;
import com.norvezo.domain.IRouteSettingsService;

public final class RouteSettingsService implements IRouteSettingsService {
    @Override
    public boolean useInAppCameraActivity() {
        Route route = Route.getInstance();
        if (route != null) {
            return route.useInAppCameraActivity();
        }
        return false;
    }
}
