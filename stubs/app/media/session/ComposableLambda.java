// Adapter: renamed ComposableLambdaImpl (see m2.t_2).
package app.media.session;

public class ComposableLambda extends t_2 {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
