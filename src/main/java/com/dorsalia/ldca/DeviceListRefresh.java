package com.dorsalia.ldca;

/**
 * A found device and how many of its broadcast responses came in since the last refresh.
 */
public class DeviceListRefresh {
	/**
	 * Only the count can change after construction; the address stays fixed for the life of the
	 * entry.
	 */
	private String ipAddress;
	private int count;

	public DeviceListRefresh(String ipAddress, int count) {
		this.ipAddress = ipAddress;
		this.count = count;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
