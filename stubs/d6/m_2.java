// Stand-in: CameraX CameraControl.OperationCanceledException under its renamed name (the real class is final).
package d6;

public final class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
