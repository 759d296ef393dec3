/*
 * STAND-IN for the mobile remote app, the peer of ProtocolLDCA that this project does not have.
 * It is not that app: it speaks the program's UDP discovery protocol (answers broadcastrequest,
 * asks with connectalertview or spacialconnect) and its command channel (a 10-digit length, then
 * the text "cmdType^***^field^***^"), sends each line read from its input as one frame and prints
 * each frame and UDP message it receives.
 *
 *   java stubs/mobileremote/MobileRemote.java --self 10.77.0.2 --program 10.77.0.1
 *        [--type 1] [--protocol 1.0] [--app 1.0] [--name Mobile] [--spacial]
 *
 * then type lines such as "cmd00124 Show Drive"; end the input to end it.
 */
package mobileremote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Pattern;

public class MobileRemote {

    static final String SEPARATOR = "^***^";
    static final int[] DISCOVERY_PORTS = { 8080, 8888, 8081, 55555 };

    public String appType = "1";
    public String protocolVersion = "1.0";
    public String appVersion = "1.0";
    public String name = "Mobile";
    /** every UDP message ("udp " before it) and every frame text received, in order */
    public final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

    private final String selfIp;
    private final String programIp;
    private DatagramSocket udp; // on a discovery port, for the program's broadcasts
    private DatagramSocket sender; // on the remote's own address
    private ServerSocket cmdServer;
    private ServerSocket dataServer;
    private volatile String[] program; // the program's broadresponse fields
    private Socket cmdSocket;
    private Socket dataSocket;

    public MobileRemote(String selfIp, String programIp) {
        this.selfIp = selfIp;
        this.programIp = programIp;
    }

