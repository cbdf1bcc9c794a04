// Adapter: renamed ComposableLambdaImpl (see m2.t_2).
package app.media.session;

public class ComposableBody extends ComposableLambda {
    public ComposableBody(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
