package com.dorsalia.ldca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.net.DatagramSocket;
import java.net.InetAddress;

import mobileremote.MobileRemote;

import org.junit.Test;

public class DiscoveryTest extends ProgramTest {

    @Test
    public void searchesEveryTwoSecondsAndAnswersSearches() throws Exception {
        choose("Device");
        MobileRemote remote = remote("127.0.0.2", "1");

        // 8080 is the discovery port the tests send to.
        assertEquals("udp broadcastrequest^***^8080^***^", await(remote, "udp broadcastrequest"));
        long first = System.currentTimeMillis();
        await(remote, "udp broadcastrequest");
        // Two requests within 3000 ms leaves a margin over the two-second period.
        assertTrue(System.currentTimeMillis() - first < 3000);

        assertTrue(remote.discover());
        // Field positions follow the broadresponse layout used by announce: 2 is the command port,
        // 3 the data port, 5 the UDP port and 9 the application name.
        String[] response = await(remote, "udp broadresponse^***^" + PROGRAM_IP).split("\\^\\*\\*\\*\\^");
        assertEquals(StaticMember.cmdPort + "", response[2]);
        assertEquals(StaticMember.dataPort + "", response[3]);
        assertEquals("8080", response[5]);
        assertEquals("YouTube Remote", response[9]);
        assertEquals("0", response[10]);
    }

    @Test
    public void listsYouTubeRemotePeersInSlotsAndDropsRemovedOnes() throws Exception {
        choose("Remote");
        // Only "YouTube Remote" peers are listed; the other one must be skipped.
        try (DatagramSocket other = announce("127.0.0.5", "Other App", "Disconnected", 1, 2);
                DatagramSocket device = announce("127.0.0.6", "YouTube Remote", "Disconnected", 1, 2)) {
            waitUntil("slot one shown", () -> StaticMember.allDeviceButton.panelone.isVisible());
            assertEquals("Peer 127.0.0.6", StaticMember.allDeviceButton.labelone.getText());
            assertEquals(Color.red, StaticMember.allDeviceButton.btnonestatus.getBackground());
            assertFalse(DiscoveryService.deviceInfoMethod.contains("127.0.0.5"));

            // A broadcastremove from the peer drops it from the list and from its slot.
            send(device, "broadcastremove^***^127.0.0.6^***^");

            waitUntil("the device dropped", () -> !DiscoveryService.deviceInfoMethod.contains("127.0.0.6"));
            waitUntil("slot one hidden", () -> !StaticMember.allDeviceButton.panelone.isVisible());
        }
    }

    @Test
    public void dropsPeersThatStopAnswering() throws Exception {
        MobileRemote device = deviceInSlotOne();

        // After close the device answers no more searches, so it is dropped.
        device.close();

        waitUntil("the silent device dropped", () -> !DiscoveryService.deviceInfoMethod.contains("127.0.0.2"));
    }

    @Test
    public void aMessageItCannotTakeStopsNoDiscovery() throws Exception {
        choose("Remote");
        try (DatagramSocket peer = new DatagramSocket(0, InetAddress.getByName("127.0.0.9"))) {
            // A connectno from an unknown peer must not stop later announcements from being taken.
            send(peer, "connectno^***^127.0.0.9^***^"); // from a peer it has not found
        }

        try (DatagramSocket device = announce("127.0.0.6", "YouTube Remote", "Disconnected", 1, 2)) {
            waitUntil("the device found", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.6"));
        }
    }
}
