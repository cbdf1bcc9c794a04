package app.capture;

import app.capture2.CaptureSessionComposables;

import ba.n_2;

import kotlin.jvm.functions.Function2;

import q2.q_2;

import setup.ShotType;

/**
 * Restart lambda of CaptureSessionComposables.ShotTypeIcon: draws the same icon again with the
 * caller's flags.
 */
public final class RecomposeLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;
    public final q_2 modifier;

    public RecomposeLambda(int changed, int kind, Object target, q_2 modifier) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        CaptureSessionComposables.ShotTypeIcon((ShotType) this.target, this.modifier, (s_2) obj, b_2.D(this.changed | 1));
        return n_2.a;
    }
}
