package app.base;

/**
 * What a presenter hands its results to. BaseActivity and BaseFragment implement it.
 */
public interface DataView {

    /**
     * A request succeeded. path is the server path that answered, msg the server message.
     */
    <T> void onDataLoaded(T data, String path, String msg);

    /**
     * A request failed. path is the server path (or an error code), msg the message to show.
     */
    void onDataError(String path, String msg);
}
