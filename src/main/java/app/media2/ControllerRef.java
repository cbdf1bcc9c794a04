/*
 * Holds a PlayerSession and, when refreshed, moves its state holder to state 2, but only once the
 * session reports ready; otherwise nothing changes.
 */
package app.media2;

public final class ControllerRef {

    public final PlayerSession controller;

    public ControllerRef(PlayerSession controller) {
        this.controller = controller;
    }

    public final void refreshState() {
        PlayerSession playerSession = this.controller;
        if (playerSession.ready) {
            playerSession.stateHolder.setState(2);
        }
    }
}
