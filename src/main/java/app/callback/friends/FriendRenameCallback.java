/*
 * After the server confirms a rename, writes the stored name into the adapter's data item at the
 * activity's current position and refreshes the list.
 */
package app.callback.friends;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.ui.FriendsListActivity;

public class FriendRenameCallback extends NetSimpleCallBack<Void> {

    public final FriendsListActivity activity;
    public final String name;

    public FriendRenameCallback(FriendsListActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }
    @Override
    public void onSuccess(Void data, String path, String message) {
        FriendsListActivity.getAdapter(activity).getData().get(FriendsListActivity.getPosition(activity)).setName(name);
        // The item was changed in place, so the adapter has to be told to redraw.
        FriendsListActivity.getAdapter(activity).notifyDataSetChanged();

    }
}
