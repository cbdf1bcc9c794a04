/*
 * Wraps a ShotEvent as a Keyed item keyed by the event id. Equality, hashing and text all go
 * through the event.
 */
package app.ui3;

import net.zaltalio.hoopclip.data.ShotEvent;

public final class Tile implements Keyed {
    public final ShotEvent event;

    public Tile(ShotEvent event) {
        pa.j_2.e("event", event);
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile other = (Tile) o;
        // Equality compares the events via pa.j_2.a, but getKey uses only the id. So two tiles
        // whose events share an id but differ otherwise have the same key and are still unequal.
        if (!pa.j_2.a(event, other.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return event.getId();
    }

    @Override
    public final int hashCode() {
        return event.hashCode();
    }

    @Override
    public final String toString() {
        return "Tile(event=" + event + ")";
    }
}
