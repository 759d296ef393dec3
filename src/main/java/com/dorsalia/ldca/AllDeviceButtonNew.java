/*
 * Draws a fixed-size Swing panel that shows this machine's own entry in the middle and up to five
 * device slots plus a "more" slot along a black bottom strip, and turns a click on a slot into a
 * connection request sent over UDP. Each slot button passes its index to OnClickSendRequest. That
 * method finds the device in the shared discovery list whose button position matches the index,
 * compares protocol and app versions, may ask the user to confirm, marks the device "Wait
 * Response" and sends the request on a new thread. The status strings "Wait Response", "Connected"
 * and "Disconnected" on the list entries are the state shared between clicks, and
 * showAlertForRemoveWaiting clears a pending request for one position. initComponents creates
 * every widget and must run before anything touches a panel field.
 */
package com.dorsalia.ldca;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Every component field is created in initComponents. Most are public, so code outside this class
 * can set the slot labels and make the hidden slot panels visible; nothing in this class shows
 * them again.
 */
public class AllDeviceButtonNew extends javax.swing.JPanel {

    /**
     * Creates new form AllDeviceButtonNew
     */
    public AllDeviceButtonNew() {
        // initComponents creates every field, so the setVisible calls below would throw
        // NullPointerException if they ran before it.
        initComponents();
        // All six slot panels start hidden, so there is nothing to click until a panel is made
        // visible through its public field.
        panelone.setVisible(false);
        paneltwo.setVisible(false);
        panelthree.setVisible(false);
        panelfour.setVisible(false);
        panelmore.setVisible(false);
        panelfive.setVisible(false);
        // The preferred size of 520 by 270 set in initComponents is what a parent's layout manager
        // reads, so this 600 by 512 size holds only until such a layout resizes the panel.
        setSize(600, 512);

    }

