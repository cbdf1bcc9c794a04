// Adapter: androidx.startup.Initializer (a = dependencies, b = create).
package l8;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

public interface b_2 extends Initializer<Object> {
    List a();

    Object b(Context context);

    @Override
    default Object create(Context context) {
        return b(context);
    }

    @Override
    default List<Class<? extends Initializer<?>>> dependencies() {
        return a();
    }
}
