/*
 * RefreshPresenter calls onRefresh after setting pageIndex, so the request reads the page to
 * fetch.
 */
package refresh;

/**
 * The request a refresh presenter runs on pull-to-refresh and on each further page.
 */
public interface RefreshCallback {
    void onRefresh();
}
