/*
 * Stores the arguments of a PagerIndicator call and replays them with whatever composer invoke
 * receives.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {

   public final int currentPage;
   public final int pageCount;
   public final Function1 onPageSelected;
   public final Function0 onAction;
   public final q2.q_2 modifier;

   /**
    * The changed parameter is not stored.
    */
   public ProgressContentLambda(int currentPage, int pageCount, Function1 onPageSelected, Function0 onAction, q2.q_2 modifier, int changed) {
      this.currentPage = currentPage;
      this.pageCount = pageCount;
      this.onPageSelected = onPageSelected;
      this.onAction = onAction;
      this.modifier = modifier;
   }

   public final Object invoke(Object composerArg, Object changedArg) {

      e2.s_2 composer = (e2.s_2)composerArg;
      // invoke always passes e2.b_2.D(1), whatever the constructor's changed or the incoming
      // changedArg held.
      int changedBits = e2.b_2.D(1);
      SessionScreensKt.PagerIndicator(this.currentPage, this.pageCount, this.onPageSelected, this.onAction, this.modifier, composer, changedBits);
      return ba.n_2.a;
   }
}
