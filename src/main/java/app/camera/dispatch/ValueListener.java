/*
 * Callback receiving a Value; DispatchTask kind 0 invokes it with its argument.
 */
package app.camera.dispatch;

public interface ValueListener {
   void onValue(Value snapshot);
}
