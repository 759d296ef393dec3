package com.dorsalia.ldca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.DatagramSocket;

import javax.swing.JTable;

import org.junit.Test;

public class MoreListTest extends ProgramTest {

    @Test
    public void selectedRowConnectsToItsDevice() throws Exception {
        choose("Remote");
        // Seven devices make the More panel show.
        DatagramSocket[] devices = new DatagramSocket[7];
        try {
            for (int i = 0; i < devices.length; i++) {
                devices[i] = announce("127.0.1." + (i + 1), "YouTube Remote", "Disconnected", 1, 2);
                int found = i + 1;
                // Each device is awaited before the next is announced, so they are found in order
                // and row 6 is 127.0.1.7.
                waitUntil("device " + found, () -> DiscoveryService.deviceInfoMethod.size() == found);
            }
            waitUntil("More shown", () -> StaticMember.allDeviceButton.panelmore.isVisible());
            onEdt(() -> StaticMember.allDeviceButton.btnmore.doClick());
            JTable table = find(screen(), JTable.class, any -> true);
            assertEquals(7, table.getRowCount());

            // Enter with no row selected, then selecting row 0 and pressing Down, must not
            // connect; the loop below checks that every device is still Disconnected.
            onEdt(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
            onEdt(() -> table.setRowSelectionInterval(0, 0));
            onEdt(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED)));
            for (DeviceInfo deviceInfo : DiscoveryService.deviceInfoMethod.getList()) {
                assertEquals("Disconnected", deviceInfo.getApplicationStatus());
            }

            Rectangle row = table.getCellRect(6, 0, true);
            // Only the mouse press connects; x + 5, y + 5 lies inside the seventh row.
            onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                    row.x + 5, row.y + 5, 1, false, MouseEvent.BUTTON1)));

            assertEquals("connectalertview^***^" + PROGRAM_IP + "^***^", receive(devices[6]));
            // A device reached from the list holds no slot, so its position is -1.
            assertEquals("-1", device("127.0.1.7").getBtnPosition());
            assertEquals("Wait Response", device("127.0.1.7").getApplicationStatus());

            // The button with empty text is the list's way back to the slot screen.
            onEdt(() -> button(screen(), "").doClick());
            assertTrue(screen() instanceof AllDeviceButton);
        } finally {
            // The sockets are closed even on failure, so their addresses can be bound by later
            // tests.
            for (DatagramSocket device : devices) {
                if (device != null) {
                    device.close();
                }
            }
        }
    }
}
