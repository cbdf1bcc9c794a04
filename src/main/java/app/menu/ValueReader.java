/*
 * Property reference whose get() depends on mode. Mode 0 reads getValue() from the g1_2 stored in
 * T. Any other mode calls getLayoutDirection_2 on T cast to p3.v. invoke() returns get(), and b()
 * returns this object.
 */
package app.menu;

import app.capture.g1_2;
import app.reflect.m_2;
import reflect.annotations.a_2;
import reflect.annotations.c_2;

public final class ValueReader extends m_2 implements c_2 {
    public final int mode;

    public ValueReader(Object ownerInstance, Class declaringClass, String methodName, String methodSignature, int flags, int variant) {
        super(flags, declaringClass, ownerInstance, methodName, methodSignature);
        this.mode = variant;
    }

    @Override
    public final a_2 b() {
        // getClass only dereferences pa.w_2.a, so a null there throws before this object is
        // returned.
        pa.w_2.a.getClass();
        return this;
    }

    @Override
    public final Object get() {
        int current = this.mode;
        if (current != 0) {
            Object target = this.T;
            p3.v node = (p3.v) target;
            Object result = node.getLayoutDirection_2();
            return result;
        } else {
            Object target = this.T;
            g1_2 state = (g1_2) target;
            Object value = state.getValue();
            return value;
        }
    }

    @Override
    public final Object invoke() {
        Object current = this.get();
        return current;
    }
}
