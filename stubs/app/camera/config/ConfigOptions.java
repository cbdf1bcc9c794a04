// Stand-in: CameraX core.impl.ImageOutputConfig option keys and its validateConfig.
package app.camera.config;

public final class ConfigOptions {
    public static final String TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";
    public static final String ROTATION_KEY = "camerax.core.imageOutput.appTargetRotation";
    public static final String TARGET_SIZE = "camerax.core.imageOutput.targetResolution";

    private ConfigOptions() {
    }

    /** A rotation must be one of Surface.ROTATION_0..ROTATION_270. */
    public static void validate(OptionsBundle config) {
        // Unlike CameraX's, checks only rotation, not resolution against aspect ratio.
        for (String key : new String[]{TARGET_ROTATION, ROTATION_KEY}) {
            Object rotation = config.get(key);
            if (rotation != null && ((Integer) rotation < 0 || (Integer) rotation > 3)) {
                throw new IllegalArgumentException("Invalid rotation " + rotation);
            }
        }
    }
}
