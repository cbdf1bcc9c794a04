/*
 * Draws the four items of a navigation bar inside a NavigationBarScope, each wired to a click
 * action that is remembered in the composer. One ItemColorSet is built from the captured
 * AppTypography, with composition-local defaults filling gaps, and all four items share it. The
 * item whose index matches the int in $homeKey$delegate (0 to 3) is drawn as selected. Items 0, 2
 * and 3 use ToggleStateAction ids 0, 1 and 2, which set that index to 0, 2 and 3; item 1 uses an
 * ActionLambda. When the composer allows skipping, the whole body is skipped.
 */
package app.screen;

import app.capture.Composer;
import app.capture.ComposerMarker;
import app.capture.Defaults;
import app.capture.MutableIntHolder;
import app.capture.MutableState;

import app.graphics.NavigationColors;

import app.layout.NavigationBarScope;

import app.media.session.ComposableLambda;

import app.reflect.Intrinsics;

import app.state.ActionLambda;

import app.ui.content.AppTypography;
import app.ui.content.ItemColorDefaults;
import app.ui.content.ItemColorSet;
import app.ui.content.ItemColorsLocal;
import app.ui.content.NavigationBarItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NavigationBarContent implements Function3 {
    public final AppTypography $titleStyle;
    /**
     * Holds the selected item index; it is read four times per render and compared against 0, 1, 2
     * and 3.
     */
    public final MutableIntHolder $homeKey$delegate;
    public final MutableState $isWelcomeVisible$delegate;
    public final MutableState $refreshKey$delegate;
    public final MutableState $refreshPulse$delegate;
    public final MutableState $refreshSessions$delegate;
    public final MutableState $detailSessionId$delegate;

    public NavigationBarContent(AppTypography appTypography, MutableIntHolder mutableIntHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$titleStyle = appTypography;
        this.$homeKey$delegate = mutableIntHolder;
        this.$isWelcomeVisible$delegate = mutableState;
        this.$refreshKey$delegate = mutableState2;
        this.$refreshPulse$delegate = mutableState3;
        this.$refreshSessions$delegate = mutableState4;
        this.$detailSessionId$delegate = mutableState5;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavigationBarScope navigationBarScope = (NavigationBarScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$NavigationBar", navigationBarScope);
        // Bits 6 record whether the scope's change state is already known; if not, the composer is
        // asked and 4 (changed) or 2 (unchanged) is ORed in.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(navigationBarScope) ? 4 : 2;
        }
        // The second argument is false only when flags & 19 equals 18; for example, flags 2 gives
        // 2 & 19 = 2, so the body runs, while flags 18 lets the composer skip to the else branch.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            AppTypography appTypography = this.$titleStyle;
            long j = appTypography.onPrimary;
            long j2 = appTypography.primary;
            long j3 = appTypography.onSurfaceVariant;
            long defaultColor = NavigationColors.defaultColor;
            // The defaults come from the ItemColorsLocal composition local, so they follow
            // whatever value is provided above this call.
            ItemColorSet defaults = ItemColorDefaults.defaults((AppTypography) composer.consume(ItemColorsLocal.key));
            // Colors equal to 16L fall back to the defaults.
            long j4 = j == 16L ? defaults.selectedIconColor : j;
            // primary supplies both the selected text colour and the indicator colour;
            // onSurfaceVariant supplies both unselected colours.
            long j5 = j2 != 16L ? j2 : defaults.selectedTextColor;
            long j6 = j2 == 16L ? defaults.selectedIndicatorColor : j2;
            long j7 = j3 != 16L ? j3 : defaults.unselectedIconColor;
            long j8 = j3 == 16L ? defaults.unselectedTextColor : j3;
            // The disabled icon and text colours both use NavigationColors.defaultColor and fall
            // back to the defaults only when that constant is 16L.
            long j9 = defaultColor != 16L ? defaultColor : defaults.disabledIconColor;
            long j10 = defaultColor != 16L ? defaultColor : defaults.disabledTextColor;
            ItemColorSet itemColorSet = new ItemColorSet(j4, j5, j6, j7, j8, j9, j10);
            MutableIntHolder mutableIntHolder = this.$homeKey$delegate;
            boolean z = mutableIntHolder.getIntValue() == 0;
            Object obj4 = composer.rememberedValue();
            MutableState mutableState = this.$isWelcomeVisible$delegate;
            MutableState mutableState2 = this.$refreshKey$delegate;
            MutableState mutableState3 = this.$refreshPulse$delegate;
            ComposerMarker empty = Defaults.defaultInstance;
            // The slot holds Defaults.defaultInstance until the first composition; the action is
            // created once at that point, and the same instance comes back on every recomposition,
            // still holding the state objects captured the first time.
            if (obj4 == empty) {
                // Class id 0 sets the index to 0 and clears the three states passed after the
                // holder.
                ToggleStateAction toggleStateAction = new ToggleStateAction(mutableIntHolder, mutableState, mutableState2, mutableState3, 0);
                composer.updateRememberedValue(toggleStateAction);
                obj4 = toggleStateAction;
            }
            Function0 function0 = (Function0) obj4;
            ComposableLambda welcomeContent = HomeScreenKt.welcomeContent;
            ComposableLambda loadingContent = HomeScreenKt.loadingContent;
            // All four items receive the same flags: bits 14 forward the scope's change bits, and
            // the rest come from a fixed constant.
            int flags = intValue & 14 | 1576320;
            NavigationBarItem.Item(navigationBarScope, z, function0, welcomeContent, null, false, loadingContent, false, itemColorSet, composer, flags);
            // Item 1 gets an ActionLambda with class id 1, which also receives the session-refresh
            // and detail-session states that the other items do not.
            boolean z1 = mutableIntHolder.getIntValue() == 1;
            Object obj5 = composer.rememberedValue();
            if (obj5 == empty) {
                ActionLambda actionLambda = new ActionLambda(mutableIntHolder, mutableState, mutableState2, this.$refreshSessions$delegate, this.$detailSessionId$delegate, mutableState3, 1);
                composer.updateRememberedValue(actionLambda);
                obj5 = actionLambda;
            }
            Function0 function01 = (Function0) obj5;
            ComposableLambda errorContent = HomeScreenKt.errorContent;
            NavigationBarItem.Item(navigationBarScope, z1, function01, HomeScreenKt.emptyContent, null, false, errorContent, false, itemColorSet, composer, flags);
            // Item 2 uses ToggleStateAction id 1, which sets index 2; item 3 below uses id 2,
            // which sets index 3.
            boolean z2 = mutableIntHolder.getIntValue() == 2;
            Object obj6 = composer.rememberedValue();
            if (obj6 == empty) {
                ToggleStateAction toggleStateAction = new ToggleStateAction(mutableIntHolder, mutableState, mutableState2, mutableState3, 1);
                composer.updateRememberedValue(toggleStateAction);
                obj6 = toggleStateAction;
            }
            Function0 function02 = (Function0) obj6;
            ComposableLambda recordingContent = HomeScreenKt.recordingContent;
            NavigationBarItem.Item(navigationBarScope, z2, function02, HomeScreenKt.trainingContent, null, false, recordingContent, false, itemColorSet, composer, flags);
            boolean z3 = mutableIntHolder.getIntValue() == 3;
            Object obj7 = composer.rememberedValue();
            if (obj7 == empty) {
                ToggleStateAction toggleStateAction = new ToggleStateAction(mutableIntHolder, mutableState, mutableState2, mutableState3, 2);
                composer.updateRememberedValue(toggleStateAction);
                obj7 = toggleStateAction;
            }
            Function0 function03 = (Function0) obj7;
            ComposableLambda settingsContent = HomeScreenKt.settingsContent;
            NavigationBarItem.Item(navigationBarScope, z3, function03, HomeScreenKt.analysisContent, null, false, settingsContent, false, itemColorSet, composer, flags);
        } else {
            // When nothing changed, the items emitted earlier are kept as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
