/*
 * Callbacks a view gets when an API call starts, fails, returns null or finds no network.
 */
package ir.dalmelin.navad.ui.base;

public interface ApiMvpView extends MvpView {

    void errorResponse();

    void nullResponse();

    void noNetwork();

    void startApi();
}
