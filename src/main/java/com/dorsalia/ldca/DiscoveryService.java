/*
 * Finds peers on the local IPv4 network over UDP broadcast, keeps a shared list of them and shows
 * up to five of them on fixed Swing buttons, with a sixth "more" button. The constructor publishes
 * the instance in StaticMember and calls onStartCommand, which finds the broadcast address, starts
 * one receive thread and starts a timer. The timer sends a search broadcast every 2 s and, every 8
 * s, drops peers that have not answered. Messages are text fields joined by the literal "^***^".
 * The receive thread answers searches, records replies and runs the connect handshakes, which open
 * a command socket and a data socket and store their streams in StaticMember.ipSocketMethod. The
 * device list and the reply counters are static, and several threads read and change them.
 */
package com.dorsalia.ldca;

import java.awt.Color;
import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DiscoveryService
{

private TimerTask timerTask;

/**
 * Runs both periodic tasks on one Timer thread; stopTimerTask cancels it and sets it to null.
 */
private Timer timer;

/**
 * Bound by startUdpServerAndGetPort on the receive thread, read by the receive loop, which also
 * sends its search replies through it, and closed by onDestroy or when that loop ends.
 */
private DatagramSocket udpServerSocket = null;

private DatagramSocket udpSocket = null;

private String operatingSystem;

private String deviceName;

private String deviceType;

private String userName;

private String appName;

/**
 * Port text the receive thread bound, or "" if none could be bound. It is sent in every search so
 * peers reply to it. A search that runs before the thread sets it sends the text "null", and
 * receivers skip a request whose port field is "null".
 */
private String commandForPort;

/**
 * Compared as text with StaticMember.REMOTE_TYPE and DEVICE_TYPE, and with "-1" when an alert
 * request arrives.
 */
public String appType;

private List<String> commandList = new ArrayList<String>();

private List<String> originalCommandList = new ArrayList<String>();

/**
 * Reply counter per peer IP: the receive loop adds one per reply, and RefreshTimerTask removes
 * zero counts and resets the rest.
 */
public static CustomDeviceListRefresh customDeviceListRefresh = new CustomDeviceListRefresh();

public static CustomHotspotList customHotspotList = new CustomHotspotList();

/**
 * Static device list that every method here reads and edits by IP, from the timer, search and
 * receive threads.
 */
public static DeviceInfoMethod deviceInfoMethod = new DeviceInfoMethod();

private List<DeviceInfo> deviceinfoListShow = new ArrayList<DeviceInfo>();

/**
 * Receive-loop condition. Clearing it does not end a receive() that is already blocked; closing
 * the socket does.
 */
public boolean isServerOn;

public boolean checkforunregisterbroadcast = true;

public static boolean isAllowedToSearchHotspot = true;

public static boolean isClickedOnce = false;

public static boolean autoconnectwithouttapclick = true;

/**
 * Looked up once in onStartCommand and used by every broadcast; it stays null if no IPv4 interface
 * with a broadcast address was found.
 */
private InetAddress broadcastAddress;

/**
 * Set the first time a peer shows as Connected, so setShowInformation clicks that peer's button
 * only once per instance.
 */
public boolean isFirstActivityOpen = false;

/**
 * This value and app_version go out as fields 13 and 14 of every search reply.
 */
public float protocol_version = 1.0f;

public float app_version = 1.0f;

/**
 * Text form of StaticMember.doodleIndex, sent as field 12 of the search reply.
 */
String picIndex;

String IpAddress;

String network_name;

/**
 * Both deviceName and userName come from StaticMember.current_user_name, and the ip argument is
 * stored only in StaticMember.ipAddress. The instance registers itself in StaticMember before
 * onStartCommand, so the threads started there can reach it through StaticMember.discoveryService.
 */
public DiscoveryService(String ip, String network_name, String devicename, String deviceType, String userName, String appName, String appType) {
	StaticMember.discoveryService = this;
	StaticMember.ipAddress = ip;
	this.deviceName = StaticMember.current_user_name;
	this.deviceType = deviceType;
	this.userName = StaticMember.current_user_name;
	this.appName = appName;
	this.appType = appType;
	this.operatingSystem = System.getProperty("os.name").toLowerCase();
	this.network_name = network_name;

	onStartCommand();
}

/**
 * Both random draws are made whatever the type. A remote picks 6, 7 or 8 and a device picks 1 to
 * 5; for example, a remote with a draw of 2 gets rendomRemote[2] = 8. Any other appType gives -1.
 */
private int getRendomPicIndex() {
	int rendomIndex = -1;
	int[] rendomRemote = new int[] { 6, 7, 8 };
	int[] rendomDevice = new int[] { 1, 2, 3, 4, 5 };
	int remote = new Random().nextInt(rendomRemote.length);
	int device = new Random().nextInt(rendomDevice.length);
	if (appType.equals(StaticMember.REMOTE_TYPE + "")) {
		rendomIndex = rendomRemote[remote];
	} else if (appType.equals(StaticMember.DEVICE_TYPE + "")) {
		rendomIndex = rendomDevice[device];
	}
	return rendomIndex;

}

/**
 * The broadcast address and the icon are set up inside one try, so a failure there, such as no
 * IPv4 interface or an index with no image, is printed and the receive thread and timers still
 * start. The receive thread starts before the timer so its port is usually set before the first
 * search.
 */
public void onStartCommand() {
	initializeList();
	try {
		broadcastAddress = getBroadcast(getIpAddressDevice());
		StaticMember.doodleIndex = getRendomPicIndex();
		picIndex = StaticMember.doodleIndex + "";
		Image img = ImageIO.read(getImageForDevice(StaticMember.doodleIndex));
		StaticMember.allDeviceButton.btnself.setIcon(new ImageIcon(img));

	} catch (final Exception e) {
		e.printStackTrace();
	}

	udpServerForReceiveBroadcastSendResponse();
	startTimer();

	StaticMember.allDeviceButton.labelselfnetworkname.setText(network_name);
	StaticMember.allDeviceButton.labelselfname.setText(StaticMember.current_user_name);

}

/**
 * Sends the remove notice and cancels the timer first, then closes the receive socket. Closing
 * makes the blocked receive() throw, which ends the receive thread.
 */
public void onDestroy() {
	stopTimerTask();
	if (udpServerSocket != null && !udpServerSocket.isClosed()) {
		udpServerSocket.close();
	}
	if (udpSocket != null && !udpSocket.isClosed()) {
		udpSocket.close();
	}
	isServerOn = false;
	udpServerSocket = null;
	udpSocket = null;

}

/**
 * Walks every interface and keeps the last non-loopback IPv4 address seen, so the result depends
 * on enumeration order. It returns null if there is none or if the interface list cannot be read.
 */
public static InetAddress getIpAddressDevice() {
	InetAddress inetAddress = null;
	InetAddress myAddr = null;
	try {
		for (Enumeration<NetworkInterface> networkInterface = NetworkInterface.getNetworkInterfaces(); networkInterface.hasMoreElements();) {
			NetworkInterface singleInterface = networkInterface.nextElement();
			for (Enumeration<InetAddress> IpAddresses = singleInterface.getInetAddresses(); IpAddresses.hasMoreElements();) {
				inetAddress = IpAddresses.nextElement();
				if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
					myAddr = inetAddress;
				}

			}
		}
	} catch (SocketException ex) {

	}
	return myAddr;
}

