/*
 * Runs two TCP listeners, one for commands and one for data, each on its own thread started from
 * the constructor. Each accepted connection is matched by its remote address to an existing
 * IpSocket entry in StaticMember.ipSocketMethod. Its buffered streams are stored in that entry for
 * other code, such as SendData, to use. Accepting on the data port also replaces the desktop
 * pane's content with a FirstActivity view, and both loops run while the shared isTcpServerOn flag
 * is true.
 */
package com.dorsalia.ldca;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TcpServer {

    private ServerSocket cmdServerSocket = null;
    private ServerSocket dataServerSocket = null;
    /**
     * Static, so it holds only the most recently accepted command socket across all instances.
     */
    public static Socket cmdSocket = null;
    public static Socket dataSocket = null;
    private boolean alwaysAccept;
    private List<String> connectedIpAddress = new ArrayList<String>();
    /**
     * Read by both listener threads; each loop checks it only after accept returns, so clearing it
     * stops a listener after its next connection.
     */
    public boolean isTcpServerOn;
    public static boolean flag_for_acceptance = false;
    public static boolean isAccept;
    public static String remoteIpAddress;
    public static boolean isServiceAlreadyRunning;
    private String ipAddress;
    private int cmdPort;
    private int dataPort;

    public TcpServer() {
        // Set before the listeners start; nothing in this class clears it.
        isServiceAlreadyRunning = true;
        StaticMember.tcpServer = this;
        startServerCmd();
        startServerData();
    }

    /*
     * server for command Port
     */
    public void startServerCmd() {
        isTcpServerOn = true;
        // Thread for creating TCP server for command.
        final Thread server = new Thread(new Runnable() {
            public void run() {
                try {
                    // cmdPort keeps its default 0 unless assigned, and port 0 lets the system pick
                    // a free port, so the real port is read back and published in
                    // StaticMember.cmdPort.
                    cmdServerSocket = new ServerSocket(cmdPort);
                    StaticMember.cmdPort = cmdServerSocket.getLocalPort();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                while (isTcpServerOn) {
                    if (cmdServerSocket != null) {
                        try {
                            // A timeout of zero makes accept block until a peer connects, so this
                            // thread waits here between connections.
                            cmdServerSocket.setSoTimeout(0);
                            cmdSocket = cmdServerSocket.accept();
                            // The remote address text begins with "/" when no host name is held,
                            // and substring(1) drops it so it can be looked up in the IpSocket
                            // list. A failed lookup is caught below, and the loop goes on to the
                            // next connection.
                            IpSocket ipSocket = StaticMember.ipSocketMethod
                                    .getIpSocket().get(
                                            StaticMember.ipSocketMethod.getIndex(cmdSocket.getInetAddress().toString().substring(1)));
                            ipSocket.setCmdInputStream(new BufferedInputStream(cmdSocket.getInputStream()));
                            ipSocket.setCmdOutputStream(new BufferedOutputStream(cmdSocket.getOutputStream()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        server.start();
    }

    /*
     * server method for data port
     */
    public void startServerData() {
        isTcpServerOn = true;
        // Thread for creating TCP server for data.
        final Thread server = new Thread(new Runnable() {
            public void run() {
                try {
                    // As with the command port, a zero dataPort lets the system choose the port,
                    // which is then published in StaticMember.dataPort.
                    dataServerSocket = new ServerSocket(dataPort);
                    StaticMember.dataPort = dataServerSocket.getLocalPort();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                while (isTcpServerOn) {
                    if (dataServerSocket != null) {
                        try {   // accept the socket connection
                            dataServerSocket.setSoTimeout(0);
                            dataSocket = dataServerSocket.accept();
                            IpSocket ipSocket = StaticMember.ipSocketMethod.getIpSocket().get(StaticMember.ipSocketMethod.getIndex(dataSocket.getInetAddress().toString().substring(1)));
                            ipSocket.setDataInputStream(new BufferedInputStream(dataSocket.getInputStream()));
                            ipSocket.setDataOutputStream(new BufferedOutputStream(dataSocket.getOutputStream()));
                            // Only a data connection switches the view: the pane is emptied and a
                            // FirstActivity for StaticMember.ipAddressDevice is added, not one for
                            // the address just accepted.
                            StaticMember.interfaceActivity.getDesktopPane().removeAll();
                            StaticMember.interfaceActivity.getDesktopPane().add(new FirstActivity(StaticMember.ipAddressDevice));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        server.start();
    }

    /*
     * sets the flag for acceptance
     */
    private void showAlertForAcceptance() {
        // Only raises the shared static flag; nothing in this class lowers it.
        flag_for_acceptance = true;
    }
}
