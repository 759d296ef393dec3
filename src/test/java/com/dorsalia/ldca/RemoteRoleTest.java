package com.dorsalia.ldca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.net.DatagramSocket;

import javax.swing.JTable;

import mobileremote.MobileRemote;

import org.junit.Test;

public class RemoteRoleTest extends ProgramTest {

    /**
     * Clicks run through onEdt so the Swing button is pressed on the event dispatch thread.
     */
    private static void clickSlotOne() throws Exception {
        onEdt(() -> StaticMember.allDeviceButton.btnone.doClick());
    }

    @Test
    public void clickedDeviceConnectsOnConnectYes() throws Exception {
        MobileRemote device = deviceInSlotOne();

        clickSlotOne();

        // Clicking slot one sends connectalertview, sets the device to Wait Response and turns the
        // slot's status yellow.
        assertEquals("udp connectalertview^***^" + PROGRAM_IP + "^***^", await(device, "udp connectalertview"));
        assertEquals("Wait Response", device("127.0.0.2").getApplicationStatus());
        waitUntil("a yellow status", () -> Color.yellow.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));

        // Only connectyes from the device moves the program to the connected screen and turns the
        // slot green.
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

        // connectno resets the device to Disconnected and turns the slot red.
        device.sendUdp("connectno^***^127.0.0.2^***^");

        waitUntil("a red status", () -> Color.red.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));
        assertEquals("Disconnected", device("127.0.0.2").getApplicationStatus());
    }

    @Test
    public void versionMismatchAsksBeforeTheRequest() throws Exception {
        choose("Remote");
        MobileRemote device = remote("127.0.0.3", "0", "2.0");
        waitUntil("the device in slot one", () -> "0".equals(DiscoveryService.deviceInfoMethod.getButtonPosition("127.0.0.3")));

        // The click is posted with invokeLater so the test thread stays free to answer the dialog
        // the click opens. The request goes out only after the dialog is answered with OK.
        javax.swing.SwingUtilities.invokeLater(() -> StaticMember.allDeviceButton.btnone.doClick());
        answerDialog("OK");

        assertEquals("udp connectalertview^***^" + PROGRAM_IP + "^***^", await(device, "udp connectalertview"));
        assertEquals("Wait Response", device("127.0.0.3").getApplicationStatus());
    }

    @Test
    public void statusButtonOfTheWaitingSlotCancelsItsRequest() throws Exception {
        choose("Remote");
        // A second remote is listed first so that the device still takes slot one. The last check
        // proves cancelrequest reaches only the waiting device and not this peer.
        MobileRemote remote = remote("127.0.0.4", "1");
        waitUntil("the remote listed first", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.4"));
        MobileRemote device = remote("127.0.0.2", "0");
        assertTrue(device.discover());
        waitUntil("the device in slot one", () -> "0".equals(DiscoveryService.deviceInfoMethod.getButtonPosition("127.0.0.2")));
        clickSlotOne();
        await(device, "udp connectalertview");
        waitUntil("a yellow status", () -> Color.yellow.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));

        // The status button of a waiting slot asks before cancelling, then sends cancelrequest,
        // resets the device to Disconnected and turns the slot red.
        javax.swing.SwingUtilities.invokeLater(() -> StaticMember.allDeviceButton.btnonestatus.doClick());
        answerDialog("OK");

        assertEquals("udp cancelrequest^***^" + PROGRAM_IP + "^***^", await(device, "udp cancelrequest"));
        waitUntil("a red status", () -> Color.red.equals(StaticMember.allDeviceButton.btnonestatus.getBackground()));
        assertEquals("Disconnected", device("127.0.0.2").getApplicationStatus());
        assertEquals(0, remote.received.stream().filter(m -> m.startsWith("udp cancelrequest")).count());
    }

    @Test
    public void aDeviceWhoseUdpPortIsNoNumberIsNotLeftWaiting() throws Exception {
        choose("Remote");
        // The device is announced with "null" as its UDP port. Every request path below must still
        // end at Disconnected instead of leaving the device in Wait Response.
        try (DatagramSocket peer = announce("127.0.0.8", "YouTube Remote", "Disconnected", 1, 2, "null")) {
            waitUntil("the device in slot one", () -> "0".equals(DiscoveryService.deviceInfoMethod.getButtonPosition("127.0.0.8")));

            clickSlotOne();
            waitUntil("the slot's request undone", () -> device("127.0.0.8").getApplicationStatus().equals("Disconnected"));
            onEdt(() -> new AllDeviceButtonNew().btnone.doClick());
            waitUntil("the other panel's request undone", () -> device("127.0.0.8").getApplicationStatus().equals("Disconnected"));
            onEdt(() -> {
                JTable table = find(new MoreDevicePanel(), JTable.class, any -> true);
                table.setRowSelectionInterval(0, 0);
                table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            });
            waitUntil("the More list's request undone", () -> device("127.0.0.8").getApplicationStatus().equals("Disconnected"));

            // The status is forced to Wait Response because the request paths above leave it at
            // Disconnected. This reaches both cancel paths, which must also end at Disconnected
            // even though there is no port to send cancelrequest to.
            device("127.0.0.8").setApplicationStatus("Wait Response");
            javax.swing.SwingUtilities.invokeLater(() -> StaticMember.allDeviceButton.btnonestatus.doClick());
            answerDialog("OK");
            waitUntil("the wait cancelled", () -> device("127.0.0.8").getApplicationStatus().equals("Disconnected"));
            device("127.0.0.8").setApplicationStatus("Wait Response");
            javax.swing.SwingUtilities.invokeLater(() -> new AllDeviceButtonNew().showAlertForRemoveWaiting(0));
            answerDialog("OK");
            waitUntil("the other panel's wait cancelled", () -> device("127.0.0.8").getApplicationStatus().equals("Disconnected"));
        }
    }
}
