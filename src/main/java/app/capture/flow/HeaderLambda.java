/*
 * Captures a code, a title, a subtitle and a q_2 value, and replays them as either a SetupStep
 * call or a MatchHeader call. Which constructor built the object fixes the choice.
 */
package app.capture.flow;

import app.capture.b_2;
import app.capture.s_2;

import app.ui2.SessionScreensKt;

import kotlin.jvm.functions.Function2;

import q2.q_2;

import ba.n_2;

public final class HeaderLambda implements Function2 {
    public final int kind;
    public final q_2 content;
    public final String subtitle;
    public final int code;
    public final String title;

    /**
     * When the strings come first, kind is set to 1 and invoke renders MatchHeader. The int-first
     * overload below sets kind 0, which renders SetupStep.
     */
    public HeaderLambda(String str, String str2, int i, q_2 modifier, int i2) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.code = i;
        this.content = modifier;
    }

    public HeaderLambda(int i, String str, String str2, q_2 modifier, int i2) {
        this.kind = 0;
        this.code = i;
        this.title = str;
        this.subtitle = str2;
        this.content = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                // Both branches pass the code first and the title, subtitle and q_2 value last.
                // Only the target and the b_2.D argument differ: 439 here and 3073 for
                // MatchHeader.
                CaptureScreenKt.SetupStep(this.code, b_2.D(439), composer, this.title, this.subtitle, this.content);
                return n_2.a;
            default:
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                SessionScreensKt.MatchHeader(this.code, b_2.D(3073), composer2, this.title, this.subtitle, this.content);
                return n_2.a;
        }
    }
}
