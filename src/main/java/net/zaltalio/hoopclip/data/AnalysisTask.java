/*
 * A Runnable that holds a repository, key and amount from construction and, when run, hands them
 * to one of two static SessionRepository progress methods.
 */
package net.zaltalio.hoopclip.data;

public final class AnalysisTask implements Runnable {
    public final int mode; // selects the callback that run() calls
    public final SessionRepository repository;
    public final String key;
    public final double amount;

    public AnalysisTask(SessionRepository repository, String key, double amount, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.key = key;
        this.amount = amount;
    }

    @Override
    public void run() {
        // Only mode 0 applies progress; every other mode value, not just 1, takes the run-progress
        // update path.
        switch (mode) {
            case 0:
                SessionRepository.applyProgress(repository, key, amount);
                break;
            default:
                SessionRepository.updateRunProgress(repository, key, amount);
                break;
        }
    }
}
