// Adapter: renamed ComposableLambdaImpl (see m2.t_2): the content SaveableStateStore.render takes and
// hands to ActionCallback as a ComposableBody; every renamed name of it is a supertype of this one.
package app.media.session;

public class NavigationKey extends ComposableBody {
    public NavigationKey(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
