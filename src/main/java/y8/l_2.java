package y8;

/** The runtime bridge as the capture and session screens take it (see app.media3.DataBuffer). */
public interface l_2 extends app.media3.l_2 {
}
