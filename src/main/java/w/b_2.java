/*
 * Runs on the control's executor to install a new pending completer in control.g. When control.a
 * is set, it also starts a request chain through the camera control held in control.d. Both modes
 * run identical steps; the mode only selects the branch.
 */
package w;

import app.media.n_2;
import app.media.w1_2;

import c0.k_2;

import d6.m_2;

import o0.o0_2;

import o4.h_2;

import q.l_2;

public final class b_2 implements Runnable {
    public final int i;
    public final w1_2 T;
    public final h_2 U;

    public b_2(w1_2 control, h_2 completer, int mode) {
        i = mode;
        T = control;
        U = completer;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0: {
                w1_2 control = T;
                // b is set true first and cleared only after the chain is started, so it stays
                // true whenever a is false.
                control.b = true;
                m_2 error = new m_2("Camera2CameraControl was updated with new options.");
                // Fail the previous pending request before replacing it.
                h_2 pending = (h_2) control.g;
                // At most one completer is held in g: the old one receives an m_2 error and g is
                // cleared before U is stored.
                if (pending != null) {
                    pending.c(error);
                    control.g = null;
                }
                control.g = U;
                // With a false, U stays pending in g and no request is issued from this task.
                if (control.a) {
                    l_2 cameraControl = (l_2) control.d;
                    cameraControl.getClass();
                    // The future from ra.a_2.y is wrapped by d0.k_2.f, and o0_2(control, 14) is
                    // attached to run on control.e, the same executor this task was posted to.
                    d0.k_2.f(ra.a_2.y(new n_2(cameraControl, 24))).a(new o0_2(control, 14), (k_2) control.e);
                    control.b = false;
                }
                return;
            }
            default: {
                w1_2 control = T;
                control.b = true;
                m_2 error = new m_2("Camera2CameraControl was updated with new options.");
                // Fail the previous pending request before replacing it.
                h_2 pending = (h_2) control.g;
                if (pending != null) {
                    pending.c(error);
                    control.g = null;
                }
                control.g = U;
                if (control.a) {
                    l_2 cameraControl = (l_2) control.d;
                    cameraControl.getClass();
                    d0.k_2.f(ra.a_2.y(new n_2(cameraControl, 24))).a(new o0_2(control, 14), (k_2) control.e);
                    control.b = false;
                }
                return;
            }
        }
    }
}
