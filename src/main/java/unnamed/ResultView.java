/*
 * Callbacks the presenter uses to lay out the screen again and to show or hide the toolbars.
 */
package unnamed;

public interface ResultView {
    void requestRootLayout();

    void updateActionButtons(boolean toolbarsShown);
}
