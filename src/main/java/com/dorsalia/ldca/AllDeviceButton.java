/*
 * Builds a Swing panel that shows this machine in the centre and up to five discovered devices
 * plus a More entry in fixed slots, and turns clicks on those slots into connection requests sent
 * over UDP. Each device button passes its slot number to OnClickSendRequest, which finds the
 * device list entry whose button position text equals that number and acts on its status string:
 * "Disconnected", "Wait Response" or "Connected". An entry is set to "Wait Response" before its
 * request is sent, and later clicks check that status. Status buttons cancel a pending request
 * through showAlertForRemoveWaiting. Dialogs run on the calling thread and network sends run on
 * new threads.
 */
package com.dorsalia.ldca;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Contains self device panel and other disconnected device panel
 */
public class AllDeviceButton extends javax.swing.JPanel {

    /**
     * Buttons for the discovered devices
     */
    public javax.swing.JButton btnone;
    public javax.swing.JButton btntwo;
    public javax.swing.JButton btnthree;
    public javax.swing.JButton btnfour;
    public javax.swing.JButton btnfive;
    /**
     * Unlike the five device buttons, this one opens MoreDevicePanel and has no slot number or
     * status button.
     */
    public javax.swing.JButton btnmore;
    /**
     * initComponents fills this label with spaces only, so any real name shown here must be set by
     * other code.
     */
    public javax.swing.JLabel labelselfname;
    public javax.swing.JLabel labelselfnetworkname;
    /**
     * No listener is attached to btnself in initComponents, so clicking the local device does
     * nothing in this class.
     */
    public javax.swing.JButton btnself;

    /**
     * button to show connecition status of connected and disconnected device
     */
    public javax.swing.JButton btnonestatus;
    /**
     * Each status button belongs to the slot of the same name, and its handler only reacts while
     * the device at that slot is in "Wait Response".
     */
    public javax.swing.JButton btntwostatus;
    public javax.swing.JButton btnthreestatus;
    public javax.swing.JButton btnfourstatus;
    public javax.swing.JButton btnfivestatus;
    /**
     * label to reflect device name
     */
    public javax.swing.JLabel labelone;
    /**
     * The labels start with placeholder text such as "Device 2"; they are public, so code outside
     * this class can set the real names.
     */
    public javax.swing.JLabel labeltwo;
    public javax.swing.JLabel labelthree;
    public javax.swing.JLabel labelfour;
    public javax.swing.JLabel labelfive;
    public javax.swing.JLabel labelmore;
    /**
     * panel added to add button to add devices
     */
    public javax.swing.JPanel panelone;
    /**
     * Each slot panel groups a device button, its status button and its label, so showing or
     * hiding the panel shows or hides the whole slot.
     */
    public javax.swing.JPanel paneltwo;
    public javax.swing.JPanel panelthree;
    public javax.swing.JPanel panelfour;
    public javax.swing.JPanel panelfive;
    public javax.swing.JPanel panelmore;
    /**
     * panelself holds the local device's button and two labels, and the constructor does not hide
     * it as it does the slot panels.
     */
    public javax.swing.JPanel panelself;

    /**
     * Creates new form AllDeviceButton
     */
    public AllDeviceButton() {
        // initComponents must run first: every field used on the following lines is null until it
        // creates them.
        initComponents();
        // All six slot panels start hidden, so no slot shows before a device is assigned to it;
        // panelself stays visible.
        panelone.setVisible(false);
        paneltwo.setVisible(false);
        panelthree.setVisible(false);
        panelfour.setVisible(false);
        panelmore.setVisible(false);
        panelfive.setVisible(false);
        // Sets the current size to 600 by 512, taller than the 320-pixel minimum, preferred and
        // maximum heights set in initComponents; those stay as they are and a parent layout may
        // use them instead.
        this.setSize(600, 512);
    }

    /**
     * is any device is waiting for connection response, to make sure to send
     * only one connect request at a time.
     */
    private boolean isAnyDeviceWaiting() {
        // Scans the list held in the static DiscoveryService.deviceInfoMethod and returns at the
        // first entry whose status equals "Wait Response". An empty list gives false. The match is
        // exact and case sensitive.
        for (int i = 0; i < DiscoveryService.deviceInfoMethod.getList().size(); i++) {
            if (DiscoveryService.deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                return true;
            }
        }
        return false;
    }

