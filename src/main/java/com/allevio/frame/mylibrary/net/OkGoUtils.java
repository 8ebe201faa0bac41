/*
 * Wraps every server call as a form POST through one shared builder. Each public method fixes the
 * path, the class the answer is parsed into and an optional loading text. It then passes its
 * varargs to post, which pairs them with a comma-separated key list and adds the stored uid.
 * Results go to the caller's callback, so one screen can tell its calls apart by path. The single
 * instance holds no state between calls.
 */
package com.allevio.frame.mylibrary.net;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.AboutUsBean;
import com.allevio.frame.mylibrary.bean.AkeyAlarmBean;
import com.allevio.frame.mylibrary.bean.CodeBean;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.bean.InteractionBean;
import com.allevio.frame.mylibrary.bean.InviteUserBean;
import com.allevio.frame.mylibrary.bean.MsgBean;
import com.allevio.frame.mylibrary.bean.PayBean;
import com.allevio.frame.mylibrary.bean.PayInfoBean;
import com.allevio.frame.mylibrary.bean.PositionAppointBean;
import com.allevio.frame.mylibrary.bean.RemindBean;
import com.allevio.frame.mylibrary.bean.RemindLogoBean;
import com.allevio.frame.mylibrary.bean.TwoTipsBean;
import com.allevio.frame.mylibrary.bean.UserBean;
import com.allevio.frame.mylibrary.bean.UserInfoBean;
import com.allevio.frame.mylibrary.bean.VersionBean;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;

/**
 * The app server's calls. Each posts through {@link OkGoBuilder} to one path; the positional
 * values become the named form fields listed per call, and the stored session uid travels as
 * {@code uid}. The callback receives the path as its second argument. For a list answer the
 * callback's T is a List of the named class.
 */
public class OkGoUtils {

    /**
     * Created when the class loads; the class has no other fields, so sharing this instance
     * carries no state from call to call.
     */
    private static final OkGoUtils INSTANCE = new OkGoUtils();

