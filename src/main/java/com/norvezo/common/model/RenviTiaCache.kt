package com.norvezo.common.model

import com.norvezo.common.model.route.Route

/**
 * The route's cache of AMR groups (renvi tia), made with the route. Nothing reads it yet; the
 * groups themselves are read through [Route.renviTiaDao].
 */
class RenviTiaCache(val route: Route)
