// Stand-in: CameraX video.Quality (the qualities the app asks for).
package app.video;

public enum VideoQuality {
    HIGH, MEDIUM, LOW
}
