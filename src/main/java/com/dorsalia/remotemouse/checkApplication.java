/*
 * Brings an already open top-level window to the front by its window class, using JNA's User32.
 * main looks for a window of IEClassName and maximizes and foregrounds it, printing a message when
 * none exists; openApplicationFocus does the same for any class name it is given.
 */
package com.dorsalia.remotemouse;

import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

public class checkApplication {
	public static String chromeClassName = "Chrome_WidgetWin_1";
	public static String operaClassName = "Chrome_WidgetWin_1";
	public static String mozillaClassName = "MozillaUIWindowClass";
	public static String IEClassName = "IEFrame";
	public static String safariClassName = "{1C03B488-D53B-4a81-97F8-754559640193}";
	public static String winampClassName = "BaseWindow_RootWnd";
	public static String vlcClassName = "QWidget";
	public static String wMPClass = "WMP Skin Host";
	public static String photoViewer = "Photo_Lightweight_Viewer";

	public static void main(String[] args) {
		WinDef.HWND hwnd = User32.INSTANCE.FindWindow(IEClassName, null);
		if (hwnd == null) {
			System.out.println("Excel is not running");
		} else {

			User32.INSTANCE.ShowWindow(hwnd, WinUser.SW_MAXIMIZE);
			User32.INSTANCE.SetForegroundWindow(hwnd);
		}
	}

	/**
	 * Only className drives the lookup; when no window of that class exists the call returns
	 * without launching anything.
	 */
	public static void openApplicationFocus(String applicationExeName, String className) {

		WinDef.HWND hwnd = User32.INSTANCE.FindWindow(className, null);
		if (hwnd != null) {
			User32.INSTANCE.ShowWindow(hwnd, WinUser.SW_MAXIMIZE);
			User32.INSTANCE.SetForegroundWindow(hwnd);
		}
	}
}
