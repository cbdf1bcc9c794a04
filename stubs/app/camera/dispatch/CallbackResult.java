// Stand-in: the result a CameraX callback receives (ResultCallback.onResult); its readers call no member.
package app.camera.dispatch;

public class CallbackResult {
}
