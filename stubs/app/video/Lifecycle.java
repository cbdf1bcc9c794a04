// Stand-in: the default lifecycle handed to a CameraX use case.
package app.video;

public interface Lifecycle {
}
