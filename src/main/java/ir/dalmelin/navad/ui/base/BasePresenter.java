package ir.dalmelin.navad.ui.base;

/**
 * Holds the attached view. getMvpView returns null after detachView, so answers that arrive once
 * the screen is gone are dropped by the presenters' null checks.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mvpView;

    @Override
    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public T getMvpView() {
        return mvpView;
    }
}
