package app.media3;

/** The runtime bridge under the name the capture tab's restart lambda keeps it (see y8.l_2, DataBuffer). */
public interface l_2 {
}