/**
 * Keeps the last non-null broadcast among the interface's addresses; IPv6 entries have none. A
 * null argument or an unmatched address throws NullPointerException, which passes through here to
 * the caller's catch.
 */
public InetAddress getBroadcast(InetAddress inetAddr) {
	NetworkInterface temp;
	InetAddress iAddr = null;
	try {
		temp = NetworkInterface.getByInetAddress(inetAddr);
		List<InterfaceAddress> addresses = temp.getInterfaceAddresses();
		for (InterfaceAddress inetAddress : addresses) {
			if (inetAddress.getBroadcast() != null) {
				iAddr = inetAddress.getBroadcast();
			}
		}
		return iAddr;
	} catch (SocketException e) {
		e.printStackTrace();
	}

	return null;
}

public void startTimer() {
	timer = new Timer();
	// A delay of 0 runs the first search and the first sweep at once. With periods of 2000 ms and
	// 8000 ms, a peer gets about four searches in each sweep window.
	timer.schedule(new UdpSocketTimerTask(), 0, 2000);
	timer.schedule(new RefreshTimerTask(), 0, 8000);
}

/**
 * Sends "broadcastremove^***^<own ip>^***^" on a separate thread so the caller does not wait on
 * the sends. It goes to all four ports because a peer binds whichever one is free first. The timer
 * is cancelled straight away, without waiting for the sends.
 */
public void stopTimerTask() {
	Thread thread = new Thread(new Runnable() {

		@Override
		public void run() {
			DatagramSocket udpSocket = null; // its own: onDestroy closes the shared one
			try {
				udpSocket = new DatagramSocket();
				udpSocket.setBroadcast(true);
				String stringreq = "broadcastremove" + "^***^" + StaticMember.ipAddress + "^***^";
				byte[] m = stringreq.getBytes();
				DatagramPacket request1 = new DatagramPacket(m, m.length, broadcastAddress, 8080);
				udpSocket.send(request1);
				DatagramPacket request2 = new DatagramPacket(m, m.length, broadcastAddress, 8888);
				udpSocket.send(request2);
				DatagramPacket request3 = new DatagramPacket(m, m.length, broadcastAddress, 8081);
				udpSocket.send(request3);
				DatagramPacket request4 = new DatagramPacket(m, m.length, broadcastAddress, 55555);
				udpSocket.send(request4);
			} catch (SocketException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (udpSocket != null) {
					udpSocket.close();
				}
			}
		}
	});
	thread.start();

	if (timer != null) {
		timer.cancel();
		timer = null;
	}
}

/**
 * Each call appends again; onStartCommand calls it once per instance.
 */
