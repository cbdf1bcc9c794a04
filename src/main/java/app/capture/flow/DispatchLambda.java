/*
 * Wraps a title and a q_2 value and, on invoke, hands them with the composer to one of three text
 * composables chosen by kind.
 */
package app.capture.flow;

import app.capture.b_2;
import app.capture.s_2;

import app.training.TrainingScreensKt;
import app.ui3.HighlightComposablesKt;

import kotlin.jvm.functions.Function2;

import q2.q_2;

import ba.n_2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final q_2 content;
    public final String title;

    public DispatchLambda(int i, int i2, String str, q_2 modifier) {
        this.kind = i2;
        this.title = str;
        this.content = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        q_2 modifier = this.content;
        String str = this.title;
        // Kind 0 calls InfoText with b_2.D(1). Kind 1 casts the composer to app.capture.Composer
        // and calls renderCaption with b_2.D(49). Any other value, for example 2 or -1, falls
        // through to ActionTag with b_2.D(7).
        switch (i) {
            case 0:
                CaptureScreenKt.InfoText(str, modifier, composer, b_2.D(1));
                break;
            case 1:
                HighlightComposablesKt.renderCaption(str, modifier, (app.capture.Composer) composer, b_2.D(49));
                break;
            default:
                TrainingScreensKt.ActionTag(str, modifier, composer, b_2.D(7));
                break;
        }
        return n_2.a;
    }
}