    /** Opens its sockets and starts answering, with the settings as they are now. */
    public void start() throws IOException {
        udp = bindDiscoveryPort();
        sender = new DatagramSocket(0, InetAddress.getByName(selfIp));
        cmdServer = new ServerSocket(0, 1, InetAddress.getByName(selfIp));
        dataServer = new ServerSocket(0, 1, InetAddress.getByName(selfIp));
        daemon(new Runnable() {
            public void run() {
                listenUdp();
            }
        });
        daemon(new Runnable() {
            public void run() {
                try {
                    Socket cmd = cmdServer.accept();
                    opened(cmd, dataServer.accept());
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    private static DatagramSocket bindDiscoveryPort() throws IOException {
        IOException last = null;
        for (int port : DISCOVERY_PORTS) {
            try {
                DatagramSocket socket = new DatagramSocket(port);
                socket.setBroadcast(true);
                return socket;
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    /** Asks the program for its ports; waits up to ten seconds for its answer. */
    public boolean discover() throws IOException, InterruptedException {
        String request = "broadcastrequest" + SEPARATOR + udp.getLocalPort() + SEPARATOR;
        for (int i = 0; i < 20 && program == null; i++) {
            for (int port : DISCOVERY_PORTS) {
                send(request, port);
            }
            Thread.sleep(500);
        }
        return program != null;
    }

    /** Asks the program to accept this remote; on connectyes the two connections are opened. */
    public void connect() throws IOException {
        sendUdp("connectalertview" + SEPARATOR + selfIp + SEPARATOR);
    }

    /** Asks the program to connect to this remote's own two ports. */
    public void spacialConnect(String remoteName) throws IOException {
        sendUdp("spacialconnect" + SEPARATOR + selfIp + SEPARATOR + cmdServer.getLocalPort() + SEPARATOR
                + dataServer.getLocalPort() + SEPARATOR + remoteName + SEPARATOR);
    }

    /** Sends a message to the program's UDP port. */
    public void sendUdp(String message) throws IOException {
        send(message, Integer.parseInt(program[5]));
    }

    private void send(String message, int port) throws IOException {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        sender.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(programIp), port));
    }

    /** Writes one frame on the command connection. */
    public synchronized void sendCommand(String cmdType, String field) throws IOException {
        byte[] text = (cmdType + SEPARATOR + field + SEPARATOR).getBytes(StandardCharsets.UTF_8);
        OutputStream out = cmdSocket.getOutputStream();
        out.write(String.format("%010d", text.length).getBytes(StandardCharsets.US_ASCII));
        out.write(text);
        out.flush();
    }

    public boolean isConnected() {
        return cmdSocket != null;
    }

    /** Ends the connections and the UDP socket, as the app does when it is closed. */
    public void close() throws IOException {
        udp.close();
        sender.close();
        cmdServer.close();
        dataServer.close();
        if (cmdSocket != null) {
            cmdSocket.close();
            dataSocket.close();
        }
    }

    private void received(String text) {
        System.out.println(text);
        received.add(text);
    }

    private void listenUdp() {
        byte[] buffer = new byte[2000];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String[] field = text.split(Pattern.quote(SEPARATOR));
                if (field[0].equals("broadresponse") && field[1].equals(programIp)) {
                    program = field;
                }
                received("udp " + text);
                if (field[0].equals("broadcastrequest") && !field[1].equals("null")) {
                    byte[] answer = broadresponse().getBytes(StandardCharsets.UTF_8);
                    sender.send(new DatagramPacket(answer, answer.length, packet.getAddress(), Integer.parseInt(field[1])));
                } else if (field[0].equals("connectyes")) {
                    InetAddress self = InetAddress.getByName(selfIp);
                    Socket cmd = new Socket(InetAddress.getByName(programIp), Integer.parseInt(program[2]), self, 0);
                    opened(cmd, new Socket(InetAddress.getByName(programIp), Integer.parseInt(program[3]), self, 0));
                }
            } catch (IOException e) {
                if (!udp.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String broadresponse() {
        String[] field = { "broadresponse", selfIp, cmdServer.getLocalPort() + "", dataServer.getLocalPort() + "", "0",
                udp.getLocalPort() + "", name, "android", name, "YouTube Remote", appType, "Disconnected", "1",
                protocolVersion, appVersion, "0", "" };
        return String.join(SEPARATOR, field) + SEPARATOR;
    }

    private void opened(Socket cmd, Socket data) {
        dataSocket = data;
        cmdSocket = cmd;
        daemon(new Runnable() {
            public void run() {
                readFrames();
            }
        });
    }

    private void readFrames() {
        try {
            InputStream in = cmdSocket.getInputStream();
            while (true) {
                byte[] length = in.readNBytes(10);
                if (length.length < 10) {
                    break;
                }
                received(new String(in.readNBytes(Integer.parseInt(new String(length, StandardCharsets.US_ASCII))), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // closed
        }
        received("closed");
    }

    public static void main(String[] args) throws Exception {
        String self = null;
        String programIp = null;
        boolean spacial = false;
        String type = "1", protocol = "1.0", app = "1.0", name = "Mobile";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--self": self = args[++i]; break;
                case "--program": programIp = args[++i]; break;
                case "--type": type = args[++i]; break;
                case "--protocol": protocol = args[++i]; break;
                case "--app": app = args[++i]; break;
                case "--name": name = args[++i]; break;
                case "--spacial": spacial = true; break;
                default: throw new IllegalArgumentException("unknown setting " + args[i]);
            }
        }
        MobileRemote remote = new MobileRemote(self, programIp);
        remote.appType = type;
        remote.protocolVersion = protocol;
        remote.appVersion = app;
        remote.name = name;
        remote.start();
        if (!remote.discover()) {
            System.out.println("the program did not answer at " + programIp);
            System.exit(1);
        }
        if (spacial) {
            remote.spacialConnect(name);
        } else {
            remote.connect();
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            int space = line.indexOf(' ');
            if (!remote.isConnected()) {
                System.out.println("not connected yet");
            } else if (space > 0) {
                remote.sendCommand(line.substring(0, space), line.substring(space + 1));
            } else {
                remote.sendCommand(line, "null");
            }
        }
        remote.close();
    }
}
