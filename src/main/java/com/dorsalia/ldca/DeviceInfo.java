package com.dorsalia.ldca;

public class DeviceInfo {

    private String ipAddress;
    private String dataPort;
    private String cmdPort;
    private String broadcastGroupChatPort;
    private String udpPort;
    private String deviceName;
    private String deviceType;
    private String userName;
    private String appName;
    private String appType;
    private String applicationStatus;
    private Object bmp;
    private String picIndex;
    private String protocol_version;

	private String app_version;
	private String btnPosition;

    public DeviceInfo(String ipAddress, String cmdPort, String dataPort, String broadcastGroupChatPort, String udpPort, String deviceName,
            String deviceType, String userName, String appName, String btnPosition,String picIndex, String protocol_version, String app_version, String appType,
            String applicationStatus, Object bmp) {

		super();

        this.ipAddress = ipAddress;
        this.dataPort = dataPort;
        this.cmdPort = cmdPort;
        this.broadcastGroupChatPort = broadcastGroupChatPort;
        this.udpPort = udpPort;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.userName = userName;
        this.appName = appName;
        this.appType = appType;
		this.btnPosition = btnPosition;
        this.picIndex =picIndex;
        this.protocol_version = protocol_version;
        this.app_version = app_version;
        this.applicationStatus = applicationStatus;
        this.bmp = bmp;
    }

    public String getUdpPort() {
        return udpPort;
    }

    public void setUdpPort(String udpPort) {
        this.udpPort = udpPort;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDataPort() {
        return dataPort;
    }

    public void setDataPort(String dataPort) {
        this.dataPort = dataPort;
    }

    public String getCmdPort() {
        return cmdPort;
    }

    public void setCmdPort(String cmdPort) {
        this.cmdPort = cmdPort;
    }

    public String getBroadcastGroupChatPort() {
        return broadcastGroupChatPort;
    }

    public void setBroadcastGroupChatPort(String broadcastGroupChatPort) {
        this.broadcastGroupChatPort = broadcastGroupChatPort;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPicIndex() {
        return picIndex;
    }

    public void setPicIndex(String picIndex) {
        this.picIndex = picIndex;
    }

    public String getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(String protocol_version) {
        this.protocol_version = protocol_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

   	public String getBtnPosition() {
		return btnPosition;
	}

	public void setBtnPosition(String btnPosition) {
		this.btnPosition = btnPosition;
	}

    public Object getBmp() {
        return bmp;
    }

    public void setBmp(Object bmp) {
        this.bmp = bmp;
    }

}
