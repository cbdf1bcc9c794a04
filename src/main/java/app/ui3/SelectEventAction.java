/*
 * Writes the stored shot event into a state holder when invoked. Variant 0 stores the whole event,
 * and any other variant stores only its id.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.data.ShotEvent;

public final class SelectEventAction implements Function0 {
    public final int $variant;
    public final ShotEvent $event;
    public final e2.g1_2 $state;

    /**
     * The holder must accept the value type the chosen variant writes.
     */
    public SelectEventAction(ShotEvent state, e2.g1_2 entry, int index) {
        $variant = index;
        $event = state;
        $state = entry;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                $state.setValue($event);
                break;
            default:
                $state.setValue($event.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
