/*
 * Hosts a Compose screen. onCreate installs a splash screen, sets up edge-to-edge drawing with
 * styled system bars, and then puts a CaptureFlow-backed composable into a ComposeView. onStart
 * and onStop switch the shared AnalysisRuntime out of and into constrained mode, so analysis runs
 * unconstrained only while the activity is visible.
 */
package net.zaltalio.hoopclip;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.n0_2;

import activity.EdgeToEdgeApi30;
import activity.EdgeToEdgeImpl;
import activity.IdMutation;
import activity.LightCheck;
import activity.ScrimDefaults;
import activity.SystemBarStyle;

import collections.Closeables;

import common.CoroutineUtils;

import compose.StateStringHelper;

import dispatch.LoadMakesTask;

import platform.ComposeView;

import app.reflect.Intrinsics;

import app.media.session.ComposableLambda;

import startup.AnalysisMutation;

import ui.CaptureFlow;

import net.zaltalio.hoopclip.analysis.AnalysisRuntime;

public final class MainActivity extends IdMutation {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LoadMakesTask splashScreen;
        EdgeToEdgeImpl edgeToEdgeImpl;
        // API 31 and later get AnalysisMutation as the splash implementation and older releases
        // get LoadMakesTask; install() runs before super.onCreate so the splash is set up ahead of
        // the activity's own creation.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new AnalysisMutation(this);
        } else {
            splashScreen = new LoadMakesTask(this, 4);
        }
        splashScreen.install();
        super.onCreate(savedInstanceState);
        // The first style has zero scrim colours, so its bar is fully transparent; the second uses
        // the ScrimDefaults light and dark scrims; both take LightCheck to decide dark mode.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, LightCheck.INSTANCE);
        SystemBarStyle lightStyle = new SystemBarStyle(ScrimDefaults.lightScrim, ScrimDefaults.darkScrim, LightCheck.INSTANCE);
        View view = ((IdMutation) this).getWindow().getDecorView();
        Intrinsics.d("window.decorView", view);
        Resources resources = view.getResources();
        Intrinsics.d("view.resources", resources);
        // Dark mode is read from the decor view's resources once per bar style, and both results
        // are passed to setUp alongside the styles.
        boolean detectDarkMode = (Boolean) LightCheck.INSTANCE.invoke(resources);
        Resources resources2 = view.getResources();
        Intrinsics.d("view.resources", resources2);
        boolean detectDarkMode2 = (Boolean) LightCheck.INSTANCE.invoke(resources2);
        if (Build.VERSION.SDK_INT >= 30) {
            edgeToEdgeImpl = new EdgeToEdgeApi30();
        } else {
            edgeToEdgeImpl = new EdgeToEdgeImpl();
        }
        Window window = ((IdMutation) this).getWindow();
        Intrinsics.d("window", window);
        edgeToEdgeImpl.setUp(statusBarStyle, lightStyle, window, view, detectDarkMode, detectDarkMode2);
        Window window2 = ((IdMutation) this).getWindow();
        Intrinsics.d("window", window2);
        edgeToEdgeImpl.adjustLayoutInDisplayCutoutMode(window2);
        // Passing false lets content extend under the status and navigation bars instead of being
        // inset by them.
        Closeables.setDecorFitsSystemWindows(getWindow(), false);
        CaptureFlow captureFlow = new CaptureFlow(this, 0);
        ComposableLambda content = new ComposableLambda(-401258468, captureFlow, true);
        View decorView = getWindow().getDecorView();
        // A ComposeView already sitting as the first child of the content frame is reused; if the
        // frame is empty or holds some other view, a new ComposeView is created and set as the
        // content view.
        View findViewById = ((ViewGroup) decorView.findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = null;
        if (findViewById instanceof ComposeView) {
            composeView = (ComposeView) findViewById;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView composeView2 = new ComposeView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View decorView2 = getWindow().getDecorView();
        // Each of these three checks attaches this activity to the decor view only when nothing is
        // attached yet, so an owner set elsewhere is kept.
        if (n0_2.b(decorView2) == null) {
            n0_2.e(decorView2, this);
        }
        if (n0_2.c(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (CoroutineUtils.getSavedStateRegistryOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView2, StateStringHelper.defaultLayoutParams);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalysisRuntime.INSTANCE.setConstrained(false);
    }

    @Override
    public final void onStop() {
        // Constrained mode is switched on before super.onStop, so the runtime is already
        // constrained as the activity leaves the screen.
        AnalysisRuntime.INSTANCE.setConstrained(true);
        super.onStop();
    }
}
