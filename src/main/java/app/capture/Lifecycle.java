package app.capture;

/**
 * Callbacks an owner drives for create, stop and destroy.
 */
public interface Lifecycle {
    void onCreate();

    void onStop();

    void onDestroy();
}
