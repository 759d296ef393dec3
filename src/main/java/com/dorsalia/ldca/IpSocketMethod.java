package com.dorsalia.ldca;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for ip address and both input and output streams
 */
public class IpSocketMethod {
    /**
     * The list is returned directly by getIpSocket, so callers can change it; nothing here
     * synchronizes access.
     */
    private List<IpSocket> ipSocket;

    public IpSocketMethod() {
        ipSocket = new ArrayList<IpSocket>();
    }

    /**
     * This adds a new ip address and its streams in a list
     * @param ip
     * @param cmdInputStream
     * @param cmdOutputStream
     * @param dataInputStream
     * @param dataOutputStream
     * @param counter 
     */
    public void add(String ip, BufferedInputStream cmdInputStream,
            BufferedOutputStream cmdOutputStream,
            BufferedInputStream dataInputStream,
            BufferedOutputStream dataOutputStream, String counter) {

        // A second add for the same IP keeps both entries; contains, getIndex and getCounter only
        // see the first.
        ipSocket.add(new IpSocket(ip, cmdInputStream, cmdOutputStream,
                dataInputStream, dataOutputStream, counter));

    }

    /**
     * This deletes a  ip address and its streams in a list
     * @param ip 
     */
    public void delete(String ip) {
        // Removes only the first entry with this IP; an unknown IP leaves the list unchanged.
        if (contains(ip))
            ipSocket.remove(getIndex(ip));
    }

    public List<IpSocket> getIpSocket() {
        return ipSocket;
    }

    /**
     * This returns size of list
     * @return 
     */
    public int size() {

        return ipSocket.size();
    }
    

    /**
     * This checks the list whether it contains an ip address or not
     * @param ip
     * @return 
     */
    public boolean contains(String ip) {
        boolean flag = false;
        for (int i = 0; i < ipSocket.size(); i++) {
            // Compares with the stored IP as the receiver, so an entry with a null IP throws here.
            if (ipSocket.get(i).getIp().equals(ip)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * This returns the index of ip address
     * @param ip
     * @return 
     */
    public int getIndex(String ip) {
        // Returns -1 when the IP is absent.
        int index = -1;
        for (int i = 0; i < ipSocket.size(); i++) {
            if (ipSocket.get(i).getIp().equals(ip)) {
                index = i;
                break;
            }
        }
        return index;

    }
     /**
      * Returns null both when the IP is absent and when its stored counter is null.
      */
     public String getCounter(String ip) {
        String counter = null;
        for (int i = 0; i < ipSocket.size(); i++) {
            if (ipSocket.get(i).getIp().equals(ip)) {
                counter = ipSocket.get(i).getCounter();
                break;
            }
        }
        return counter;

    }

}
