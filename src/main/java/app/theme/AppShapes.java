/*
 * Supplies one shared Material Shapes set: the small and medium slots get a 4 dp value and the
 * large slot gets 0 dp.
 */
package app.theme;

import D0.Dp;

import androidx.compose.material.Shapes;

public abstract class AppShapes {

    public static final Shapes shapes = new Shapes(
            Y.j_2.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 4)),
            Y.j_2.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 4)),
            Y.j_2.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 0)));

    public static final Shapes getShapes() {
        return shapes;
    }
}
