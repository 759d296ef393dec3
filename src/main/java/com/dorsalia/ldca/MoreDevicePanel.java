/*
 * Shows discovered devices, except those of the remote type, in a one-column table; each row is
 * HTML with an icon, the escaped device name and its status. A mouse press or Enter on a row calls
 * OnClickSendRequest. That method takes the row's ip from the snapshot built in the constructor
 * and looks it up in the discovery service's live device list. It then weighs waiting and
 * connected devices against appType and compares versions, asking for confirmation when they
 * differ. When it goes ahead, it marks the device "Wait Response" and sends a UDP
 * "connectalertview" message on a background thread. The small button swaps the desktop back to
 * StaticMember.allDeviceButton.
 */
package com.dorsalia.ldca;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class MoreDevicePanel extends javax.swing.JPanel {
    private javax.swing.JButton jButton1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    /**
     * Filled only once, in the constructor, so a row index keeps pointing at the same device even
     * after the discovery list changes.
     */
    private DeviceInfoMethod rowDevices = new DeviceInfoMethod(); // the device shown in each row
    
    public MoreDevicePanel() {
        initComponents();
        setSize(520, 500);
        // This is an alias, not a copy, so the devices added below are the same ones
        // OnClickSendRequest indexes by row.
        DeviceInfoMethod deviceInfoList = rowDevices;
        for(int i = 0;i < DiscoveryService.deviceInfoMethod.getList().size();i++){
            // The device's appType string is compared with REMOTE_TYPE written as decimal text,
            // and matching devices are skipped. Row i is therefore the i-th device that is not of
            // the remote type, not the i-th device discovered.
            if(!DiscoveryService.deviceInfoMethod.getList().get(i).getAppType().equals(StaticMember.REMOTE_TYPE + "")){
                deviceInfoList.add(DiscoveryService.deviceInfoMethod.getList().get(i));
            }
        }
        // Leaves room for the 36-pixel icon and the two-row cell layout.
        jTable1.setRowHeight(60);
        // Replaces the "Device Name" model built in initComponents with an empty model whose
        // single column is "Device List".
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Device List"
                }
        ));
        
        
        DefaultTableModel tmodel = (DefaultTableModel)jTable1.getModel();
        for (int i = 0; i < deviceInfoList.getList().size(); i++)
        {
            String imgcell = "";
            String tabCol2;
            // picIndex is stored as text and parsed here; a value that is not a number throws
            // NumberFormatException while the panel is being built.
            imgcell=getImageForDevice(Integer.parseInt(deviceInfoList.getList().get(i).getPicIndex()));
            
            // The name and status are escaped because Swing renders the cell as HTML; a name such
            // as "R&D" becomes "R&amp;D" and displays as typed, instead of being read as markup.
            tabCol2 = "<html><table style='width:100%; table-layout:fixed'><tr>" + imgcell+"<td font color='#ff0000' style='width: 270px'><font size='4'>"+escapeHtml(deviceInfoList.getList().get(i).getDeviceName())+"</font></td>"+
                    "<td font color='#ff0000'><font size='3'>"+escapeHtml(deviceInfoList.getList().get(i).getApplicationStatus())+"</font></td></tr></table></html>";
            
            tmodel.addRow(new Object[]
            {
                tabCol2
            });
        }
    }
    
    /**
     * Escapes the five HTML special characters; null stays null, and "a<b" becomes "a&lt;b".
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // The initial capacity is the input length; the builder grows when entities make the
        // output longer.
        StringBuilder sb = new StringBuilder(text.length());
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }
    
    /**
     * Maps 1 to 8 onto candy9.png to candy16.png, and 9 to 16 onto candy1.png to candy8.png; for
     * example, picIndex 3 gives candy11.png.
     */
    private String getImageForDevice(int picIndex) {
        String drawable = null;
        switch (picIndex) {
            
            case 1:
                drawable = setImageInCell("image/candy9.png");
                break;
            case 2:
                drawable = setImageInCell("image/candy10.png");
                break;
            case 3:
                drawable = setImageInCell("image/candy11.png");
                break;
            case 4:
                drawable = setImageInCell("image/candy12.png");
                break;
            case 5:
                drawable = setImageInCell("image/candy13.png");
                break;
            case 6:
                drawable = setImageInCell("image/candy14.png");
                break;
            case 7:
                drawable = setImageInCell("image/candy15.png");
                break;
            case 8:
                drawable = setImageInCell("image/candy16.png");
                break;
            case 9:
                drawable = setImageInCell("image/candy1.png");
                break;
            case 10:
                drawable = setImageInCell("image/candy2.png");
                break;
            case 11:
                drawable = setImageInCell("image/candy3.png");
                break;
            case 12:
                drawable = setImageInCell("image/candy4.png");
                break;
            case 13:
                drawable = setImageInCell("image/candy5.png");
                break;
            case 14:
                drawable = setImageInCell("image/candy6.png");
                break;
            case 15:
                drawable = setImageInCell("image/candy7.png");
                break;
            case 16:
                drawable = setImageInCell("image/candy8.png");
                break;
                
                
        }
        // Any picIndex outside 1 to 16 leaves this null.
        return drawable;
    }
    
    /**
     * getResource without a leading slash resolves the path against this class's package.
     * Appending "" turns the resulting URL into its text, or into "null" when the resource is not
     * found.
     */
    public String setImageInCell(String imagepath) {
        String Path = "";
        String osName = System.getProperty("os.name");
        // Every branch resolves the path the same way, so the result does not depend on the
        // operating system's name.
        if (osName.contains("Windows") || osName.contains("windows"))
        {
            if (osName.equalsIgnoreCase("Windows xp"))
            {
                Path = getClass().getResource(imagepath)+"";
            } else {
                
                Path = getClass().getResource(imagepath)+"";
            }
        } else {
            
            Path = getClass().getResource(imagepath)+"";
        }
        // For a found image this gives a cell 30 pixels wide that spans two rows and draws the
        // image scaled to 36 by 36.
        String html = "<td style='width: 30px' rowspan=2 ><img src='" + Path
                + "' width=" + 36 + " height=" + 36 + "></td>";
        return html;
    }
     /**
     * This checkes that any device is in wait response state or not
     * @return 
     */
    private boolean isAnyDeviceWaiting()
    {
        // Scans the whole discovery list, not only the table rows, so a waiting device of the
        // remote type counts too. The status must match the exact text "Wait Response".
        for (int i = 0; i < DiscoveryService.deviceInfoMethod.getList().size(); i++)
        {
            if (DiscoveryService.deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Wait Response"))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * This checks that any device is in connected state or not
     * 
     * @return true or false
     */
    private boolean isAnyDeviceConnected()
    {
        // Same scan as the one above, looking for the exact text "Connected".
        for (int i = 0; i < DiscoveryService.deviceInfoMethod.getList().size(); i++)
        {
            if (DiscoveryService.deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Connected"))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Sends a request to the device shown in the selected row; no row selected (-1) chooses none.
     */
    private void OnClickSendRequest(int row){
        if (row == -1) {
            return;
        }
        // Only the ip comes from the row snapshot; every later status check and update goes
        // through the live list returned by the discovery service.
        final String rowIp = rowDevices.getList().get(row).getIpAddress();
        final DeviceInfoMethod deviceInfoList = StaticMember.discoveryService.getDeviceInfoList();
        // In single-device mode, a click is ignored while any request is still waiting for a
        // reply.
        if (isAnyDeviceWaiting()&& !StaticMember.interfaceActivity.appType.equals(StaticMember.MULTIPLE_DEVICE_ALLOWED + ""))
        {
            return;
        }
        // In single-device mode with a connection already open, clicking the connected device
        // replaces the screen with FirstActivity. Clicking any other device falls through to the
        // loop below, which acts only on devices whose status is "Disconnected".
        if (isAnyDeviceConnected() && !StaticMember.interfaceActivity.appType.equals(StaticMember.MULTIPLE_DEVICE_ALLOWED + ""))
        {
           
            for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().size(); i++)
            {
                if (deviceInfoList.getList().get(i).getIpAddress().equals(rowIp) && deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected"))
                {
                    StaticMember.interfaceActivity.getDesktopPane().removeAll();
                    StaticMember.interfaceActivity.getDesktopPane().add(new FirstActivity(StaticMember.ipAddressDevice));
                    return;
                }
            }
        }
        
        for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().size(); i++)
        {
            // Only the first live entry with this ip and status "Disconnected" gets past the
            // checks below, because every path that sends a request returns right away.
            if (deviceInfoList.getList().get(i).getIpAddress().equals(rowIp) && deviceInfoList.getList().get(i).getApplicationStatus().equals("Disconnected") && !deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected"))
            {
                // Versions are parsed from text as floats, so a version that is not a number
                // throws NumberFormatException. For example, own protocol 1.0 against 1.0 and own
                // app 2.0 against 1.5 gives 1, which leads to the confirmation dialog.
                final int alert_type = compareProtocolAndAppVersion(StaticMember.discoveryService.protocol_version, Float.parseFloat(deviceInfoList.getList().get(i).getProtocol_version()), StaticMember.discoveryService.app_version, Float.parseFloat(deviceInfoList.getList().get(i).getApp_version()));
                switch (alert_type)
                {
                    // version is equal
                    case 0:
                        if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response"))
                        {
                            // The status is set before the thread starts, so it already reads
                            // "Wait Response" when run() begins; run() sets it back to
                            // "Disconnected" only when the port fails to parse.
                            deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                            // Captured as a final local so the thread can reset this same
                            // DeviceInfo object without indexing the list again.
                            final DeviceInfo device = deviceInfoList.getList().get(i);
                            final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                            final String ip = deviceInfoList.getList().get(i).getIpAddress();
                            // The UDP send runs on its own thread so the event thread does not
                            // block; no request is sent, and the device does not wait, when the
                            // UDP port is not a number.
                            new Thread(new Runnable()
                            {
                                
                                @Override
                                public void run() {
                                    // The payload is the literal command followed by this device's
                                    // own ip, each field ending with the same "^***^" delimiter
                                    // that command frames use.
                                    String msg = "connectalertview^***^" + StaticMember.ipAddress + "^***^";
                                    try {
                                        int port = Integer.parseInt(udpPort);
                                        StaticMember.interfaceActivity.sendUdpMessage(msg,ip,port);
                                    } catch (NumberFormatException e) {
                                        device.setApplicationStatus("Disconnected");
                                    }
                                }
                            }).start();
                            return;
                        }
                        break;
                    // Cases 2, 7, 6 and 8 fall through to one shared confirmation block; cases 1,
                    // 3, 4 and 5 below run an identical one.
                    case 2:
                        
                    case 7:
                        
                    case 6:
                        
                    case 8:
                        {
                            // With OK_CANCEL_OPTION, the value after closing is the Integer
                            // OK_OPTION (0) or CANCEL_OPTION (2).
                            JOptionPane pane = new JOptionPane("App or Protocol version mismatch may be you have not able to use some feature, Do you want to continue ?",JOptionPane.PLAIN_MESSAGE,JOptionPane.OK_CANCEL_OPTION);
                            JDialog dialog = pane.createDialog(null, "New Topic");

                            // The dialog from createDialog is modal, so this call blocks until the
                            // user answers, and only then is the value read.
                            dialog.setVisible(true);

                            if (null != pane.getValue()) {
                                // Closing the window leaves the value null, which skips this switch.
                                switch ((Integer)pane.getValue()) {
                                    case JOptionPane.OK_OPTION:
                                        if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response"))
                                        {
                                        // This repeats the case 0 steps: the device is marked
                                        // waiting and the UDP request goes out off the event
                                        // thread.
                                        deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                        final DeviceInfo device = deviceInfoList.getList().get(i);
                                        final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                        final String ip = deviceInfoList.getList().get(i).getIpAddress();
                                    new Thread(new Runnable()
                                    {
                                        @Override
                                        public void run() {
                                            String msg = "connectalertview^***^" + StaticMember.ipAddress + "^***^";
                                           
                                            try {
                                                int port = Integer.parseInt(udpPort);
                                                StaticMember.interfaceActivity.sendUdpMessage(msg,ip,port);
                                            } catch (NumberFormatException e) {
                                                device.setApplicationStatus("Disconnected");
                                            }
                                        }
                                    }).start();
                                    }
                                        
                                        break;
                                    case JOptionPane.CANCEL_OPTION:
                                        break;
                                    default:
                                        System.out.println("User selected " + pane.getValue());
                                        break;
                                }
                            }
                    }
                    // After a dialog the loop carries on to the remaining entries instead of
                    // returning.
                    break;
                    case 1:
                        
                    case 3:
                        
                    case 4:
                        
                    case 5:
                   {
                            JOptionPane pane = new JOptionPane("App or Protocol version mismatch may be you have not able to use some feature, Do you want to continue ?",JOptionPane.PLAIN_MESSAGE,JOptionPane.OK_CANCEL_OPTION);
                            JDialog dialog = pane.createDialog(null, "New Topic");

                            dialog.setVisible(true);

                            if (null != pane.getValue()) {
                                switch ((Integer)pane.getValue()) {
                                    case JOptionPane.OK_OPTION:
                                        if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response"))
                                        {
                                        // Same marking and sending as in the other dialog branch.
                                        deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                        final DeviceInfo device = deviceInfoList.getList().get(i);
                                        final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                        final String ip = deviceInfoList.getList().get(i).getIpAddress();
                                    new Thread(new Runnable()
                                    {
                                        @Override
                                        public void run() {
                                            String msg = "connectalertview^***^" + StaticMember.ipAddress + "^***^";
                                            
                                            try {
                                                int port = Integer.parseInt(udpPort);
                                                StaticMember.interfaceActivity.sendUdpMessage(msg,ip,port);
                                            } catch (NumberFormatException e) {
                                                device.setApplicationStatus("Disconnected");
                                            }
                                        }
                                    }).start();
                                    }
                                        
                                        break;
                                    case JOptionPane.CANCEL_OPTION:
                                        break;
                                    default:
                                        System.out.println("User selected " + pane.getValue());
                                        break;
                                }
                            }
                    }
                    break;
                    default:
                        if (deviceInfoList.getList().get(i).getIpAddress().equals(rowIp) && deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected"))
                        {
                            System.out.println("First acitivyt open");
                            return;
                        }
                        break;
                }
            }
        }
    }
    /**
     * This method compares the own protocol and app versions with those of another device
     * 
     * @param selfprotocolversion
     * @param otherprotocolversion
     * @param selfappversion
     * @param otherappversion
     * @return 0 when both versions match, 1 or 2 when only the app version
     *         differs (own higher or lower), 3 to 5 when the own protocol
     *         version is higher, 6 to 8 when it is lower (app equal, own
     *         higher, own lower)
     */
    private int compareProtocolAndAppVersion(float selfprotocolversion,
            float otherprotocolversion, float selfappversion,
            float otherappversion)
    {
        // Float comparison is exact; "1.1" and "1.10" parse to the same value and count as equal.
        // For example, own protocol 2.0 against 1.0 with own app 1.0 against 1.2 gives 5. If a NaN
        // is involved, every comparison is false and the result stays 0.
        int temp = 0;
        if (selfprotocolversion == otherprotocolversion)
        {
            if (selfappversion == otherappversion)
            {
                temp = 0;
            } else if (selfappversion > otherappversion)
            {
                // this is my app version very high
                temp = 1;
            }
            
            else if (selfappversion < otherappversion)
            {
                // this is my app version very low
                temp = 2;
            }
        } else if (selfprotocolversion > otherprotocolversion)
        {
            if (selfappversion == otherappversion)
            {
                // this is my protocol version very high
                temp = 3;
            } else if (selfappversion > otherappversion)
            {
                // this is my protocol version very high,app high
                temp = 4;
            }
            
            else if (selfappversion < otherappversion)
            {
                // this is my protocol version very high,app low
                temp = 5;
            }
        } else if (selfprotocolversion < otherprotocolversion)
        {
            if (selfappversion == otherappversion)
            {
                // that is my protocol version very low
                temp = 6;
            } else if (selfappversion > otherappversion)
            {
                // that is my protocol version very low ,app high
                temp = 7;
            }
            
            else if (selfappversion < otherappversion)
            {
                // that is my protocol version very low ,app low
                temp = 8;
            }
        }
        return temp;
    }
    /**
     * Lays out the back button at 34 by 34 in the top-left corner, with the scrolling table below
     * it at a height of 439 and a 61-pixel gap at the bottom.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();

        setMaximumSize(new java.awt.Dimension(550, 550));
        setMinimumSize(new java.awt.Dimension(550, 550));
        setName(""); // NOI18N
        setPreferredSize(new java.awt.Dimension(550, 550));
        setRequestFocusEnabled(false);
        setVerifyInputWhenFocusTarget(false);

        jScrollPane1.setMaximumSize(new java.awt.Dimension(450, 450));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(450, 450));
        jScrollPane1.setOpaque(false);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(450, 450));

        // Only a placeholder; the constructor swaps this model out once initComponents returns.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Device Name"
                }
        ));
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTable1MousePressed(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jButton1.setMaximumSize(new java.awt.Dimension(34, 34));
        jButton1.setMinimumSize(new java.awt.Dimension(34, 34));
        jButton1.setPreferredSize(new java.awt.Dimension(34, 34));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 439, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(61, 61, 61))
        );
    }
    /**
     * Enter sends a request for the selected row; the keys that move the selection send none.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            OnClickSendRequest(jTable1.getSelectedRow());
        }
    }
    /**
     * A press outside any selected row gives -1, which OnClickSendRequest ignores.
     */
    private void jTable1MousePressed(java.awt.event.MouseEvent evt) {
        OnClickSendRequest(jTable1.getSelectedRow());
    }
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The desktop pane's container listener in InterfaceActivity revalidates and repaints it
        // when this screen is added.
        StaticMember.interfaceActivity.getDesktopPane().removeAll();
        StaticMember.interfaceActivity.getDesktopPane().add(StaticMember.allDeviceButton);
    }
}
