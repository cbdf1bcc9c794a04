// Adapter: renamed ComposableLambdaKt (see m2.y_2).
package app.media.session;

public class y_2 extends m2.y_2 {
}
