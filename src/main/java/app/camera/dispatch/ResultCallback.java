/*
 * Single-method callback that receives a CallbackResult.
 */
package app.camera.dispatch;

public interface ResultCallback {
   void onResult(CallbackResult result);
}
