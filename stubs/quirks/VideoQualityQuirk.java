// Adapter: CameraX video VideoQualityQuirk under its renamed member (d = isProblematicVideoQuality), over
// the real quirk; one that is also a SurfaceProcessingQuirk is adapted as both.
package quirks;

import androidx.camera.core.impl.Quirk;

public class VideoQualityQuirk {
    public final androidx.camera.video.internal.compat.quirk.VideoQualityQuirk quirk;

    public VideoQualityQuirk(androidx.camera.video.internal.compat.quirk.VideoQualityQuirk quirk) {
        this.quirk = quirk;
    }

    public boolean d(z.z_2 cameraInfo, o0.g_2 quality) {
        return quirk.isProblematicVideoQuality(cameraInfo.info, quality.quality);
    }

    /** The adapter of a real quirk; a quirk of another kind stays as it is. */
    public static Object adapt(Quirk quirk) {
        if (!(quirk instanceof androidx.camera.video.internal.compat.quirk.VideoQualityQuirk)) {
            return quirk;
        }
        androidx.camera.video.internal.compat.quirk.VideoQualityQuirk video =
                (androidx.camera.video.internal.compat.quirk.VideoQualityQuirk) quirk;
        return quirk instanceof androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk
                ? new Processing(video) : new VideoQualityQuirk(video);
    }

    static final class Processing extends VideoQualityQuirk implements SurfaceProcessingQuirk {
        Processing(androidx.camera.video.internal.compat.quirk.VideoQualityQuirk quirk) {
            super(quirk);
        }

        @Override
        public boolean b() {
            return ((androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk) quirk).workaroundBySurfaceProcessing();
        }
    }
}
