// Adapter: kotlin.collections.CollectionsKt.createListBuilder / build.
package listing;

import builders.MutableListBuilder;
import collect.BuiltList;

/**
 * Wraps a Kotlin list builder; build returns that wrapper instead of the list that Kotlin's build
 * returns.
 */
public final class Lists {
    private Lists() {
    }

    public static MutableListBuilder newBuilder() {
        return new MutableListBuilder(kotlin.collections.CollectionsKt.createListBuilder());
    }

    public static BuiltList build(MutableListBuilder builder) {
        kotlin.collections.CollectionsKt.build(builder.list);
        return builder;
    }
}
