/*
 * Draws a horizontal progress bar inside a BoxWithConstraints scope for the value current out of
 * total. Both fields are fixed at construction. Each invoke derives one fraction from them. It
 * emits a full-width track and a fill whose width argument is that fraction. It then adds a thumb
 * moved sideways by the same fraction of the width left after the inset.
 */
package app.ui2;

import app.theme.Palette;

import kotlin.jvm.functions.Function3;

public final class BoxConstraintsContent implements Function3 {

   public final int current;
   public final int total;

   public BoxConstraintsContent(int current, int total) {
      this.current = current;
      this.total = total;
   }

   // Draws the track, the filled part, then a thumb shifted by the progress fraction.
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {

      l1.t_2 scope = (l1.t_2)scopeArg;
      e2.s_2 composer = (e2.s_2)composerArg;
      int changed = ((Integer)changedArg).intValue();
      pa.j_2.e("$this$BoxWithConstraints", scope);
      // When the low changed bits are zero, the result of composer.f on the scope ORs either 4 or
      // 2 into changed before the check below.
      if((changed & 6) == 0) {
         byte bit;
         if(composer.f(scope)) {
            bit = 4;
         } else {
            bit = 2;
         }

         changed |= bit;
      }

      // When Q returns false, nothing is drawn and T is called instead.
      if(composer.Q(changed & 1, (changed & 19) != 18)) {
         // If total is 0, the fraction is 0 and no division is done; otherwise the quotient is
         // passed through y8.f_2.j. For example, 3 / 4 gives 0.75.
         float fraction = this.total == 0 ? 0.0F : y8.f_2.j((float)this.current / (float)this.total, 0.0F, 1.0F);
         // inset is used twice: once subtracted from maxWidth for the offset, and once passed to
         // c_2.l when building the thumb.
         float inset = 12;
         q2.n_2 companion = q2.n_2.a;
         float barHeight = 3;
         float cornerRadius = 999;
         q2.q_2 bar = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), barHeight);
         long trackColor = x2.t_2.c(x2.t_2.c, 0.2F);
         l1.p_2.a(androidx.compose.foundation.a_2.b(bar, trackColor, r1.e_2.b(cornerRadius)), composer, 0);
         // The fill reuses the track's height and corner radius but passes fraction where the
         // track passes 1.0F.
         bar = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(companion, fraction), barHeight);
         long fillColor = Palette.accent;
         l1.p_2.a(androidx.compose.foundation.a_2.b(bar, fillColor, r1.e_2.b(cornerRadius)), composer, 0);
         j4.b_2 density = scope.a;
         long constraints = scope.b;
         float maxWidth;
         // Width comes from the constraints only when j4.a_2.d holds on them; otherwise maxWidth
         // falls back to positive infinity.
         if(j4.a_2.d(constraints)) {
            maxWidth = density.r0(j4.a_2.h(constraints));
         } else {
            maxWidth = Float.POSITIVE_INFINITY;
         }

         // Worked example: maxWidth 200 and fraction 0.5 give (200 - 12) * 0.5 = 94.
         float offset = (maxWidth - inset) * fraction;
         q2.q_2 thumb = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.g(offset), inset);
         l1.p_2.a(androidx.compose.foundation.a_2.b(thumb, fillColor, r1.e_2.a), composer, 0);
      } else {
         composer.T();
      }

      return ba.n_2.a;
   }
}
