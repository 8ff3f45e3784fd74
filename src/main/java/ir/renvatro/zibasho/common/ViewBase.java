/*
 * The two calls every screen implements: the shared progress indicator and a message to the user.
 */
package ir.renvatro.zibasho.common;

/**
 * What every presenter can ask of its screen.
 */
public interface ViewBase {
    void setProgressVisible(boolean visible);

    void showMessage(String message);
}
