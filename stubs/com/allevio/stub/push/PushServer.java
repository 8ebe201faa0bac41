// Replacement for the push server VoiceService talks to (push.server.example:2588, can't be had): a
// TCP server on loopback that accepts connections and records every CRLF-terminated line it gets.
// It sends nothing back. Runs inside a test (start/lines/awaitLines/stop) or as its own process (main).
package com.allevio.stub.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PushServer {

    private final List<String> lines = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();
    private ServerSocket serverSocket;
    private Thread acceptThread;
    private int connections;
    private PrintStream echo;

    /**
     * Starts listening on 127.0.0.1 at port (0 = a free port).
     */
    public static PushServer start(int port) throws IOException {
        PushServer server = new PushServer();
        server.listen(port);
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * The lines received so far, oldest first, without their CRLF.
     */
    public List<String> lines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    /**
     * How many connections were accepted so far.
     */
    public int connections() {
        synchronized (lines) {
            return connections;
        }
    }

    /**
     * Waits until at least count lines were received; false when they did not come within timeoutMs.
     */
    public boolean awaitLines(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (lines) {
            while (lines.size() < count) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                lines.wait(left);
            }
            return true;
        }
    }

    /**
     * Closes the listening socket and every connection; the port is free again on return.
     */
    public void stop() {
        try {
            serverSocket.close();
            acceptThread.join();
        } catch (IOException | InterruptedException ignored) {
        }
        synchronized (clients) {
            for (Socket client : clients) {
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }

    private void listen(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptThread = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket client = serverSocket.accept();
                    synchronized (clients) {
                        clients.add(client);
                    }
                    synchronized (lines) {
                        connections++;
                    }
                    Thread reader = new Thread(() -> read(client), "push-server-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-server-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private void read(Socket client) {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int previous = -1;
        try {
            InputStream in = client.getInputStream();
            int b;
            while ((b = in.read()) != -1) {
                if (previous == '\r' && b == '\n') {
                    byte[] bytes = line.toByteArray();
                    record(new String(bytes, 0, bytes.length - 1, StandardCharsets.UTF_8));
                    line.reset();
                    previous = -1;
                    continue;
                }
                line.write(b);
                previous = b;
            }
        } catch (IOException ignored) {
            // the connection was closed
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
            synchronized (clients) {
                clients.remove(client);
            }
        }
    }

    private void record(String line) {
        synchronized (lines) {
            lines.add(line);
            lines.notifyAll();
        }
        PrintStream out = echo;
        if (out != null) {
            out.println(line);
        }
    }

    /**
     * Runs the server on the port given as first argument (default 2588), printing each line.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2588;
        PushServer server = new PushServer();
        server.echo = System.out;
        server.listen(port);
        System.out.println("push server listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