    public static OkGoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Posts values under the comma-separated keys to path; loading non-null shows a progress dialog.
     */
    private void post(Context context, NetWorkDataProcessingCallBack<?> cb, String path, Class<?> cls,
                      String loading, String keys, Object[] values) {
        // A fresh parameter set for each call, so no values carry over from one request to the
        // next.
        HttpParams params = new HttpParams();
        // uid is put on every request, login calls included, so none of the per-call key lists
        // name it.
        params.put("uid", String.valueOf(SPUtils.getInstance().get("uid", "")));
        // An empty key string gives no names at all, because splitting an empty string on ","
        // would give one empty name. For example, keys "tel,scene" give the names tel and scene.
        String[] names = keys.isEmpty() ? new String[0] : keys.split(",");
        // Calls without extra parameters pass null here, so only uid is posted.
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                // Values past the named keys are posted as p plus their position. For example,
                // keys "id" with values (5, 7) post id=5 and p1=7. Null values post as empty text,
                // and if too few values are passed, the later keys are simply not sent.
                params.put(i < names.length ? names[i] : "p" + i, values[i] == null ? "" : String.valueOf(values[i]));
            }
        }
        // cls is the class the builder is given for the answer; calls that pass Void.class expect
        // no typed payload. The callback receives the result.
        OkGoBuilder.getInstance().Builder(context).url(path).method(OkGoBuilder.POST)
                .show(loading != null, loading).cls(cls).params(params).callback(cb).build();
    }

    // Account

    /** Asks for an SMS code: (phone, scene). */
    public <T> void user_getverification(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // No loading text, so no dialog shows while the code is requested.
        post(c, cb, "index/user_getverification", CodeBean.class, null, "tel,scene", p);
    }

    /** Code login, creating the user on first login: (phone, verify id, typed code, token). */
    public <T> void login(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The four values map in order onto tel, verify_id, code and token; if the token is left
        // off, that field is not sent.
        post(c, cb, "index/login", UserBean.class, "登录中...", "tel,verify_id,code,token", p);
    }

    /** Password reset by code, then logged in: (new password, phone, invite, typed code, verify id). */
    public <T> void loginGorgetPwd(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The key list puts password before tel, so callers must pass the new password first.
        post(c, cb, "index/loginGorgetPwd", UserBean.class, "提交中...", "password,tel,invite,code,verify_id", p);
    }

    /** One-tap login: (channel, JSON with YDToken and accessCode). */
    public <T> void loginOauth(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The whole JSON text travels as one form field named token, not as separate fields.
        post(c, cb, "index/UserLoginFromMob", UserBean.class, null, "type,token", p);
    }

    /** Password login: (phone, password). */
    public <T> void loginPwd(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/loginPwd", UserBean.class, "登录中...", "tel,password", p);
    }

    /** Registration by code: (phone, password, typed code, verify id). */
    public <T> void userRegist(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/userRegist", UserBean.class, "注册中...", "tel,password,code,verify_id", p);
    }

    public <T> void deleteMyself(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The key list is empty, so any values passed here are posted as p0, p1 and so on. The
        // same holds for the other calls with "" keys that take varargs.
        post(c, cb, "index/deleteMyself", Void.class, "注销中...", "", p);
    }

    public <T> void getAboutUs(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/getAboutUs", AboutUsBean.class, null, "", p);
    }

    /** The newest version; isShowMsg shows a progress dialog while asking. */
    public <T> void version(Context c, boolean isShowMsg, NetWorkDataProcessingCallBack<T> cb) {
        // No values are passed, so this request carries only uid.
        post(c, cb, "index/version", VersionBean.class, isShowMsg ? "检查更新中..." : null, "", null);
    }

    // Home and profile

    public <T> void index(Context c, NetWorkDataProcessingCallBack<T> cb) {
        post(c, cb, "index/index", HomeBean.class, null, "", null);
    }

    public <T> void getInteraction(Context c, NetWorkDataProcessingCallBack<T> cb) {
        post(c, cb, "index/getInteraction", InteractionBean.class, null, "", null);
    }

    public <T> void getUserInfo(Context c, NetWorkDataProcessingCallBack<T> cb) {
        post(c, cb, "index/getUserInfo", UserInfoBean.class, null, "", null);
    }

    /** (field "nickname" or "headpic", nickname, Base64 picture, "", ""). */
    public <T> void setUserInfo(Context c, NetWorkDataProcessingCallBack<T> cb, String... p) {
        // Keys are matched by position, so for a picture change the nickname slot must still be
        // filled, even with empty text, for the Base64 text to land in headpic.
        post(c, cb, "index/setUserInfo", Void.class, "提交中...", "field,nickname,headpic,ext1,ext2", p);
    }

    /** ("1" on, "-1" off). */
    public <T> void setMonthly(Context c, NetWorkDataProcessingCallBack<T> cb, String... p) {
        // Only one key, so a second value would be posted as p1.
        post(c, cb, "index/setMonthly", Void.class, null, "monthly", p);
    }

    // Friends and invites

    /** (friend row id). */
    public <T> void deleteFriend(Context c, NetWorkDataProcessingCallBack<T> cb, String... p) {
        post(c, cb, "index/deleteFriend", Void.class, null, "id", p);
    }

    /** (remark name, friend row id). */
    public <T> void setMyheartUserNickname(Context c, NetWorkDataProcessingCallBack<T> cb, String... p) {
        // The remark name comes before the row id in the key order.
        post(c, cb, "index/setMyheartUserNickname", Void.class, null, "nickname,id", p);
    }

    /** Invites a phone: (phone). */
    public <T> void getAppInviteUser(Context c, NetWorkDataProcessingCallBack<T> cb, String... p) {
        // The phone is sent as invite_phone, and the answer is parsed into InviteUserBean.
        post(c, cb, "index/getAppInviteUser", InviteUserBean.class, null, "invite_phone", p);
    }

    /** (invite id). */
    public <T> void acceptInviteFriend(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/acceptInviteFriend", MsgBean.class, null, "id", p);
    }

    /** Messages: (type "normal", page from 1). */
    public <T> void getAlarmList(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // Both keys are filled by position; passing only the type leaves page unsent.
        post(c, cb, "index/getAlarmList", MsgBean.class, null, "type,page", p);
    }

    // Reminders

    public <T> void getRemindTips(Context c, NetWorkDataProcessingCallBack<T> cb) {
        post(c, cb, "index/getRemindTips", TwoTipsBean.class, null, "", null);
    }

    public <T> void userRemindicon(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/userRemindicon", RemindLogoBean.class, null, "", p);
    }

    /** (reminder type, friend uid or name; empty for all). */
    public <T> void getuserRemindList(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/getuserRemindList", RemindBean.class, null, "username", p);
    }

    /** A reminder type: (title, icon). */
    public <T> void adduserRemind(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The title goes first and the icon second.
        post(c, cb, "index/adduserRemind", Void.class, null, "title,icon", p);
    }

    /** A reminder: (friend, icon index, time, reminder type). */
    public <T> void adduserRemindList(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // friend comes first and logo takes the icon index; numbers are turned into text by
        // String.valueOf.
        post(c, cb, "index/adduserRemindList", Void.class, null, "friend,logo,time,remind", p);
    }

    public <T> void getPowerAlarmList(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/getPowerAlarmList", PositionAppointBean.class, null, "", p);
    }

    /** (friend, battery percent). */
    public <T> void addPowerAlarm(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The percent travels as text, for example 20 posts power=20.
        post(c, cb, "index/addPowerAlarm", Void.class, null, "friend,power", p);
    }

    public <T> void getPointappointmentlist(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/getPointappointmentlist", PositionAppointBean.class, null, "", p);
    }

    /** (reminder name, fence name, reminder type, icon, fence id). */
    public <T> void addPointAppointment(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // Five keys matched by position; a value passed out of order lands in the wrong field, and
        // nothing here checks for that.
        post(c, cb, "index/addPointAppointment", Void.class, null, "remind_name,fence_name,remind_type,remind_icon,fence_id", p);
    }

    // Alarm contacts

    public <T> void getAlarmUserList(Context c, NetWorkDataProcessingCallBack<T> cb) {
        post(c, cb, "index/getAlarmUserList", AkeyAlarmBean.class, null, "", null);
    }

    /** (name, phone). */
    public <T> void addAlarmUser(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // The name goes first, then the phone.
        post(c, cb, "index/addAlarmUser", Void.class, null, "name,tel", p);
    }

    /** (contact id). */
    public <T> void delAlarmUser(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/delAlarmUser", Void.class, null, "id", p);
    }

    public <T> void sendAlarm(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // A dialog shows while the alarm is being sent, because a loading text is given.
        post(c, cb, "index/sendAlarm", Void.class, "发送中...", "", p);
    }

    // Membership

    public <T> void getPayInfo(Context c, NetWorkDataProcessingCallBack<T> cb) {
        post(c, cb, "index/getPayInfo", PayInfoBean.class, null, "", null);
    }

    /** A new unpaid order: (pay type "weixin" or other, price id). */
    public <T> void getPaySkInfo(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        // A dialog shows while the order is created; pay_type must come before pay_id.
        post(c, cb, "index/getPaySkInfo", PayBean.class, "正在创建订单...", "pay_type,pay_id", p);
    }

    /** Succeeds only for a paid order: (order number). */
    public <T> void getFsPayStatus(Context c, NetWorkDataProcessingCallBack<T> cb, Object... p) {
        post(c, cb, "index/getFsPayStatus", Void.class, null, "order_no", p);
    }
}
