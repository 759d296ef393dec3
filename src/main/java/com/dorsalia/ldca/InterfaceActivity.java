/*
 * Runs the undecorated main window: a blue header with a back button and a caption sits above a
 * desktop pane that shows one screen at a time, starting with the selection screen. The same class
 * also handles the connection side. sendCommand and receiveCommand frame text on an ip's command
 * stream, and receivedData reads that ip's data stream; all three find their streams through the
 * shared StaticMember.ipSocketMethod list. The constructor stores the window in
 * StaticMember.interfaceActivity so other screens can reach the desktop pane and appType. cleanUp
 * and the back button both end in one reset, which empties the socket list, clears the flags and
 * device lists, and shows a new selection screen.
 */
package com.dorsalia.ldca;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * this class is responsible for the user interface of frame
 */
public class InterfaceActivity extends javax.swing.JFrame {
    /**
     * Package-visible; the constructor and every reset hide it while the selection screen is
     * showing.
     */
    javax.swing.JButton backToSelectionScreen;
    private javax.swing.JDesktopPane desktopPane;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField2;
    /**
     * Caption reading "Discover Device"; it is hidden and shown together with the back button.
     */
    javax.swing.JTextField textviewname;
    /**
     * MoreDevicePanel compares this with StaticMember.MULTIPLE_DEVICE_ALLOWED as text and calls
     * equals on it, so it must be assigned before a device row is clicked.
     */
    public String appType; // role chosen on the selection screen
    public List<AlertForConnectionInfo> alertlist = new ArrayList<AlertForConnectionInfo>();

    /**
     * Opens on the selection screen; each screen put in the desktop pane is painted whole.
     */
    public InterfaceActivity() {
        // Must run first, because it creates desktopPane and the other components that the
        // following lines use.
        initComponents();
        StaticMember.interfaceActivity = this;
        // Registered before the first screen is added, so that add and every later one revalidate
        // and repaint the pane; a screen swapped in with removeAll and add is then laid out and
        // drawn straight away.
        desktopPane.addContainerListener(new java.awt.event.ContainerAdapter() {
            public void componentAdded(java.awt.event.ContainerEvent evt) {
                desktopPane.revalidate();
                desktopPane.repaint();
            }
        });
        desktopPane.add(new InflatePanel());
        textviewname.setVisible(false);
        backToSelectionScreen.setVisible(false);
    }

    public javax.swing.JDesktopPane getDesktopPane() {
        return desktopPane;
    }

    public void sendUdpMessage(String msg, String ip, int port) {
        StaticMember.discoveryService.sendUdpMessage(msg, ip, port);
    }

    /**
     * The ip must already be in the list; getIndex returns -1 for an unknown ip, and List.get(-1)
     * throws IndexOutOfBoundsException. The lookup is linear and uses the first entry whose ip
     * string is equal.
     */
    private IpSocket getIpSocket(String ip) {
        return StaticMember.ipSocketMethod.getIpSocket().get(StaticMember.ipSocketMethod.getIndex(ip));
    }

    /**
     * Writes one frame on the command stream of ip: the 10-digit length of the text, then the
     * text, each field followed by "^***^"; the bytes, if any, follow on the data stream.
     */
    public void sendCommand(String ip, String cmdType, String mendatoryField, String[] optionalField, byte[] bytes) throws IOException {
        // For example, cmdType "ping", mandatory "x" and optional {"a"} give
        // "ping^***^x^***^a^***^". Every field ends with the delimiter, the last one included, and
        // receiveCommand relies on that.
        StringBuilder text = new StringBuilder(cmdType + "^***^" + mendatoryField + "^***^");
        for (int i = 0; optionalField != null && i < optionalField.length; i++) {
            text.append(optionalField[i]).append("^***^");
        }
        // The length sent is the UTF-8 byte count, not the char count, so text that is not ASCII
        // still matches what the reader pulls with readNBytes.
        byte[] frame = text.toString().getBytes(StandardCharsets.UTF_8);
        java.io.BufferedOutputStream bos = getIpSocket(ip).getCmdOutputStream();
        bos.write(SendData.lengthOfCommand(frame.length).getBytes());
        bos.write(frame);
        // Flushing pushes out the header and the text together before any bytes are sent on the
        // data stream.
        bos.flush();
        if (bytes != null) {
            StaticMember.sendDataObj.sendDataArray(ip, bytes);
        }
    }

