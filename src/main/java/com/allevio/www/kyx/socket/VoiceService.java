package com.allevio.www.kyx.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import app.socket.SocketService;

import com.allevio.frame.mylibrary.utils.LogUtils;
import com.allevio.www.kyx.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one TCP connection to SERVER_HOST:SERVER_PORT. It sends a heartbeat line every
 * HEARTBEAT_INTERVAL_MS and relays lines passed in over the SocketService binder.
 * Host and port are read once from the system properties {@code app.push.host} and
 * {@code app.push.port}.
 */
public class VoiceService extends Service {
    public static final String SERVER_HOST = System.getProperty("app.push.host", "push.server.example");
    public static final int SERVER_PORT = Integer.getInteger("app.push.port", 2588);
    public static final String MESSAGE_ACTION = "message_ACTION";
    public static final String HEART_BEAT_ACTION = "heart_beat_ACTION";
    public static final String CHANNEL_ID = "channel_1";
    public static final CharSequence CHANNEL_NAME = "前台服务";
    public static final String CJXX_KEY = "cjxx";
    public static final long HEARTBEAT_INTERVAL_MS = 3000;
    /**
     * Created with the service on the main thread. Posted runnables, including the heartbeat,
     * therefore run on the main looper even when posted from ConnectThread.
     */
    public Handler handler = new Handler();

    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {

            // A heartbeat goes out only if nothing was sent in the last 3000 ms. A dispatchCommand
            // call at t=1000 makes the run at t=3000 skip sending, since 2000 < 3000.
            if (System.currentTimeMillis() - lastSendTime >= HEARTBEAT_INTERVAL_MS) {
                // sendMessage returns false only when there is no open socket with a usable output
                // side. In that case the reader and socket are torn down and a new connection is
                // opened on a background thread, which schedules the next heartbeat itself.
                if (!sendMessage(buildInitMessage())) {
                    handler.removeCallbacks(heartbeatRunnable);
                    if (receiverThread != null)
                        receiverThread.stopReading();
                    closeSocket(socketRef);
                    new ConnectThread().start();
                    return;
                }
            }
            handler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }

    };
    public WeakReference<Socket> socketRef;
    public long lastSendTime = 0;
    public ReaderThread receiverThread;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    /**
     * Binder calls arrive on a binder thread. The result only says a write was queued, not that it
     * reached the server.
     */
    public SocketService.Stub binder = new SocketService.Stub() {
        @Override
        public boolean dispatchCommand(String jsonMsg) throws RemoteException {
            //调用发送消息方法
            return sendMessage(jsonMsg);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建NotificationChannel
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            //创建 Notification，并设置 Channel ID
            Intent nfIntent = new Intent();
            nfIntent.setClassName("com.allevio.www.kyx","com.allevio.www.kyx.MainActivity");
            nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(VoiceService.this, 0, nfIntent, 0);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon))
                    .setContentTitle("快易寻正在保护您的安全")
                    .setContentText("关闭快易寻会导致位置丢失，请谨慎操作")
                    .setContentIntent(pendingIntent)
                    .build();
            // startForeground needs a non-zero notification id. This is done only on Android O and
            // later, which is also where onDestroy restarts through startForegroundService.
            startForeground(1, notification);
        }
        // Networking is not allowed on the main thread, so the connection is opened on its own
        // thread.
        new ConnectThread().start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the heartbeat first keeps a later run from finding the socket closed and
        // reconnecting.
        handler.removeCallbacks(heartbeatRunnable);
        if (receiverThread != null)
            receiverThread.stopReading();
        closeSocket(socketRef);

        // Starts the service again right after teardown. On O and later, startForegroundService
        // obliges the new instance to call startForeground, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(VoiceService.this, VoiceService.class));
        } else {
            startService(new Intent(VoiceService.this,VoiceService.class));
        }
    }

    public class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            connect();
        }
    }

    public class ReaderThread extends Thread {
        public WeakReference<Socket> socketRef;
        public boolean running = true;

        public ReaderThread(Socket socket) {
            socketRef = new WeakReference<>(socket);
        }

        /**
         * Closing the socket makes a blocked read() throw IOException, so the thread ends even
         * while it waits for data.
         */
        public void stopReading() {
            running = false;
            closeSocket(socketRef);
        }

        @Override
        public void run() {
            super.run();
            Socket socket = socketRef.get();
            if (socket == null)
                return;

            try {
                InputStream inputStream = socket.getInputStream();
                byte[] buff = new byte[4096];
                int size;
                // Ends when the socket is closed, its input is shut down, stopReading() was
                // called, or read() returns -1 at end of stream. The socket is then closed, so the
                // next heartbeat finds it closed and reconnects.
                while (!socket.isClosed() && !socket.isInputShutdown() && running) {
                    size = inputStream.read(buff);
                    if (size == -1)
                        break;
                    if (size > 0) {
                        // Decoded with the platform default charset and trimmed, at most 4096
                        // bytes per read.
                        String receivedString = new String(Arrays.copyOf(buff, size)).trim();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            closeSocket(socketRef);
        }
    }

    private void connect() {
        try {
            // Blocks until connected or failed. On failure the exception is only printed; the
            // heartbeat is scheduled either way, and finding no socket it connects again.
            Socket socket = new Socket(SERVER_HOST, SERVER_PORT);
            socketRef = new WeakReference<>(socket);
            receiverThread = new ReaderThread(socket);
            receiverThread.start();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
    }

    /**
     * 发送消息的方法
     */
    public boolean sendMessage(final String jsonString) {
        if (socketRef == null || socketRef.get() == null)
            return false;


        final Socket socket = socketRef.get();
        if (socket.isClosed() || socket.isOutputShutdown())
            return false;

        // Writes run on a new thread because this method is also called by the heartbeat on the
        // main thread. Write errors are only printed, so the true returned below does not mean the
        // data was sent.
        new Thread(() -> {
            try {
                OutputStream os = socket.getOutputStream();
                // Each message is one line ended by CRLF, encoded with the platform default
                // charset. One write at a time, so lines sent together do not mix.
                synchronized (socket) {
                    os.write((jsonString + "\r\n").getBytes());
                    os.flush();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        // Stamped when the write is queued, which resets the heartbeat countdown.
        lastSendTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Does nothing for a null reference, a cleared reference or an already closed socket.
     */
    private void closeSocket(WeakReference<Socket> socketRef) {
        try {
            if (socketRef != null) {
                Socket socket = socketRef.get();
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public String buildInitMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "take_print");
            jsonObject.put("auid", "id");
            jsonObject.put("name", "name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.v("initString: ", jsonObject.toString());
        return jsonObject.toString();
    }

}
