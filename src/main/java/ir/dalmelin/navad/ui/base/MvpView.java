/*
 * Marker interface with no methods that bounds the view type a Presenter accepts.
 */
package ir.dalmelin.navad.ui.base;

public interface MvpView {

}
