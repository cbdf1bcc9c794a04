/*
 * Maps the Compose remember callbacks onto three hooks: remembered creates, abandoned stops and
 * forgotten destroys.
 */
package app.capture;

public interface Lifecycle extends androidx.compose.runtime.RememberObserver {
    default void onRemembered() { onCreate(); }

    default void onAbandoned() { onStop(); }

    default void onForgotten() { onDestroy(); }

    void onCreate();

    void onStop();

    void onDestroy();
}
