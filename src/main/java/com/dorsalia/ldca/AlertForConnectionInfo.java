package com.dorsalia.ldca;

public class AlertForConnectionInfo {
	private String ipAddress;
	private boolean isAlertShow;
	private CustomDialog customDialog;
	
	public AlertForConnectionInfo(String ipAddress, boolean isAlertShow, CustomDialog customDialog) {
	
		this.ipAddress = ipAddress;
		this.isAlertShow = isAlertShow;
		this.customDialog = customDialog;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public boolean isAlertShow() {
		return isAlertShow;
	}
	public void setAlertShow(boolean isAlertShow) {
		this.isAlertShow = isAlertShow;
	}
	public CustomDialog getCustomDialog() {
		return customDialog;
	}
	public void setCustomDialog(CustomDialog customDialog) {
		this.customDialog = customDialog;
	}
	
	
}
