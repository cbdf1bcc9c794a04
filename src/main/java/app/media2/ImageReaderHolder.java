/*
 * One class is reused for unrelated jobs. The constructor fixes kind and fills two untyped slots,
 * primary and secondary, plus a flag whose meaning depends on kind. Kind 7 wraps an ImageReader
 * and uses secondary as the lock for every reader call. Kind 0 holds an application context and
 * receiver, kind 2 a keyframe index, kind 3 a recorder session and token, kind 4 camera
 * characteristics, kind 5 a node map and callback list, and kind 6 selection bounds. Other int
 * kinds hold a lock object for queued tasks. Each method casts the slots to what its kind stores,
 * and the static helpers resolve dynamic ranges without touching instance state.
 */
package app.media2;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.camera.dispatch.DynamicRange;
import app.camera.dispatch.Failures;
import app.camera.dispatch.ImageHandle;
import app.camera.dispatch.ImageListenerAdapter;
import app.camera.dispatch.ImageWrapper;
import app.camera.dispatch.Logger2;
import app.coroutine.ZoomScope;
import cameracompat.CameraCharacteristicsWrapper;
import cameracompat.CameraInfoHelper;
import constraints.ConstraintRegistry;
import futures.Listener;
import imaging.ImageAvailableListener;
import imaging.ImageSource;
import indexing.KeyframeIndex;
import kotlin.jvm.functions.Function0;
import nodes.NodeSnapshot;
import nodes.TransactionNode;
import nodes.TransactionRegistry;
import recording.RecorderSession;
import runtime.CallbackList;
import selection.LayoutConfig;
import sessions.SessionToken;
import shared.EmptySlots;
import shared.SelectionBounds;
import shared.SlotMap;
import shared.StreamOwner;
import tasks.QueuedTask;
import threads.Closeables;
import timing.TimeRange;
import timing.TimeRanges;
import validation.Checks;

