// Adapter: renamed ComposableLambdaKt; d = rememberComposableLambda(key, block, composer):
// the lambda remembered in the composition, given the new block each time.
package m2;

public class y_2 {
    public static app.media.session.NavigationKey d(int key, Object block, e2.s_2 composer) {
        Object remembered = composer.rememberedValue();
        app.media.session.NavigationKey lambda;
        if (remembered == e2.l_2.a) {
            lambda = new app.media.session.NavigationKey(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (app.media.session.NavigationKey) remembered;
            lambda.update(block);
        }
        return lambda;
    }
}
