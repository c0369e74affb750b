/*
 * Marker view contract for the TV screen; it adds nothing to MvpView.
 */
package ir.dalmelin.navad.ui.activities.tv;

import ir.dalmelin.navad.ui.base.MvpView;

public interface TVMvpView extends MvpView {
}
