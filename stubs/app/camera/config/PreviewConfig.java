// Stand-in: CameraX core.impl.PreviewConfig: the options of a preview use case.
package app.camera.config;

public final class PreviewConfig extends OptionsBundle {
    public PreviewConfig(OptionsBundle bundle) {
        super(bundle.options);
    }
}
