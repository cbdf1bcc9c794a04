/*
 * Marker subtype of KAnnotatedElement that declares no members of its own.
 */
package reflect.annotations;

import kotlin.reflect.KAnnotatedElement;

public interface AnnotatedDeclaration extends KAnnotatedElement {
}
