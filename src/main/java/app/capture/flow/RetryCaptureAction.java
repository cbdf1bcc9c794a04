/*
 * Implements Function0 by forwarding every stored value to CaptureScreenKt.handleStartClick with
 * false as the last argument and returning ba.n_2.a. StartCaptureAction mode 0 makes the same call
 * with true, after marking the recording guide as seen and clearing its loadingState. This action
 * does neither of those steps.
 */
package app.capture.flow;

import android.content.Context;

import app.capture.b3_2;
import app.capture.g1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.SessionRepository;

public final class RetryCaptureAction implements Function0 {
    public final Context appContext;
    public final SessionRepository repository;
    public final Function1 callback;
    public final c.i_2 controller;
    public final b3_2 loadingState;
    public final g1_2 stateA;
    public final g1_2 stateB;
    public final g1_2 stateC;

    public RetryCaptureAction(Context context, SessionRepository sessionRepository, Function1 function1, c.i_2 captureController, g1_2 callbackHolder, g1_2 mutableState, g1_2 mutableState2, g1_2 mutableState3) {
        this.appContext = context;
        this.repository = sessionRepository;
        this.callback = function1;
        this.controller = captureController;
        // Despite its name, this field holds the b3_2 given as callbackHolder. It is passed to
        // handleStartClick in the slot right after the controller.
        this.loadingState = callbackHolder;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        g1_2 mutableState = this.stateC;
        // Each call passes the same stored objects, so repeated calls act on the same holders.
        CaptureScreenKt.handleStartClick(this.appContext, this.repository, this.callback, this.controller, this.loadingState, this.stateA, this.stateB, mutableState, false);
        return ba.n_2.a;
    }
}
