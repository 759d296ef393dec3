package com.dorsalia.ldca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.NetworkInterface;

import mobileremote.MobileRemote;

import org.junit.Test;

public class SelectionScreenTest extends ProgramTest {

    @Test
    public void startsOnSelectionScreenAndDeviceShowsOwnCard() throws Exception {
        // The program starts on the selection screen, with the back button hidden.
        assertTrue(screen() instanceof InflatePanel);
        assertFalse(StaticMember.interfaceActivity.backToSelectionScreen.isVisible());

        choose("Device");

        assertTrue(screen() instanceof AllDeviceButton);
        assertTrue(StaticMember.interfaceActivity.backToSelectionScreen.isVisible());
        // Choosing Device sets app type "0" and shows this machine's user name and the name of the
        // interface that holds PROGRAM_IP.
        assertEquals("0", StaticMember.discoveryService.getAppType());
        assertEquals(System.getProperty("user.name"), StaticMember.allDeviceButton.labelselfname.getText());
        assertEquals(NetworkInterface.getByInetAddress(InetAddress.getByName(PROGRAM_IP)).getName(),
                StaticMember.allDeviceButton.labelselfnetworkname.getText());
    }

    @Test
    public void backButtonForgetsDevicesAndTellsPeersAtOnce() throws Exception {
        MobileRemote device = deviceInSlotOne();
        // The queue is cleared so that await sees only messages sent after the back click.
        device.received.clear();

        onEdt(() -> StaticMember.interfaceActivity.backToSelectionScreen.doClick());

        // The peer is told with broadcastremove. The device list is emptied and both the TCP
        // server and discovery are stopped.
        assertEquals("udp broadcastremove^***^" + PROGRAM_IP + "^***^", await(device, "udp broadcastremove"));
        assertTrue(screen() instanceof InflatePanel);
        assertEquals(0, DiscoveryService.deviceInfoMethod.size());
        assertFalse(StaticMember.tcpServer.isTcpServerOn);
        assertFalse(StaticMember.discoveryService.isServerOn());

        // Choosing Remote again restarts discovery, so the same device is found again.
        choose("Remote");
        waitUntil("the device found again", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.2"));
    }
}
