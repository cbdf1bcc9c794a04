/*
 * Puts two unrelated two-argument actions behind one function object, chosen by kind. Kind 0
 * applies PythonNativeMedia.pairOperation with the stored value to two Mat arguments. Kind 1
 * renders TrainingComposables.ScoreGauge with the stored value into the Composer passed first.
 * Both return Unit.
 */
package net.zaltalio.hoopclip.analysis;

import kotlin.Unit;

import app.capture.ChangeFlags;

import app.capture.Composer;

import app.training.TrainingComposables;

import kotlin.jvm.functions.Function2;

import org.opencv.core.Mat;

public final class MatPairOperation implements Function2 {
    public final int kind;
    public final int value;
    
    public MatPairOperation(int value) {
        this.kind = 0;
        this.value = value;
    }
    
    /**
     * The marker argument is never read; passing it only selects this overload, which sets kind 1.
     */
    public MatPairOperation(int value, int marker) {
        this.kind = 1;
        this.value = value;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second) {
        switch (kind) {
            case 0:
                PythonNativeMedia.pairOperation(value, (Mat) first, (Mat) second);
                return Unit.INSTANCE;
            default:
                {
                    Composer composer = (Composer) first;
                    // The flags come from a fixed 1, not from the second argument, which kind 1
                    // never reads.
                    int flags = ChangeFlags.changedFlags(1);
                    TrainingComposables.ScoreGauge(value, flags, composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
