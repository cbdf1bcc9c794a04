/*
 * Contract for turning a value into a saveable form, given its SaveableHolder, and turning it
 * back.
 */
package app.state;

public interface ValueSaver {
   Object wrap(SaveableHolder var1, Object var2);

   Object unwrap(Object var1);
}
