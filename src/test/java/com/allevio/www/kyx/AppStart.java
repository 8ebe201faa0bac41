/*
 * Starts the app the way a device would and reports what it shows. After the servers and the
 * optional login, a boot broadcast is sent and the launcher activity is built; each in-app screen
 * it starts is built in turn until none is asked for, and then queued services are created. The
 * visible texts of the last screen and its showing dialogs are printed and drawn into one PNG.
 */
package com.allevio.www.kyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.stub.push.PushServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command ({@code mvn -B -ntp test -Pstart}, not part of the default run): the
 * server replacements on loopback, a login when {@code -Dstart.phone=...} is given, then the
 * manifest's launcher activity as a device would start it. Prints what the screen shows and writes
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("app server: " + TestSupport.server().baseUrl());
        // Port 0 lets the system pick a free port, which is then published through the push system
        // properties.
        PushServer push = PushServer.start(0);
        System.setProperty("app.push.host", "127.0.0.1");
        System.setProperty("app.push.port", String.valueOf(push.getPort()));
        // Without start.phone, no login is made.
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            TestSupport.login(phone);
            System.out.println("logged in: " + phone);
        }
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the login's own navigation, made before the app is launched
        }
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // The launch intent comes from the manifest's launcher entry, as a home screen would use
        // it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Like the system: start each screen of this app that the shown one asks for.
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            // Built with the intent itself so its extras and data reach the screen, then idled so
            // network answers can arrive.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            idle(3);
            // Of the in-app intents a screen starts, only the last is followed; implicit intents
            // and other apps' screens are only printed.
            intent = null;
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    intent = next;
                } else {
                    System.out.println("asks the system: " + next.getAction());
                }
            }
        }
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            // Each queued service intent is created and given one start command with flags 0 and
            // start id 1.
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
                    .create().startCommand(0, 1);
            System.out.println("service: " + s.getComponent().getClassName());
        }
        // Four more seconds let the services and the last screen settle before the push server's
        // counts are read.
        idle(4);
        System.out.println("push server: " + push.connections() + " connection(s), " + push.lines().size() + " line(s)");

        System.out.println("screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor, "  ");
        // ShadowDialog keeps every dialog ever shown, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView(), "  ");
            }
        }
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        try {
            // A decor of zero width or height makes createBitmap throw, which the catch below
            // reports.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View d = dialog.getWindow().getDecorView();
                    canvas.save();
                    // Centres each dialog over the screen: a 1080-pixel-wide screen and an
                    // 800-pixel dialog give a horizontal shift of 140 pixels.
                    canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
                    d.draw(canvas);
                    canvas.restore();
                }
            }
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        } catch (Throwable e) {
            System.out.println("picture: this machine cannot draw (" + e + ")");
        }
        push.stop();
    }

    /** Runs the main looper for about the given seconds of clock and real time (network answers). */
    private static void idle(int seconds) throws InterruptedException {
        // seconds * 10 steps, each advancing the looper clock 100 ms and sleeping 100 ms so
        // background threads can answer: idle(3) runs 30 steps.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view, String indent) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Multi-line text prints on one line with " / " between its lines; an empty EditText
            // prints its hint in brackets instead.
            if (text.getText().length() > 0) {
                System.out.println(indent + text.getText().toString().replace("\n", " / "));
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println(indent + "[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
