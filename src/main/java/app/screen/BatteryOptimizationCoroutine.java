/*
 * Runs one of two short coroutine bodies, picked by kind, which each constructor fixes. Kind 0
 * acts only when the permission state holds true and enabled is set: on API 33 and later it hands
 * POST_NOTIFICATIONS to the launcher's X, then opens the system request to exempt this package
 * from battery optimizations. Kind 1, when enabled, passes the player position to the page state's
 * k, records the prior playing flag into another state, pauses the player and clears the flag.
 * invoke always builds a fresh copy through create and runs its body once, and neither body
 * suspends.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import app.ui2.SessionScreensKt;

import ba.Unit;

import app.capture.g1_2;
import app.capture.n1_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ha.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.coroutines.CoroutineScope;

/**
 * The untyped slots scope, context and launcher mean different things per kind. For kind 0 they
 * hold the coroutine scope, a Context and a launcher. For kind 1 they hold a page state, the
 * playing-flag state and the state that receives that flag.
 */
public final class BatteryOptimizationCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;
    /**
     * Left non-final because, for kind 0, create writes the coroutine scope into it after
     * construction.
     */
    public Object scope;
    public final Object context;
    public final Object launcher;
    public final g1_2 permissionState;
    public final int kind;

    public BatteryOptimizationCoroutine(boolean enabled, Context context, c.i_2 launcher, g1_2 permissionState, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.enabled = enabled;
        this.context = context;
        this.launcher = launcher;
        this.permissionState = permissionState;
    }

    public BatteryOptimizationCoroutine(boolean enabled, g1_2 permissionState, n1_2 pageState, g1_2 uploadState, g1_2 progressState, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.enabled = enabled;
        this.permissionState = permissionState;
        this.scope = pageState;
        this.context = uploadState;
        this.launcher = progressState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (kind) {
            case 0:
                BatteryOptimizationCoroutine coroutine = new BatteryOptimizationCoroutine(enabled, (Context) context, (c.i_2) launcher, permissionState, completion);
                coroutine.scope = obj;
                return coroutine;
            default:
                // For kind 1 the scope argument is dropped, because the scope slot already carries
                // the page state.
                return new BatteryOptimizationCoroutine(enabled, permissionState, (n1_2) scope, (g1_2) context, (g1_2) launcher, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = kind;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (i) {
            case 0:
            {
                // The result of invokeSuspend is ignored here; both bodies return Unit directly.
                BatteryOptimizationCoroutine coroutine = (BatteryOptimizationCoroutine) create(scope, completion);
                Unit u = Unit.a;
                coroutine.invokeSuspend(u);
                return u;
            }
            default:
            {
                BatteryOptimizationCoroutine coroutine = (BatteryOptimizationCoroutine) create(scope, completion);
                Unit u = Unit.a;
                coroutine.invokeSuspend(u);
                return u;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int x = kind;
        Unit u = Unit.a;
        Object launcherObj = launcher;
        boolean enabledFlag = enabled;
        g1_2 permission = permissionState;
        Object contextObj = context;
        switch (x) {
            case 0:
            {
                Context ctx = (Context) contextObj;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                a.a_2.X(result);
                // Requests the notification permission and an exemption from battery optimizations.
                if (((Boolean) permission.getValue()).booleanValue() && enabledFlag) {
                    // The battery step below runs whether or not this request is made. The request
                    // needs both SDK 33 or later and a nonzero helper result for
                    // POST_NOTIFICATIONS.
                    if (Build.VERSION.SDK_INT >= 33 && a.a_2.l(ctx, "android.permission.POST_NOTIFICATIONS") != 0) {
                        ((c.i_2) launcherObj).X("android.permission.POST_NOTIFICATIONS");
                    }
                    PowerManager power = ctx.getSystemService(PowerManager.class);
                    // getSystemService may return null, which skips the prompt. A package that is
                    // already exempt is not prompted again on later runs.
                    if (power != null && !power.isIgnoringBatteryOptimizations(ctx.getPackageName()))  {
                        try {
                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            intent.setData(Uri.parse("package:" + ctx.getPackageName()));
                            intent.addFlags(268435456);
                            ctx.startActivity(intent);
                        } catch(Throwable error) {
                            a.a_2.q(error);
                        }
                    }
                }
                return u;
            }
            default:
            {
                g1_2 resultState = (g1_2) contextObj;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                a.a_2.X(result);
                if (enabledFlag) {
                    ((n1_2) scope).k(SessionScreensKt.getPlayerPosition(permission));
                    ((g1_2) launcherObj).setValue(SessionScreensKt.isPlaying(resultState));
                    SessionScreensKt.pausePlayer(permission);
                    resultState.setValue(Boolean.FALSE);
                }
                return u;
            }
        }
    }
}