    /**
     * Reads one frame from the command stream of ip; null once the peer has closed it. The command
     * connection may be accepted after the data connection: until then it waits.
     */
    public ReceivedDataType receiveCommand(String ip) throws IOException, InterruptedException {
        IpSocket ipSocket = getIpSocket(ip);
        // Polls every 100 ms. It stops when the command stream is set or when the entry leaves the
        // shared list, which the reset's removeAll does.
        while (ipSocket.getCmdInputStream() == null && StaticMember.ipSocketMethod.getIpSocket().contains(ipSocket)) {
            Thread.sleep(100);
        }
        java.io.BufferedInputStream bis = ipSocket.getCmdInputStream();
        // readNBytes blocks until it has 10 bytes or the stream ends, so a shorter result means
        // the peer closed.
        byte[] length = bis.readNBytes(10);
        if (length.length < 10) {
            return null;
        }
        // Reads the header as a decimal byte count and blocks until the whole frame has arrived.
        byte[] frame = bis.readNBytes(Integer.parseInt(new String(length)));
        // Pattern.quote makes ^ and * literal. The limit -1 keeps the empty string after the final
        // delimiter, so "ping^***^x^***^" splits into ["ping","x",""].
        String[] field = new String(frame, StandardCharsets.UTF_8).split(Pattern.quote("^***^"), -1);
        // The range from 2 to length-1 drops that trailing empty element. The example above gives
        // an empty optional array, and "ping^***^x^***^a^***^" gives {"a"}. A frame needs at least
        // two fields, or reading field[1] throws.
        return new ReceivedDataType(field[0], field[1], Arrays.copyOfRange(field, 2, field.length - 1), null);
    }

    public int receivedData(String ip, byte[] buffer) throws IOException {
        // Returns the number of bytes read, which may fill only part of the buffer, or -1 at end
        // of stream, as InputStream.read does.
        return getIpSocket(ip).getDataInputStream().read(buffer);
    }

    /**
     * The connection is gone: its streams are closed and the selection screen comes back.
     */
    public void cleanUp() {
        // Closes only the input streams. Both closes share one try, so if closing the command
        // stream throws, that entry's data stream is left open and the loop moves on to the next
        // entry.
        for (IpSocket ipSocket : StaticMember.ipSocketMethod.getIpSocket()) {
            try {
                if (ipSocket.getCmdInputStream() != null) {
                    ipSocket.getCmdInputStream().close();
                }
                if (ipSocket.getDataInputStream() != null) {
                    ipSocket.getDataInputStream().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Passing null is harmless because the handler never reads its event.
        backToSelectionScreenActionPerformed(null);
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        backToSelectionScreen = new javax.swing.JButton();
        jTextField2 = new javax.swing.JTextField();
        textviewname = new javax.swing.JTextField();
        desktopPane = new javax.swing.JDesktopPane();

        // Closing the window ends the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setMaximumSize(new java.awt.Dimension(500, 600));
        setMinimumSize(new java.awt.Dimension(500, 600));
        // No title bar, and the window stays at a fixed size.
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(520, 600));
        setResizable(false);

        jPanel1.setBackground(new java.awt.Color(102, 102, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        backToSelectionScreen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backToSelectionScreenActionPerformed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height in pixels; this places a 30 by 30 button
        // at (10, 10).
        jPanel1.add(backToSelectionScreen, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 30, 30));
       
        jTextField2.setEditable(false);
        jTextField2.setBackground(new java.awt.Color(102, 102, 255));
        jTextField2.setForeground(new java.awt.Color(255, 255, 255));
        jTextField2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField2.setText("Application Name");
        jTextField2.setToolTipText("");
        jTextField2.setBorder(null);
        // A height of -1 keeps the field's preferred height.
        jPanel1.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 14, 580, -1));

        textviewname.setEditable(false);
        textviewname.setBackground(new java.awt.Color(204, 204, 204));
        textviewname.setForeground(new java.awt.Color(255, 255, 255));
        textviewname.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        textviewname.setText("Discover Device");
        textviewname.setBorder(null);
         jPanel1.add(textviewname, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 46, 600, -1));
     
        
        // The header sits on top at its preferred height, and the desktop pane below it takes the
        // rest of the height, with 512 preferred.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
       layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(desktopPane, javax.swing.GroupLayout.Alignment.TRAILING)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(desktopPane, javax.swing.GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE))
        );

        // Sizes the window from the preferred sizes of its contents.
        pack();
    }
        
    /**
     * this method provide functionality of going back to initial page
     * @param evt 
     */
    private void backToSelectionScreenActionPerformed(java.awt.event.ActionEvent evt) {
         
         // Drops the current screen. Adding the new selection screen then fires the container
         // listener, which repaints the pane.
         desktopPane.removeAll();
         desktopPane.add(new InflatePanel());
         textviewname.setVisible(false);
         backToSelectionScreen.setVisible(false);
         // Clears the server flags and stops the discovery timer, so no background work runs on
         // for the abandoned session.
         StaticMember.tcpServer.isTcpServerOn = false;
         StaticMember.discoveryService.isServerOn = false;
         StaticMember.discoveryService.stopTimerTask();
         DiscoveryService.isClickedOnce = false;
         TcpServer.cmdSocket=null;
        TcpServer.cmdSocket=null;
        if(StaticMember.discoveryService != null)
            StaticMember.discoveryService.isFirstActivityOpen = false;
        // Removing the list from itself empties it. This also ends any receiveCommand wait loop on
        // those entries.
        StaticMember.ipSocketMethod.getIpSocket().removeAll(StaticMember.ipSocketMethod.getIpSocket());
        // New device list objects mean the next discovery starts from an empty list.
        DiscoveryService.customDeviceListRefresh = new CustomDeviceListRefresh();
        DiscoveryService.deviceInfoMethod = new DeviceInfoMethod();
        StaticMember.one_time_read_command_called = false;

    }
        
        
}
