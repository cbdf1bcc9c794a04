/*
 * Draws content into an Android RenderNode and keeps that node's properties, outline and transform
 * in step with the settings pushed through updateLayerProperties. The draw block is recorded into
 * the node's display list lazily: invalidate marks the layer dirty, and the next updateDisplayList
 * or hardware draw records it again. On a software canvas the block is replayed directly, with the
 * node's alpha, matrix and clip applied by hand. Resize, move and matrix-affecting property
 * updates clear the MatrixCache that transform, inverseTransform and the mapping methods read
 * from. The owner view hears of every dirty-state change and gets the layer back through recycle
 * on destroy, after which reuse resets it.
 */
package graphics.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.os.Build;

import app.camera.dispatch.CanvasHolder;
import app.common.MutableRect;
import app.common.Shape;
import app.geometry.PackedOffset;
import app.graphics.AndroidDrawCanvas;
import app.graphics.CanvasConversions;
import app.graphics.DrawCanvas;
import app.graphics.GraphicsHelpers;
import app.graphics.LayerEffect;
import app.graphics.LayerOutline;
import app.graphics.LayerPath;
import app.graphics.LayerScope;
import app.graphics.Matrices;
import app.graphics.TransformOrigin;
import app.layers.GraphicsLayer;
import app.matrix.MatrixCache;
import app.media.StreamSession;
import app.node.OwnedLayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderNodeLayer implements OwnedLayer {
    public final MatrixCache matrixCache;
    public final CanvasHolder recordingCanvasHolder;
    public final OwnerView ownerView;

    public Function0 elevationCallback;
    /**
     * Packed origin read through TransformOrigin.pivotFractionX/Y; pivots are derived from it in
     * resize and when bit 4096 is set in updateLayerProperties.
     */
    public long transformOrigin;
    public boolean isDestroyed;
    /**
     * True while the owner has been told this layer needs re-recording; change it only through
     * setInvalidated so the owner is notified.
     */
    public boolean isInvalidated;
    public final ShotNames outline;
    /**
     * Whether the last hardware draw found a positive elevation; updateLayerProperties fires
     * elevationCallback only while this is false.
     */
    public boolean hasElevation;
    /**
     * Mutated-field bits from the previous updateLayerProperties call, ORed into the next call's
     * flags.
     */
    public int lastFlags;
    /**
     * Paint for the software path's alpha layer, created on first need and then kept.
     */
    public StreamSession paint;

    public Function2 drawBlock;
    public final RenderNodeHolder renderNode;

    /**
     * The node starts with overlapping rendering on and bounds clipping off; the holder's canvas
     * is cast to AndroidDrawCanvas whenever a display list is recorded.
     */
    public RenderNodeLayer(OwnerView ownerView, Function2 drawBlock, Function0 elevationCallback) {
        this.ownerView = ownerView;
        this.drawBlock = drawBlock;
        this.elevationCallback = elevationCallback;
        this.outline = new ShotNames();
        this.matrixCache = new MatrixCache(MatrixGetter.INSTANCE);
        this.recordingCanvasHolder = new CanvasHolder(1);
        this.transformOrigin = TransformOrigin.CENTER;
        RenderNodeHolder node = new RenderNodeHolder();
        node.node.setHasOverlappingRendering(true);
        node.node.setClipToBounds(false);
        renderNode = node;
    }

    @Override
    public void invalidate() {
        // Repeated calls while already dirty, or after destroy, do nothing, so the owner view is
        // invalidated at most once per dirty period.
        if (!isInvalidated && !isDestroyed) {
            ownerView.invalidate();
            setInvalidated(true);
        }
    }

    @Override
    public void transform(float[] matrix) {
        // Combines the caller's matrix in place with this node's matrix as held by matrixCache.
        float[] mat = this.matrixCache.matrix(this.renderNode);
        Matrices.multiply(matrix, mat);
    }

    @Override
    public void inverseTransform(float[] matrix) {
        float[] mat = this.matrixCache.inverseMatrix(this.renderNode);
        // When the cache gives no inverse, the caller's matrix is left untouched.
        if (mat != null) {
            Matrices.multiply(matrix, mat);
        }
    }

    @Override
    public void resize(long size) {
        // Width sits in the high 32 bits and height in the low 32; for example (200L << 32) | 80
        // gives width 200 and height 80.
        int width = (int) (size >> 32);
        int height = (int) (size & 0xFFFFFFFFL);


        // The pivot is the origin's fraction of the new size, so a fraction of 0.5 on width 200
        // puts the pivot at x 100.
        float px = TransformOrigin.pivotFractionX(this.transformOrigin) * width;
        this.renderNode.node.setPivotX(px);

        float py = TransformOrigin.pivotFractionY(this.transformOrigin) * height;
        this.renderNode.node.setPivotY(py);

        // Left and top stay put; only the right and bottom edges move to match the new size.
        int left = this.renderNode.node.getLeft();
        int top = this.renderNode.node.getTop();
        int right = this.renderNode.node.getLeft() + width;
        int bottom = this.renderNode.node.getTop() + height;

        // setPosition reports whether the bounds really differed, and only then are the outline,
        // the dirty flag and the matrix cache refreshed.
        boolean changed = this.renderNode.node.setPosition(left, top, right, bottom);

        if (changed) {
            android.graphics.Outline outline = this.outline.androidOutline();
            this.renderNode.node.setOutline(outline);

            if (!isInvalidated && !isDestroyed) {
                ownerView.invalidate();
                setInvalidated(true);
            }
            this.matrixCache.invalidate();
        }
    }

    @Override
    public void move(long position) {
        int left = this.renderNode.node.getLeft();
        int top = this.renderNode.node.getTop();
        // x is in the high 32 bits and y in the low 32, both as integers.
        int x = (int) (position >> 32);
        int y = (int) (position & 0xFFFFFFFFL);
        if (left == x && top == y) {
            return;
        }
        // Each axis is shifted by its own delta, for example left 10 moved to x 25 offsets by 15,
        // which leaves the size unchanged.
        if (left != x) {
            this.renderNode.node.offsetLeftAndRight(x - left);
        }
        if (top != y) {
            this.renderNode.node.offsetTopAndBottom(y - top);
        }

        // The display list is not recorded again here; only the parent is told, and then the
        // matrix cache is cleared.
        ParentInvalidator.INSTANCE.invalidateParent(this.ownerView);

        this.matrixCache.invalidate();
    }

    @Override
    public long mapOffset(long point, boolean inverse) {
        // Without an inverse from the cache, the packed value below is returned instead of a
        // mapped point.
        if (inverse) {
            float[] matrix = this.matrixCache.inverseMatrix(this.renderNode);
            if (matrix != null) {
                return Matrices.mapPoint(point, matrix);
            }
            // both coordinates infinite
            return 9187343241974906880L;
        } else {
            float[] matrix = this.matrixCache.matrix(this.renderNode);
            return Matrices.mapPoint(point, matrix);
        }
    }

    @Override
    public void mapBounds(MutableRect rect, boolean inverse) {
        if (inverse) {
            float[] matrix1 = this.matrixCache.inverseMatrix(this.renderNode);
            // With no inverse the rect collapses to all zeros rather than being left as passed in.
            if (matrix1 == null) {
                rect.left = 0f;
                rect.top = 0f;
                rect.right = 0f;
                rect.bottom = 0f;
            } else {
                Matrices.mapRect(matrix1, rect);
            }
        } else {
            float[] matrix = this.matrixCache.matrix(this.renderNode);
            Matrices.mapRect(matrix, rect);
        }
    }

    @Override
    public boolean isInLayer(long position) {
        float x = PackedOffset.getX(position);
        float y = PackedOffset.getY(position);

        // Bounds clipping gives a half-open test: with width 100, x 99.5 is inside and x 100 is
        // not.
        if (renderNode.node.getClipToBounds()) {
            return 0f <= x && x < this.renderNode.node.getWidth() && 0f <= y &&
                    y < this.renderNode.node.getHeight();
        }

        // Under outline clipping, only an outline flagged for path hit testing is checked
        // precisely; every other case, including no clipping, counts as a hit.
        if (this.renderNode.node.getClipToOutline()) {
            ShotNames shape = this.outline;
            if (shape.pathHitTest) {
                LayerOutline layerOutline = shape.outline;
                if (layerOutline != null) {
                    return Outlines.contains(layerOutline, x, y);
                }
            }
        }
        return true;
    }

    @Override
    public void updateDisplayList() {
        // Recording happens only when the layer is dirty or the node holds no display list, so a
        // clean layer reuses what was recorded.
        if (this.isInvalidated || !this.renderNode.node.hasDisplayList()) {
            LayerPath path = null;

            // A clip path is built only when outline clipping is on and the outline asks for a
            // path clip.
            if (renderNode.node.getClipToOutline()) {
                ShotNames shape = this.outline;
                if (shape.pathClipNeeded) {
                    shape.updatePath();
                    path = shape.path;
                }
            }

            if (this.drawBlock != null) {
                RecordingCanvas canvas = renderNode.node.beginRecording();
                // The shared canvas is pointed at the node's recording canvas for the block and
                // then pointed back, so the block's draw calls land in the display list.
                AndroidDrawCanvas androidCanvas = (AndroidDrawCanvas) this.recordingCanvasHolder.canvas;

                Canvas internalCanvas = androidCanvas.nativeCanvas;
                androidCanvas.nativeCanvas = canvas;
                // save and restore sit behind the same path check, so the clip never outlives the
                // block.
                if (path != null) {
                    androidCanvas.save();
                    androidCanvas.clipPath(path);
                }
                this.drawBlock.invoke(androidCanvas, null);
                if (path != null) {
                    androidCanvas.restore();
                }

                androidCanvas.nativeCanvas = internalCanvas;
                this.renderNode.node.endRecording();
            }
            // The flag is cleared even when there is no draw block to record.
            setInvalidated(false);
        }
    }

    @Override
    public void draw(DrawCanvas canvas, GraphicsLayer parentLayer) {
        Canvas internalCanvas = CanvasConversions.nativeCanvas(canvas);

        // Hardware canvases draw the recorded node; any other canvas gets the block replayed
        // directly.
        if (internalCanvas.isHardwareAccelerated()) {
            this.updateDisplayList();

            // Z is enabled only around this node's draw when it has elevation, and hasElevation
            // keeps the result for updateLayerProperties.
            if (this.renderNode.node.getElevation() > 0f) {
                this.hasElevation = true;
                canvas.enableZ();
            } else {
                this.hasElevation = false;
            }
            internalCanvas.drawRenderNode(this.renderNode.node);
            if (this.hasElevation) {
                canvas.disableZ();
            }
        } else {
            // The software path rebuilds by hand what the node would apply: bounds, alpha, matrix
            // and clip.
            float left = this.renderNode.node.getLeft();
            float top = this.renderNode.node.getTop();
            float right = this.renderNode.node.getRight();
            float bottom = this.renderNode.node.getBottom();
            // Alpha below 1 needs an offscreen layer over the node's bounds painted with that
            // opacity; either branch pushes one save that the single restore below pops.
            if (this.renderNode.node.getAlpha() < 1f) {
                StreamSession aPaint = this.paint;
                if (aPaint == null) {
                    aPaint = GraphicsHelpers.createPaint();
                    this.paint = aPaint;
                }
                aPaint.setOpacity(this.renderNode.node.getAlpha());
                internalCanvas.saveLayer(left, top, right, bottom, (Paint) aPaint.owner);
            }
            else {
                canvas.save();
            }
            canvas.translate(left, top);
            // The node matrix is applied after moving to the node's top-left corner.
            canvas.concat(this.matrixCache.matrix(this.renderNode));
            if (this.renderNode.node.getClipToOutline() || this.renderNode.node.getClipToBounds()) {
                this.outline.clip(canvas);
            }

            if (this.drawBlock != null) {
                this.drawBlock.invoke(canvas, null);
            }

            canvas.restore();
            // Nothing is left to record after a direct replay, so the layer is marked clean.
            this.setInvalidated(false);
        }
    }

    @Override
    public void updateLayerProperties(LayerScope scope) {
        Shape rectangle = GraphicsHelpers.RECTANGLE;

        // Bits from the previous call are merged in, so a property changed last time is applied
        // once more on this call.
        int flags = this.lastFlags | scope.mutatedFields;
        if ((flags & 4096) != 0) {
            // The origin is stored first so the pivot step further down uses the new value.
            this.transformOrigin = scope.transformOrigin;
        }
        // Whether path clipping was active before this update, compared later to choose how much
        // to invalidate.
        boolean b = this.renderNode.node.getClipToOutline() && this.outline.pathClipNeeded;

        if ((flags & 1) != 0) {
            this.renderNode.node.setScaleX(scope.scaleX);
        }
        if ((flags & 2) != 0) {
            this.renderNode.node.setScaleY(scope.scaleY);
        }
        if ((flags & 4) != 0) {
            this.renderNode.node.setAlpha(scope.alpha);
        }
        if ((flags & 8) != 0) {
            this.renderNode.node.setTranslationX(scope.translationX);
        }
        if ((flags & 16) != 0) {
            this.renderNode.node.setTranslationY(scope.translationY);
        }
        if ((flags & 32) != 0) {
            this.renderNode.node.setElevation(scope.shadowElevation);
        }
        if ((flags & 64) != 0) {
            this.renderNode.node.setAmbientShadowColor(GraphicsHelpers.toArgb(scope.ambientShadowColor));
        }
        if ((flags & 128) != 0) {
            this.renderNode.node.setSpotShadowColor(GraphicsHelpers.toArgb(scope.spotShadowColor));
        }
        if ((flags & 1024) != 0) {
            this.renderNode.node.setRotationZ(scope.rotationZ);
        }
        if ((flags & 256) != 0) {
            this.renderNode.node.setRotationX(scope.rotationX);
        }
        if ((flags & 512) != 0) {
            this.renderNode.node.setRotationY(scope.rotationY);
        }
        if ((flags & 2048) != 0) {
            this.renderNode.node.setCameraDistance(scope.cameraDistance);
        }
        if ((flags & 4096) != 0) {
            float px = TransformOrigin.pivotFractionX(this.transformOrigin) * this.renderNode.node.getWidth();
            this.renderNode.node.setPivotX(px);


            float py = TransformOrigin.pivotFractionY(this.transformOrigin) * this.renderNode.node.getHeight();
            this.renderNode.node.setPivotY(py);
        }

        // A non-rectangle shape clips through the outline and a rectangle through plain bounds;
        // bits 8192 and 16384, mask 24576, trigger both setters.
        boolean clip = scope.clip && scope.shape != rectangle;
        if ((flags & 24576) != 0) {
            this.renderNode.node.setClipToOutline(clip);
            this.renderNode.node.setClipToBounds(scope.clip && scope.shape == rectangle);
        }
        if ((131072 & flags) != 0) {
            LayerEffect effect = scope.renderEffect;
            // The effect is applied only on API 31 and later; earlier versions skip it.
            if (Build.VERSION.SDK_INT >= 31) {
                RenderEffectApi31.INSTANCE.apply(this.renderNode.node, effect);
            }
        }
        if ((32768 & flags) != 0) {
            // Strategy 1 forces a compositing layer, 2 turns off both the layer and overlapping
            // rendering, and any other value uses no forced layer with overlapping rendering on.
            if (scope.compositingStrategy == 1) {
                this.renderNode.node.setUseCompositingLayer(true, null);
                this.renderNode.node.setHasOverlappingRendering(true);
            } else if (scope.compositingStrategy == 2) {
                this.renderNode.node.setUseCompositingLayer(false, null);
                this.renderNode.node.setHasOverlappingRendering(false);
            } else {
                this.renderNode.node.setUseCompositingLayer(false, null);
                this.renderNode.node.setHasOverlappingRendering(true);
            }
        }

        // The outline is recomputed from shape, alpha, clip, elevation and size, and the node gets
        // a new Android outline only when it reports a change.
        boolean shapeChanged = this.outline.update(scope.outline, scope.alpha, clip, scope.shadowElevation, scope.size);
        if (this.outline.outlineChanged) {
            android.graphics.Outline androidOutline = this.outline.androidOutline();
            this.renderNode.node.setOutline(androidOutline);
        }
        boolean invalidate = clip && this.outline.pathClipNeeded;

        // If path clipping was and still is off, or stays on with an unchanged shape, only the
        // parent is invalidated; otherwise the layer is marked dirty so the clip path is recorded
        // again, as when clipping to a non-rectangle shape is first switched on.
        if (b == invalidate && (!invalidate || !shapeChanged)) {
            ParentInvalidator.INSTANCE.invalidateParent(this.ownerView);
        } else if (!isInvalidated && !isDestroyed) {
            ownerView.invalidate();
            setInvalidated(true);
        }
        // The callback fires when elevation is now positive but the last hardware draw ran without
        // Z enabled.
        if (!hasElevation) {
            if (renderNode.node.getElevation() > 0f) {
                Function0 callback = this.elevationCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        // scale, translation, rotation, camera distance and pivot change the matrix
        if ((flags & 7963) != 0) {
            matrixCache.invalidate();
        }
        // Only this call's bits are kept, not the merged set, so a bit lingers for exactly one
        // extra call.
        lastFlags = scope.mutatedFields;
    }

    public final void setInvalidated(boolean value) {
        // The owner is notified only on a real transition, so repeated true or false calls are
        // silent.
        if (value != this.isInvalidated) {
            this.isInvalidated = value;
            this.ownerView.onLayerDirty(this, value);
        }
    }

    @Override
    public void destroy() {
        // Setting isDestroyed makes invalidate do nothing until reuse, and setInvalidated(false)
        // tells the owner the layer is clean before it is flagged and handed over through recycle.
        if (this.renderNode.node.hasDisplayList()) {
            this.renderNode.node.discardDisplayList();
        }
        this.drawBlock = null;
        this.elevationCallback = null;
        this.isDestroyed = true;
        setInvalidated(false);
        this.ownerView.layersChanged = true;
        this.ownerView.recycle(this);
    }

    @Override
    public void reuse(Function2 drawBlock, Function0 elevationCallback) {
        // Only the dirty, destroyed, elevation and origin state is reset here; node properties and
        // the outline keep their earlier values.
        this.setInvalidated(false);
        this.isDestroyed = false;
        this.hasElevation = false;
        this.transformOrigin = TransformOrigin.CENTER;
        this.drawBlock = drawBlock;
        this.elevationCallback = elevationCallback;
    }

}
