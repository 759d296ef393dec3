package com.dorsalia.remotemouse;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Shell32;
import com.sun.jna.platform.win32.ShlObj;
import com.sun.jna.platform.win32.WinDef;

public class ProgramFile {
    /*
     * method for getting the all users program menu location
     */

    public static String getAllProgramLocation() {
        // SHGetFolderPath expects a buffer of MAX_PATH chars.
        char[] pszPath = new char[WinDef.MAX_PATH];
        Shell32.INSTANCE.SHGetFolderPath(null, ShlObj.CSIDL_COMMON_PROGRAMS, null,
                ShlObj.SHGFP_TYPE_CURRENT, pszPath);
        System.out.println("Programmm file==" + Native.toString(pszPath));
        // Native.toString stops at the first NUL in the buffer.
        return Native.toString(pszPath);
    }
}
