// Adapter: CameraX SurfaceProcessingQuirk under its renamed member (b = workaroundBySurfaceProcessing).
package quirks;

public interface SurfaceProcessingQuirk {
    boolean b();
}
