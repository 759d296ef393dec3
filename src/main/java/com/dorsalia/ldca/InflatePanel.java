package com.dorsalia.ldca;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * The initial page: chooses whether this computer runs as a Device or as a Remote.
 */
public class InflatePanel extends javax.swing.JPanel {

    private javax.swing.JButton btnDevice;
    private javax.swing.JButton btnRemote;

    public InflatePanel() {
        initComponents();
        // StaticMember.interfaceActivity must already be set, since the panel takes the desktop
        // pane's size; the InterfaceActivity constructor assigns it before adding this panel.
        setSize(StaticMember.interfaceActivity.getDesktopPane().getSize());
    }

    private void initComponents() {

        btnDevice = new javax.swing.JButton();
        btnRemote = new javax.swing.JButton();

        setBackground(new java.awt.Color(68, 67, 67));

        btnDevice.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        btnDevice.setText("Device");
        btnDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeviceActionPerformed(evt);
            }
        });

        btnRemote.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        btnRemote.setText("Remote");
        btnRemote.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRemoteActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // 150 + 200 + 150 = 500, the frame's width. Both gaps may grow, so the buttons stay
        // centred; vertically the total is 150 + 60 + 40 + 60 + 150 = 460.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addContainerGap(150, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(btnDevice, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btnRemote, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addContainerGap(150, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap(150, Short.MAX_VALUE)
            .addComponent(btnDevice, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(40, 40, 40)
            .addComponent(btnRemote, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(150, Short.MAX_VALUE)
        );
    }

    private void btnDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        // The role constant becomes a string because appType is held as text.
        startRole(StaticMember.DEVICE_TYPE + "");
    }

    private void btnRemoteActionPerformed(java.awt.event.ActionEvent evt) {
        startRole(StaticMember.REMOTE_TYPE + "");
    }

    /**
     * Starts the chosen role: the device panel, the TCP server and the discovery on the LAN address.
     */
    private void startRole(String appType) {
        InterfaceActivity interfaceActivity = StaticMember.interfaceActivity;
        // The role is stored on the frame before anything below reads it.
        interfaceActivity.appType = appType;
        interfaceActivity.textviewname.setVisible(true);
        interfaceActivity.backToSelectionScreen.setVisible(true);
        // The user name is passed to discovery both as the device name and as the user.
        StaticMember.current_user_name = System.getProperty("user.name");
        StaticMember.allDeviceButton = new AllDeviceButton();
        new TcpServer();
        new SendData();
        // A discovery service left from an earlier role is stopped before a new one is made.
        if (StaticMember.discoveryService != null) {
            StaticMember.discoveryService.onDestroy();
        }
        InetAddress ip = DiscoveryService.getIpAddressDevice();
        String networkName = null;
        try {
            // If the lookup throws, the name stays null and discovery is still started with a null
            // network name.
            networkName = NetworkInterface.getByInetAddress(ip).getName();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        new DiscoveryService(ip.getHostAddress(), networkName, StaticMember.current_user_name,
                System.getProperty("os.name"), StaticMember.current_user_name, "YouTube Remote", appType);
        // This panel removes itself here; adding the device list fires the desktop pane's
        // container listener, which revalidates and repaints the pane.
        interfaceActivity.getDesktopPane().removeAll();
        interfaceActivity.getDesktopPane().add(StaticMember.allDeviceButton);
    }
}