public void initializeList() {
	commandList.add("cmd00000");
	commandList.add("cmd00001");
	commandList.add("cmd00002");
	commandList.add("cmd00003");
	commandList.add("cmd00004");
	commandList.add("cmd00005");
	commandList.add("cmd00006");
	commandList.add("cmd00007");
	commandList.add("cmd00008");
	commandList.add("cmd00009");
	commandList.add("cmd00010");
	commandList.add("cmd00011");
	commandList.add("cmd00012");
	commandList.add("cmd00013");
	commandList.add("cmd00014");
	commandList.add("cmd00015");

	originalCommandList.add("start");
	originalCommandList.add("broadrequest");
	originalCommandList.add("broadresponse");
	originalCommandList.add("8080");
	originalCommandList.add("8888");
	originalCommandList.add("8081");
	originalCommandList.add("55555");

}

/**
 * date must be epoch milliseconds written in decimal; other text makes Long.parseLong throw
 * NumberFormatException. The result uses the default time zone.
 */
public String convertLongToDate(String date, String formate) {
	SimpleDateFormat formatter = new SimpleDateFormat(formate);
	Calendar calendar = Calendar.getInstance();
	calendar.setTimeInMillis(Long.parseLong(date));
	return formatter.format(calendar.getTime());

}

/**
 * Mark-and-sweep over the reply counters. For example, a reply at 9 s raises the count to 1, the
 * sweep at 16 s sees 1 and resets it to 0, and if no reply comes by 24 s the sweep then deletes
 * the peer from both lists.
 */
private class RefreshTimerTask extends TimerTask
{

	@Override
	public void run() {
		boolean flag = false;
		for (int i = 0; i < customDeviceListRefresh.size(); i++) {
			if (customDeviceListRefresh.getListDeviceRefresh().get(i).getCount() == 0) {
				flag = true;
				deviceInfoMethod.delete(customDeviceListRefresh.getListDeviceRefresh().get(i).getIpAddress());
				customDeviceListRefresh.delete(customDeviceListRefresh.getListDeviceRefresh().get(i).getIpAddress());
				// Stepping i back keeps the loop from skipping the entry that moves into slot i
				// after the current one is deleted.
				i--;
			}
		}
		for (int i = 0; i < customDeviceListRefresh.size(); i++) {
			customDeviceListRefresh.getListDeviceRefresh().get(i).setCount(0);
		}
		// Redraws the buttons so removed peers disappear.
		setButtonPosition(deviceInfoMethod);
	}
}

private class UdpSocketTimerTask extends TimerTask
{

	@Override
	public void run() {
		sendBroadcastForSearchDevice();
	}
}

/**
 * Each search runs on a new thread with its own socket and sends the same request to all four
 * candidate ports. Peers then reply unicast to this host on the port named in field 1. After
 * sending, the buttons are redrawn if the main window exists.
 */
private void sendBroadcastForSearchDevice() {
	try {
		Thread findConnect = new Thread(new Runnable() {

			@Override
			public void run() {

				DatagramSocket udpSocket = null; // its own: a search may start while the last one sends
				try {
					udpSocket = new DatagramSocket();
					udpSocket.setSoTimeout(6000);
					String stringreq = "broadcastrequest" + "^***^" + commandForPort + "^***^";
					byte[] m = stringreq.getBytes();
					DatagramPacket request1 = new DatagramPacket(m, m.length, broadcastAddress, 8080);
					udpSocket.setBroadcast(true);
					udpSocket.send(request1);

					DatagramPacket request2 = new DatagramPacket(m, m.length, broadcastAddress, 8888);
					udpSocket.setBroadcast(true);
					udpSocket.send(request2);

					DatagramPacket request3 = new DatagramPacket(m, m.length, broadcastAddress, 8081);
					udpSocket.setBroadcast(true);
					udpSocket.send(request3);

					DatagramPacket request4 = new DatagramPacket(m, m.length, broadcastAddress, 55555);
					udpSocket.setBroadcast(true);
					udpSocket.send(request4);

				} catch (SocketException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (udpSocket != null) {
						udpSocket.close();
					}
				}
				if (StaticMember.interfaceActivity != null) {
					setButtonPosition(deviceInfoMethod);
				}
			}
		});
		findConnect.start();
	} catch (final Exception e) {

	}
}

/**
 * isServerOn is set before the thread starts so the loop condition holds on its first check. The
 * thread binds the socket, then handles one datagram per pass. Message kinds are matched with
 * contains, not equality, so one datagram can trigger more than one branch.
 */
