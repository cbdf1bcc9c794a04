/*
 * Wraps a t_2 content lambda as a two-argument function whose mode picks a container. Mode 0
 * builds a padded layout node in place and invokes the content inside it. Mode 1 hands the content
 * to StreamCopy.contentContainer and other modes hand it to ContentFrame.frame, both with
 * b_2.D(7). The one-argument constructor always yields mode 0; the three-argument one takes mode
 * from its last argument.
 */
package app.blur;

import app.camera.dispatch.StreamCopy;
import app.frame.ContentFrame;
import app.ui4.ScreenDimens;

import ba.n_2;

import app.capture.b_2;
import app.capture.s_2;
import app.capture.v1_2;

import l1.u_2;
import l1.w_2;
import l1.x_2;

import app.media.session.t_2;

import q2.q_2;

import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final int mode;
    public final t_2 content;

    public ContentComposable(t_2 composableLambda, int i, int i2) {
        this.mode = i2;
        this.content = composableLambda;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Emits a padded layout node and places the content inside it.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    q_2 padded = androidx.compose.foundation.layout.a_2.i(q2.n_2.a, ScreenDimens.padding);
                    w_2 measurePolicy = u_2.a(l1.j_2.c, q2.b_2.e0, composer, 0);
                    int hash = Long.hashCode(composer.S);
                    v1_2 locals = composer.l();
                    q_2 nodeModifier = q2.a_2.c(composer, padded);
                    o3.j_2.l.getClass();
                    o3.n_2 constructor = o3.i_2.b;
                    composer.d0();
                    // R decides between creating the node through the constructor and reusing it
                    // with n0(); the setters below run on either path, and the content call sits
                    // between them and p(true).
                    if (composer.R) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    b_2.A(composer, measurePolicy, o3.i_2.e);
                    b_2.A(composer, locals, o3.i_2.d);
                    o3.h_2 setHash = o3.i_2.f;
                    // The hash is written only while R holds or when the value returned by N()
                    // differs from it.
                    if (composer.R || !pa.j_2.a(composer.N(), Integer.valueOf(hash))) {
                        a8.d_2.r(hash, composer, hash, setHash);
                    }
                    b_2.A(composer, nodeModifier, o3.i_2.c);
                    this.content.invoke(x_2.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 1:
                StreamCopy.contentContainer(this.content, composer, b_2.D(7));
                return n_2.a;
            default:
                ContentFrame.frame(this.content, composer, b_2.D(7));
                return n_2.a;
        }
    }

    public ContentComposable(t_2 composableLambda) {
        this.mode = 0;
        this.content = composableLambda;
    }
}
