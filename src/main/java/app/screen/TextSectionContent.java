/*
 * Draws one piece of text as a composable, with $r8$classId choosing the style. Each branch first
 * asks the composer whether it must run, and calls skipToGroupEnd to keep the earlier output when
 * it may skip. Id 0 pads the text and colours it with the LocalTypography primary text colour. Ids
 * 2 and 3 fill the width in accent or muted colour. Id 4 and the default use accent, and the
 * default also passes CameraUtil.millisFor(17). Id 1 never shows the text itself and picks one of
 * two fixed hint sentences instead.
 */
package app.screen;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.camera.CameraUtil;

import app.capture.Composer;

import app.modifier.ModifierCompanion;

import app.text.TextOptions;

import app.ui.content.AppColors;
import app.ui.content.LocalTypography;
import app.ui.content.MaterialText;

import app.ui4.ColorPalette;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextSectionContent implements Function2 {
    public final int $r8$classId;
    /**
     * Only id 1 tests this for null; the other ids pass it straight to MaterialText.Text.
     */
    public final String text;

    public TextSectionContent(String str, int i) {
        this.$r8$classId = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // Bit 1 forces the body to run; otherwise it runs unless the low two bits equal 2.
                // For example, flags 2 gives 2 & 3 = 2, so the composer may skip, while flags 0 or
                // 3 always run.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The colour is read from the composition on every run, so this text follows
                    // changes to the provided LocalTypography value.
                    MaterialText.Text(this.text, androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 20, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppColors) composer.consume(LocalTypography.key)).primaryText, composer, 48, 0, 65532);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Null text selects the hint worded for the whole session; any non-null value
                    // selects the hint worded for one player.
                    boolean z = this.text == null;
                    long j = ColorPalette.muted;
                    MaterialText.Text(z ? "片头片尾可以显示本场投篮次数和命中率。" : "片头片尾可以显示该球员的投篮次数和命中率。", null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Ids 2 and 3 pass identical width and TextOptions(3) and differ only in the
                    // colour constant.
                    MaterialText.Text(this.text, SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), ColorPalette.accent, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, null, composer, 432, 0, 130552);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    MaterialText.Text(this.text, SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), ColorPalette.muted, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, null, composer, 432, 0, 130552);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    MaterialText.Text(this.text, null, ColorPalette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // This is the only branch that fills the fourth argument, using the result of
                    // CameraUtil.millisFor(17).
                    long fontSize = CameraUtil.millisFor(17);
                    MaterialText.Text(this.text, null, ColorPalette.accent, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
