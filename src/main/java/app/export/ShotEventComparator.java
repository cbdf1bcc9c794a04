/*
 * Orders shot events by getTEvent using Closeables.compare; as a raw Comparator it throws
 * ClassCastException for anything that is not a ShotEvent.
 */
package app.export;

import java.util.Comparator;

import net.zaltalio.hoopclip.data.ShotEvent;

import render.Closeables;

public final class ShotEventComparator implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return Closeables.compare(((ShotEvent) first).getTEvent(), ((ShotEvent) second).getTEvent());
    }
}
