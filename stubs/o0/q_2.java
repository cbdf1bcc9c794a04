// Stand-in: the Recorder runnable that services the pending recording (kinds 0 and 1 both start it).
package o0;

public final class q_2 implements Runnable {
    public final b0_2 recorder;
    public final int kind;

    public q_2(b0_2 recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public void run() {
        recorder.startPending();
    }
}
