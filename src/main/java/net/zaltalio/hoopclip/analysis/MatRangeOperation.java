/*
 * Puts two unrelated two-argument actions over a start and end pair behind one function object,
 * chosen by kind. Kind 0 passes both bounds and two Mat arguments to
 * PythonNativeMedia.rangeOperation. Kind 1 draws HighlightComposablesKt.renderMinuteRange into the
 * Composer passed first. Both return Unit.
 */
package net.zaltalio.hoopclip.analysis;

import kotlin.Unit;

import app.capture.ChangeFlags;

import app.capture.Composer;

import app.ui3.HighlightComposablesKt;

import kotlin.jvm.functions.Function2;

import org.opencv.core.Mat;

public final class MatRangeOperation implements Function2 {
    public final int kind;
    public final int start;
    public final int end;
    
    public MatRangeOperation(int start, int end) {
        this.kind = 0;
        this.start = start;
        this.end = end;
    }
    
    /**
     * The marker is never read; its presence only picks this overload and so kind 1.
     */
    public MatRangeOperation(int start, int end, int marker) {
        this.kind = 1;
        this.start = start;
        this.end = end;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second) {
        switch (kind) {
            case 0:
                PythonNativeMedia.rangeOperation(start, end, (Mat) first, (Mat) second);
                return Unit.INSTANCE;
            default:
                {
                    Composer composer = (Composer) first;
                    // Kind 1 ignores the second argument and builds its flags from a fixed 1; note
                    // that renderMinuteRange takes the composer before the flags.
                    int flags = ChangeFlags.changedFlags(1);
                    HighlightComposablesKt.renderMinuteRange(start, end, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
