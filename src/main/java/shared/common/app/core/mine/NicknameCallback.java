/*
 * Success callback for a nickname change that writes the sent nickname into MineFragment's name
 * view and toasts the server's message.
 */
package shared.common.app.core.mine;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.fragment.MineFragment;

/**
 * The server took the new nickname: the profile shows it.
 */
public class NicknameCallback extends NetSimpleCallBack<Void> {

    public final MineFragment fragment;
    public final String nickname;

    public NicknameCallback(MineFragment fragment, String nickname) {
        this.fragment = fragment;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(Void data, String path, String message) {
        // With tvName null, only the toast appears; the name shown is the one sent, not one read
        // back from the server.
        if (fragment.tvName != null) {
            fragment.tvName.setText(nickname);
        }
        DialogUtils.showShortToast(fragment.context, message);
    }
}
