package com.dorsalia.ldca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import mobileremote.MobileRemote;

import org.junit.Test;

public class PublicCallsTest extends ProgramTest {

    /**
     * The dialog runs on its own thread so the test can answer or cancel it while it waits; the
     * thread is returned so a test can check that it ended.
     */
    private static Thread ask(String ip) {
        Thread dialog = new Thread(() -> new CustomDialog(ip).customDialog("Accept the remote?"));
        dialog.start();
        return dialog;
    }

    @Test
    public void customDialogAnswersWithTheChoiceAndClosesOnCancelRequest() throws Exception {
        MobileRemote remote = foundRemote();

        Thread dialog = ask("127.0.0.2");
        answerDialog("Cancel");
        // Cancel answers the asking remote with connectno, naming the program's own address.
        assertEquals("udp connectno^***^" + PROGRAM_IP + "^***^", await(remote, "udp connectno"));
        // This waits until the first request has left the alert list, so the size check below
        // counts only the second one.
        waitUntil("the request answered", () -> StaticMember.interfaceActivity.alertlist.isEmpty());

        dialog = ask("127.0.0.2");
        waitUntil("the request listed", () -> StaticMember.interfaceActivity.alertlist.size() == 1);
        // Cancelling names the same address as the open dialog, and the dialog thread must end
        // within five seconds without anyone answering it.
        remote.sendUdp("cancelrequest^***^127.0.0.2^***^");
        dialog.join(5000);
        assertEquals(Thread.State.TERMINATED, dialog.getState());

        ask("127.0.0.2");
        answerDialog("OK");
        // OK answers with connectyes, and the program then moves to the connected screen.
        assertEquals("udp connectyes^***^" + PROGRAM_IP + "^***^", await(remote, "udp connectyes"));
        waitUntil("the connected screen", () -> screen() instanceof FirstActivity);
    }

    @Test
    public void sendDataArrayWritesALengthPrefixedArrayToAConnectedDevice() throws Exception {
        choose("Remote");
        // Port 0 picks free ports, and both servers are on the device's own address so the program
        // connects there once the device is announced.
        try (ServerSocket cmdServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.7"));
                ServerSocket dataServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.7"));
                DatagramSocket device = announce("127.0.0.7", "YouTube Remote", "Disconnected", cmdServer.getLocalPort(), dataServer.getLocalPort())) {
            waitUntil("the device found", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.7"));
            send(device, "connectyes^***^127.0.0.7^***^");
            try (Socket cmd = cmdServer.accept(); Socket data = dataServer.accept()) {
                waitUntil("the connected screen", () -> screen() instanceof FirstActivity);
                assertEquals("Connected", device("127.0.0.7").getApplicationStatus());

                // A frame is a 10-digit zero-padded length followed by the bytes. "hello" is 5
                // bytes, so the frame is "0000000005hello", 15 bytes in all.
                assertTrue(StaticMember.sendDataObj.sendDataArray("127.0.0.7", "hello".getBytes()));

                assertArrayEquals("0000000005hello".getBytes(), data.getInputStream().readNBytes(15));
            }
        }
    }

    @Test
    public void otherDevicePanelSendsTheRequestOfItsSlot() throws Exception {
        MobileRemote device = deviceInSlotOne();

        // A new AllDeviceButtonNew's first slot button sends the same connectalertview request as
        // the main panel does.
        onEdt(() -> new AllDeviceButtonNew().btnone.doClick());

        assertEquals("udp connectalertview^***^" + PROGRAM_IP + "^***^", await(device, "udp connectalertview"));
    }
}
