package com.dorsalia.ldca;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import mobileremote.MobileRemote;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Runs the program as ProtocolLDCA.main starts it, in the test's own network namespace where it
 * has 10.77.0.1; its peers are mobile remote stand-ins and sockets on 127.0.0.x.
 */
public abstract class ProgramTest {

    static final String PROGRAM_IP = "10.77.0.1";

    private final List<MobileRemote> remotes = new ArrayList<MobileRemote>();

    @BeforeClass
    public static void startProgram() {
        // main runs only once per JVM; the program and its static state carry over from one test
        // class to the next.
        if (StaticMember.interfaceActivity == null) {
            ProtocolLDCA.main(new String[0]);
        }
    }

    /** Ends the peers, then leaves the program on the selection screen for the next test. */
    @After
    public void backToSelectionScreen() throws Exception {
        // Read before the peers are closed, since closing them changes the screen.
        boolean connected = screen() instanceof FirstActivity;
        for (MobileRemote remote : remotes) {
            remote.close();
        }
        Thread.sleep(500); // an answer the peers sent before is taken before the lists are emptied
        // A connected program returns to the selection screen by itself; otherwise back is
        // pressed, unless it is already there.
        if (connected) {
            waitForCleanUp();
        } else if (!(screen() instanceof InflatePanel)) {
            onEdt(() -> StaticMember.interfaceActivity.backToSelectionScreen.doClick());
        }
    }

    /** A peer on its own address; made after the role is chosen, which binds the first discovery port. */
    MobileRemote remote(String ip, String appType) throws IOException {
        return remote(ip, appType, "1.0");
    }

    MobileRemote remote(String ip, String appType, String protocolVersion) throws IOException {
        MobileRemote remote = new MobileRemote(ip, PROGRAM_IP);
        remote.appType = appType;
        remote.protocolVersion = protocolVersion;
        remote.name = "Peer " + ip;
        remote.start();
        remotes.add(remote);
        return remote;
    }

    /** A mobile remote that the program, started as Device, has found. */
    MobileRemote foundRemote() throws Exception {
        choose("Device");
        MobileRemote remote = remote("127.0.0.2", "1");
        assertTrue(remote.discover());
        waitUntil("the remote found", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.2"));
        return remote;
    }

    /** A mobile remote acting as a device, in slot one of the Remote role. */
    MobileRemote deviceInSlotOne() throws Exception {
        choose("Remote");
        MobileRemote device = remote("127.0.0.2", "0");
        assertTrue(device.discover());
        // Button position "0" is slot one.
        waitUntil("the device in slot one", () -> "0".equals(DiscoveryService.deviceInfoMethod.getButtonPosition("127.0.0.2")));
        return device;
    }

    /** Chooses a role and waits until the program listens on its discovery port. */
    static void choose(String role) throws Exception {
        onEdt(() -> button(screen(), role).doClick());
        // Field 5 of the info string is the UDP port, which reads "null" until the role's
        // discovery port is bound.
        waitUntil("the discovery port", () -> !StaticMember.discoveryService.totalInfoString().split(Pattern.quote("^***^"))[5].equals("null"));
    }

    /** Waits until the program has left the connection, as cleanUp leaves it, to its last step. */
    static void waitForCleanUp() throws InterruptedException {
        waitUntil("the selection screen once the peer is gone",
                () -> screen() instanceof InflatePanel && !StaticMember.one_time_read_command_called);
    }

    static Component screen() {
        Component[] screens = StaticMember.interfaceActivity.getDesktopPane().getComponents();
        // The active screen is the pane's first component; the result is null when the pane is
        // empty.
        return screens.length == 0 ? null : screens[0];
    }

    static DeviceInfo device(String ip) {
        return DiscoveryService.deviceInfoMethod.getList().get(DiscoveryService.deviceInfoMethod.getIndex(ip));
    }

    static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The wait polls every 100 ms for up to 25 s; fail throws, ending the test.
        for (long end = System.currentTimeMillis() + 25000; !condition.getAsBoolean(); Thread.sleep(100)) {
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
        }
    }

    /** The next message the peer receives that starts with prefix. */
    static String await(MobileRemote remote, String prefix) throws InterruptedException {
        // Messages without the prefix are discarded. Each poll waits up to 15 s, and a timeout
        // ends the search with an error.
        for (String message = remote.received.poll(15, TimeUnit.SECONDS); message != null; message = remote.received.poll(15, TimeUnit.SECONDS)) {
            if (message.startsWith(prefix)) {
                return message;
            }
        }
        throw new AssertionError("no message " + prefix);
    }

    static AbstractButton button(Component component, String text) {
        return find(component, AbstractButton.class, button -> text.equals(button.getText()));
    }

    /** The first component of this type under component that passes the test. */
    static <T> T find(Component component, Class<T> type, Predicate<T> test) {
        // Depth first: the component itself is tested before its children.
        if (type.isInstance(component) && test.test(type.cast(component))) {
            return type.cast(component);
        }
        for (Component child : component instanceof Container ? ((Container) component).getComponents() : new Component[0]) {
            T found = find(child, type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the program's dialog and presses one of its buttons. */
    static void answerDialog(String buttonText) throws Exception {
        JDialog[] dialog = new JDialog[1];
        waitUntil("a dialog", () -> {
            // The last showing JDialog in the window list is the one taken.
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog[0] = (JDialog) window;
                }
            }
            return dialog[0] != null;
        });
        onEdt(() -> button(dialog[0], buttonText).doClick());
    }

    /** Announces a peer as its broadresponse does, from a socket on its own address. */
    static DatagramSocket announce(String ip, String appName, String status, int cmdPort, int dataPort) throws IOException {
        return announce(ip, appName, status, cmdPort, dataPort, null);
    }

    /** The same, with udpPort in its UDP port's place unless it is null. */
    static DatagramSocket announce(String ip, String appName, String status, int cmdPort, int dataPort, String udpPort) throws IOException {
        // Port 0 takes any free port. Binding to ip makes the program see this address as the
        // sender; every 127.0.0.x address binds on loopback.
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName(ip));
        // With udpPort null, the socket's own port is announced, so the program's answers come
        // back to it.
        send(socket, "broadresponse^***^" + ip + "^***^" + cmdPort + "^***^" + dataPort + "^***^0^***^" + (udpPort == null ? socket.getLocalPort() : udpPort)
                + "^***^Peer " + ip + "^***^linux^***^user^***^" + appName + "^***^0^***^" + status + "^***^1^***^1.0^***^1.0^***^0^***^0^***^");
        return socket;
    }

    /** Sends a message to the program's discovery port. */
    static void send(DatagramSocket socket, String message) throws IOException {
        byte[] bytes = message.getBytes();
        // 8080 is the program's discovery port.
        socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(PROGRAM_IP), 8080));
    }

    static String receive(DatagramSocket socket) throws IOException {
        // A datagram longer than 1000 bytes is truncated to the buffer.
        byte[] buffer = new byte[1000];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.setSoTimeout(10000);
        socket.receive(packet);
        return new String(packet.getData(), 0, packet.getLength());
    }
}
