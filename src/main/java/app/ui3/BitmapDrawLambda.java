package app.ui3;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

public final class BitmapDrawLambda implements Function2 {
    public final Bitmap bitmap;
    public final float radius;
    public final float shadowElevation;
    public final float shape;

    /**
     * The last argument is ignored.
     */
    public BitmapDrawLambda(Bitmap bitmap, float radius, float shadowElevation, float shape, int unused) {
        this.bitmap = bitmap;
        this.radius = radius;
        this.shadowElevation = shadowElevation;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The integer argument is unboxed only so a null fails. blurLayer receives e2.b_2.D(3457)
        // instead of the caller's value.
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        int changed = e2.b_2.D(3457);
        ReelUi.blurLayer(this.bitmap, radius, shadowElevation, shape, composer, changed);
        return ba.n_2.a;
    }
}
