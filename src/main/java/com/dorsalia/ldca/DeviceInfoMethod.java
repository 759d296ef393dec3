package com.dorsalia.ldca;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoMethod {

	private List<DeviceInfo> deviceInfoList;

	public DeviceInfoMethod() {
		deviceInfoList = new ArrayList<DeviceInfo>();
	}

	public void add(String ipAddress, String cmdPort, String dataPort ,String broadcastGroupChatPort,String udpPort,String deviceName, String deviceType, String userName, 
			String appName, String btnPosition, String picIndex,String protocol_version, String app_version, String appType, String applicationStatus, Object bmp  ) {
		deviceInfoList.add(new DeviceInfo(ipAddress, cmdPort, dataPort, broadcastGroupChatPort,udpPort, deviceName, deviceType, userName, appName, 
				btnPosition, picIndex, protocol_version, app_version, appType, applicationStatus, bmp ));
	}

	public void add(DeviceInfo deviceInfo) {
		deviceInfoList.add(deviceInfo);
	}

	// delete the entry from the list.
	public void delete(String ip){
		if(contains(ip)){
			deviceInfoList.remove(getIndex(ip));
		}
	}

	// returns true if the list contains the specified ip address.
	public boolean contains(String ip) {
		boolean flag = false;
		for (int i = 0; i < deviceInfoList.size(); i++) {
			if (deviceInfoList.get(i).getIpAddress().equals(ip)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	// returns the index of the ipAddress specified in the list.
	public int getIndex(String ip) {
		int index = -1;

		for (int i = 0; i < deviceInfoList.size(); i++) {
			if (deviceInfoList.get(i).getIpAddress().equals(ip)) {
				index = i;
				break;
			}
		}
		return index;
		
	}
	
	// returns the button position of the specified ipAddress
	// in the list.
	public String getButtonPosition(String ip){
		String btnPosition = "-1";
		for(int i = 0; i < deviceInfoList.size(); i++){
			if(deviceInfoList.get(i).getIpAddress().equals(ip)){
				btnPosition = deviceInfoList.get(i).getBtnPosition();
			}
		}
		return btnPosition;
	}
	
	public String getPicIndex(String ip){
		String picIndex = "-1";
		for(int i = 0; i < deviceInfoList.size(); i++){
			if(deviceInfoList.get(i).getIpAddress().equals(ip)){
				picIndex = deviceInfoList.get(i).getPicIndex();
			}
		}
		return picIndex;
	} 

	// returns the size of the list
	public int size() {
		return deviceInfoList.size();
	}

	public List<DeviceInfo> getList() {
		return deviceInfoList;
	}

}
