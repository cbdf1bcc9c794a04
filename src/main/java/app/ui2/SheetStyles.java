/*
 * Holds two composable content values created once, when the class initializes. Each wraps a
 * ScreenLambdas body selected by 27 or 28 and carries its own fixed integer.
 */
package app.ui2;

import app.lambdas.ScreenLambdas;

public abstract class SheetStyles {

   public static final m2.t_2 primaryContent;
   public static final m2.t_2 secondaryContent;


   static {
      ScreenLambdas primaryBody = new ScreenLambdas(27);
      primaryContent = new m2.t_2(1370894403,  primaryBody, false);
      ScreenLambdas secondaryBody = new ScreenLambdas(28);
      secondaryContent = new m2.t_2(1429950394, secondaryBody, false);
   }

}
