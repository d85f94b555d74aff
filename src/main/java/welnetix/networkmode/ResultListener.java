/*
 * Receives forwarded action results as a string plus a success flag.
 */
package welnetix.networkmode;

public interface ResultListener {
    void onResult(String result, boolean isSuccess);
}
