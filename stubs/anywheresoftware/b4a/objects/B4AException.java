// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * The body is empty here, so there is no Message property as B4A's LastException offers.
 */
public class B4AException extends AbsObjectWrapper<Exception> {
}
