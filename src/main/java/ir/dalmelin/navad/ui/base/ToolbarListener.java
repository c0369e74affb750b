/*
 * Callbacks for toolbar button clicks, search queries and title changes; BaseActivity implements
 * all five with empty bodies.
 */
package ir.dalmelin.navad.ui.base;

public interface ToolbarListener {

    void onToolbarFirstButtonClick();

    void onToolbarSecondButtonClick();

    void onToolbarRightButtonClick();

    void onSearchAction(String query);

    void setToolbarTitle(String title);
}
