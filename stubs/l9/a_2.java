// Adapter: com.google.common.base.CharMatcher (a = matches).
package l9;

import com.google.common.base.CharMatcher;

public abstract class a_2 extends CharMatcher {
    public abstract boolean a(char c);

    @Override
    public boolean matches(char c) {
        return a(c);
    }
}
