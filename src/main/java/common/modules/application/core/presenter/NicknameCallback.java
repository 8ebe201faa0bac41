/*
 * Success callback for a friend remark change, applied to the ConcernFragment's home adapter at
 * the position the fragment recorded.
 */
package common.modules.application.core.presenter;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.fragment.ConcernFragment;

/**
 * Shows the friend's new remark in the home list row (the fragment's clickedPosition).
 */
public class NicknameCallback extends NetSimpleCallBack<Void> {

    public final ConcernFragment fragment;
    public final String name;

    public NicknameCallback(ConcernFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onSuccess(Void data, String path, String message) {
        // Changes the bean inside the adapter's own data and then redraws the list;
        // clickedPosition must still point at the renamed friend.
        fragment.homeAdapter.getData().get(fragment.clickedPosition).setName(name);
        fragment.homeAdapter.notifyDataSetChanged();
    }
}
