// Adapter: renamed ComposableLambdaKt with readable names (see m2.y_2).
package app.media.session;

public class ComposableLambdas extends y_2 {
    public static NavigationKey remember(int key, Object block, e2.s_2 composer) {
        return d(key, block, composer);
    }

    public static NavigationKey rememberComposableLambda(int key, Object block, e2.s_2 composer) {
        return d(key, block, composer);
    }
}
