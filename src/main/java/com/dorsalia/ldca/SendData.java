/*
 * Sends bytes to a peer through the data output stream that TcpServer's data listener stored in
 * that peer's IpSocket entry. Each send method first looks the address up in the discovery
 * service's device list. It writes only when the device's application status is "Connected" and an
 * IpSocket entry exists, and it locks on this instance so that concurrent callers cannot
 * interleave bytes. sendData writes a raw slice, while sendDataArray sends a whole array behind a
 * ten-digit length header built by lengthOfCommand.
 */
package com.dorsalia.ldca;

import java.io.BufferedOutputStream;
import java.io.IOException;

public class SendData {

    public SendData() {
        // Registers this instance as the shared sender; constructing another one replaces the
        // earlier reference in StaticMember.
        StaticMember.sendDataObj = this;
    }

    /**
     * send data to requested ip
     */
    public boolean sendData(String ipaddress, byte[] sendbytes, int offset,
            int totalbyte) {
        // The outer catch turns any failure in the lookups, such as a failed device lookup, into a
        // false return.
        try {
            synchronized (this) {
                boolean temp = false;
                DeviceInfo deviceInfo = StaticMember.discoveryService
                        .getDeviceInfoList()
                        .getList()
                        .get(StaticMember.discoveryService.getDeviceInfoList()
                        .getIndex(ipaddress));
                if (deviceInfo.getApplicationStatus().equals("Connected")) {
                    int index = StaticMember.ipSocketMethod.getIndex(ipaddress);
                    if (index != -1) {
                        IpSocket ipSocket = StaticMember.ipSocketMethod
                                .getIpSocket().get(index);
                        if (ipSocket != null) {
                            BufferedOutputStream bos = ipSocket
                                    .getDataOutputStream();
                            try {
                                if (sendbytes != null) {
                                    // Writes without flushing, so the bytes can stay in the
                                    // stream's buffer until a later flush, such as the ones in
                                    // sendDataArray.
                                    bos.write(sendbytes, offset, totalbyte);
                                }
                                // True is returned even when sendbytes is null and nothing was
                                // written; only an IOException or a failed lookup gives false.
                                temp = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * send data to requested ip
     */
    public boolean sendDataArray(String ipaddress, byte[] bytearray) {
        try {
            synchronized (this) {
                boolean temp = false;
                DeviceInfo deviceInfo = StaticMember.discoveryService
                        .getDeviceInfoList()
                        .getList()
                        .get(StaticMember.discoveryService.getDeviceInfoList()
                        .getIndex(ipaddress));
                if (deviceInfo.getApplicationStatus().equals("Connected")) {
                    int index = StaticMember.ipSocketMethod.getIndex(ipaddress);
                    if (index != -1) {
                        IpSocket ipSocket = StaticMember.ipSocketMethod
                                .getIpSocket().get(index);
                        if (ipSocket != null && bytearray != null) {
                            try {
                                if (bytearray != null) {
                                    BufferedOutputStream bos = ipSocket
                                            .getDataOutputStream();
                                    // Flushing first pushes out anything left buffered by earlier
                                    // sendData calls, so it reaches the peer ahead of this frame's
                                    // header.
                                    bos.flush();
                                    // The header is the payload length as ten ASCII digits, so the
                                    // receiver can read exactly ten bytes and then that many
                                    // payload bytes.
                                    bos.write(lengthOfCommand(bytearray.length)
                                            .getBytes());
                                    bos.flush();
                                    bos.write(bytearray);
                                    bos.flush();
                                }
                                temp = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * method for left-padding the length of command with zeros to 10 digits
     */
    static String lengthOfCommand(int length) {
        // Left-pads the decimal length with zeros to ten characters: 1234 has four digits, so six
        // zeros are added, giving "0000001234". The largest int, 2147483647, already has ten
        // digits, so a non-negative length always yields exactly ten characters.
        String temp = "";
        String str = "";
        temp = length + "";
        if (temp.length() < 10) {
            int zeroappend = 10 - temp.length();
            for (int i = 0; i < zeroappend; i++) {
                str = str + "0";
            }
        }
        temp = str + temp;
        return temp;
    }
}
