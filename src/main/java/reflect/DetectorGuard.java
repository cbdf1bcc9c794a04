package reflect;

/** Records whether AnalysisPipeline has already closed its detector, so close runs once. */
public final class DetectorGuard {
    public boolean closed;
}
