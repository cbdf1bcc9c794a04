/*
 * Abstract property-reference base on c_2: the constructor passes receiver, owner, name and
 * signature up along with whether bit 0 of access is set, and sets Y to false. With Y false, a()
 * defers to super and d() casts its result to va.d_2, throwing ba.f_2 when a() returns this.
 * toString uses the text of a() when that differs from this, otherwise prints property and V.
 */
package pa;

public abstract class p_2 extends c_2 implements va.d_2 {
    public final boolean Y;

    public p_2(int access, Class owner, Object receiver, String name, String signature) {
        // For access = 3, 3 & 1 is 1 so the flag is true; for access = 2 it is false.
        super(receiver, owner, name, signature, (access & 1) == 1);
        this.Y = false;
    }

    @Override
    public final va.a_2 a() {
        if (this.Y) {
            return this;
        } else {
            return super.a();
        }
    }

    @Override
    public final va.d_2 d() {
        if (this.Y) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        } else {
            va.a_2 reflected = a();
            if (reflected == this) {
                throw new ba.f_2();
            } else {
                return (va.d_2) reflected;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (other instanceof p_2) {
            p_2 that = (p_2) other;
            return c().equals(that.c())
                    && V.equals(that.V)
                    && W.equals(that.W)
                    && j_2.a(T, that.T);
        }
        if (other instanceof va.d_2)
            return other.equals(a());
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines c(), V and W but not T, which still lets equal objects share a hash because
        // equals checks all four.
        int ownerHash = c().hashCode() * 31;
        int combined = net.zaltalio.hoopclip.analysis.AnalysisUtils.combineHash(V, ownerHash, 31);
        return W.hashCode() + combined;
    }

    @Override
    public final String toString() {
        va.a_2 reflected = a();
        if (reflected != this) {
            return reflected.toString();
        }
        return helpers.HashAndAppendHelper.appendAndBuild(new StringBuilder("property "), V, " (Kotlin reflection is not available)");
    }
}
