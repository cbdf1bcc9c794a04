/*
 * Bundles ten small zero-argument actions into one Function0 class, and the flag given at
 * construction picks which one runs. invoke casts holder to the type that flag expects, then
 * either builds a value from it or changes it and returns true.
 */
package app.input

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

/**
 * holder must match the type its flag expects. A mismatch throws ClassCastException only when
 * invoke runs, not at construction.
 */
class ActionLambda(val holder: Any?, val flag: Int) : pa.k_2(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (flag) {
            0 -> return holder as x3.f_2?
            1 -> {
                val target = holder as h1.k_2
                target.a.setValue(h1.h_2.a)
                return ba.n_2.a
            }
            2 -> return (holder as StateReader).currentValue()
            3 -> return ScrollPosition(holder as i1.r0_2, 0.0f)
            4 -> {
                val size = holder as j4.i_2
                val packed = ca.a0_2.g(size.a, size.b)
                return j4.h_2(packed)
            }
            5 -> {
                // Reaches the system input method service through the context of the View stored
                // in T.
                val obj = ((holder as u1.o_2).T as View).context.getSystemService("input_method")
                return obj as InputMethodManager
            }
            // Passing false for fullEditor gives a minimal connection rather than a full editor.
            6 -> return BaseInputConnection((holder as u1.t_2).a_3, false)
            7 -> {
                // The new array has the same length as the holder array, and every slot starts as
                // null.
                return arrayOfNulls<u8.c_2>((holder as Array<bb.f_2>).size)
            }
            8 -> {
                val target = holder as v1.h_2
                // The field is cleared first, then the three o3.f_2 calls run in this fixed order.
                target.t0 = null
                o3.f_2.o(target)
                o3.f_2.n(target)
                o3.f_2.m(target)
                return true
            }
            else -> {
                val target = holder as v1.k_2
                target.p0 = null
                o3.f_2.o(target)
                o3.f_2.n(target)
                o3.f_2.m(target)
                return true
            }
        }
    }
}
