package com.dorsalia.ldca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import mobileremote.MobileRemote;

import org.junit.Test;

public class RemoteRoleTest extends ProgramTest {

    private static void clickSlotOne() throws Exception {
        onEdt(() -> StaticMember.allDeviceButton.btnone.doClick());
    }

    @Test
    public void clickedDeviceConnectsOnConnectYes() throws Exception {
        MobileRemote device = deviceInSlotOne();

        clickSlotOne();

        assertEquals("udp connectalertview^***^" + PROGRAM_IP + "^***^", await(device, "udp connectalertview"));
        assertEquals("Wait Response", device("127.0.0.2").getApplicationStatus());
        waitUntil("a yellow status", () -> Color.yellow.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));

        device.sendUdp("connectyes^***^127.0.0.2^***^");

        waitUntil("the connected screen", () -> screen() instanceof FirstActivity);
        assertTrue(device.isConnected());
        assertEquals("Connected", device("127.0.0.2").getApplicationStatus());
        assertEquals(Color.green, StaticMember.allDeviceButton.btnonestatus.getBackground());
    }

    @Test
    public void connectNoTurnsTheSlotRed() throws Exception {
        MobileRemote device = deviceInSlotOne();
        clickSlotOne();
        await(device, "udp connectalertview");
        waitUntil("a yellow status", () -> Color.yellow.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));

        device.sendUdp("connectno^***^127.0.0.2^***^");

        waitUntil("a red status", () -> Color.red.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));
        assertEquals("Disconnected", device("127.0.0.2").getApplicationStatus());
    }

    @Test
    public void versionMismatchAsksBeforeTheRequest() throws Exception {
        choose("Remote");
        MobileRemote device = remote("127.0.0.3", "0", "2.0");
        waitUntil("the device in slot one", () -> "0".equals(DiscoveryService.deviceInfoMethod.getButtonPosition("127.0.0.3")));

        javax.swing.SwingUtilities.invokeLater(() -> StaticMember.allDeviceButton.btnone.doClick());
        answerDialog("OK");

        assertEquals("udp connectalertview^***^" + PROGRAM_IP + "^***^", await(device, "udp connectalertview"));
        assertEquals("Wait Response", device("127.0.0.3").getApplicationStatus());
    }

    @Test
    public void statusButtonOfTheWaitingSlotCancelsItsRequest() throws Exception {
        choose("Remote");
        MobileRemote remote = remote("127.0.0.4", "1");
        waitUntil("the remote listed first", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.4"));
        MobileRemote device = remote("127.0.0.2", "0");
        assertTrue(device.discover());
        waitUntil("the device in slot one", () -> "0".equals(DiscoveryService.deviceInfoMethod.getButtonPosition("127.0.0.2")));
        clickSlotOne();
        await(device, "udp connectalertview");
        waitUntil("a yellow status", () -> Color.yellow.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));

        javax.swing.SwingUtilities.invokeLater(() -> StaticMember.allDeviceButton.btnonestatus.doClick());
        answerDialog("OK");

        assertEquals("udp cancelrequest^***^" + PROGRAM_IP + "^***^", await(device, "udp cancelrequest"));
        waitUntil("a red status", () -> Color.red.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));
        assertEquals("Disconnected", device("127.0.0.2").getApplicationStatus());
        assertEquals(0, remote.received.stream().filter(m -> m.startsWith("udp cancelrequest")).count());
    }
}
