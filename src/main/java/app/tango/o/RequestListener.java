/*
 * Callback interface adding a single onRequest hook to the internal RequestListener.
 */
package app.tango.o;

public interface RequestListener extends app.tango.internal.RequestListener {
    void onRequest();
}
