/*
 * Handles a successful accept-invite reply for the invite list: tells the user, asks the home
 * screen to refresh and updates the chosen row's state in place.
 */
package app.invite;

import com.allevio.frame.mylibrary.bean.MsgBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.adapter.MsgAdapter;

import lib.event.RxEventBus;

public class AcceptInviteCallback extends NetSimpleCallBack<MsgBean> {

    public final InviteListPresenter inviteListPresenter;

    public AcceptInviteCallback(InviteListPresenter inviteListPresenter) {
        this.inviteListPresenter = inviteListPresenter;
    }


    @Override
    public void onSuccess(MsgBean data, String method, String msg) {
        DialogUtils.showShortToast(inviteListPresenter.context, msg);
        RxEventBus.post("rx_refresh_home");

        ((MsgAdapter) inviteListPresenter.adapter).getData().get(inviteListPresenter.selectedPosition).setState(9);
        // Redraws the list so the row changed just above shows its new state; that row is found
        // through selectedPosition, so the field must still hold the tapped position when the
        // reply arrives.
        inviteListPresenter.adapter.notifyDataSetChanged();

    }

}
