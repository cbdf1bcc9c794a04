/*
 * Implements a recomposition callback for the video player. It holds every argument of
 * ReelUi.reelPlayer and, when invoked with a composer, forwards them unchanged in the same order.
 */
package app.ui3;

import java.io.File;

import app.analysis.PlayerViewModel;
import app.capture.ChangeFlags;
import app.capture.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.UiModifier;

/**
 * Recomposition entry that calls ReelUi.reelPlayer again with the captured arguments.
 */
public final class FilePreviewContent implements Function2 {
    public final PlayerViewModel $state;
    public final File $url;
    public final boolean $playing;
    public final float $width;
    public final float $height;
    public final Function1 $onRequestSeek;
    public final Function0 $onDone;
    public final UiModifier $modifier;

    public FilePreviewContent(PlayerViewModel state, File url, boolean playing, float width, float height, Function1 onRequestSeek, Function0 onDone, UiModifier modifier, int changedFlags) {
        this.$state = state;
        this.$url = url;
        this.$playing = playing;
        this.$width = width;
        this.$height = height;
        this.$onRequestSeek = onRequestSeek;
        this.$onDone = onDone;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only type-checked by the cast below. The flags passed on are not
        // read from it.
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags handed to reelPlayer are a fixed value run through mergeChangedFlags, so they
        // are the same on every invocation.
        int changed = ChangeFlags.mergeChangedFlags(14155777);
        ReelUi.reelPlayer(this.$state, this.$url, this.$playing, this.$width, this.$height, this.$onRequestSeek, this.$onDone, (q2.q_2) this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
