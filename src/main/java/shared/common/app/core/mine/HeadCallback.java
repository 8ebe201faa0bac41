/*
 * Success callback for a head picture upload that draws the uploaded local file into
 * MineFragment's head view and toasts the server's message.
 */
package shared.common.app.core.mine;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.fragment.MineFragment;

/**
 * The server took the new head picture: the profile shows the local picture that was uploaded.
 */
public class HeadCallback extends NetSimpleCallBack<Void> {

    public final MineFragment fragment;
    public final String picPath;

    public HeadCallback(MineFragment fragment, String picPath) {
        this.fragment = fragment;
        this.picPath = picPath;
    }

    @Override
    public void onSuccess(Void data, String path, String message) {
        // If mineHead is null, the picture is skipped but the message still shows.
        if (fragment.mineHead != null) {
            GlideImgLoaderUtils.showHead(fragment.context, fragment.mineHead, picPath);
        }
        DialogUtils.showShortToast(fragment.context, message);
    }
}
