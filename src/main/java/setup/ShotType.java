package setup;

/**
 * The three camera-setup checks the capture guide shows, each with its own marker picture: where the
 * stand goes, how high the phone sits, and what the frame must show.
 */
public enum ShotType {
    OVERHEAD,
    HEIGHT,
    FRAMING
}
