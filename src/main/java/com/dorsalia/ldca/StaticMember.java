package com.dorsalia.ldca;

/**
 * All static variable are declared in this class
 */
public class StaticMember {

    public static InterfaceActivity interfaceActivity;
    public static DiscoveryService discoveryService;
    /**
     * Created eagerly, unlike the other shared objects, which their owners assign at run time.
     */
    public static IpSocketMethod ipSocketMethod = new IpSocketMethod();
    /**
     * These static fields are shared by all threads and have no synchronization.
     */
    public static boolean alwaysAcceptNewConnection = false;
    public static boolean flagForShowAlert = false;
    public static SendData sendDataObj; // object of SendData class
    public static int doodleIndex;
    /**
     * The DEVICE_TYPE and REMOTE_TYPE values tell the two kinds of peer apart.
     */
    public static final int DEVICE_TYPE = 0; // for device type
    public static final int REMOTE_TYPE = 1; //for remote type
    public static final int MULTIPLE_DEVICE_ALLOWED = 3;
    public static boolean one_time_read_command_called = false;
    public static TcpServer tcpServer;
    public static String current_user_name;
    public static String remoteName = "Remote";
    public static AllDeviceButton allDeviceButton;
    public static Process process;
    
    /**
     * Filled in from the port the server socket actually bound, which may be chosen by the system.
     */
    public static int cmdPort; // for command port
    public static int dataPort; // for data port
    public static int udpBroadcastChatPort; // for Broadcast message
    public static int udpport; // for UDP connection
    public static String ipAddress; // local device ip address
    public static String alertIpRequest; // ip address of requested device
    public static String alertUserNameRequest; // user name of requested device
    public static String alertAppName; //  application name of requested device
    public static String ipAddressDevice; //ip address of requested device
}
