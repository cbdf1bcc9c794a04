// Adapter: kotlin.text.MatcherMatchResult, holding the real kotlin.text.MatchResult (a is groupValues).
package xa;

import kotlin.text.MatchResult;

public final class e_2 implements d_2 {
    public final MatchResult match;

    public e_2(MatchResult match) {
        this.match = match;
    }

    public final ca.c0_2 a() {
        return new ca.c0_2(match.getGroupValues());
    }

    @Override
    public String toString() {
        return match.toString();
    }
}
