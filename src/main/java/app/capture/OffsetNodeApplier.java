/*
 * One class serves several roles, and the constructor decides what delegate holds: a NodeStack, an
 * AssignMutation, a Provider, a weak text-host reference, a Measurer, a SparseArray or stsz bytes.
 * Each method casts delegate to the type it needs, so it only works on instances from the matching
 * constructor and otherwise throws ClassCastException. Tree edits go to the wrapped
 * AssignMutation, with down and up keeping depth in step. At depth zero, the insert, set, move and
 * remove indices are shifted by initialOffset. The other constructors reuse initialOffset and
 * depth as size, count, weight or flag fields.
 */
package app.capture;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.datasource.DataNode;
import app.datasource.NodeCursor;
import app.datasource.NodeSnapshot;
import app.media3.Measurer;
import app.media3.NodeStack;
import app.node.Applier;
import app.reflect.Provider;
import app.task.TaskRunnable;
import app.text.TypefaceUpdate;
import app.ui.TextHost;
import media.box.SampleTable;
import media.common.Format;
import media.util.Assertions;
import media.util.ParsableByteArray;
import media.util.Util;
import ui.training.LayoutNode;
import ui.training.MeasureLambda;
import ui.training.Placeable;
import ui.training.SizedMeasure;

public final class OffsetNodeApplier implements AssignMutation, LayoutNode, Applier, DataNode {
    public final Object delegate;
    public final int initialOffset;
    public int depth;

    public OffsetNodeApplier() {
        // Both fields start at 8000 in this tree-backed form, and snapshot relies on delegate
        // being this NodeStack.
        this.delegate = new NodeStack(18);
        this.initialOffset = 8000;
        this.depth = 8000;
    }

    /**
     * Wraps an applier; while at the top level, indices are shifted by the initial offset.
     */
    public OffsetNodeApplier(AssignMutation node, int initialOffset) {
        // depth keeps its default of zero, so edits stay shifted by initialOffset until the first
        // down.
        this.delegate = node;
        this.initialOffset = initialOffset;
    }

    public OffsetNodeApplier(int initialOffset, int depth, Function0 function) {
        this.initialOffset = initialOffset;
        this.depth = depth;
        this.delegate = (Provider) function;
    }

    /**
     * Holds the text view weakly; bit 1 of depth requests an italic typeface.
     */
    public OffsetNodeApplier(TextHost textView, int initialOffset, int depth) {
        this.delegate = new WeakReference<TextHost>(textView);
        this.initialOffset = initialOffset;
        this.depth = depth;
    }

    public OffsetNodeApplier(int initialOffset, int depth, MeasureLambda measure) {
        this.initialOffset = initialOffset;
        this.depth = depth;
        this.delegate = new Measurer(new SizedMeasure(initialOffset, depth, measure));
    }

    public OffsetNodeApplier(int initialOffset, int depth, SparseArray array) {
        this.initialOffset = initialOffset;
        this.depth = depth;
        this.delegate = array;
    }

    /**
     * Reads the fixed sample size and the sample count from the box data.
     */
    public OffsetNodeApplier(SampleTable sampleTable, Format format) {
        ParsableByteArray stsz = sampleTable.data;
        this.delegate = stsz;
        // Position 12 skips the box size, type and version-flags fields, which leaves the fixed
        // sample size followed by the sample count.
        stsz.setPosition(12);
        int sampleUnitSize = stsz.readUnsignedIntToInt();
        if ("audio/raw".equals(format.sampleMimeType)) {
            int pcmFrameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            // Example: a stsz size of 6 with a 4-byte PCM frame gives 6 % 4 = 2, so the frame size
            // 4 is used instead. A size of 0 is replaced in the same way.
            if (sampleUnitSize == 0 || sampleUnitSize % pcmFrameSize != 0) {
                // The sample size from the stsz box is inconsistent with the PCM encoding and channel
                // count derived from the stsd box. Choose stsd box as source of truth.
                Assertions.warn("BoxParsers", "Audio sample size mismatch. stsd sample size: " + pcmFrameSize
                        + ", stsz sample size: " + sampleUnitSize);
                sampleUnitSize = pcmFrameSize;
            }
        }
        // A zero size means each sample has its own size. It is stored as -1, so getStartIndex
        // reads the next entry from the table.
        this.initialOffset = sampleUnitSize == 0 ? -1 : sampleUnitSize;
        this.depth = stsz.readUnsignedIntToInt();
    }

