// Adapter: com.google.common.collect.ImmutableList.Builder under a second name (collect.MediaSink implements it).
package app.collect;

public interface ListBuilder {
    ListBuilder addAll(Iterable<?> items);

    ParsedMediaItem build();
}