    /**
     * Scans the list held in the static field DiscoveryService.deviceInfoMethod and returns true
     * as soon as one entry has the exact, case-sensitive status "Wait Response"; an empty list
     * gives false. The list is fetched again on each pass, so the bound is its current size.
     */
    private boolean isAnyDeviceWaiting() {
        for (int i = 0; i < DiscoveryService.deviceInfoMethod.getList().size(); i++) {
            // equals is called on the status rather than on the literal, so an entry whose status
            // is null throws NullPointerException and ends the scan.
            if (DiscoveryService.deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does the same scan as isAnyDeviceWaiting, but for the status "Connected". It returns on the
     * first match, so the order of entries does not change the result, and an empty list gives
     * false.
     */
    private boolean isAnyDeviceConnected() {
        for (int i = 0; i < DiscoveryService.deviceInfoMethod.getList().size(); i++) {
            if (DiscoveryService.deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Connected")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a click on the slot whose index is position, from 0 for btnone to 4 for btnfive. The
     * index is matched as text against each device's button position, so index 2 matches only "2".
     * Unless the app type equals the text of StaticMember.MULTIPLE_DEVICE_ALLOWED, any pending
     * request blocks the click, and a connected device at this slot opens FirstActivity instead.
     * Otherwise a "Disconnected" device at this slot gets a connect request: at once when versions
     * match, or after an OK/Cancel dialog when they differ.
     */
    private void OnClickSendRequest(int position) {
        //check already waiting or connected
        DeviceInfoMethod deviceInfoList = StaticMember.discoveryService.getDeviceInfoList();
        // Adding an empty string turns the constant into its decimal text, because appType is
        // compared as a String. Any other app type counts as single-device mode, in which one
        // pending request anywhere blocks every new click.
        if (isAnyDeviceWaiting() && !StaticMember.interfaceActivity.appType.equals(StaticMember.MULTIPLE_DEVICE_ALLOWED + "")) {
            return;
        }
        // In single-device mode with some device connected, clicking that device's own slot
        // replaces the desktop content with a FirstActivity. Clicking any other slot finds no
        // match here and falls through to the request loop below.
        if (isAnyDeviceConnected() && !StaticMember.interfaceActivity.appType.equals(StaticMember.MULTIPLE_DEVICE_ALLOWED + "")) {

            for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().size(); i++) {
                if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "") && deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected")) {
                    // removeAll clears whatever is on the desktop pane first, so the FirstActivity
                    // becomes its only child.
                    StaticMember.interfaceActivity.getDesktopPane().removeAll();
                    // FirstActivity receives StaticMember.ipAddressDevice, not the address of the
                    // matched entry, so it gets whatever that shared field holds at click time.
                    StaticMember.interfaceActivity.getDesktopPane().add(new FirstActivity(StaticMember.ipAddressDevice));
                    System.out.println("OnButton click " + "first acivity open");
                    // Returning here keeps the request loop from running for a slot that is
                    // already connected.
                    return;
                }
            }

        }

        // Looks for the entry at the clicked slot whose status is "Disconnected". Entries at this
        // slot in any other status, such as "Wait Response", are skipped, so a second click on a
        // pending slot does nothing.
        for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().size(); i++) {
            if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "") && deviceInfoList.getList().get(i).getApplicationStatus().equals("Disconnected") && !deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected")) {

                // The result code depends only on how the two protocol versions compare and then
                // how the two app versions compare (see compareProtocolAndAppVersion). Both
                // remote values are read as text and parsed here, so a non-numeric version string
                // throws NumberFormatException and ends this click handler before any status
                // changes. Example: local protocol 1.0 and remote "1.0", with local app 2.0 and
                // remote "1.5", gives code 1.
                int alert_type = compareProtocolAndAppVersion(StaticMember.discoveryService.protocol_version, Float.parseFloat(deviceInfoList.getList().get(i).getProtocol_version()), StaticMember.discoveryService.app_version, Float.parseFloat(deviceInfoList.getList().get(i).getApp_version()));

                // Code 0 means both version pairs are equal, so the request goes out without
                // asking the user.
                if (alert_type == 0) {
                    // The status is set to "Wait Response" on this thread before the sender thread
                    // starts, so isAnyDeviceWaiting already sees it if the user clicks again while
                    // the message is still being sent.
                    if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                        deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                        // The entry, its port text and its address go into final locals because
                        // the anonymous Runnable can only capture effectively final variables. The
                        // sender thread reads these instead of indexing the list again.
                        final DeviceInfo device = deviceInfoList.getList().get(i);
                        final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                        final String ip = deviceInfoList.getList().get(i).getIpAddress();

                        // Sending runs on its own thread, so the Swing event thread, which runs
                        // this click handler, does not wait on the network.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The message is two text fields, each followed by the marker
                                // "^***^": first the command word, then this machine's address
                                // from StaticMember.ipAddress.
                                String msg = "connectalertview" + "^***^" + StaticMember.ipAddress + "^***^";
                                try {
                                    // Integer.parseInt throws NumberFormatException both for text
                                    // that is not a whole number and for null, so both cases reach
                                    // the catch below.
                                    int port = Integer.parseInt(udpPort);
                                    StaticMember.interfaceActivity.sendUdpMessage(msg, ip, port);
                                } catch (NumberFormatException e) {
                                    // A device with no UDP port, or one that is not a number, gets
                                    // no message, so it does not wait for an answer.
                                    device.setApplicationStatus("Disconnected");
                                }
                            }
                        }).start();
                        // Returning ends the handler after the first matching entry, so at most
                        // one request goes out per click on this path.
                        return;
                    }
                } else if (alert_type == 1 || alert_type == 3 || alert_type == 4 || alert_type == 5) {
                    // The dialog offers OK and Cancel with no icon. Its text is the same in both
                    // mismatch branches, so it does not tell the user which side is older.
                    JOptionPane pane = new JOptionPane("App or Protocol version mismatch " + "may be you have not able to use some feature, " + "Do you want to continue ?", JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);

                    // createDialog returns a modal dialog, so setVisible(true) below blocks until
                    // the user picks an option or closes the window, and the choice can be read
                    // right after it.
                    JDialog dialog = pane.createDialog(null, "New Topic");
                    dialog.setVisible(true);
                    // Closing the dialog window instead of pressing a button leaves the value
                    // null, and then nothing changes, as with Cancel.
                    if (null != pane.getValue()) {
                        // Any value other than OK or Cancel just goes to the console.
                        switch ((Integer) pane.getValue()) {
                            case JOptionPane.OK_OPTION:
                                // Follows the same steps as the code-0 path: mark "Wait Response"
                                // first, copy the values into finals, then send on a new thread.
                                // Unlike that path, nothing returns after this branch, so the loop
                                // goes on to check later entries.
                                if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                                    deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                    final DeviceInfo device = deviceInfoList.getList().get(i);
                                    final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                    final String ip = deviceInfoList.getList().get(i).getIpAddress();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String msg = "connectalertview" + "^***^" + StaticMember.ipAddress + "^***^";
                                            try {
                                                int port = Integer.parseInt(udpPort);

                                                StaticMember.interfaceActivity.sendUdpMessage(msg, ip, port);
                                            } catch (NumberFormatException e) {
                                                device.setApplicationStatus("Disconnected");
                                            }
                                        }
                                    }).start();
                                }
                                break;
                            // Cancel leaves the device "Disconnected" and sends nothing, so the
                            // slot can be clicked again.
                            case JOptionPane.CANCEL_OPTION:

                                break;
                            default:

                                System.out.println("User selected " + pane.getValue());
                        }

                    }
                } else if (alert_type == 2 || alert_type == 6 || alert_type == 7 || alert_type == 8) {
                    JOptionPane pane = new JOptionPane("App or Protocol version mismatch " + "may be you have not able to use some feature, " + "Do you want to continue ?", JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                    JDialog dialog = pane.createDialog(null, "New Topic");
                    dialog.setVisible(true);
                    // A null value again means the window was closed without a choice, and the
                    // entry stays as it was.
                    if (null != pane.getValue()) {
                        switch ((Integer) pane.getValue()) {
                            case JOptionPane.OK_OPTION:
                                // As in the other branches, the entry is marked and sent only if
                                // its status is not already "Wait Response" when the user presses
                                // OK.
                                if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                                    deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                    final DeviceInfo device = deviceInfoList.getList().get(i);
                                    final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                    final String ip = deviceInfoList.getList().get(i).getIpAddress();
                                    // The UDP send runs on its own thread, as above, and a port
                                    // that does not parse returns the entry to "Disconnected".
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String msg = "connectalertview" + "^***^" + StaticMember.ipAddress + "^***^";
                                            try {
                                                int port = Integer.parseInt(udpPort);
                                                StaticMember.interfaceActivity.sendUdpMessage(msg, ip, port);
                                            } catch (NumberFormatException e) {
                                                device.setApplicationStatus("Disconnected");
                                            }
                                        }
                                    }).start();

                                }
                                break;
                            // Cancel sends nothing and leaves the entry "Disconnected".
                            case JOptionPane.CANCEL_OPTION:
                                break;

                            default:
                                System.out.println("User selected " + pane.getValue());
                        }
                    }
                } else if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "") && deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected")) {
                    System.out.println("First acitivyt open");
                    return;

                }
            }
        }
    }

    /**
     * Turns two version pairs into one code from 0 to 8. The protocol comparison picks a band of
     * three: equal gives 0 to 2, local newer 3 to 5, local older 6 to 8. The app comparison picks
     * the place within that band: equal, local newer, local older. Example: local protocol 1.0
     * against 2.0, with local app 3.0 against 3.0, gives 6.
     */
    private int compareProtocolAndAppVersion(float selfprotocolversion, float otherprotocolversion, float selfappversion, float otherappversion) {
        // temp stays 0 when no branch matches. That happens when any argument is NaN, which
        // Float.parseFloat accepts as the text "NaN", because every comparison with NaN is false.
        int temp = 0;
        // Versions compare as float numbers, not as text: "1.10" and "1.1" both parse to 1.1 and
        // count as equal, and 1.10 is lower than 1.9.
        if (selfprotocolversion == otherprotocolversion) {
            if (selfappversion == otherappversion) {
                temp = 0;
            } else if (selfappversion > otherappversion) {
                temp = 1;
            } else if (selfappversion < otherappversion) {
                temp = 2;
            }
        } else if (selfprotocolversion > otherprotocolversion) {
            if (selfappversion == otherappversion) {
                temp = 3;
            } else if (selfappversion > otherappversion) {
                temp = 4;
            } else if (selfappversion < otherappversion) {
                temp = 5;
            }
        } else if (selfprotocolversion < otherprotocolversion) {
            if (selfappversion == otherappversion) {
                temp = 6;
            } else if (selfappversion > otherappversion) {
                temp = 7;
            } else if (selfappversion < otherappversion) {
                temp = 8;
            }
        }
        return temp;
    }

    /**
     * Asks whether to drop a pending request for the slot at position, blocking in a modal dialog
     * on the caller's thread. On OK, a new thread finds the first entry whose button position
     * equals the text of position, marks it "Disconnected" and sends it a "cancelrequest" message
     * with this machine's address. Cancel, or closing the window, changes nothing.
     */
    public void showAlertForRemoveWaiting(final int position) {
        JOptionPane pane = new JOptionPane("Press OK to remove Waiting and Cancel for still wait ?", JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);

        JDialog dialog = pane.createDialog(null, "New Topic");
        dialog.setVisible(true);
        // A null value means the dialog window was closed without pressing a button.
        if (null != pane.getValue()) {
            switch ((Integer) pane.getValue()) {
                case JOptionPane.OK_OPTION:
                    // The list walk and the send both run on the new thread, so the entry is
                    // looked up when that thread runs, not when OK was pressed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the button position is checked, not the status, so the first
                            // entry at that slot is marked "Disconnected" whatever its state.
                            for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().getList().size(); i++) {
                                if (StaticMember.discoveryService.getDeviceInfoList().getList().get(i).getBtnPosition().equals(position + "")) {
                                    // Uses the same field layout as the connect message, with
                                    // "cancelrequest" as the command word.
                                    String msg = "cancelrequest" + "^***^" + StaticMember.ipAddress + "^***^";
                                    String ipaddress = StaticMember.discoveryService.getDeviceInfoList().getList().get(i).getIpAddress();
                                    // After this, isAnyDeviceWaiting returns false for this
                                    // device, and new requests can be sent again, even when a null
                                    // or non-numeric port throws below and nothing is sent.
                                    StaticMember.discoveryService.getDeviceInfoList().getList().get(i).setApplicationStatus("Disconnected");
                                    int port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(i).getUdpPort());
                                    StaticMember.interfaceActivity.sendUdpMessage(msg, ipaddress, port);
                                    // break stops after the first matching entry, so at most one
                                    // cancel message goes out per OK.
                                    break;
                                }
                            }
                        }
                    }).start();
                    break;
                case JOptionPane.CANCEL_OPTION:

                    break;
                default:
                    System.out.println("User selected " + pane.getValue());
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component field gets its instance here, before any property or layout call below
        // refers to it.
        jPanel1 = new javax.swing.JPanel();
        panelself = new javax.swing.JPanel();
        btnself = new javax.swing.JButton();
        labelselfname = new javax.swing.JLabel();
        labelselfnetworkname = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        paneltwo = new javax.swing.JPanel();
        btntwo = new javax.swing.JButton();
        btntwostatus = new javax.swing.JButton();
        labeltwo = new javax.swing.JLabel();
        panelone = new javax.swing.JPanel();
        btnone = new javax.swing.JButton();
        btnonestatus = new javax.swing.JButton();
        labelone = new javax.swing.JLabel();
        panelthree = new javax.swing.JPanel();
        btnthree = new javax.swing.JButton();
        btnthreestatus = new javax.swing.JButton();
        labelthree = new javax.swing.JLabel();
        panelfour = new javax.swing.JPanel();
        btnfour = new javax.swing.JButton();
        btnfourstatus = new javax.swing.JButton();
        labelfour = new javax.swing.JLabel();
        panelfive = new javax.swing.JPanel();
        labelfive = new javax.swing.JLabel();
        btnfive = new javax.swing.JButton();
        btnfivestatus = new javax.swing.JButton();
        panelmore = new javax.swing.JPanel();
        btnmore = new javax.swing.JButton();
        labelmore = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();

        // Minimum, maximum and preferred size are all 520 by 270, so a layout manager that honours
        // them keeps this panel at that size.
        setMaximumSize(new java.awt.Dimension(520, 270));
        setMinimumSize(new java.awt.Dimension(520, 270));
        setPreferredSize(new java.awt.Dimension(520, 270));
        // BorderLayout holds the five areas filled below: self info in the center, a white spacer
        // at the top, the black slot strip at the bottom, a black strip on the right and a white
        // strip on the left.
        setLayout(new java.awt.BorderLayout());

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        panelself.setBackground(new java.awt.Color(255, 255, 255));

        // getResource finds the image on the class path by the absolute path given here.
        btnself.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dorsalia/ldca/image/candy1.png"))); // NOI18N
        btnself.setMaximumSize(new java.awt.Dimension(55, 55));
        btnself.setMinimumSize(new java.awt.Dimension(55, 55));
        btnself.setPreferredSize(new java.awt.Dimension(55, 55));

        labelselfname.setBackground(new java.awt.Color(255, 255, 255));
        labelselfname.setText("jLabel2");

        labelselfnetworkname.setText("jLabel2");

        // The icon button sits on the left at a fixed 55 pixels wide. The two labels share the
        // rest of the row, and the name label can grow to fill it.
        javax.swing.GroupLayout panelselfLayout = new javax.swing.GroupLayout(panelself);
        panelself.setLayout(panelselfLayout);
        panelselfLayout.setHorizontalGroup(
            panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelselfLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnself, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelselfname, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
                    .addGroup(panelselfLayout.createSequentialGroup()
                        .addComponent(labelselfnetworkname)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the button and the label column sit side by side. The name label starts 30
        // pixels from the top, and a flexible gap pushes the network-name label below it.
        panelselfLayout.setVerticalGroup(
            panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelselfLayout.createSequentialGroup()
                .addGroup(panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(panelselfLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(btnself, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelselfLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(labelselfname)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(labelselfnetworkname)))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The "Start Server" heading is centred above the self panel.
        jLabel1.setText("Start Server");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panelself, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The heading and the self panel are pushed to the bottom of the center area: the gap
        // above them is at least 41 pixels and can grow, and 49 pixels stay below.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(41, Short.MAX_VALUE)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelself, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(49, 49, 49))
        );

        add(jPanel1, java.awt.BorderLayout.CENTER);

        // jPanel2 holds no components; it only reserves a white band of 520 by 50 at the top.
        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setMaximumSize(new java.awt.Dimension(520, 50));
        jPanel2.setMinimumSize(new java.awt.Dimension(520, 50));
        jPanel2.setPreferredSize(new java.awt.Dimension(520, 50));

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 520, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );

        add(jPanel2, java.awt.BorderLayout.PAGE_START);

        // jPanel3 is the black bottom strip that holds the five device slots and the more slot in
        // one row.
        jPanel3.setBackground(new java.awt.Color(0, 0, 0));
        jPanel3.setMaximumSize(new java.awt.Dimension(520, 50));
        jPanel3.setMinimumSize(new java.awt.Dimension(520, 50));
        jPanel3.setPreferredSize(new java.awt.Dimension(520, 50));

        // Each slot button calls its own handler, and each handler only passes a fixed index to
        // OnClickSendRequest.
        btntwo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btntwoActionPerformed(evt);
            }
        });

        btntwostatus.setText("jButton4");
        // Of the status buttons, only this one has a listener, and its handler is empty, so
        // pressing any status button runs no code of this class.
        btntwostatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btntwostatusActionPerformed(evt);
            }
        });

        labeltwo.setText("jLabel2");

        // Each slot stacks its button, name label and status button from top to bottom.
        javax.swing.GroupLayout paneltwoLayout = new javax.swing.GroupLayout(paneltwo);
        paneltwo.setLayout(paneltwoLayout);
        paneltwoLayout.setHorizontalGroup(
            paneltwoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneltwoLayout.createSequentialGroup()
                .addGroup(paneltwoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btntwo)
                    .addComponent(btntwostatus))
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(paneltwoLayout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(labeltwo)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        paneltwoLayout.setVerticalGroup(
            paneltwoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneltwoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btntwo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labeltwo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btntwostatus)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // btnone maps to index 0, the first slot in the row.
        btnone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnoneActionPerformed(evt);
            }
        });

        btnonestatus.setText("jButton2");

        labelone.setText("jLabel1");

        javax.swing.GroupLayout paneloneLayout = new javax.swing.GroupLayout(panelone);
        panelone.setLayout(paneloneLayout);
        // In slot one the button is fixed at 46 pixels wide, and the label and status button are
        // right-aligned with 49 pixels after them.
        paneloneLayout.setHorizontalGroup(
            paneloneLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneloneLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnone, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, paneloneLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(paneloneLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(labelone, javax.swing.GroupLayout.PREFERRED_SIZE, 11, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnonestatus, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(49, 49, 49))
        );
        paneloneLayout.setVerticalGroup(
            paneloneLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneloneLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnone)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelone)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnonestatus))
        );

        btnthree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnthreeActionPerformed(evt);
            }
        });

        btnthreestatus.setText("jButton6");

        labelthree.setText("jLabel3");

        javax.swing.GroupLayout panelthreeLayout = new javax.swing.GroupLayout(panelthree);
        panelthree.setLayout(panelthreeLayout);
        panelthreeLayout.setHorizontalGroup(
            panelthreeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelthreeLayout.createSequentialGroup()
                .addGroup(panelthreeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnthree)
                    .addComponent(btnthreestatus))
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(panelthreeLayout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(labelthree)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panelthreeLayout.setVerticalGroup(
            panelthreeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelthreeLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnthree)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelthree)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnthreestatus)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btnfour.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfourActionPerformed(evt);
            }
        });

        btnfourstatus.setText("jButton8");

        labelfour.setText("jLabel4");

        javax.swing.GroupLayout panelfourLayout = new javax.swing.GroupLayout(panelfour);
        panelfour.setLayout(panelfourLayout);
        panelfourLayout.setHorizontalGroup(
            panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfourLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelfourLayout.createSequentialGroup()
                        .addComponent(btnfour)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelfourLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelfourLayout.createSequentialGroup()
                                .addComponent(btnfourstatus)
                                .addContainerGap())
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelfourLayout.createSequentialGroup()
                                .addComponent(labelfour)
                                .addGap(24, 24, 24))))))
        );
        panelfourLayout.setVerticalGroup(
            panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfourLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnfour)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelfour)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnfourstatus)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        labelfive.setText("jLabel5");

        // btnfive maps to index 4, the highest index a slot button passes.
        btnfive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfiveActionPerformed(evt);
            }
        });

        btnfivestatus.setText("jButton10");

        javax.swing.GroupLayout panelfiveLayout = new javax.swing.GroupLayout(panelfive);
        panelfive.setLayout(panelfiveLayout);
        // Unlike slots one to four, slot five puts the label above the button and overlays the
        // status button in a separate parallel group starting 7 pixels in.
        panelfiveLayout.setHorizontalGroup(
            panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfiveLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelfive)
                    .addComponent(btnfive))
                .addContainerGap(52, Short.MAX_VALUE))
            .addGroup(panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelfiveLayout.createSequentialGroup()
                    .addGap(7, 7, 7)
                    .addComponent(btnfivestatus)
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        panelfiveLayout.setVerticalGroup(
            panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfiveLayout.createSequentialGroup()
                .addComponent(labelfive)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnfive, javax.swing.GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE))
            .addGroup(panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelfiveLayout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(btnfivestatus)
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        // The more button sends no request; it swaps the desktop content for a MoreDevicePanel.
        btnmore.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnmoreActionPerformed(evt);
            }
        });

        labelmore.setText("jLabel6");

        javax.swing.GroupLayout panelmoreLayout = new javax.swing.GroupLayout(panelmore);
        panelmore.setLayout(panelmoreLayout);
        panelmoreLayout.setHorizontalGroup(
            panelmoreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelmoreLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelmore)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(panelmoreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelmoreLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(btnmore, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        panelmoreLayout.setVerticalGroup(
            panelmoreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelmoreLayout.createSequentialGroup()
                .addComponent(labelmore)
                .addGap(0, 17, Short.MAX_VALUE))
            .addGroup(panelmoreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelmoreLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(btnmore, javax.swing.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)))
        );

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Slots run left to right in index order 0 to 4, then more. A flexible gap before slot
        // five pushes it and the more slot toward the right end, with 69 pixels after the more
        // slot.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelone, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(paneltwo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelthree, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelfour, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(panelfive, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelmore, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(69, 69, 69))
        );
        // Slots one and four have fixed heights of 59 and 48 pixels. Slot three takes the height
        // of its group with slot two, which is slot two's 48. Slots five and more sit below a
        // container gap.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panelone, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(panelthree, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(paneltwo, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(panelfour, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(panelfive, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(panelmore, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(jPanel3, java.awt.BorderLayout.PAGE_END);

        // jPanel4 and jPanel5 are empty side strips 50 pixels wide: jPanel4 is black on the right
        // and jPanel5 is white on the left.
        jPanel4.setBackground(new java.awt.Color(0, 0, 0));
        jPanel4.setMaximumSize(new java.awt.Dimension(50, 170));
        jPanel4.setMinimumSize(new java.awt.Dimension(50, 170));
        jPanel4.setPreferredSize(new java.awt.Dimension(50, 170));

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 200, Short.MAX_VALUE)
        );

        add(jPanel4, java.awt.BorderLayout.LINE_END);

        jPanel5.setBackground(new java.awt.Color(255, 255, 255));
        jPanel5.setMaximumSize(new java.awt.Dimension(50, 170));
        jPanel5.setMinimumSize(new java.awt.Dimension(50, 170));
        jPanel5.setPreferredSize(new java.awt.Dimension(50, 170));

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 200, Short.MAX_VALUE)
        );

        add(jPanel5, java.awt.BorderLayout.LINE_START);
    }// </editor-fold>//GEN-END:initComponents

    private void btntwostatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btntwostatusActionPerformed
    }//GEN-LAST:event_btntwostatusActionPerformed

    /**
     * btntwo is the second slot and passes index 1, so it matches devices whose button position is
     * "1".
     */
    private void btntwoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btntwoActionPerformed
        OnClickSendRequest(1);
    }//GEN-LAST:event_btntwoActionPerformed

    private void btnoneActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnoneActionPerformed
        OnClickSendRequest(0);
    }//GEN-LAST:event_btnoneActionPerformed

    private void btnthreeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnthreeActionPerformed
        OnClickSendRequest(2);
    }//GEN-LAST:event_btnthreeActionPerformed

    private void btnfourActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfourActionPerformed
        OnClickSendRequest(3);
    }//GEN-LAST:event_btnfourActionPerformed

    private void btnfiveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfiveActionPerformed
        OnClickSendRequest(4);
    }//GEN-LAST:event_btnfiveActionPerformed

    /**
     * Each click replaces everything on the desktop pane with a new MoreDevicePanel, and removeAll
     * discards one built on an earlier click.
     */
    private void btnmoreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnmoreActionPerformed
        StaticMember.interfaceActivity.getDesktopPane().removeAll();
        StaticMember.interfaceActivity.getDesktopPane().add(new MoreDevicePanel());
    }//GEN-LAST:event_btnmoreActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton btnfive;
    /**
     * Most components are public fields, so other classes can set slot labels and icons and show
     * the hidden slot panels. jLabel1 is package-private, and the five layout panels are private.
     */
    public javax.swing.JButton btnfivestatus;
    public javax.swing.JButton btnfour;
    public javax.swing.JButton btnfourstatus;
    public javax.swing.JButton btnmore;
    public javax.swing.JButton btnone;
    public javax.swing.JButton btnonestatus;
    public javax.swing.JButton btnself;
    public javax.swing.JButton btnthree;
    public javax.swing.JButton btnthreestatus;
    public javax.swing.JButton btntwo;
    public javax.swing.JButton btntwostatus;
    /**
     * jLabel1 is the "Start Server" heading, and classes in this package can change its text.
     */
    javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    public javax.swing.JLabel labelfive;
    public javax.swing.JLabel labelfour;
    public javax.swing.JLabel labelmore;
    public javax.swing.JLabel labelone;
    /**
     * labelselfname and labelselfnetworkname start with the text "jLabel2" from initComponents;
     * any other text has to be set through these fields.
     */
    public javax.swing.JLabel labelselfname;
    public javax.swing.JLabel labelselfnetworkname;
    public javax.swing.JLabel labelthree;
    public javax.swing.JLabel labeltwo;
    /**
     * panelfive, panelfour, panelmore, panelone, panelthree and paneltwo are the slot panels the
     * constructor hides. Showing one makes its button clickable.
     */
    public javax.swing.JPanel panelfive;
    public javax.swing.JPanel panelfour;
    public javax.swing.JPanel panelmore;
    public javax.swing.JPanel panelone;
    public javax.swing.JPanel panelself;
    public javax.swing.JPanel panelthree;
    public javax.swing.JPanel paneltwo;
    // End of variables declaration//GEN-END:variables
}
