/*
 * Holds one peer's connection state, keyed by ip: a buffered command stream and data stream in
 * each direction, plus a counter string, and each can be replaced after construction.
 * InterfaceActivity looks entries up by ip to write command frames, read them back and read raw
 * data. Its receiveCommand waits while cmdInputStream is still null, and its cleanUp closes both
 * input streams.
 */
package com.dorsalia.ldca;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;

/**
 * This class is used for keeping ip address and both input and output streams 
 */
public class IpSocket {
    private String ip;
    /**
     * May be null when the entry is created; receiveCommand keeps polling until a setter fills it
     * in.
     */
    private BufferedInputStream cmdInputStream;
    private BufferedInputStream dataInputStream;
    private BufferedOutputStream cmdOutputStream;
    private BufferedOutputStream dataOutputStream;
    private String counter;
    
    /**
     * The stream parameters come in the order command-in, command-out, data-in, data-out, which is
     * not the order the fields are declared in; each is stored as given, nulls included.
     */
    public IpSocket(String ip, BufferedInputStream cmdInputStream,
            BufferedOutputStream cmdOutputStream,
            BufferedInputStream dataInputStream,
            BufferedOutputStream dataOutputStream,String counter) {
        this.ip = ip;
        this.cmdInputStream = cmdInputStream;
        this.cmdOutputStream = cmdOutputStream;
        this.dataInputStream = dataInputStream;
        this.dataOutputStream = dataOutputStream;
        this.counter=counter;
        
    }
    public String getIp() {
        return ip;
    }
    
    public void setIp(String ip) {
        this.ip = ip;
    }
    public BufferedInputStream getCmdInputStream() {
        return cmdInputStream;
    }
    public void setCmdInputStream(BufferedInputStream cmdInputStream) {
        this.cmdInputStream = cmdInputStream;
    }
    public BufferedInputStream getDataInputStream() {
        return dataInputStream;
    }
    public void setDataInputStream(BufferedInputStream dataInputStream) {
        this.dataInputStream = dataInputStream;
    }
    public BufferedOutputStream getCmdOutputStream() {
        return cmdOutputStream;
    }
    public void setCmdOutputStream(BufferedOutputStream cmdOutputStream) {
        this.cmdOutputStream = cmdOutputStream;
    }
    public BufferedOutputStream getDataOutputStream() {
        return dataOutputStream;
    }
    public void setDataOutputStream(BufferedOutputStream dataOutputStream) {
        this.dataOutputStream = dataOutputStream;
    }
     public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }
    
    
}
