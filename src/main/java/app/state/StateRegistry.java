/*
 * Contract for registering value suppliers by key, consuming restored values, checking whether a
 * value can be saved, and taking a snapshot of all keys.
 */
package app.state;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface StateRegistry {
   boolean canBeSaved(Object var1);

   Map snapshot();

   Object consumeValue(String var1);

   ChipContent registerProvider(String var1, Function0 var2);
}
