package com.dorsalia.ldca;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CustomDialog {

	String ipaddress;
	JDialog dialog;

	public CustomDialog(String ip) {
		ipaddress = ip;
		System.out.println("Custom DIalog==" + ip);
	}

	public void customDialog(String msg) {
		final JOptionPane pane = new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
		dialog = pane.createDialog(null, "New Topic");
		StaticMember.interfaceActivity.alertlist.add(new AlertForConnectionInfo(ipaddress, true, this));
		dialog.setVisible(true);
		System.out.println("StaticMember.interfaceActivity.alertlist==" + StaticMember.interfaceActivity.alertlist.size());
		if (null == pane.getValue()) {
			NoCalling(ipaddress);

		} else if (!pane.getValue().toString().equals("uninitializedValue")) {
			System.out.println("pane.getValue()=" + pane.getValue());
			switch ((int) pane.getValue()) {

			case JOptionPane.OK_OPTION:
				YesCalling(ipaddress);
				// ok option
				break;

			case JOptionPane.CANCEL_OPTION:
				NoCalling(ipaddress);
				// cancel option
				break;

			default:
				System.out.println("User selected " + pane.getValue());
			}
		}

	}

	private void NoCalling(String ipaddress) {
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {

					try {
						String msg = "connectno^***^" + StaticMember.ipAddress + "^***^";

						String ip = ipaddress;
						int port = Integer
								.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
						sendUdpMessage(msg, ip, port);
						for (int i = 0; i < StaticMember.interfaceActivity.alertlist.size(); i++) {
							System.out.println("custom Dialog ipppp==" + StaticMember.interfaceActivity.alertlist.get(i).getIpAddress());
							if (StaticMember.interfaceActivity.alertlist.get(i).getIpAddress().equals(ipaddress)) {
								StaticMember.interfaceActivity.alertlist.remove(i--);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void YesCalling(final String ipaddress) {
		try {
			final String msg = "connectyes^***^" + StaticMember.ipAddress + "^***^";
			final String ip = ipaddress;
			new Thread(new Runnable() {
				@Override
				public void run() {

					try {
						int port = 0;
						
						// the device info may not be registered yet, so retry a few times
						try{
							port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());	
						}catch(Exception e){
							try{
								Thread.sleep(2000);
								port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
							}catch(Exception e1){
								try{
									Thread.sleep(2000);
									port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
								}catch(Exception e2){
									try{
										Thread.sleep(2000);
										port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
									}catch(Exception e3){
										Thread.sleep(2000);
										port = Integer.parseInt(StaticMember.discoveryService.getDeviceInfoList().getList().get(StaticMember.discoveryService.getDeviceInfoList().getIndex(ip)).getUdpPort());
									}
								}
							}
							
						}

						// connection with remote starts
						StaticMember.ipSocketMethod.add(ip, null, null, null, null, null);
						StaticMember.ipAddressDevice = ip;
						sendUdpMessage(msg, ip, port);

						for (int i = 0; i < StaticMember.interfaceActivity.alertlist.size(); i++) {
							if (StaticMember.interfaceActivity.alertlist.get(i).getIpAddress().equals(ipaddress)) {
								StaticMember.interfaceActivity.alertlist.remove(i);
								break;
							}
						}
						for (int i = 0; i < StaticMember.interfaceActivity.alertlist.size(); i++) {
							StaticMember.interfaceActivity.alertlist.get(i).getCustomDialog().dialog.dispose();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void sendUdpMessage(String msg, String ipAddress, int port) {
		DatagramSocket udpSocket = null;
		try {
			if (msg != null) {
				udpSocket = new DatagramSocket();
				byte[] m = msg.getBytes();
				InetAddress aHost = InetAddress.getByName(ipAddress);
				DatagramPacket request = new DatagramPacket(m, m.length, aHost, port);
				udpSocket.send(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (udpSocket != null) {
				udpSocket.close();
			}
		}
	}

}
