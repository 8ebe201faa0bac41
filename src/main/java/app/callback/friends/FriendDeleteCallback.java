/*
 * After the server confirms that a friend was deleted, removes the row at the activity's current
 * position from its list adapter.
 */
package app.callback.friends;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.ui.FriendsListActivity;

public class FriendDeleteCallback extends NetSimpleCallBack<Void> {
    public final FriendsListActivity activity;

    public FriendDeleteCallback(FriendsListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Void data, String path, String message) {
        // The position is read when the response arrives, so it must still point at the deleted
        // row.
        FriendsListActivity.getAdapter(activity).remove(FriendsListActivity.getPosition(activity));

    }
}
