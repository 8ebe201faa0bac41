/*
 * Shows update and message dialogs and drives in-app APK downloads. checkVersion fetches the
 * latest version through OkGoUtils. If that version is newer than the installed one, it inflates
 * an upgrade view and shows it through the shared DialogManager singleton; on a confirm tap it
 * requests storage permission before starting an AppUpdater download, whose callbacks switch
 * between the button and a progress bar. The many show* helpers all funnel into showDialogView
 * with fixed titles, button texts and flag combinations, differing only in which callbacks run and
 * how the dialog can be closed.
 */
package app.update.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.DialogConfig;
import app.base.DialogManager;
import com.allevio.www.kyx.R;
import app.project.lib.core.util.NavigationUtils;
import com.allevio.frame.mylibrary.bean.VersionBean;
import com.allevio.frame.mylibrary.net.NetWorkDataProcessingCallBack;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.AppUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.view.MyButton;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class UpdateHelper {
    /**
     * Used only by showUpgradeDialog; checkVersion downloads from the URL returned by the server
     * instead. The field is public and not final, so any caller can reassign it before the dialog
     * is shown.
     */
    public static String apkUrl="https://updates.example/app/release/app-release.apk";

    /**
     * Shows a fixed-text prompt as a DialogFragment on fm. The confirm click starts a download
     * with vibration and sound, then dismisses the fragment from the same manager. This path does
     * no version check and no permission request.
     */
    public static void showUpgradeDialog(final Context context, final FragmentManager fm){
        DialogConfig config = new DialogConfig();
        config.setTitle("简单DialogFragment升级").setConfirmText("升级").setContent("1、新增某某功能、\n2、修改某某问题、\n3、优化某某BUG、")
                .setOnConfirmClick(v -> {
                    new AppUpdater.Builder()
                            .setUrl(apkUrl)
                            .setVibrate(true)
                            .setSound(true).build(context).start();

                    DialogManager.INSTANCE.dismissFragment(fm);
                });

        DialogManager.INSTANCE.showFragment(fm, config);

    }

    /**
     * Delegates straight to checkVersion; isShowMsg decides whether the up-to-date and error
     * toasts appear.
     */
    public static void checkForUpdate(final Context context, boolean isShowMsg) {
        checkVersion(context,isShowMsg);
    }

    /**
     * The same callback is passed as both the confirm and the close handler, so it runs whether
     * the user taps the button or the close icon; isCancelable is false.
     */
    public static void showConfirm(Context context,String message, ConfirmCallback callback) {
        showDialogView(context,"提示",message,"确定",callback,callback,false,true);
    }

    /**
     * hasCancel and isCancelable are both false and no close callback is given, so the close icon
     * is hidden and confirmBtn is the dialog's only button.
     */
    public static void showConfirmWithCancel(Context context, final String message, String confirmText, final ConfirmCallback callback) {

        showDialogView(context,"提示",message,confirmText,callback,null,false,false);
    }

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(final Context context, final PermissionCallback callback) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException. If
        // permission is denied, the callback never runs; a non-cancellable alert appears instead,
        // whose positive button calls NavigationUtils.openAppSettings and whose negative button
        // only closes the alert.
        new RxPermissions((FragmentActivity) context).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(grant -> {
                    if (!grant) {
                        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                                .setTitle(R.string.notifyTitle).setMessage(R.string.notifyMsg)
                                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                })
                                .setPositiveButton(R.string.setting, (dialog, which) -> {
                                    NavigationUtils.openAppSettings(context);
                                })
                                .setCancelable(false).show();
                    } else {
                        callback.onGranted();
                    }
                });
    }

    /**
     * Invoked only after the storage permission has been granted.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Fetches the server's VersionBean. isShowMsg controls only the already-latest toast and the
     * error toast; it never suppresses the upgrade dialog.
     */
    public static void checkVersion(final Context context, boolean isShowMsg) {
        OkGoUtils.getInstance().version(context,isShowMsg, new NetWorkDataProcessingCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data, String path, String msg) {
                // An update is offered only when the server code is strictly greater: server 8
                // against installed 7 shows the dialog, while 7 against 7 falls to the up-to-date
                // branch.
                if (data.getVersionCode() > AppUtils.getVersionCode(context)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.pop_upgradle, null);
                    ((TextView)view.findViewById(R.id.pop_title)).setText(data.getTitle());
                    ((TextView)view.findViewById(R.id.pop_msg)).setText(data.getContent());
                    ImageView pop_diss= view.findViewById(R.id.pop_diss);
                    // The close icon dismisses whatever dialog DialogManager is currently showing.
                    pop_diss.setOnClickListener(v-> DialogManager.INSTANCE.dismiss());
                    // An enforce value of 1 makes the update mandatory: the close icon is hidden,
                    // the dialog is shown as non-cancellable, and it stays open after the download
                    // finishes. Any other value makes the update optional.
                    final boolean isEnforce;
                    if (data.getEnforce() == 1) {
                        isEnforce = true;
                        pop_diss.setVisibility(View.GONE);
                    } else {
                        isEnforce = false;
                        pop_diss.setVisibility(View.VISIBLE);
                    }
                    MyButton myButton = view.findViewById(R.id.pop_confirm);
                    ProgressBar progressBar= view.findViewById(R.id.progressBar);
                    myButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap requests permission again and builds a new AppUpdater.
                            // onDownloading reports whether a download is already running, and if
                            // so the duplicate-download toast is shown.
                            requestStoragePermission(context, new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    new AppUpdater.Builder()
                                            .setUrl(data.getUrl())
                                            .setFilename("Updater.apk")
                                            .setVibrate(true)
                                            .build(context).setUpdateCallback(new UpdateCallback() {
                                        @Override
                                        public void onDownloading(boolean isDownloading) {
                                            if (isDownloading) {
                                                DialogUtils.showShortToast(context, "已经在下载中,请勿重复下载。");
                                            }
                                        }
                                        @Override
                                        public void onStart(String apkPath) {
                                            // While the download runs, the button is hidden and
                                            // the progress bar is shown, reset to 0.
                                            myButton.setVisibility(View.GONE);
                                            progressBar.setProgress(0);
                                            progressBar.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Cancelling restores the button, so a new tap
                                            // restarts the download through the same permission
                                            // path.
                                            progressBar.setVisibility(View.INVISIBLE);
                                            myButton.setVisibility(View.VISIBLE);
                                            myButton.setText("继续下载");
                                        }

                                        @Override
                                        public void onProgress(long curr, long total, boolean isDownloading) {
                                            if (isDownloading) {
                                                // The max is reset to total on every update, so the
                                                // bar fills as curr/total; for example, 512 of 2048
                                                // bytes fills a quarter.
                                                progressBar.setMax((int) total);
                                                progressBar.setProgress((int) curr);
                                            }
                                        }

                                        @Override
                                        public void onFinish(File file) {
                                            // Optional updates close the dialog once the file is
                                            // downloaded; mandatory ones keep the user on the
                                            // upgrade view.
                                            if (!isEnforce) {
                                                DialogManager.INSTANCE.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // Like onCancel, this brings back the button so the
                                            // user can retry; only the label differs.
                                            progressBar.setVisibility(View.INVISIBLE);
                                            myButton.setVisibility(View.VISIBLE);
                                            myButton.setText("重新下载");
                                        }

                                    }).start();
                                }
                            });
                        }
                    });
                    // The third argument is !isEnforce, so only optional updates are cancellable.
                    DialogManager.INSTANCE.showView(context, view, !isEnforce);

                } else {
                    if (isShowMsg) {
                        DialogUtils.showShortToast(context, "你当前已经是最新版本了！");
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The request's error message is shown only when the caller asked for feedback;
                // otherwise failures are silent.
                if (isShowMsg) {
                    DialogUtils.showShortToast(context, msg);
                }
            }
        });
    }

    /**
     *
     * @param context 上下文
     * @param message 消息
     * @param callback   确认的回调
     * @param hasCancel 是否显示关闭按钮
     */
    public static void showHintDialog(Context context,String message, ConfirmCallback callback,boolean hasCancel) {
        showDialogView(context,"提示",message,"确定",callback,null,false,hasCancel);
    }

    /**
     * A single no-argument callback, used by showDialogView for both the confirm and the close
     * actions.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * 弹出对话框，只显示信息内容
     */
    public static void showMessage(Context context, String message) {
        // With no callbacks, a cancellable dialog and a visible close icon, this dialog only shows
        // information.
        showDialogView(context,"提示",message,"确定",null,null,true,true);
    }

    public static void showTitledMessage(Context context, String title, String message) {
        showDialogView(context,title,message,"确定",null,null,true,true);
    }

    public static void showConfirmDialog(Context context,String message, ConfirmCallback callback) {
        showDialogView(context,"提示",message,"确定",callback,null,false,true);
    }

    public static void showCustomConfirm(Context context,String title, String message, ConfirmCallback callback) {
        showDialogView(context,title,message,"确定",callback,null,false,true);
    }

    /**
     * closeCallback runs only when the close icon is tapped; confirmCallback runs only for the
     * button.
     */
    public static void showDialogWithCallbacks(Context context,String message, ConfirmCallback confirmCallback, ConfirmCallback closeCallback) {
        showDialogView(context,"提示",message,"确定",confirmCallback,closeCallback,false,true);
    }

    public static void showCustomDialog(Context context,String title, String message, String btnText, ConfirmCallback callback) {
        showDialogView(context,title,message,btnText,callback,null,false,true);
    }

    /**
     * The only wrapper that lets the caller choose cancellability; the close icon is always shown.
     */
    public static void showCancellableDialog(Context context,String title, String message, String btnText, ConfirmCallback confirmCallback, ConfirmCallback closeCallback, boolean isCancelable) {
        showDialogView(context,title,message,btnText,confirmCallback,closeCallback,isCancelable,true);
    }

    /**
     * 统一使用的对话框样式
     * @param hasCancel  是否有取消按钮
     */
    public static void showDialogView(Context context, String title, String message, String btnText, ConfirmCallback confirmCallback, final ConfirmCallback closeCallback, boolean isCancelable, boolean hasCancel) {
        // A fresh pop_hint view is inflated on every call, so nothing is shared between dialogs;
        // null callbacks are allowed and are simply skipped.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_hint, null);
        TextView mTitle = view.findViewById(R.id.pop_title);
        mTitle.setText(title);
        TextView mMsg = view.findViewById(R.id.pop_msg);
        mMsg.setText(message);
        ImageView dissImg = view.findViewById(R.id.pop_diss);
        // hasCancel only toggles the close icon's visibility; isCancelable is a separate flag
        // passed to DialogManager.showView.
        dissImg.setVisibility(hasCancel?View.VISIBLE:View.GONE);
        // DialogManager dismisses before closeCallback runs, so the callback runs after this
        // dialog has already been asked to close.
        dissImg.setOnClickListener(v -> {
            DialogManager.INSTANCE.dismiss();
            if (closeCallback != null) {
                closeCallback.onConfirm();
            }
        });
        Button confirmBtn = view.findViewById(R.id.pop_confirm);
        confirmBtn.setText(btnText);
        // As with the close icon, DialogManager dismisses before the confirm callback runs.
        confirmBtn.setOnClickListener(v -> {
            DialogManager.INSTANCE.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
        });

        DialogManager.INSTANCE.showView(context, view, isCancelable);
    }
}
