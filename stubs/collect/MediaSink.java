// Adapter: com.google.common.collect.ImmutableList.Builder (merge = addAll, snapshot = build).
package collect;

import app.collect.ListBuilder;

import com.google.common.collect.ImmutableList;

public final class MediaSink implements ListBuilder {
    public final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    public MediaSink merge(Iterable<?> items) {
        builder.addAll(items);
        return this;
    }

    public m9.e1_2 snapshot() {
        return new m9.e1_2(builder.build());
    }

    @Override
    public MediaSink addAll(Iterable<?> items) {
        return merge(items);
    }

    @Override
    public m9.e1_2 build() {
        return snapshot();
    }
}
