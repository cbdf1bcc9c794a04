// Adapter: kotlin.text.Regex (a is findAll, its matches as xa.e_2).
package xa;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class g_2 {
    public final Regex regex;

    public g_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public static Sequence a(g_2 regex, CharSequence input) {
        return SequencesKt.map(regex.regex.findAll(input, 0), match -> new e_2((MatchResult) match));
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
