/*
 * Applies one float read from state to a graphicsLayer scope, with kind choosing which setters
 * receive it. Kind 0 passes the value to both i and k. Every other kind passes it to b, so cases
 * 1, 2 and default behave identically.
 */
package app.ui2;

import app.capture.b3_2;

import kotlin.jvm.functions.Function1;

import x2.m0_2;

public final class GraphicsLayerBlock implements Function1 {

   public final int kind;
   public final b3_2 state;

   public GraphicsLayerBlock(b3_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   public final Object invoke(Object scopeArg) {

      switch (kind) {
         case 0:
            m0_2 scaleScope = (m0_2)scopeArg;
            pa.j_2.e("$this$graphicsLayer", scaleScope);
            b3_2 value = this.state;
            // getValue is cast to Number, so a state holding any other type throws
            // ClassCastException here and in the other branches.
            scaleScope.i(((Number)value.getValue()).floatValue());
            scaleScope.k(((Number)value.getValue()).floatValue());
            break;
         case 1:
            m0_2 scope1 = (m0_2)scopeArg;
            pa.j_2.e("$this$graphicsLayer", scope1);
            scope1.b(((Number)this.state.getValue()).floatValue());
            break;
         case 2:
            m0_2 scope2 = (m0_2)scopeArg;
            pa.j_2.e("$this$graphicsLayer", scope2);
            scope2.b(((Number)this.state.getValue()).floatValue());
            break;
         default:
            m0_2 scope3 = (m0_2)scopeArg;
            pa.j_2.e("$this$graphicsLayer", scope3);
            scope3.b(((Number)this.state.getValue()).floatValue());
      }

      return ba.n_2.a;
   }
}
