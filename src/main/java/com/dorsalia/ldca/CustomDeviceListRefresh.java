package com.dorsalia.ldca;

import java.util.ArrayList;
import java.util.List;

public class CustomDeviceListRefresh {
	private List<DeviceListRefresh> listDeviceRefresh = new ArrayList<DeviceListRefresh>();

	public List<DeviceListRefresh> getListDeviceRefresh() {
		return listDeviceRefresh;
	}

	// adds the entry in the list
	public void add(String ipAddress, int refreshFlag) {
		listDeviceRefresh.add(new DeviceListRefresh(ipAddress, refreshFlag));
	}

	// delete the entry from the list.
	public void delete(String ip) {
		if (contains(ip)) {
			listDeviceRefresh.remove(getIndex(ip));
		}
	}

	// returns true if the list contains the specified ip address.
	public boolean contains(String ip) {
		boolean flag = false;
		for (int i = 0; i < listDeviceRefresh.size(); i++) {
			if (listDeviceRefresh.get(i).getIpAddress().equals(ip)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	// returns the index of the ipAddress specified in the list.
	public int getIndex(String ip) {
		int index = -1;

		for (int i = 0; i < listDeviceRefresh.size(); i++) {
			if (listDeviceRefresh.get(i).getIpAddress().equals(ip)) {
				index = i;
				break;
			}
		}
		return index;
	}

	// returns the size of the list
	public int size() {
		return listDeviceRefresh.size();
	}
}
