package com.dorsalia.ldca;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FirstActivity extends javax.swing.JPanel {

	String delimt = "!~~!";
	int count = 0;
	String ipAddress;
    public FirstActivity(String ip) {
    	ipAddress = ip;
        initComponents();

        this.setSize(600, 320);

        this.setVisible(true);

        if (StaticMember.one_time_read_command_called == false) {
            readCommand();
            StaticMember.one_time_read_command_called = true;
        }
        jLabel1.setText("Connected To " + StaticMember.remoteName);
		StaticMember.discoveryService.stopTimerTask();
		StaticMember.discoveryService.setServerOn(false);
        
    }

    public void readCommand() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    while (true) {
                        if (StaticMember.interfaceActivity == null) {
                            return;
                        }

                        ReceivedDataType received = StaticMember.interfaceActivity.receiveCommand(ipAddress);
                        try {
                            // Read data from socket starts
                            String men = received.getMendatoryField();
                            String cmdType = received.getCmdType();
                            if (cmdType != null && cmdType.equals("cmd00123")) {
                                if (men.equalsIgnoreCase("FileManager")) {
                                    StaticMember.interfaceActivity.sendCommand(ipAddress,"cmd00403", "Show Drives", getDrive(), null);
                                } else {
                                    StaticMember.interfaceActivity.sendCommand(ipAddress,"cmd00403", (new File(men)).getParent(),
                                            getAllFiles(men), null);
                                }
                            } else if (cmdType != null && cmdType.equals("cmd00124")) {
                                if (men.equalsIgnoreCase("FileManager")) {
                                    StaticMember.interfaceActivity.sendCommand(ipAddress,"cmd00403", "Show Drives", getDrive(), null);
                                } else if (men.trim().equals("null")) {
                                    StaticMember.interfaceActivity.sendCommand(ipAddress,"cmd00403", "Show Drive", getDrive(), null);
                                } else if (men.equalsIgnoreCase("Show Drive")) {
                                    StaticMember.interfaceActivity.sendCommand(ipAddress,"cmd00403", "Show Drive", getDrive(), null);
                                } else {
                                    StaticMember.interfaceActivity.sendCommand(ipAddress, "cmd00403",(new File(men)).getParent(),
                                            getAllFiles(men), null);
                                }
                            } else if (cmdType != null && cmdType.equals("cmd00125")) {
                                if (men != null && !men.equals("")) {
                                    try {
                                        Desktop.getDesktop().open(
                                                new File(men));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (Exception e) {

                            StaticMember.interfaceActivity.cleanUp();

                        }
                        if(!(StaticMember.ipSocketMethod.contains(ipAddress))){
                        	break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    private void receivingData(String fileName, long fileLength) {

        byte[] buffer = new byte[8192];
        count = 0;
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(new File("/" + fileName)));
            int buffersize = 8192 * 4;
            long n;
            if (buffersize > fileLength) {

                buffersize = (int) fileLength;

                buffer = new byte[buffersize];
            }
            int re = 0;

            re = StaticMember.interfaceActivity.receivedData(ipAddress, buffer);

            count = re;
            while (count < fileLength) {

                bos.write(buffer, 0, re);

                if ((n = fileLength - count) < buffersize) {

                    buffersize = (int) n;

                    buffer = new byte[buffersize];
                }

                re = StaticMember.interfaceActivity.receivedData(ipAddress, buffer);

                bos.flush();
                count += re;

            }

            bos.write(buffer, 0, re);
            bos.flush();
            bos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isRoot(String path) {
        if (path.endsWith("\\")) {
            return true;
        } else {
            return false;
        }

    }

    public String[] getDrive() {
        File[] paths;

        // returns the file system roots
        paths = File.listRoots();
        String[] drive = new String[paths.length + 2];
        drive[0] = "true" + delimt + new File(System.getProperty("user.home")).getName() + delimt
                + new File(System.getProperty("user.home")).getAbsolutePath()
                .substring(0, (new File(System.getProperty("user.home")).getAbsolutePath()).lastIndexOf(File.separator));
        drive[1] = "true" + delimt + ((new File(System.getProperty("user.home"), "Desktop")).getName()) + delimt
                + new File(System.getProperty("user.home"), "Desktop").getAbsolutePath()
                .substring(0, (new File(System.getProperty("user.home"), "Desktop").getAbsolutePath()).lastIndexOf(File.separator));

        // for each pathname in pathname array
        for (int i = 0; i < paths.length; i++) {
            drive[i + 2] = "true" + delimt + paths[i] + delimt + "ExampleCoS@!#Dana";
        }
        return drive;
    }

    public String[] getAllFiles(String path) {

        File[] listFile = (new File(path)).listFiles();
        List<String> stringListDirectory = new ArrayList<String>();
        List<String> stringListFile = new ArrayList<String>();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (!(listFile[i].isHidden())) {
                    String strAbs = listFile[i].getAbsolutePath();
                    if (listFile[i].isDirectory()) {
                        stringListDirectory.add("true" + delimt + listFile[i].getName() + delimt + strAbs
                                .substring(0, strAbs.lastIndexOf(File.separator)));
                    } else {
                        stringListFile.add("false" + delimt + listFile[i].getName() + delimt + strAbs
                                .substring(0, strAbs.lastIndexOf(File.separator)));
                    }
                }
            }
        }
        String[] listFileInfo = new String[stringListDirectory.size() + stringListFile.size()];
        for (int i = 0; i < stringListDirectory.size(); i++) {
            listFileInfo[i] = stringListDirectory.get(i);
        }
        for (int i = 0; i < stringListFile.size(); i++) {
            listFileInfo[i + stringListDirectory.size()] = stringListFile
                .get(i);
        }
        return listFileInfo;

    }

    private JLabel jLabel1;
    private JPanel jPanel1;

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();

        setMaximumSize(new Dimension(600, 320));
        setMinimumSize(new Dimension(600, 320));
        setPreferredSize(new Dimension(600, 320));

        jPanel1.setBackground(new Color(68, 67, 67));
        jPanel1.setMaximumSize(new Dimension(560, 290));
        jPanel1.setMinimumSize(new Dimension(560, 290));
        jPanel1.setPreferredSize(new Dimension(560, 290));
        jPanel1.setLayout(new BorderLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 30));
        jLabel1.setForeground(new Color(204, 204, 0));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Connected To Remote");
        jPanel1.add(jLabel1, BorderLayout.CENTER);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1,
                        GroupLayout.DEFAULT_SIZE, 600,
                        Short.MAX_VALUE));
        layout.setVerticalGroup(layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1,
                        GroupLayout.DEFAULT_SIZE, 320,
                        Short.MAX_VALUE));
    }
}
