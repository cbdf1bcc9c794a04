// Adapter: renamed ComposableLambdaImpl (see m2.t_2); every renamed name of it is a supertype of this one.
package app.media.session;

public class ComposableBody extends ComposableLambda {
    public ComposableBody(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
