package com.dorsalia.ldca;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.swing.JLabel;

import mobileremote.MobileRemote;

import org.junit.Test;

public class SpacialConnectTest extends ProgramTest {

    @Test
    public void connectsToThePortsAPeerNames() throws Exception {
        MobileRemote remote = foundRemote();
        try (ServerSocket cmd = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.3"));
                ServerSocket data = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.3"));
                DatagramSocket other = new DatagramSocket(0, InetAddress.getByName("127.0.0.4"))) {
            // a peer that names the ports of another host
            send(other, "spacialconnect^***^127.0.0.3^***^" + cmd.getLocalPort() + "^***^" + data.getLocalPort() + "^***^Other^***^");

            remote.spacialConnect("Phone");

            waitUntil("the connected screen", () -> screen() instanceof FirstActivity && remote.isConnected());
            // The label shows "Connected To " followed by the name the remote sent.
            assertNotNull(find(screen(), JLabel.class, label -> label.getText().equals("Connected To Phone")));
            assertFalse(StaticMember.ipSocketMethod.contains("127.0.0.3"));
        }
    }
}
