/*
 * Extends the API view states with one callback that receives a list of newspapers.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import ir.dalmelin.navad.data.model.Newspaper;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface NewspaperMvpview extends ApiMvpView {
    void initNewspapers(List<Newspaper> newspaperList);
}
