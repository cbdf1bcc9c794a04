// Adapter: androidx.core.util.Consumer.
package a5;

import androidx.core.util.Consumer;

public interface a_2 extends Consumer<Object> {
}
