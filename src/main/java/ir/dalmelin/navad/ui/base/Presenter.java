/*
 * Presenter contract that attaches, detaches and returns a view of type T.
 */
package ir.dalmelin.navad.ui.base;

public interface Presenter<T extends MvpView> {

    void attachView(T mvpView);

    void detachView();

    T getMvpView();
}
