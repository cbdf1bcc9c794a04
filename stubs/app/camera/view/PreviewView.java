// Stand-in: CameraX view.PreviewView for the host: its surface provider is the view itself, and with no
// preview stream there is no transform to update; the view port is the view's aspect ratio. The scale
// type and implementation mode are kept for a stream there is none of.
package app.camera.view;

import android.content.Context;
import android.util.Rational;

public final class PreviewView extends y0.h_2 {
    public enum ScaleType { FILL_CENTER }

    public enum ImplementationMode { PERFORMANCE }

    public ScaleType scaleType = ScaleType.FILL_CENTER;
    public ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;

    public PreviewView(Context context) {
        super(context);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    public Object getSurfaceProvider() {
        return this;
    }

    public void updateTransform() {
    }

    public Rational getViewPort() {
        return getWidth() == 0 || getHeight() == 0 ? null : new Rational(getWidth(), getHeight());
    }
}
