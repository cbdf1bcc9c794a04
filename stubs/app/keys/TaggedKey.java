// Adapter: a kotlin.coroutines.CoroutineContext.Key object (the int is R8's merged-class tag).
package app.keys;

public final class TaggedKey implements app.scope.ScopeKey {
    public final int tag;

    public TaggedKey(int tag) {
        this.tag = tag;
    }
}