public void udpServerForReceiveBroadcastSendResponse() {
	isServerOn = true;
	Thread server = new Thread(new Runnable() {

		@Override
		public void run() {
			try {

				// On a first start, if none of the four ports binds, the socket stays null, the
				// first receive throws, and the outer catch ends the thread.
				commandForPort = startUdpServerAndGetPort();
				byte[] buffer = new byte[1000];
				while (isServerOn) {
					// A fresh zeroed buffer each pass keeps bytes from a longer earlier message
					// out of the next one. A datagram over 1000 bytes is cut at 1000.
					buffer = new byte[1000];
					if (StaticMember.interfaceActivity != null) {
						setButtonPosition(deviceInfoMethod);
					}
					DatagramPacket request = new DatagramPacket(buffer, buffer.length);

					udpServerSocket.receive(request);
					try {
					// Decodes all 1000 bytes, zero padding included. Senders therefore end each
					// message with a separator, so the padding lands in a last field of its own
					// and the fields in use stay clean.
					String req = new String(request.getData());
					// A received packet's address prints as "/" plus the literal address, so this
					// string matches this host's own broadcasts when they come back.
					final String ownAddress = ("/" + StaticMember.ipAddress).trim();
					if (req.contains("broadresponse")) {
						// Reply fields: 1 IP, 2 command port, 3 data port, 4 chat port, 5 reply
						// port, 6 device name, 7 OS, 8 user, 9 app name, 10 app type, 11 status,
						// 12 picture index, 13 and 14 versions.
						String[] total = splitString(req, "^***^");
						if (total[1] != null && !total[1].equals("null")) {
							// Only replies that carry the same app name that totalInfoString sends
							// are recorded.
							if (total[9].equals("YouTube Remote")) {
								if (customDeviceListRefresh.contains(total[1])) {
									// Feeds the sweep in RefreshTimerTask: any reply before the
									// next sweep keeps the peer listed.
									customDeviceListRefresh.getListDeviceRefresh().get(customDeviceListRefresh.getIndex(total[1])).setCount(customDeviceListRefresh.getListDeviceRefresh().get(customDeviceListRefresh.getIndex(total[1])).getCount() + 1);
								} else {
									customDeviceListRefresh.add(total[1], 1);
								}
								if (deviceInfoMethod.contains(total[1])) {
									// A known entry is replaced only if it is not Connected and
									// both its ports differ from the reply's. A peer that
									// re-announces the same command port, say "5000" again, keeps
									// its existing entry.
									if (!deviceInfoMethod.getList().get(deviceInfoMethod.getIndex(total[1])).getApplicationStatus().equals("Connected") && !deviceInfoMethod.getList().get(deviceInfoMethod.getIndex(total[1])).getCmdPort().equals(total[2]) && !deviceInfoMethod.getList().get(deviceInfoMethod.getIndex(total[1])).getDataPort().equals(total[3])) {
										deviceInfoMethod.getList().set(deviceInfoMethod.getIndex(total[1]), new DeviceInfo(total[1], total[2], total[3], total[4], total[5], total[6], total[7], total[8], total[9], "-1", total[12], total[13], total[14], total[10], total[11], null));
									}

								} else {
									if (total != null) {
										deviceInfoMethod.add(total[1], total[2], total[3], total[4], total[5], total[6], total[7], total[8], total[9], "-1", total[12], total[13], total[14], total[10], total[11], null);

									}
								}
								if (deviceInfoMethod.size() == 1 && autoconnectwithouttapclick) {
								}
								if (StaticMember.interfaceActivity != null) {
									setButtonPosition(deviceInfoMethod);
								}
							}
						}
					}

					// Replies straight to the sender's address on the port named in field 1. For
					// example, "broadcastrequest^***^8080^***^" plus padding splits into three
					// parts, which passes the length check. A request with an empty port field
					// fails parseInt, and only that message is dropped.
					if (req.contains("broadcastrequest") && !request.getAddress().toString().trim().equals(ownAddress)) {
						String[] total = splitString(req, "^***^");
						byte[] responseBuffer = totalInfoString().getBytes();
						if (total != null && total.length > 2) {
							if (total[1] != null && !total[1].equals("null")) {

								DatagramPacket reply = new DatagramPacket(responseBuffer, responseBuffer.length, request.getAddress(), Integer.parseInt(total[1]));
								udpServerSocket.send(reply);
							}
						}
					}

					// Drops the sender named in field 1 at once instead of waiting for the sweep.
					if (req.contains("broadcastremove")) {
						String[] total = splitString(req, "^***^");
						if (deviceInfoMethod.contains(total[1])) {
							deviceInfoMethod.delete(total[1]);
							if (StaticMember.interfaceActivity != null) {
								setButtonPosition(deviceInfoMethod);
							}
						}
					}
					// Fields are 1 IP, 2 command port, 3 data port and 4 the remote's name. On
					// success, createSocket switches the window to that peer.
					if (req.contains("spacialconnect")) {
						String[] total = splitString(req, "^***^");
						if (total.length >= 5 && request.getAddress().getHostAddress().equals(total[1])) { // only the ports of the peer that asks
							String ipaddress = total[1];
							StaticMember.ipAddressDevice = ipaddress;
							StaticMember.remoteName = total[4];
							createSocket(ipaddress, total[2], total[3]);

						}

					}
					// With no peer Connected, the request is accepted without a prompt. Otherwise
					// a connectno goes back to the UDP port stored for that peer, and a peer not
					// in the list makes the lookup throw, which drops only this message.
					if (req.contains("connectalertview") && !StaticMember.alwaysAcceptNewConnection && !appType.equals("-1")) {

						String[] total = splitString(req, "^***^");
						if (total.length >= 2) {
							StaticMember.alertIpRequest = total[1];
							if (!isAnyDeviceConnected()) {
								withoutAlertDialog(total[1]);
							} else if (isAnyDeviceConnected()) {
								String msg = "connectno" + "^***^" + StaticMember.ipAddress + "^***^";
								String ip = total[1];
								int udpPort = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
								StaticMember.interfaceActivity.sendUdpMessage(msg, ip, udpPort);
							}
						}
					}
					// The peer accepted, so the command and data sockets are opened using the
					// ports stored in its list entry.
					if (req.contains("connectyes")) {
						String[] total = splitString(req, "^***^");
						if (total.length >= 2) {
							String ipaddress = total[1];
							StaticMember.ipAddressDevice = ipaddress;
							createSocket(ipaddress);
						}
						if (StaticMember.interfaceActivity != null) {
							setButtonPosition(deviceInfoMethod);
						}

					}
					if (req.contains("connectno")) {
						String[] total = splitString(req, "^***^");
						if (total.length >= 2) {
							String ipaddress = total[1];
							// Marks the peer Disconnected, which makes its status button red on
							// the redraw below.
							StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ipaddress)).setApplicationStatus("Disconnected");
						}
						if (StaticMember.interfaceActivity != null) {
							setButtonPosition(deviceInfoMethod);
						}
					}
					// Disposes and removes the first pending alert for the sender's IP. The break
					// stops the loop before the removal shifts later indices.
					if (req.contains("cancelrequest")) {
						String[] total = splitString(req, "^***^");
						if (total.length >= 2) {
							String ipaddress = total[1];
							for (int i = 0; i < StaticMember.interfaceActivity.alertlist.size(); i++) {
								if (StaticMember.interfaceActivity.alertlist.get(i).getIpAddress().equals(ipaddress)) {
									StaticMember.interfaceActivity.alertlist.get(i).getCustomDialog().dialog.dispose();
									StaticMember.interfaceActivity.alertlist.remove(i);
									break;
								}
							}
						}
					}
					} catch (final Exception e) {
						e.printStackTrace(); // one message the program can't take; the next is read
					}
				}
			} catch (SocketException e) {
				// Either exception ends the thread; the finally block still closes the socket.
				return;
			} catch (final Exception e) {
				return;
			} finally {
				if (udpServerSocket != null) {
					udpServerSocket.close();
				}
			}
		}
	});
	server.start();
}
/**
 * Works on its own thread because finding the peer's UDP port may wait: one attempt, then up to
 * four more, each 2 s after the last, so 8 s at most. If the fifth attempt fails, the outer catch
 * prints it and no connectyes is sent.
 */