    /**
     * is any device is connected, to make sure to send only one connect request
     * at a time.
     */
    private boolean isAnyDeviceConnected() {
        // Same scan as isAnyDeviceWaiting, but for "Connected". OnClickSendRequest uses it to show
        // the connected device's screen instead of sending another request.
        for (int i = 0; i < DiscoveryService.deviceInfoMethod.getList().size(); i++) {
            if (DiscoveryService.deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Connected")) {
                return true;
            }
        }
        return false;
    }

    /**
     * is the device shown at this slot waiting for a connection response.
     */
    private boolean isWaitingAt(DeviceInfoMethod deviceInfoList, int position) {
        // Both tests must hold for the same entry. The button position is stored as text, so the
        // int is turned into a string and compared with equals; for example, position 3 is
        // compared as "3". This helper reads the list passed to it, not a static one.
        for (int i = 0; i < deviceInfoList.getList().size(); i++) {
            if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "")
                    && deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                return true;
            }
        }
        return false;
    }

    /**
     * to be called when click on any device, when tries to send connect request
     * to other device.
     *
     * @param position position of device btntext
     */
    private void OnClickSendRequest(int position) {

        /**
         * if any device is waiting for a response, ignore the click.
         */
        DeviceInfoMethod deviceInfoList = StaticMember.discoveryService.getDeviceInfoList();

        // Only one request may be pending at a time: while any entry waits, the click is dropped,
        // unless appType equals MULTIPLE_DEVICE_ALLOWED. appType is a string, so the constant is
        // turned into text before the comparison. This guard reads
        // DiscoveryService.deviceInfoMethod, while the rest of the method reads the list from
        // StaticMember.discoveryService.
        if (isAnyDeviceWaiting() && !StaticMember.interfaceActivity.appType.equals(StaticMember.MULTIPLE_DEVICE_ALLOWED + "")) {
            return;
        } else //if the clicked device is already connected, open its screen
        if (isAnyDeviceConnected() && !StaticMember.interfaceActivity.appType.equals(StaticMember.MULTIPLE_DEVICE_ALLOWED + "")) {
            // When one device may connect and one is connected, a click on that device's own slot
            // clears the desktop pane and shows a new FirstActivity for
            // StaticMember.ipAddressDevice. A click on another slot finds no match here and falls
            // through to the request loop.
            for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().size(); i++) {
                if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "")
                        && deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected")) {
                    // removeAll comes before add, so the new screen replaces whatever the desktop
                    // pane held instead of being stacked on it.
                    StaticMember.interfaceActivity.getDesktopPane().removeAll();
                    StaticMember.interfaceActivity.getDesktopPane().add(new FirstActivity(StaticMember.ipAddressDevice));
                    return;
                }

            }
        }
        // Looks at every entry and handles only those at the clicked slot whose status is
        // "Disconnected". An entry that is already waiting or connected is left alone, so a second
        // click on a waiting slot sends nothing.
        for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().size(); i++) {
            /**
             * Send a connect request to the disconnected device at this
             * position, asking first if app or protocol versions differ.
             */
            if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "")
                    && deviceInfoList.getList().get(i).getApplicationStatus().equals("Disconnected")) {

                if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected")) {
                    // Both peer versions are stored as strings and parsed here with
                    // Float.parseFloat. It throws NumberFormatException on non-numeric text and
                    // NullPointerException on null, before any dialog opens or any status changes.
                    // Code 0 sends at once; codes 1 to 8 ask the user first.
                    int temp = compareProtocolAndAppVersion(StaticMember.discoveryService.protocol_version,
                            Float.parseFloat(deviceInfoList.getList().get(i).getProtocol_version()),
                            StaticMember.discoveryService.app_version, Float.parseFloat(deviceInfoList.getList().get(i).getApp_version()));
                    switch (temp) {
                        case 0:
                            if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                                /**
                                 * Start new thread to connect network
                                 */
                                deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                // The status is set on this thread before the sender starts, so a
                                // click handled while the send is still running already sees "Wait
                                // Response". The entry, port and address go into final locals
                                // because the anonymous Runnable can only capture final or
                                // effectively final variables.
                                final DeviceInfo device = deviceInfoList.getList().get(i);
                                final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                final String ipAddress = deviceInfoList.getList().get(i).getIpAddress();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The message is the tag connectalertview, then this
                                        // machine's address from StaticMember.ipAddress, each
                                        // followed by the ^***^ separator.
                                        String msg = "connectalertview^***^" + StaticMember.ipAddress + "^***^";
                                        try {
                                            int port = Integer.parseInt(udpPort);
                                            // The send runs on this worker thread rather than the
                                            // Swing event thread that handled the click.
                                            StaticMember.interfaceActivity.sendUdpMessage(msg, ipAddress, port);
                                        } catch (NumberFormatException e) {
                                            // With no UDP port, or one that is not a number,
                                            // nothing is sent, so the device does not wait for an
                                            // answer.
                                            device.setApplicationStatus("Disconnected");
                                        }
                                    }
                                }).start();
                                // Returning here ends the method after the first entry handled in
                                // this branch, so a code-0 click sends at most one request.
                                return;
                            }
                            break;

                        // Codes 2, 6, 7 and 8 mean the peer has the higher protocol version, or
                        // the same protocol and a higher app version. For example, self protocol
                        // 1.0 and app 2.0 against peer 1.0 and 2.1 gives code 2.
                        case 2:
                        case 6:
                        case 7:
                        case 8:
                            JOptionPane optionPane = new JOptionPane(
                                    "App or Protocol version mismatch may be you have not able to use some feature, Do you want to continue ?",
                                    JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                            // createDialog returns a modal dialog, and setVisible(true) blocks
                            // this thread until the user closes it, so getValue below reads the
                            // final choice.
                            JDialog dialog = optionPane.createDialog(null, "New Topic");
                            dialog.setVisible(true);
                            // The null check skips the switch when the dialog closed without a
                            // value. OK arrives as YES_OPTION, since both are 0. Cancel goes to
                            // default, and the entry stays "Disconnected".
                            if (null != optionPane.getValue()) {
                                switch (((Integer) optionPane
                                        .getValue()).intValue()) {
                                    case JOptionPane.YES_OPTION:
                                        // The status is read again after the modal dialog, so an
                                        // entry that has moved to "Wait Response" in the meantime
                                        // is not sent a second request.
                                        if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                                            /**
                                             * Start new thread to connect
                                             * network
                                             */
                                            deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                            final DeviceInfo device = deviceInfoList.getList().get(i);
                                            final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                            final String ipAddress = deviceInfoList.getList().get(i).getIpAddress();
                                            // Same worker as on the code-0 path: it sends the
                                            // connect message, or sets the entry back to
                                            // "Disconnected" when the port is not a number.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String msg = "connectalertview^***^" + StaticMember.ipAddress + "^***^";
                                                    try {
                                                        int port = Integer.parseInt(udpPort);
                                                        StaticMember.interfaceActivity.sendUdpMessage(msg, ipAddress, port);
                                                    } catch (NumberFormatException e) {
                                                        device.setApplicationStatus("Disconnected");
                                                    }
                                                }
                                            }).start();
                                        }
                                        // Unlike case 0 this path breaks instead of returning, so
                                        // the loop goes on and can handle a further disconnected
                                        // entry at the same slot.
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;

                        // Codes 1, 3, 4 and 5 mean this side has the higher protocol version, or
                        // the same protocol and a higher app version. For example, self 2.0 and
                        // 1.0 against peer 1.5 and 1.0 gives code 3.
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                            // optionPane and dialog were declared in the case 2 group, and all
                            // cases of a switch share one block scope, so here they are assigned
                            // again rather than declared.
                            optionPane = new JOptionPane(
                                    "App or Protocol version mismatch may be you have not able to use some feature, Do you want to continue ?",
                                    JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                            dialog = optionPane.createDialog(null, "New Topic");
                            dialog.setVisible(true);
                            // The same modal prompt and result handling as the other mismatch
                            // group, so both groups end in the same request path.
                            if (null != optionPane.getValue()) {
                                switch (((Integer) optionPane
                                        .getValue()).intValue()) {
                                    case JOptionPane.YES_OPTION:
                                        // The same status check as in the other dialog branch,
                                        // done before the entry is marked and the sender thread
                                        // starts.
                                        if (!deviceInfoList.getList().get(i).getApplicationStatus().equals("Wait Response")) {
                                            /**
                                             * Start new thread to connect
                                             * network
                                             */
                                            deviceInfoList.getList().get(i).setApplicationStatus("Wait Response");
                                            final DeviceInfo device = deviceInfoList.getList().get(i);
                                            final String udpPort = deviceInfoList.getList().get(i).getUdpPort();
                                            final String ipAddress = deviceInfoList.getList().get(i).getIpAddress();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String msg = "connectalertview^***^" + StaticMember.ipAddress + "^***^";
                                                    try {
                                                        int port = Integer.parseInt(udpPort);
                                                        StaticMember.interfaceActivity.sendUdpMessage(msg, ipAddress, port);
                                                    } catch (NumberFormatException e) {
                                                        // A missing or non-numeric port undoes the "Wait
                                                        // Response" set above, so the slot can be clicked
                                                        // again.
                                                        device.setApplicationStatus("Disconnected");
                                                    }
                                                }
                                            }).start();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;

                        default:
                            // Returns when the entry at the clicked slot is "Connected"; otherwise
                            // the loop moves on to the next entry.
                            if (deviceInfoList.getList().get(i).getBtnPosition().equals(position + "")
                                    && deviceInfoList.getList().get(i).getApplicationStatus().equals("Connected")) {
                                return;
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Packs both comparisons into one code from 0 to 8: the protocol result picks a base (0 when
     * equal, 3 when self is higher, 6 when lower) and the app result adds 0, 1 or 2 the same way.
     * For example, protocols 1.0 and 1.0 with apps 2.0 and 2.5 give 0 + 2 = 2, and protocols 3.0
     * and 2.0 with apps 1.0 and 0.9 give 3 + 1 = 4.
     */
    private int compareProtocolAndAppVersion(float selfprotocolversion, float otherprotocolversion, float selfappversion, float otherappversion) {
        // The code starts at 0 and changes only inside a branch that matches. NaN on either side
        // fails ==, > and <, so it returns 0, the same as fully equal versions.
        int temp = 0;
        // Compares the parsed floats exactly, so texts such as "1.1" and "1.10", which parse to
        // the same float, count as equal.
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
     * asks whether to stop waiting for the device at this position; on OK a
     * cancel request is sent and the device is marked disconnected.
     *
     * @param position of button to stop waiting for
     */
    public void showAlertForRemoveWaiting(final int position) {
        // From the status buttons this runs on the Swing event thread, and the modal dialog blocks
        // there until it is closed; only the network work moves to a new thread.
        JOptionPane optionPane = new JOptionPane(
                "Press OK to remove Waiting and Cancel for still wait ?",
                JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        JDialog dialog = optionPane.createDialog(null, "New Topic");
        dialog.setVisible(true);
        // A dialog closed without a value, or Cancel, which reaches default, changes nothing, and
        // the request keeps waiting.
        if (null != optionPane.getValue()) {
            switch (((Integer) optionPane.getValue()).intValue()) {
                case JOptionPane.YES_OPTION:
                    // The Runnable captures position, which is why the parameter is declared
                    // final.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Stops at the first entry whose position text matches, for example
                            // "2" for slot 2, because of the break below. Its status is not
                            // checked here, so whatever state that entry is in becomes
                            // "Disconnected".
                            for (int i = 0; i < StaticMember.discoveryService.getDeviceInfoList().getList().size(); i++) {
                                if (StaticMember.discoveryService.getDeviceInfoList().getList().get(i).getBtnPosition().equals(position + "")) {
                                    /**
                                     * Send cancel request and update status
                                     */
                                    String msg = "cancelrequest^***^" + StaticMember.ipAddress + "^***^";
                                    // The address is read before the status change, from the same
                                    // entry the cancel message is sent to.
                                    String ipaddress = StaticMember.discoveryService.getDeviceInfoList().getList().get(i).getIpAddress();
                                    // The status is reset first, so the entry can be clicked again
                                    // from the device button even when Integer.parseInt throws on a
                                    // null or non-numeric port and nothing is sent.
                                    StaticMember.discoveryService.getDeviceInfoList().getList().get(i).setApplicationStatus("Disconnected");
                                    // If parsing throws here, the exception ends this worker
                                    // thread and no cancel message goes out, but the status has
                                    // already been reset.
                                    int port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(i).getUdpPort());
                                    // The cancel message has the same layout as the connect
                                    // request, with the tag cancelrequest followed by this
                                    // machine's address.
                                    StaticMember.interfaceActivity.sendUdpMessage(msg, ipaddress, port);
                                    break;
                                }
                            }
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created in this first block before any is configured, so the later
        // statements can refer to any of them.
        jPanel3 = new javax.swing.JPanel();
        panelself = new javax.swing.JPanel();
        btnself = new javax.swing.JButton();
        labelselfnetworkname = new javax.swing.JLabel();
        labelselfname = new javax.swing.JLabel();
        panelone = new javax.swing.JPanel();
        btnone = new javax.swing.JButton();
        labelone = new javax.swing.JLabel();
        btnonestatus = new javax.swing.JButton();
        paneltwo = new javax.swing.JPanel();
        btntwo = new javax.swing.JButton();
        btntwostatus = new javax.swing.JButton();
        labeltwo = new javax.swing.JLabel();
        panelthree = new javax.swing.JPanel();
        btnthree = new javax.swing.JButton();
        btnthreestatus = new javax.swing.JButton();
        labelthree = new javax.swing.JLabel();
        panelfour = new javax.swing.JPanel();
        btnfour = new javax.swing.JButton();
        btnfourstatus = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        labelfour = new javax.swing.JLabel();
        panelfive = new javax.swing.JPanel();
        btnfive = new javax.swing.JButton();
        btnfivestatus = new javax.swing.JButton();
        labelfive = new javax.swing.JLabel();
        panelmore = new javax.swing.JPanel();
        btnmore = new javax.swing.JButton();
        labelmore = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();



        // Minimum, preferred and maximum are all fixed at 600 by 320, so layout managers that
        // respect them keep this panel at that size; colours are RGB triples.
        setBackground(new java.awt.Color(68, 67, 67));
        setMaximumSize(new java.awt.Dimension(600, 320));
        setMinimumSize(new java.awt.Dimension(600, 320));
        setPreferredSize(new java.awt.Dimension(600, 320));

        jPanel3.setBackground(new java.awt.Color(30, 31, 38));
        jPanel3.setMaximumSize(new java.awt.Dimension(600, 320));
        jPanel3.setMinimumSize(new java.awt.Dimension(600, 320));
        jPanel3.setPreferredSize(new java.awt.Dimension(600, 320));
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints; a width or height of -1 uses the child's preferred size.
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // panelself can grow without limit but asks for at least 282 by 200.
        panelself.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
        panelself.setMinimumSize(new java.awt.Dimension(282, 200));
        panelself.setOpaque(false);
        panelself.setPreferredSize(new java.awt.Dimension(292, 247));

        btnself.setBackground(new java.awt.Color(30, 31, 38));
        btnself.setBorder(null);
        btnself.setBorderPainted(false);
        btnself.setMaximumSize(new java.awt.Dimension(100, 100));
        btnself.setMinimumSize(new java.awt.Dimension(100, 100));

        labelselfnetworkname.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelselfnetworkname.setText("Example Labs");

        // A 30-point Tahoma font in the same yellow as the header bar; the run of spaces stays
        // until other code sets a name.
        labelselfname.setFont(new java.awt.Font("Tahoma", 0, 30));
        labelselfname.setForeground(new java.awt.Color(204, 204, 0));
        labelselfname.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelselfname.setText("                     ");

        javax.swing.GroupLayout panelselfLayout = new javax.swing.GroupLayout(panelself);
        panelself.setLayout(panelselfLayout);
        // Horizontally, after a 107-pixel gap and a further 40, the 100-pixel button and 231-pixel
        // name label share a row. The network label, 371 wide, is aligned with that row, and the
        // trailing gap of at least 118 takes any spare width.
        panelselfLayout.setHorizontalGroup(
            panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelselfLayout.createSequentialGroup()
                .addGap(107, 107, 107)
                .addGroup(panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelselfLayout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(btnself, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelselfname, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(labelselfnetworkname, javax.swing.GroupLayout.PREFERRED_SIZE, 371, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(118, Short.MAX_VALUE))
        );
        // Vertically, the button (at least 100 tall) and the name label share the top row,
        // followed by an 18-pixel gap, the network label and a stretchable gap of at least 68.
        panelselfLayout.setVerticalGroup(
            panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelselfLayout.createSequentialGroup()
                .addGroup(panelselfLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(labelselfname, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnself, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(labelselfnetworkname)
                .addContainerGap(68, Short.MAX_VALUE))
        );

        // A fixed box 600 wide and 140 tall at y 140, spanning the full width.
        jPanel3.add(panelself, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, 600, 140));

        panelone.setOpaque(false);

        btnone.setBackground(java.awt.Color.white);
        btnone.setForeground(new java.awt.Color(255, 255, 255));
        // Only btnone gets an icon here. The image must be on the classpath at this path, since
        // getResource returns null when it is absent.
        btnone.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dorsalia/ldca/image/candy17.png"))); // NOI18N
        btnone.setBorder(null);
        btnone.setBorderPainted(false);
        btnone.setOpaque(false);
        btnone.setPreferredSize(new java.awt.Dimension(49, 49));
        // Mouse handlers are attached alongside the action listener; the action listener is the
        // one that starts the request.
        btnone.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnoneMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                btnoneMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                btnoneMouseReleased(evt);
            }
        });
        btnone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnoneActionPerformed(evt);
            }
        });

        labelone.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelone.setText("First Device");

        // Red background for slot one's status button; the other status buttons keep the default
        // look.
        btnonestatus.setBackground(new java.awt.Color(255, 0, 0));
        btnonestatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnonestatusActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout paneloneLayout = new javax.swing.GroupLayout(panelone);
        panelone.setLayout(paneloneLayout);
        // Two rows share the horizontal group: the status button and label side by side, and below
        // them the 49-pixel device button indented 21 pixels.
        paneloneLayout.setHorizontalGroup(
            paneloneLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneloneLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(btnonestatus, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelone, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(22, 22, 22))
            .addGroup(paneloneLayout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(btnone, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        paneloneLayout.setVerticalGroup(
            paneloneLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneloneLayout.createSequentialGroup()
                .addGap(9, 9, 9)
                .addComponent(btnone, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paneloneLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelone, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnonestatus, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
        );

        // Slot one is 100 wide at x 226 and y 0, on the same band as the header bar added later at
        // 0, 0. Swing paints children added earlier above those added later, so this slot shows
        // over the bar.
        jPanel3.add(panelone, new org.netbeans.lib.awtextra.AbsoluteConstraints(226, 0, 100, -1));

        paneltwo.setOpaque(false);

        btntwo.setBackground(new java.awt.Color(255, 255, 255));
        btntwo.setForeground(new java.awt.Color(255, 255, 255));
        btntwo.setBorder(null);
        btntwo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btntwoActionPerformed(evt);
            }
        });

        btntwostatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btntwostatusActionPerformed(evt);
            }
        });

        labeltwo.setText("Device 2");

        javax.swing.GroupLayout paneltwoLayout = new javax.swing.GroupLayout(paneltwo);
        paneltwo.setLayout(paneltwoLayout);
        paneltwoLayout.setHorizontalGroup(
            paneltwoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneltwoLayout.createSequentialGroup()
                .addComponent(btntwostatus, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labeltwo, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 10, Short.MAX_VALUE))
            .addGroup(paneltwoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btntwo, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        paneltwoLayout.setVerticalGroup(
            paneltwoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paneltwoLayout.createSequentialGroup()
                .addComponent(btntwo, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paneltwoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(btntwostatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(labeltwo, javax.swing.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)))
        );

        // Slots two and three sit at y 111, on the left at x 10 and on the right at x 417, at
        // their preferred sizes.
        jPanel3.add(paneltwo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 111, -1, -1));

        panelthree.setOpaque(false);

        btnthree.setBackground(new java.awt.Color(255, 255, 255));
        btnthree.setForeground(new java.awt.Color(255, 255, 255));
        btnthree.setBorder(null);
        btnthree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnthreeActionPerformed(evt);
            }
        });

        // btnthreestatus is pinned to 20 by 20 here; the other status buttons get their 20-pixel
        // width from their group layouts.
        btnthreestatus.setMaximumSize(new java.awt.Dimension(20, 20));
        btnthreestatus.setMinimumSize(new java.awt.Dimension(20, 20));
        btnthreestatus.setPreferredSize(new java.awt.Dimension(20, 20));
        btnthreestatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnthreestatusActionPerformed(evt);
            }
        });

        labelthree.setText("Device 3");

        javax.swing.GroupLayout panelthreeLayout = new javax.swing.GroupLayout(panelthree);
        panelthree.setLayout(panelthreeLayout);
        // The leading container gap pushes the status button and label to the right edge of slot
        // three, and the device button sits 24 pixels in.
        panelthreeLayout.setHorizontalGroup(
            panelthreeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelthreeLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnthreestatus, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelthree, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(panelthreeLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(btnthree, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        panelthreeLayout.setVerticalGroup(
            panelthreeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelthreeLayout.createSequentialGroup()
                .addComponent(btnthree, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelthreeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(btnthreestatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(labelthree, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        jPanel3.add(panelthree, new org.netbeans.lib.awtextra.AbsoluteConstraints(417, 111, -1, -1));

        panelfour.setOpaque(false);

        btnfour.setBackground(new java.awt.Color(255, 255, 255));
        btnfour.setForeground(new java.awt.Color(255, 255, 255));
        btnfour.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfourActionPerformed(evt);
            }
        });

        btnfourstatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfourstatusActionPerformed(evt);
            }
        });

        labelfour.setText("Device 4");

        javax.swing.GroupLayout panelfourLayout = new javax.swing.GroupLayout(panelfour);
        panelfour.setLayout(panelfourLayout);
        panelfourLayout.setHorizontalGroup(
            panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfourLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnfourstatus, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelfour, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(panelfourLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(btnfour, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // jLabel5 has no text. It only fills space to the right of labelfour and in a row near the
        // bottom of slot four.
        panelfourLayout.setVerticalGroup(
            panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfourLayout.createSequentialGroup()
                .addContainerGap(64, Short.MAX_VALUE)
                .addComponent(jLabel5)
                .addContainerGap())
            .addGroup(panelfourLayout.createSequentialGroup()
                .addComponent(btnfour, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelfourLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnfourstatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(labelfour, javax.swing.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)))
        );

        // Slot four is fixed at 75 pixels tall at y 317. Like slot five at y 410 and the More slot
        // at 317, it lies past y 320, within the 512-pixel height the constructor sets.
        jPanel3.add(panelfour, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 317, -1, 75));

        panelfive.setOpaque(false);

        btnfive.setBackground(new java.awt.Color(255, 255, 255));
        btnfive.setForeground(new java.awt.Color(255, 255, 255));
        btnfive.setBorder(null);
        btnfive.setMaximumSize(new java.awt.Dimension(50, 50));
        btnfive.setMinimumSize(new java.awt.Dimension(50, 50));
        btnfive.setPreferredSize(new java.awt.Dimension(50, 50));
        btnfive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfiveActionPerformed(evt);
            }
        });

        btnfivestatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfivestatusActionPerformed(evt);
            }
        });

        labelfive.setText("Device 5");

        javax.swing.GroupLayout panelfiveLayout = new javax.swing.GroupLayout(panelfive);
        panelfive.setLayout(panelfiveLayout);
        // The status and label row is trailing-aligned, with a flexible gap of at least 6 between
        // them, so extra width goes between the status button and the label.
        panelfiveLayout.setHorizontalGroup(
            panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelfiveLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnfivestatus, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                .addComponent(labelfive, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(panelfiveLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(btnfive, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        panelfiveLayout.setVerticalGroup(
            panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelfiveLayout.createSequentialGroup()
                .addComponent(btnfive, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelfiveLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(btnfivestatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(labelfive, javax.swing.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)))
        );

        jPanel3.add(panelfive, new org.netbeans.lib.awtextra.AbsoluteConstraints(203, 410, -1, -1));

        panelmore.setOpaque(false);

        // No icon or text is set on btnmore here; the More label below it carries the caption.
        btnmore.setMaximumSize(new java.awt.Dimension(50, 50));
        btnmore.setMinimumSize(new java.awt.Dimension(50, 50));
        btnmore.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnmoreActionPerformed(evt);
            }
        });

        labelmore.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelmore.setText("More");

        javax.swing.GroupLayout panelmoreLayout = new javax.swing.GroupLayout(panelmore);
        panelmore.setLayout(panelmoreLayout);
        panelmoreLayout.setHorizontalGroup(
            panelmoreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelmoreLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(btnmore, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
            .addGroup(panelmoreLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelmore, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        panelmoreLayout.setVerticalGroup(
            panelmoreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelmoreLayout.createSequentialGroup()
                .addComponent(btnmore, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelmore))
        );

        jPanel3.add(panelmore, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 317, -1, -1));

        // A 440 by 30 image strip near the bottom at y 460; like btnone's icon, it needs the
        // resource to be present.
        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dorsalia/ldca/image/candy1.png"))); // NOI18N
        jPanel3.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 460, 440, 30));

        jPanel1.setBackground(new java.awt.Color(204, 204, 0));
        jPanel1.setMaximumSize(new java.awt.Dimension(600, 70));
        jPanel1.setMinimumSize(new java.awt.Dimension(600, 70));
        jPanel1.setPreferredSize(new java.awt.Dimension(600, 70));
        // With a null layout, the header labels appear only where their setBounds calls put them
        // after each add.
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Waiting For Connection");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel1);
        // The title fills the top 57 pixels, and the subtitle at y 50 overlaps the title's last 7.
        jLabel1.setBounds(0, 0, 600, 57);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Discover & Connect from your Mobile Device");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(0, 50, 600, 13);

        // The header bar takes the top 70 pixels of jPanel3 at full width.
        jPanel3.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 600, 70));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // jPanel3 sits in a parallel group with no upper bound, so it stretches to fill this
        // panel; the 560-pixel gap beside it can shrink to 0 and sets no minimum.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 560, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Same vertical arrangement, with a 290-pixel gap that can shrink to 0 beside jPanel3.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 290, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each device button passes a slot number one below its name; for example, btnthree passes 2,
     * which OnClickSendRequest matches against an entry's position "2".
     */
    private void btnthreeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnthreeActionPerformed
        OnClickSendRequest(2);
    }//GEN-LAST:event_btnthreeActionPerformed

    private void btnfourActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfourActionPerformed
        OnClickSendRequest(3);
    }//GEN-LAST:event_btnfourActionPerformed

    private void btnfourstatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfourstatusActionPerformed
        // Each status button looks at the device shown in its slot.
        if (isWaitingAt(DiscoveryService.deviceInfoMethod, 3)) {
            // Only an entry in "Wait Response" at slot 3 opens the dialog; a click in any other
            // state does nothing.
            showAlertForRemoveWaiting(3);
        }
    }//GEN-LAST:event_btnfourstatusActionPerformed

    private void btnfiveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfiveActionPerformed
        // btnfive passes slot 4, the highest position the five buttons use.
        OnClickSendRequest(4);
    }//GEN-LAST:event_btnfiveActionPerformed

    private void btnoneActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnoneActionPerformed
        // btnone passes slot 0.
        OnClickSendRequest(0);
    }//GEN-LAST:event_btnoneActionPerformed

    private void btntwoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btntwoActionPerformed
        // btntwo passes slot 1.
        OnClickSendRequest(1);
    }//GEN-LAST:event_btntwoActionPerformed

    private void btnonestatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnonestatusActionPerformed
        // Same as the other status buttons, for slot 0.
        if (isWaitingAt(DiscoveryService.deviceInfoMethod, 0)) {
            // When nothing waits at slot 0, the click is ignored.
            showAlertForRemoveWaiting(0);
        }
    }//GEN-LAST:event_btnonestatusActionPerformed

    private void btnmoreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnmoreActionPerformed
        // Clears the desktop pane before adding MoreDevicePanel, so the new panel replaces
        // whatever the pane held.
        StaticMember.interfaceActivity.getDesktopPane().removeAll();
        StaticMember.interfaceActivity.getDesktopPane().add(new MoreDevicePanel());
    }//GEN-LAST:event_btnmoreActionPerformed

    private void btnoneMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnoneMouseClicked

    }//GEN-LAST:event_btnoneMouseClicked

    private void btnoneMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnoneMousePressed

    }//GEN-LAST:event_btnoneMousePressed

    private void btnoneMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnoneMouseReleased

    }//GEN-LAST:event_btnoneMouseReleased

    private void btntwostatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btntwostatusActionPerformed
        // Slot 1, matching btntwo.
        if (isWaitingAt(DiscoveryService.deviceInfoMethod, 1)) {
            // The dialog opens only while slot 1's entry is waiting for a response.
            showAlertForRemoveWaiting(1);
        }
    }//GEN-LAST:event_btntwostatusActionPerformed

    private void btnthreestatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnthreestatusActionPerformed
        // Slot 2, matching btnthree.
        if (isWaitingAt(DiscoveryService.deviceInfoMethod, 2)) {
            // The dialog opens only while slot 2's entry is waiting for a response.
            showAlertForRemoveWaiting(2);
        }
    }//GEN-LAST:event_btnthreestatusActionPerformed

    private void btnfivestatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfivestatusActionPerformed
        // Slot 4, matching btnfive.
        if (isWaitingAt(DiscoveryService.deviceInfoMethod, 4)) {
            // The dialog opens only while slot 4's entry is waiting for a response.
            showAlertForRemoveWaiting(4);
        }
    }//GEN-LAST:event_btnfivestatusActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    /**
     * Image strip at the bottom of jPanel3.
     */
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    /**
     * Text-free spacer label inside slot four.
     */
    private javax.swing.JLabel jLabel5;
    /**
     * Header bar holding the title and subtitle labels.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * Absolute-layout container for the header, panelself and every slot; it is the only child
     * that initComponents adds to this panel.
     */
    private javax.swing.JPanel jPanel3;
    // End of variables declaration//GEN-END:variables
}
