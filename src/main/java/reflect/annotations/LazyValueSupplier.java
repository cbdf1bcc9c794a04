/*
 * Joins ReflectSource and Function0 and adds get(), a value getter next to invoke().
 */
package reflect.annotations;

import kotlin.jvm.functions.Function0;

public interface LazyValueSupplier extends ReflectSource, Function0 {
    Object get();
}
