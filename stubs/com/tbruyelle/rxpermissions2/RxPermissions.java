// Replacement for RxPermissions (com.tbruyelle.rxpermissions2, not served): reports whether runtime
// permissions are granted. It asks nothing: the answer is the current grant state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once, on subscription, whether all the permissions are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        // Only reads the current grants; RxPermissions itself asks the user for any permission not
        // yet granted.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
