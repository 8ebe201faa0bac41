/*
 * Shows a two-item dialog, then starts either the system picker or, once camera permission is
 * held, the camera, which writes into a new file in the temp picture directory. The host activity
 * must forward its activity and permission results to onActivityMyResult and
 * onRequestMyPermissionsResult, and call onStop so the dialog does not outlive it. The listener
 * and the camera file are kept between launch and result, so both must go through the same
 * PhotoUtil. Album results are copied into a file in that directory, so the listener is always
 * given a file path.
 */
package com.allevio.frame.mylibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the album or takes one with the camera and hands the picture file's path
 * to the listener. The host forwards its activity results and permission results here; results
 * arrive through the activity of the given context.
 */
public class PhotoUtil {

    /**
     * The host's callbacks are matched against these request codes, so a host that uses the same
     * values for its own requests would have those results taken here.
     */
    public static final int REQUEST_ALBUM = 0x3A1;
    public static final int REQUEST_CAMERA = 0x3A2;
    public static final int REQUEST_CAMERA_PERMISSION = 0x3A3;

    public interface OnPicSelectListener {
        void onPicSelect(String picPath);
    }

    /**
     * Must be an Activity: it is cast to one to start activities and to request permission.
     */
    private final Context context;
    /**
     * Set by showImgPop and kept for the later result; results are ignored while it is null.
     */
    private OnPicSelectListener listener;
    private AlertDialog popDialog;
    /**
     * The file the camera was told to write into; it is read when the camera result arrives.
     */
    private File cameraFile;

    public PhotoUtil(Context context) {
        this.context = context;
    }

    /**
     * Offers album or camera; the chosen picture's path goes to the listener.
     */
    public void showImgPop(OnPicSelectListener listener) {
        this.listener = listener;
        // Item 0 opens the album and any other item opens the camera; the negative button only
        // closes the dialog.
        popDialog = new AlertDialog.Builder(context)
                .setItems(new String[]{"从相册选择", "拍照"}, (dialog, which) -> {
                    if (which == 0) {
                        openAlbum();
                    } else {
                        openCamera();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void openCamera() {
        // Without camera permission this only asks for it; onRequestMyPermissionsResult calls this
        // method again once permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        cameraFile = newPicFile();
        // getUriForFile needs a FileProvider whose authority is the package name plus
        // .fileprovider, and it throws if no such provider is declared.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to that uri and read it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityMyResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or any result while no listener is set, is dropped without touching
        // any file.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        // The camera wrote straight into cameraFile, so its path is reported as is and the intent
        // data is not read.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            listener.onPicSelect(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The album hands a content uri; its bytes are copied to a file so a path can be given.
            File file = newPicFile();
            // Both streams close when the block ends, even on failure; a null stream from the
            // resolver is turned into an IOException so it takes the same toast path.
            try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("no picture data");
                }
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // On failure the listener is not called, and the partly written file stays in the
                // directory.
                DialogUtils.showShortToast(context, "图片读取失败");
                return;
            }
            listener.onPicSelect(file.getAbsolutePath());
        }
    }

    public void onRequestMyPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant of the camera request reopens the camera; a denial, or an empty result from
        // a cancelled request, does nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    public void onStop() {
        if (popDialog != null && popDialog.isShowing()) {
            popDialog.dismiss();
        }
    }

    private File newPicFile() {
        // Each call creates the directory if needed and names a new file after the current time in
        // milliseconds; the file is only created when something writes to it.
        File dir = new File(SDCardUtils.DIRS_CJTEMPPIC);
        dir.mkdirs();
        return new File(dir, "pic_" + System.currentTimeMillis() + ".jpg");
    }
}
