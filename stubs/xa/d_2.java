// Adapter: kotlin.text.MatchResult (the match itself is xa.e_2).
package xa;

public interface d_2 {
}
