// Adapter: renamed ComposableLambdaImpl (see m2.t_2).
package app.media.session;

public class t_2 extends m2.t_2 {
    public t_2(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
