package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The 添加球员 item of the attribution sheet: starts adding a player, unless one is being added.
 */
public final class AddPlayerAction implements Function0 {
    public final Function0 $onAddPlayer;
    public final boolean $adding;

    public AddPlayerAction(Function0 onAddPlayer, boolean adding) {
        this.$onAddPlayer = onAddPlayer;
        this.$adding = adding;
    }

    @Override
    public final Object invoke() {
        if (!this.$adding) {
            this.$onAddPlayer.invoke();
        }
        return Unit.INSTANCE;
    }
}