public void withoutAlertDialog(String ipaddress) {
    try {
        final String msg = "connectyes" + "^***^" + StaticMember.ipAddress + "^***^";
        final String ip = ipaddress;
        Thread sender = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    int port = 0;
                    // the device entry may not be known yet, so retry a few times
                    try {
                        port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
                    } catch (Exception e) {
                        try {
                            Thread.sleep(2 * 1000);
                            port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
                        } catch (Exception e2) {
                            try {
							Thread.sleep(2 * 1000);
							port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
						} catch (Exception e3) {
							try {
								Thread.sleep(2000);
								port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
							} catch (Exception e4) {
								Thread.sleep(2 * 1000);
								port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
							}
						}
					}
                    }

                    // Records the peer in ipSocketMethod with no streams yet and makes it the
                    // current peer before the acceptance goes out.
                    StaticMember.ipSocketMethod.add(ip, null, null, null, null, null);
                    StaticMember.ipAddressDevice = ip;
                    sendUdpMessage(msg, ip, port);
                    // Removes this peer's alert from the list, then disposes the dialogs of all
                    // the alerts that remain, without removing them from the list.
                    for (int i = 0; i < StaticMember.interfaceActivity.alertlist.size(); i++) {
                        if (StaticMember.interfaceActivity.alertlist.get(i).getIpAddress().equals(ip)) {
                            StaticMember.interfaceActivity.alertlist.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < StaticMember.interfaceActivity.alertlist.size(); i++) {
                        StaticMember.interfaceActivity.alertlist.get(i).getCustomDialog().dialog.dispose();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sender.start();
    } catch (final Exception e) {
        e.printStackTrace();
    }
}
/**
 * Uses a new socket per message and closes it in finally. getByName takes either a literal address
 * or a host name, a null msg sends nothing, and any failure is only printed.
 */
public void sendUdpMessage(String msg, String ipAddress, int port) {
	DatagramSocket udpSocket = null;
	try {
		if (msg != null) {
			udpSocket = new DatagramSocket();
			byte[] m = msg.getBytes();
			InetAddress aHost = InetAddress.getByName(ipAddress);
			DatagramPacket request1 = new DatagramPacket(m, m.length, aHost, port);
			udpSocket.send(request1);
		}
	} catch (final Exception e) {
		e.printStackTrace();
	} finally {
		if (udpSocket != null) {
			udpSocket.close();
		}
	}
}
/**
 * Linear scan of the shared list for the exact status text "Connected".
 */
private boolean isAnyDeviceConnected() {
	for (int i = 0; i < deviceInfoMethod.getList().size(); i++) {
		if (deviceInfoMethod.getList().get(i).getApplicationStatus().equals("Connected")) {
			return true;
		}
	}
	return false;
}

/**
 * Looks the peer up in a copy of the list that leaves out REMOTE_TYPE entries. It connects only if
 * the IP is not yet in ipSocketMethod, or is there but marked Disconnected, and takes the ports
 * from the stored entry. On success the four buffered streams are stored and the peer is marked
 * Connected in the shared list; on a connect failure the error is printed and nothing is stored.
 */
private void createSocket(String ip) {
	Socket cmdsocket = null;
	Socket datasocket = null;
	int checkcount = 0;
	DeviceInfoMethod deviceInfoList = new DeviceInfoMethod();
	for (int i = 0; i < getDeviceInfoList().size(); i++) {
		if (!getDeviceInfoList().getList().get(i).getAppType().equals(StaticMember.REMOTE_TYPE + "")) {
			deviceInfoList.add(getDeviceInfoList().getList().get(i));
		}
	}
	if (!StaticMember.ipSocketMethod.contains(ip) || deviceInfoList.getList().get(deviceInfoList.getIndex(ip)).getApplicationStatus().equals("Disconnected")) {
		String cmdportstring = deviceInfoList.getList().get(deviceInfoList.getIndex(ip)).getCmdPort();
		String dataportstring = deviceInfoList.getList().get(deviceInfoList.getIndex(ip)).getDataPort();
		if (cmdportstring == null || dataportstring == null || cmdportstring.equals("null") || dataportstring.equals("null")) {

		}
		try {
			int cmdPort = Integer.parseInt(cmdportstring);
			int dataPort = Integer.parseInt(dataportstring);
			cmdsocket = new Socket(ip, cmdPort);
			datasocket = new Socket(ip, dataPort);
			while (!(cmdsocket.isConnected() && datasocket.isConnected())) {
				Thread.sleep(1 * 1000);
				if (checkcount == 2) {
					return;
				}
				checkcount++;
			}
			StaticMember.ipSocketMethod.add(ip, new BufferedInputStream(cmdsocket.getInputStream()), new BufferedOutputStream(cmdsocket.getOutputStream()), new BufferedInputStream(datasocket.getInputStream()), new BufferedOutputStream(datasocket.getOutputStream()), "0");
			StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).setApplicationStatus("Connected");

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Same guard and connection steps as the one-argument form, but the ports come from the message.
 * On success, instead of setting a status, it replaces everything in the window's desktop pane
 * with a FirstActivity for that IP.
 */
private void createSocket(String ip, String cmdport, String dataport) {
	Socket cmdsocket = null;
	Socket datasocket = null;
	int checkcount = 0;
	DeviceInfoMethod deviceInfoList = new DeviceInfoMethod();
	for (int i = 0; i < getDeviceInfoList().size(); i++) {
		if (!getDeviceInfoList().getList().get(i).getAppType().equals(StaticMember.REMOTE_TYPE + "")) {
			deviceInfoList.add(getDeviceInfoList().getList().get(i));
		}
	}
	if (!StaticMember.ipSocketMethod.contains(ip) || deviceInfoList.getList().get(deviceInfoList.getIndex(ip)).getApplicationStatus().equals("Disconnected")) {
		if (cmdport == null || dataport == null || cmdport.equals("null") || dataport.equals("null")) {

		}
		try {
			int cmdPort = Integer.parseInt(cmdport);
			int dataPort = Integer.parseInt(dataport);
			cmdsocket = new Socket(ip, cmdPort);
			datasocket = new Socket(ip, dataPort);
			while (!(cmdsocket.isConnected() && datasocket.isConnected())) {
				Thread.sleep(1 * 1000);
				if (checkcount == 2) {
					return;
				}
				checkcount++;
			}
			StaticMember.ipSocketMethod.add(ip, new BufferedInputStream(cmdsocket.getInputStream()), new BufferedOutputStream(cmdsocket.getOutputStream()), new BufferedInputStream(datasocket.getInputStream()), new BufferedOutputStream(datasocket.getOutputStream()), "0");
			StaticMember.interfaceActivity.getDesktopPane().removeAll();
			StaticMember.interfaceActivity.getDesktopPane().add(new FirstActivity(ip));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Tries the ports in the order listed and keeps the first one that binds. For example, if 8080 is
 * taken and 8888 is free, the socket binds 8888 and "8888" is returned; if none binds, "" is
 * returned.
 */
private String startUdpServerAndGetPort() {
	String[] portlist = { "8080", "8888", "8081", "55555" };
	String port = "";
	for (int i = 0; i < portlist.length; i++) {
		try {
			udpServerSocket = new DatagramSocket(Integer.parseInt(portlist[i]));
			udpServerSocket.setReuseAddress(true);
			udpServerSocket.setBroadcast(true);
			port = portlist[i];
			break;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	return port;

}

/**
 * Builds the reply parsed in the receive loop, with the app name at index 9 and status
 * "Disconnected" at index 11; the last two fields are fixed words. It also sets appName to the
 * fixed name that receivers check, and the trailing separator keeps the receiver's zero padding
 * out of the last field.
 */
public String totalInfoString() {
	String allInfo = "";
	appName = "YouTube Remote";
	allInfo = "broadresponse" + "^***^" + StaticMember.ipAddress + "^***^" + StaticMember.cmdPort + "^***^" + StaticMember.dataPort + "^***^" + StaticMember.udpBroadcastChatPort + "^***^" + commandForPort + "^***^" + deviceName + "^***^" + operatingSystem + "^***^" + userName + "^***^" + appName + "^***^" + appType + "^***^" + "Disconnected" + "^***^" + picIndex + "^***^" + protocol_version + "^***^" + app_version + "^***^" + "byteSize" + "^***^" + "photobyte" + "^***^";
	return allInfo;
}


/**
 * After the first underscore, characters 0 to 5 are the unique part, 6 the app type, 7 and 8 the
 * picture index and the rest the device name. For example, "app_ABCDEF112Desk" with appname "app"
 * gives {"ABCDEF", "1", "12", "Desk"}. The name gets null if it does not start with appname, has
 * no underscore, or has 9 or fewer characters after it.
 */
private String[] getAppInfoByHotspotName(String hotspotname, String appname) {
	String[] info = null;
	if (hotspotname.startsWith(appname)) {
		if (hotspotname.contains("_")) {
			String remain = hotspotname.substring(hotspotname.indexOf("_") + 1);
			if (remain.length() > 9) {
				String unique = remain.substring(0, 6);
				String apptype = remain.substring(6, 7);
				String doodleindex = remain.substring(7, 9);
				String devicename = remain.substring(9);
				info = new String[] { unique, apptype, doodleindex, devicename };

			}
		}
	}
	return info;
}

private int getDrawableForDevice(int picIndex) {
	return 5;
}

/**
 * Class.getResource resolves a path without a leading slash against this class's package, and
 * returns null when no such resource exists.
 */
public URL setImageInCell(String imagepath) {
	URL Path;
	String osName = System.getProperty("os.name");
	if (osName.contains("Windows") || osName.contains("windows")) {
		if (osName.equalsIgnoreCase("Windows xp")) {
			Path = this.getClass().getResource(imagepath);
		} else {
			Path = this.getClass().getResource(imagepath);
		}
	} else {
		Path = this.getClass().getResource(imagepath);
	}
	return Path;

}

/**
 * Indexes 1 to 8 map to candy9 to candy16, 9 to 16 map to candy1 to candy8, and 17 to 24 keep
 * their own number; for example, 6 gives candy14. Any other index gives null, and ImageIO.read
 * rejects a null URL with IllegalArgumentException.
 */
private URL getImageForDevice(int picIndex) {
	URL drawable = null;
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
	case 17:
		drawable = setImageInCell("image/candy17.png");
		break;
	case 18:
		drawable = setImageInCell("image/candy18.png");
		break;
	case 19:
		drawable = setImageInCell("image/candy19.png");
		break;
	case 20:
		drawable = setImageInCell("image/candy20.png");
		break;
	case 21:
		drawable = setImageInCell("image/candy21.png");
		break;
	case 22:
		drawable = setImageInCell("image/candy22.png");
		break;
	case 23:
		drawable = setImageInCell("image/candy23.png");
		break;
	case 24:
		drawable = setImageInCell("image/candy24.png");
		break;

	}
	return drawable;
}

/**
 * In DEVICE_TYPE mode the slot is hidden and nothing else is set. Otherwise the label, icon and
 * status colour are set: red for Disconnected, yellow for Wait Response, green for Connected. Any
 * other status leaves the colour as it was, and an image read failure leaves the old icon.
 */
private void setShowInformation(JButton btn, JPanel relative, JButton btnstatus, JLabel textview, String devicename, String ipaddress, String status, int picIndex) {
	if (appType != null && appType.equals(StaticMember.DEVICE_TYPE + "")) {
		btn.setVisible(false);
		relative.setVisible(false);
		return;
	}
	btn.setVisible(true);
	textview.setText(devicename);
	try {
		Image img = ImageIO.read(getImageForDevice(picIndex));
		btn.setIcon(new ImageIcon(img));
	} catch (IOException ex) {

	}
	relative.setVisible(true);
	if (status.equals("Disconnected")) {
		textview.setText(devicename);
		btnstatus.setBackground(Color.red);
	} else if (status.equals("Wait Response")) {
		textview.setText(devicename);
		btnstatus.setBackground(Color.yellow);
	} else if (status.equals("Connected")) {
		textview.setText(devicename);
		btnstatus.setBackground(Color.green);
		// The first Connected peer drawn opens its view through a programmatic click; later ones
		// do not.
		if (!isFirstActivityOpen) {
			isFirstActivityOpen = true;
			btn.doClick();
		}
	}
}

/**
 * Starts from slots "0" to "4" and removes each one held by a listed entry. For example, positions
 * "1", "3" and "-1" leave ["0", "2", "4"]; a second entry holding the same slot removes nothing
 * more.
 */
private List<String> getFreeList(DeviceInfoMethod deviceinfolist) {
	List<String> freelist = new ArrayList<String>();
	freelist.add("0");
	freelist.add("1");
	freelist.add("2");
	freelist.add("3");
	freelist.add("4");

	for (int i = 0; i < deviceinfolist.size(); i++) {
		if (freelist.contains(deviceinfolist.getList().get(i).getBtnPosition())) {
			freelist.remove(freelist.indexOf(deviceinfolist.getList().get(i).getBtnPosition()));
		}
	}
	return freelist;

}

/**
 * Gives each unplaced non-remote entry the lowest free slot, draws every placed entry into its
 * slot, hides the slots still free and shows the "more" button only when over five peers are
 * listed. For example, with an empty screen, two new entries get "0" and "1", and slots 2, 3 and 4
 * are hidden.
 */
private void setButtonPosition(DeviceInfoMethod deviceinfolist) {
	List<String> freelist = getFreeList(deviceinfolist);
	for (int i = 0; i < deviceinfolist.size(); i++) {
		if (!deviceinfolist.getList().get(i).getAppType().equals(StaticMember.REMOTE_TYPE + "")) {
			if (deviceinfolist.getList().get(i).getBtnPosition().equals("-1") && freelist.size() != 0) {

				deviceinfolist.getList().get(i).setBtnPosition(freelist.get(0));
				freelist.remove(0);
			}
		}
	}

	JButton btndevice1 = StaticMember.allDeviceButton.btnone;
	JButton btndevice2 = StaticMember.allDeviceButton.btntwo;
	JButton btndevice3 = StaticMember.allDeviceButton.btnthree;
	JButton btndevice4 = StaticMember.allDeviceButton.btnfour;
	JButton btndevice5 = StaticMember.allDeviceButton.btnfive;
	JButton btndevice6 = StaticMember.allDeviceButton.btnmore;

	JPanel relative1 = StaticMember.allDeviceButton.panelone;
	JPanel relative2 = StaticMember.allDeviceButton.paneltwo;
	JPanel relative3 = StaticMember.allDeviceButton.panelthree;
	JPanel relative4 = StaticMember.allDeviceButton.panelfour;
	JPanel relative5 = StaticMember.allDeviceButton.panelfive;
	JPanel relative6 = StaticMember.allDeviceButton.panelmore;

	JButton btn1status = StaticMember.allDeviceButton.btnonestatus;
	JButton btn2status = StaticMember.allDeviceButton.btntwostatus;
	JButton btn3status = StaticMember.allDeviceButton.btnthreestatus;
	JButton btn4status = StaticMember.allDeviceButton.btnfourstatus;
	JButton btn5status = StaticMember.allDeviceButton.btnfivestatus;

	JLabel textviewdevice1 = StaticMember.allDeviceButton.labelone;
	JLabel textviewdevice2 = StaticMember.allDeviceButton.labeltwo;
	JLabel textviewdevice3 = StaticMember.allDeviceButton.labelthree;
	JLabel textviewdevice4 = StaticMember.allDeviceButton.labelfour;
	JLabel textviewdevice5 = StaticMember.allDeviceButton.labelfive;

	JButton[] btnarray = { btndevice1, btndevice2, btndevice3, btndevice4, btndevice5, btndevice6 };
	JPanel[] relativearray = { relative1, relative2, relative3, relative4, relative5, relative6 };
	JButton[] btnstatusarray = { btn1status, btn2status, btn3status, btn4status, btn5status };
	JLabel[] textviewarray = { textviewdevice1, textviewdevice2, textviewdevice3, textviewdevice4, textviewdevice5 };

	for (int i = 0; i < deviceinfolist.size(); i++) {
		// Entries still at "-1", meaning remotes or entries that found no free slot, are not
		// drawn.
		int position = Integer.parseInt(deviceinfolist.getList().get(i).getBtnPosition());
		if (position != -1) {
			setShowInformation(btnarray[position], relativearray[position], btnstatusarray[position], textviewarray[position], deviceinfolist.getList().get(i).getDeviceName(), deviceinfolist.getList().get(i).getIpAddress(), deviceinfolist.getList().get(i).getApplicationStatus(), Integer.parseInt(deviceinfolist.getList().get(i).getPicIndex()));
		}
	}

	for (int i = 0; i < freelist.size(); i++) {
		btnarray[Integer.parseInt(freelist.get(i))].setVisible(false);
		relativearray[Integer.parseInt(freelist.get(i))].setVisible(false);
		if (deviceinfolist.size() > 5) {
			relative6.setVisible(true);
			btndevice6.setVisible(true);

		} else {
			relative6.setVisible(false);
			btndevice6.setVisible(false);
		}

	}
	// The "more" slot is set here even when no slot is free, so the earlier loop is not the only
	// place it is set.
	if (deviceinfolist.size() > 5) {
		relative6.setVisible(true);
		btndevice6.setVisible(true);
	} else {
		relative6.setVisible(false);
		btndevice6.setVisible(false);
	}

}

/**
 * Pattern.quote makes "^***^" match literally; as a raw regex, ^ and * would act as operators.
 * split drops only trailing empty strings, so the zero-padding piece stays.
 */
private String[] splitString(String info, String separator) {
	return info.split(Pattern.quote(separator));
}

/**
 * Returns the static list shared by every instance, not a copy.
 */
public DeviceInfoMethod getDeviceInfoList() {
	return deviceInfoMethod;
}

public void setAppType(String type) {
	this.appType = type;
}

public String getOperatingSystem() {
	return operatingSystem;
}

public void setOperatingSystem(String operatingSystem) {
	this.operatingSystem = operatingSystem;
}

public String getDeviceName() {
	return deviceName;
}

public void setDeviceName(String deviceName) {
	this.deviceName = deviceName;
}

public String getAppName() {
	return appName;
}

public void setAppName(String appName) {
	this.appName = appName;
}

public boolean isServerOn() {
	return isServerOn;
}

/**
 * Clearing the flag alone does not stop a receive() that is already blocked; onDestroy also closes
 * the socket.
 */
public void setServerOn(boolean isServerOn) {
	this.isServerOn = isServerOn;
}

public String getAppType() {
	return appType;
}

}
