// Adapter: kotlin.random.AbstractPlatformRandom under its renamed name (a gives the java.util.Random).
package sa;

import java.util.Random;

public abstract class a_2 extends app.random.RandomSourceBase {
    public abstract Random a();

    @Override
    public final Random getRandom() {
        return a();
    }
}