public final class ImageReaderHolder
        implements Listener, ImageSource {

    public final Object primary;
    public Object secondary;
    public boolean flag;

    /**
     * Fixed at construction; only toString reads it, to choose the selection description for kind
     * 6.
     */
    public final int kind;

    /**
     * Kind 5 gets an empty SlotMap and a CallbackList with room for 16 callbacks. Any other value
     * puts a fresh lock object in primary and leaves secondary null until enqueue creates the
     * queue.
     */
    public ImageReaderHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                {
                    long[] emptyMetadata = EmptySlots.EMPTY_METADATA;
                    this.primary = new SlotMap();
                    this.secondary = new CallbackList(new Function0[16]);
                    return;
                }
            default:
                this.primary = new Object();
                return;
        }
    }

    /**
     * Starts with flag true, so no image listener counts as installed until setListener runs;
     * secondary becomes the lock that guards all reader access.
     */
    public ImageReaderHolder(ImageReader imageReader) {
        this.kind = 7;
        this.secondary = new Object();
        this.flag = true;
        this.primary = imageReader;
    }

    public ImageReaderHolder(StreamOwner streamOwner, KeyframeIndex keyframeIndex) {
        this.kind = 2;
        this.primary = streamOwner;
        this.secondary = keyframeIndex;
    }

    public ImageReaderHolder(Context context, Handler handler, FocusCallback focusCallback) {
        this.kind = 0;
        this.primary = context.getApplicationContext();
        this.secondary = new CaptureFlow(this, handler, focusCallback);
    }

    public ImageReaderHolder(boolean z, LayoutConfig layoutConfig, SelectionBounds selectionBounds) {
        this.kind = 6;
        this.flag = z;
        this.primary = layoutConfig;
        this.secondary = selectionBounds;
    }

    /**
     * flag records whether REQUEST_AVAILABLE_CAPABILITIES lists the value 18; a missing array
     * leaves it false.
     */
    public ImageReaderHolder(CameraCharacteristicsWrapper cameraCharacteristicsWrapper) {
        this.kind = 4;
        this.primary = cameraCharacteristicsWrapper;
        this.secondary = CameraInfoHelper.create(cameraCharacteristicsWrapper);
        int[] iArr = (int[]) cameraCharacteristicsWrapper.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean z = false;
        if (iArr != null) {
            for (int i : iArr) {
                if (i == 18) {
                    z = true;
                    break;
                }
            }
        }
        this.flag = z;
    }

    public ImageReaderHolder(RecorderSession recorderSession, SessionToken sessionToken, boolean z) {
        this.kind = 3;
        this.secondary = recorderSession;
        this.primary = sessionToken;
        this.flag = z;
    }

    /**
     * Clears the node map and the flag first, then runs every queued callback in insertion order
     * and empties the list. If a callback throws, the remaining ones are skipped and the list is
     * not cleared.
     */
    public static final void runPendingCallbacks(ImageReaderHolder holder) {
        ((SlotMap) holder.primary).clear();
        int index = 0;
        holder.flag = false;
        CallbackList callbacks = (CallbackList) holder.secondary;
        int size = callbacks.size;
        if (size > 0) {
            Object[] items = callbacks.items;
            do {
                ((Function0) items[index]).invoke();
            } while (++index < size);
        }
        callbacks.clear();
    }

    /**
     * For each node in the map, copies into node.snapshot the snapshot recorded for that node in
     * its own transaction's map, then clears the map, the flag and the callbacks without running
     * them. A node with no recorded snapshot fails the commit.
     */
    public static final void commitNodes(ImageReaderHolder holder) {
        SlotMap map = (SlotMap) holder.primary;
        Object[] keys = map.keys;
        long[] metadata = map.metadata;
        // Each metadata word covers a group of eight slots, one byte per slot. Groups 0 through
        // metadata.length - 2 are scanned, and the final word is never read.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // skip groups whose eight slots are all empty or deleted
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group except the last covers 8 slots, and at group == lastGroup the
                    // expression gives 7. For example, with lastGroup 1: at group 0, ~(-1) is 0
                    // and >>>31 gives 0, so 8 slots; at group 1, ~0 is -1 and >>>31 gives 1, so 7.
                    // Only the last group scans fewer than 8, which ends the loop.
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        // A low byte below 128 (high bit clear) marks an occupied slot whose key
                        // sits at group * 8 + slot. Shifting word right by 8 after each slot
                        // brings the next slot's byte down.
                        if ((0xffL & word) < 128L) {
                            TransactionNode node = (TransactionNode) keys[(group << 3) + slot];
                            node.getClass();
                            NodeSnapshot snapshot = (NodeSnapshot) ((SlotMap) TransactionRegistry.transactionOf(node).primary)
                                    .get(node);
                            if (snapshot == null) {
                                Failures.fail("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                            node.snapshot = snapshot;
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        map.clear();
        holder.flag = false;
        ((CallbackList) holder.secondary).clear();
    }

    /**
     * The candidate must be fully specified. A requested encoding of 2 accepts any candidate
     * encoding except 1, 0 accepts any, and other values need an exact match; a requested bitDepth
     * of 0 accepts any depth, otherwise it must match. For example, requested (2, 0) accepts
     * candidate (3, 10) but rejects (1, 8).
     */
    public static boolean isCompatible(DynamicRange requested, DynamicRange candidate) {
        boolean fullySpecified = candidate.isFullySpecified();
        int candidateEncoding = candidate.encoding;
        Checks.checkState("Fully specified range is not actually fully specified.", fullySpecified);
        int requestedEncoding = requested.encoding;
        if ((requestedEncoding != 2 || candidateEncoding != 1)
                && (requestedEncoding == 2 || requestedEncoding == 0 || requestedEncoding == candidateEncoding)) {
            int requestedBitDepth = requested.bitDepth;
            if (requestedBitDepth == 0 || requestedBitDepth == candidate.bitDepth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Membership in constraints is checked first, using DynamicRange equality, so a candidate
     * outside them is logged and rejected before any encoding check.
     */
    public static boolean isCompatibleWithin(DynamicRange requested, DynamicRange candidate, HashSet constraints) {
        if (!constraints.contains(candidate)) {
            Logger2.debug("DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + requested
                    + "\nCandidate dynamic range:\n  " + candidate);
            return false;
        }
        return isCompatible(requested, candidate);
    }

    /**
     * Returns the first candidate in the set's iteration order that is not encoding 1 and is
     * compatible within constraints. A requested encoding of 1, or no match, gives null; a null or
     * not fully specified candidate fails its checks.
     */
    public static DynamicRange findCompatible(DynamicRange requested, LinkedHashSet candidates, HashSet constraints) {
        if (requested.encoding != 1) {
            for (DynamicRange candidate : (LinkedHashSet<DynamicRange>) candidates) {
                Checks.checkNotNull("Fully specified DynamicRange cannot be null.", candidate);
                int encoding = candidate.encoding;
                Checks.checkState("Fully specified DynamicRange must have fully defined encoding.",
                        candidate.isFullySpecified());
                if (encoding == 1 || !isCompatibleWithin(requested, candidate, constraints)) {
                    continue;
                }
                return candidate;
            }
        }
        return null;
    }

    /**
     * Requires non-empty constraints and narrows them in place to those also allowed for range;
     * for example, {A, B} with range allowing {B, C} leaves {B}. An empty set for range leaves
     * constraints unchanged. An empty intersection throws IllegalArgumentException after
     * constraints has already been emptied, and the copy in existing only feeds the message.
     */
    public static void updateConstraints(HashSet constraints, DynamicRange range, CameraInfoHelper helper) {
        Checks.checkState("Cannot update already-empty constraints.", !constraints.isEmpty());
        Set rangeConstraints = ((ConstraintRegistry) helper.impl).getConstraints(range);
        if (!rangeConstraints.isEmpty()) {
            HashSet existing = new HashSet<>(constraints);
            constraints.retainAll(rangeConstraints);
            if (constraints.isEmpty()) {
                String rangeText = TextUtils.join("\n  ", rangeConstraints);
                String existingText = TextUtils.join("\n  ", existing);
                String message = "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  "
                        + range + "\nConstraints:\n  " + rangeText + "\nExisting constraints:\n  " + existingText;
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Scans linearly for the first entry whose id matches timeUs and returns that entry's keyframe
     * flag, or false when the list is empty or nothing matches.
     */
    public boolean isKeyframeAt(long timeUs) {
        List entries = (List) ((KeyframeIndex) this.secondary).entries;
        int size = entries.size();
        int index = 0;
        Object match;
        while (true) {
            if (index >= size) {
                match = null;
                break;
            }
            match = entries.get(index);
            if (TimeRanges.matches(((TimeRange) match).id, timeUs)) {
                break;
            }
            index++;
        }
        TimeRange range = (TimeRange) match;
        if (range != null) {
            return range.keyframe;
        }
        return false;
    }

    @Override
    public void disableListener() {
        // All ImageReader access in this kind locks secondary, so listener changes, reads and
        // close never interleave; flag true marks the listener as removed.
        synchronized (this.secondary) {
            this.flag = true;
            ((ImageReader) this.primary).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public void setListener(ImageAvailableListener listener, Executor executor) {
        synchronized (this.secondary) {
            this.flag = false;
            // Installs a new adapter on each call, given this holder, the executor and the
            // listener; reader callbacks arrive on the Closeables handler.
            ImageListenerAdapter adapter = new ImageListenerAdapter(this, executor, listener);
            ((ImageReader) this.primary).setOnImageAvailableListener(adapter, Closeables.getHandler());
        }
    }

    /**
     * start < end gives 2, start > end gives 1 and equal values give 3; toString prints these as
     * NOT_CROSSED, CROSSED and COLLAPSED.
     */
    public int getSelectionState() {
        SelectionBounds info = (SelectionBounds) this.secondary;
        int start = info.start;
        int end = info.end;
        if (start < end) {
            return 2;
        }
        return start > end ? 1 : 3;
    }

    public void unregisterReceiver() {
        CaptureFlow receiver = (CaptureFlow) this.secondary;
        Context context = (Context) this.primary;
        // The flag prevents a second unregister, since Context.unregisterReceiver throws for a
        // receiver that is not registered; it is cleared afterwards.
        if (this.flag) {
            context.unregisterReceiver(receiver);
            this.flag = false;
        }
    }

    /**
     * The queue is created lazily under the primary lock, so concurrent first calls share one
     * deque.
     */
    public void enqueue(QueuedTask task) {
        synchronized (this.primary) {
            if (this.secondary == null) {
                this.secondary = new ArrayDeque();
            }
            ((ArrayDeque) this.secondary).add(task);
        }
    }

    /**
     * flag marks a drain in progress, so only one caller drains at a time and the others return at
     * once; nothing happens before the first enqueue. Tasks run outside the lock and may enqueue
     * more work, which this loop then picks up. flag is cleared under the same lock that finds the
     * queue empty.
     */
    public void drainQueue(ZoomScope scope) {
        synchronized (this.primary) {
            if (this.secondary == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            QueuedTask task;
            synchronized (this.primary) {
                task = (QueuedTask) ((ArrayDeque) this.secondary).poll();
                if (task == null) {
                    this.flag = false;
                    return;
                }
            }
            task.run(scope);
        }
    }

    @Override
    public void updateState(Object voidValue) {
        SessionToken token = (SessionToken) this.primary;
        RecorderSession recorderSession = (RecorderSession) this.secondary;
        // Only the session whose token is still active is updated, and state 3 is never
        // overwritten. flag picks 1, otherwise 2, and the listener hears only real changes.
        if (token == recorderSession.activeSession) {
            int currentState = recorderSession.encoderState;
            if (currentState != 3) {
                int newState = this.flag ? 1 : 2;
                if (newState != currentState) {
                    recorderSession.encoderState = newState;
                    recorderSession.getListener().onState(newState);
                }
            }
        }
    }

    @Override
    public void onSurfaceFailure(Throwable throwable) {
        // CancellationException is ignored silently; any other failure is only logged, not
        // rethrown.
        if (!(throwable instanceof CancellationException)) {
            Logger2.error("VideoCapture", "Surface update completed with unexpected exception", throwable);
        }
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.secondary) {
            surface = ((ImageReader) this.primary).getSurface();
        }
        return surface;
    }

    @Override
    public void close() {
        synchronized (this.secondary) {
            ((ImageReader) this.primary).close();
        }
    }

    @Override
    public int getImageFormat2() {
        int imageFormat;
        synchronized (this.secondary) {
            imageFormat = ((ImageReader) this.primary).getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public int getMaxImages2() {
        int maxImages;
        synchronized (this.secondary) {
            maxImages = ((ImageReader) this.primary).getMaxImages();
        }
        return maxImages;
    }

    @Override
    public int getHeight2() {
        int height;
        synchronized (this.secondary) {
            height = ((ImageReader) this.primary).getHeight();
        }
        return height;
    }

    @Override
    public int getWidth2() {
        int width;
        synchronized (this.secondary) {
            width = ((ImageReader) this.primary).getWidth();
        }
        return width;
    }

    @Override
    public ImageHandle acquireLatestImage2() {
        synchronized (this.secondary) {
            Image image = null;
            // Only a RuntimeException with exactly this message is swallowed, giving null; any
            // other exception propagates. A null Image also yields null, and otherwise the image
            // is wrapped. acquireNextImage2 below behaves the same way.
            try {
                image = ((ImageReader) this.primary).acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image != null) {
                return new ImageWrapper(image);
            }
            return null;
        }
    }

    @Override
    public ImageHandle acquireNextImage2() {
        synchronized (this.secondary) {
            Image image = null;
            try {
                image = ((ImageReader) this.primary).acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image != null) {
                return new ImageWrapper(image);
            }
            return null;
        }
    }

    @Override
    public final String toString() {
        // Only kind 6 has a custom description; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 6:
                {
                    StringBuilder sb = new StringBuilder("SingleSelectionLayout(isStartHandle=").append(this.flag)
                            .append(", crossed=");
                    int selectionState = getSelectionState();
                    return sb.append(selectionState != 1 ? selectionState != 2 ? selectionState != 3 ?
                            "null" : "COLLAPSED" : "NOT_CROSSED" : "CROSSED")
                            .append(", info=\n\t").append((SelectionBounds) this.secondary).append(')').toString();
                }
            default:
                return super.toString();
        }
    }
}
