/*
 * Base for holders of a single value fixed at construction: a ValueStore or ArrayList chosen by
 * kind, a codec's capabilities for a MIME type, or any given object. Subclasses supply reading,
 * parsing, updating and raw writing for message types. Shared helpers search a Screens tree for a
 * CaptureFlow and check playback readiness, the latter by treating the instance as a
 * PlaybackEngine.
 */
package runtime.slots;

import android.media.MediaCodecInfo;

import app.media2.PlaybackEngine;

import com.google.crypto.tink.shaded.protobuf.j_2;

import app.capture.CaptureFlow;
import app.capture.Screens;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Objects;

import app.common.StringConcat;

import app.store.ValueStore;

import app.codec.CodecQueryException;

public abstract class SourceHolder {
    public final Object value;

    public SourceHolder(int kind) {
        // Kind 2 stores a ValueStore; every other kind, including 0, stores an empty ArrayList.
        switch (kind) {
            case 2:
                this.value = new ValueStore();
                return;
            default:
                this.value = new ArrayList();
                return;
        }
    }

    public SourceHolder(MediaCodecInfo mediaCodecInfo, String str) throws CodecQueryException {
        // Any RuntimeException from the lookup, including the NullPointerException requireNonNull
        // raises on missing capabilities, is rethrown as CodecQueryException naming the MIME type.
        try {
            MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(str);
            Objects.requireNonNull(capabilitiesForType);
            this.value = capabilitiesForType;
        } catch (RuntimeException e) {
            throw new CodecQueryException(StringConcat.concat("Unable to get CodecCapabilities for mime: ", str), e);
        }
    }

    public SourceHolder(Object obj) {
        this.value = obj;
    }

    public abstract Object readValue(com.google.crypto.tink.shaded.protobuf.a_2 message);

    public abstract com.google.crypto.tink.shaded.protobuf.a_2 parseFrom(j_2 data)
            throws com.google.crypto.tink.shaded.protobuf.e0_2;

    /**
     * True only when playback state is 3, play-when-ready is set and the suppression reason is 0;
     * the thread is verified before each read of playbackInfo.
     */
    public boolean hasNoPendingWork() {
        PlaybackEngine playbackEngine = (PlaybackEngine) this;
        playbackEngine.verifyThread();
        if (playbackEngine.playbackInfo.playbackState != 3 || !playbackEngine.getPlayWhenReady()) {
            return false;
        }
        playbackEngine.verifyThread();
        return playbackEngine.playbackInfo.suppressionReason == 0;
    }

    public void onChildAttached(Screens screens, Object obj) {
    }

    public abstract void updateFrom(com.google.crypto.tink.shaded.protobuf.a_2 message) throws GeneralSecurityException;

    public abstract void writeRaw(long value, int size);

    public boolean containsChild(Screens screens, Object obj) {
        ArrayList arrayList = screens.children;
        // A node whose children list is null counts as a match, so a nested group with null
        // children makes the whole search true.
        if (arrayList == null) {
            return true;
        }
        int size = arrayList.size();
        // Children are either leaf entries or nested groups searched recursively
        for (int i = 0; i < size; i++) {
            Object child = arrayList.get(i);
            if (child instanceof CaptureFlow) {
                // Leaf entries match by equals, so an equal but distinct CaptureFlow is found too.
                if (child.equals(obj)) {
                    return true;
                }
            } else if (child instanceof Screens) {
                if (containsChild((Screens) child, obj)) {
                    return true;
                }
            } else {
                throw new IllegalStateException(("Unexpected child source info " + child).toString());
            }
        }
        return false;
    }
}
