/*
 * Success callback for a friend deletion, acting on the ConcernFragment's home adapter.
 */
package common.modules.application.core.presenter;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.fragment.ConcernFragment;

/**
 * Removes the deleted friend's row (the fragment's clickedPosition) from the home list.
 */
public class DeleteFriendCallback extends NetSimpleCallBack<Void> {

    public final ConcernFragment fragment;

    public DeleteFriendCallback(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void data, String path, String message) {
        // clickedPosition must still point at the deleted friend when this answer arrives, because
        // the row is chosen by position alone.
        fragment.homeAdapter.remove(fragment.clickedPosition);
    }
}
