/*
 * Holds one shared u_2 value, scrim, created once from four float arguments.
 */
package app.menu;

import ui.training.u_2;

public abstract class DefaultColors {
    public static final u_2 scrim = new u_2(0.1F, 0.1F, 0.0F, 1.0F);
}