    @Override
    public int getCurrentDepth() {
        return depth;
    }

    @Override
    public NodeSnapshot snapshot() {
        return new NodeCursor(initialOffset, depth, (NodeStack)delegate);
    }

    @Override
    public void up() {
        if (depth <= 0) {
            Diagnostics.warn("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((AssignMutation) delegate).up();
    }

    @Override
    public void apply(Object nodeId, Function2 effect) {
        ((AssignMutation) delegate).apply(nodeId, effect);
    }

    /**
     * Example: with initialOffset 3, insertAt(2) reaches the delegate as 5 at depth 0, but stays 2
     * at depth 1.
     */
    @Override
    public void insertAt(int i, Object node) {
        ((AssignMutation) delegate).insertAt(i + (depth == 0 ? initialOffset : 0), node);
    }

    @Override
    public int getStartIndex() {
        // With initialOffset -1, each call consumes the next unsigned int from the byte array, so
        // it must be called once per sample, in order.
        return initialOffset == -1 ? ((ParsableByteArray)delegate).readUnsignedIntToInt() : initialOffset;
    }

    @Override
    public void down(Object node) {
        depth++;
        ((AssignMutation) delegate).down(node);
    }

    @Override
    public void clear() {
        ((AssignMutation) delegate).clear();
    }

    @Override
    public int getInitialOffset() {
        return initialOffset;
    }

    /**
     * Posts the update task to the main thread's message queue.
     */
    public void postOnMainThread(int val) {
        // The runnable is created now but runs later on the main thread, after this method has
        // returned.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(val, 7, this));
    }

    @Override
    public int getMaxSize() {
        return initialOffset;
    }

    @Override
    public Object current() {
        return ((AssignMutation) delegate).current();
    }

    @Override
    public int getDepth() {
        return depth;
    }

    public void onIndexChanged(int max) {
    }

    public void applyTypeface(Typeface face) {
        Reference<TextHost> ref = (Reference<TextHost>) this.delegate;
        TextHost textView = ref.get();
        if (textView == null) {
            return; // View no longer exists
        }
        // An initialOffset of -1 keeps the given typeface; any other value is the weight passed to
        // Typeface.create.
        if (this.initialOffset != -1) {
            boolean italic = (this.depth & 2) != 0; // Extract bit 1
            face = Typeface.create(face, this.initialOffset, italic);
        }
        TextHost finalTextView = textView;
        Typeface finalTypeface = face;
        // The update is posted to the view's queue with the weak reference rather than the view
        // itself.
        finalTextView.view.post(new TypefaceUpdate(ref, 6, finalTypeface));
    }

    @Override
    public void setAt(int i, Object node) {
        ((AssignMutation) delegate).setAt(i + (depth == 0 ? initialOffset : 0), node);
    }

    @Override
    public void move(int from, int to, int count) {
        // Both ends of the move are shifted by the same mark; count is never shifted.
        int mark = depth == 0 ? initialOffset : 0;
        ((AssignMutation) delegate).move(from + mark, to + mark, count);
    }

    @Override
    public Placeable measure(long constraints, Placeable space, Placeable tree, Placeable overflow) {
        return ((Measurer)delegate).measure(constraints, space, tree, overflow);
    }

    @Override
    public Placeable layout(long constraints, Placeable space, Placeable tree, Placeable overflow) {
        return ((Measurer)delegate).layout(constraints, space, tree, overflow);
    }

    @Override
    public void remove(int index, int count) {
        ((AssignMutation) delegate).remove(index + (depth == 0 ? initialOffset : 0), count);
    }
}
