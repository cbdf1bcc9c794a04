// Stand-in: the value a CameraX Observable hands its observers (ValueListener.onValue); its readers call no member.
package app.camera.dispatch;

public class Value {
}
