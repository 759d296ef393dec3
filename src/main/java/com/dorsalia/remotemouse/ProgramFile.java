package com.dorsalia.remotemouse;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Shell32;
import com.sun.jna.platform.win32.ShlObj;

public class ProgramFile {
    /*
     * method for getting the all users program menu location
     */

    public static String getAllProgramLocation() {
        // 260 chars is the Windows MAX_PATH buffer that SHGetFolderPath expects.
        char[] pszPath = new char[260];
        // 23 = CSIDL_COMMON_PROGRAMS
        Shell32.INSTANCE.SHGetFolderPath(null, 23, null,
                ShlObj.SHGFP_TYPE_CURRENT, pszPath);
        System.out.println("Programmm file==" + Native.toString(pszPath));
        // Native.toString stops at the first NUL in the buffer.
        return Native.toString(pszPath);
    }
}
