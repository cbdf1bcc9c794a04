/*
 * Receives an integer message code together with an arbitrary payload object.
 */
package app.media2;

public interface MessageTarget {

    void handleMessage(int code, Object message);
}
