/*
 * Launches or brings forward desktop applications on Windows through JNA calls into user32.
 * openApplicationFocus maps a known executable name to a window class, and openApp or
 * openAppForMozilla start the executable through SearchSpecificFile only when no top-level window
 * of that class exists. It then calls getClassName, which walks every top-level window, reads its
 * title and, for each title ending in the given text, stores it in the shared static title and
 * hands it to openChrome. openChrome finds the window by that exact title and maximizes and
 * foregrounds it, or launches the executable when none is found.
 */
package com.dorsalia.remotemouse;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;
import com.sun.jna.win32.StdCallLibrary;

public class TryWithHWND {

	public static String chromeTitleName = "Google Chrome";
	public static String operaTitleName = "Opera";
	public static String mozillaTitleName = "Mozilla Firefox";
	public static String IETitleName = "Windows Internet Explorer";
	public static String safariClassName = "{1C03B488-D53B-4a81-97F8-754559640193}";
	public static String winampClassName = "BaseWindow_RootWnd";
	public static String vlcTitleName = "VLC media player";
	public static String wMPTitle = "Windows Media Player";
	public static String photoViewer = "Windows Photo Viewer";

	public static String chromeClassName = "Chrome_WidgetWin_1";
	public static String operaClassName = "Chrome_WidgetWin_1";
	public static String mozillaClassName = "MozillaUIWindowClass";
	public static String mozillaClassName2 = "MozillaWindowClass";
	public static String IEClassName = "IEFrame";
	public static String vlcClassName = "QWidget";
	public static String wMPClass = "WMPlayerApp";

	public static void main(String[] args) {

	}

	/**
	 * Declares only the two calls this class needs beyond JNA's own platform User32, which the
	 * other methods use for FindWindow, ShowWindow and SetForegroundWindow.
	 */
	public interface User32 extends StdCallLibrary {
		User32 INSTANCE = Native.loadLibrary("user32", User32.class);

		boolean EnumWindows(WinUser.WNDENUMPROC lpEnumFunc, Pointer arg);

		int GetWindowTextA(WinDef.HWND hWnd, byte[] lpString, int nMaxCount);
	}

	public static void openApp(String applicationExeName, String className) {
		// A null window name makes FindWindow match any top-level window of the class, so a null
		// handle means none is open; a null executable name never launches anything.
		WinDef.HWND hwnd = com.sun.jna.platform.win32.User32.INSTANCE.FindWindow(className, null);
		if (hwnd == null && applicationExeName != null) { // if a window of this
															// class is already
															// open, don't open
															// it again
			SearchSpecificFile fileSearch = new SearchSpecificFile();
			fileSearch.openApplicationByPath(applicationExeName);
		}
	}

	public static void openAppForMozilla(String applicationExeName, String className1, String className2) {
		// Both class names are looked up, and the launch happens only when neither has an open
		// window.
		WinDef.HWND hwnd = com.sun.jna.platform.win32.User32.INSTANCE.FindWindow(className1, null);
		WinDef.HWND hwnd2 = com.sun.jna.platform.win32.User32.INSTANCE.FindWindow(className2, null);
		if (hwnd == null && hwnd2 == null && applicationExeName != null) { // if
																			// a
																			// window
																			// of
																			// either
																			// class
																			// is
																			// already
																			// open,
																			// don't
																			// open
																			// it
																			// again
			SearchSpecificFile fileSearch = new SearchSpecificFile();
			fileSearch.openApplicationByPath(applicationExeName);
		}
	}

	public static void openApplicationFocus(String applicationExeName, String title) {

		
		// A null executable name throws NullPointerException here; a name with no branch skips the
		// class check and goes straight to the title search.
		if (applicationExeName.equals("chrome.exe")) {
			openApp(applicationExeName, chromeClassName);
		} else if (applicationExeName.equals("launcher.exe")) {
			openApp(applicationExeName, operaClassName);
		} else if (applicationExeName.equals("firefox.exe")) {
			openAppForMozilla(applicationExeName, mozillaClassName, mozillaClassName2);
		} else if (applicationExeName.equals("iexplore.exe")) {
			openApp(applicationExeName, IEClassName);
		} else if (applicationExeName.equals("vlc.exe")) {
			openApp(applicationExeName, vlcClassName);
		} else if (applicationExeName.equals("wmplayer.exe")) {
			openApp(applicationExeName, wMPClass);
			System.out.println(wMPClass + "=aopen applicaitoni focus=" + applicationExeName);
		}

		// Runs after every branch, so a window that already existed is also searched for by title
		// and brought forward.
		getClassName(applicationExeName, title);
	}

	/**
	 * Shared across calls; getClassName returns the last matching title, or what an earlier call
	 * left (null at first) when nothing matches.
	 */
	static String title;

	public static String getClassName(String appExe, String str) {
		final User32 user32 = User32.INSTANCE;
		user32.EnumWindows(new WinUser.WNDENUMPROC() {
			int count = 0;

			@Override
			public boolean callback(WinDef.HWND hWnd, Pointer arg1) {
				// GetWindowTextA writes at most 511 bytes plus a terminating zero, and
				// Native.toString stops at the first zero byte.
				byte[] windowText = new byte[512];
				user32.GetWindowTextA(hWnd, windowText, 512);
				String wText = Native.toString(windowText);
				// get rid of this if block if you want all windows regardless
				// of if they have text or not
				if (wText.isEmpty()) {
					return true;
				}
				// Matches a suffix of the trimmed text, e.g. "Report - Viewer " ends with
				// "Viewer"; the untrimmed text is stored, so openChrome's exact lookup uses the
				// real title.
				if (wText.trim().endsWith(str)) {
					title = wText;
					openChrome(appExe, title);
				}
				return true;
			}

		}, null);
		return title;
	}

	public static void openChrome(String applicationExeName, String str) {
		System.out.println("Hello==" + str);
		// A null class name with an exact title makes FindWindow return the first top-level window
		// carrying that title.
		WinDef.HWND hwnd = com.sun.jna.platform.win32.User32.INSTANCE.FindWindow(null, str);
		if (hwnd == null) {
			System.out.println("Excel is not running");
			SearchSpecificFile fileSearch = new SearchSpecificFile();
			fileSearch.openApplicationByPath(applicationExeName);
		} else {
			System.out.println("Application is already running");
			com.sun.jna.platform.win32.User32.INSTANCE.ShowWindow(hwnd, WinUser.SW_MAXIMIZE);
			com.sun.jna.platform.win32.User32.INSTANCE.SetForegroundWindow(hwnd);
		}
	}

}
