/*
 * Launches Windows applications by name, trying shortcuts before executables. For a known
 * executable name, getPath first tries to open a matching shortcut from the Quick Launch folder,
 * then the desktop, then the all-users Start menu programs folder. Only if none opens does it
 * return an install folder under Program Files (x86) or Program Files, which openApplicationByPath
 * searches recursively to run the first matching executable. The recursive search collects matches
 * into one static list shared by every instance, and each search clears it first, so results must
 * be read before another search starts.
 */
package com.dorsalia.remotemouse;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SearchSpecificFile {

    private String fileNameToSearch;
    /**
     * Static, so every instance reads and clears the same list; getResult hands out this live
     * list.
     */
    private static List<String> result = new ArrayList<String>();

    public String getFileNameToSearch() {
        return fileNameToSearch;
    }

    public void setFileNameToSearch(String fileNameToSearch) {
        this.fileNameToSearch = fileNameToSearch;
    }

    public List<String> getResult() {
        return result;
    }

    /*
     * method for searching the respected shortcut from all program menu
     */
    public static boolean openByAllProgramShortcut(String path, String fileName) {
        boolean temp = false;
        SearchSpecificFile fileSearch = new SearchSpecificFile();
        // The search fills the static result list, which is why it can be read directly here
        // rather than through fileSearch.
        fileSearch.searchDirectory(new File(path), fileName);
        if (result.size() > 0) {
            try {
                // Opens the first match with the desktop's default action; for example, "VLC media
                // player.lnk" found in a subfolder of the programs folder is opened and true is
                // returned.
                Desktop.getDesktop().open(new File(result.get(0)));
                temp = true;
            } catch (IOException ex) {
                Logger.getLogger(SearchSpecificFile.class.getName()).log(
                        Level.SEVERE, null, ex);
            }
        }
        return temp;
    }

    /*
     * method for opening the application found under its install path
     */
    public void openApplicationByPath(String appExeName) {
        boolean isFoundFile = false;
        SearchSpecificFile fileSearch = new SearchSpecificFile();
        // getPath may already have launched the application through a shortcut, in which case it
        // returns null and nothing more is done here.
        String path = getPath(appExeName);
        // Both branches run the same search and launch; the first is taken when the
        // ProgramFiles(X86) environment variable exists, the second otherwise.
        if (System.getenv("ProgramFiles(X86)") != null && path != null) {
            result.clear();
            fileSearch.searchDirectory(new File(path),
                    appExeName);
            int count = fileSearch.getResult().size();
            if (count == 0) {
                System.out.println("\nNo result found!");
            } else {
                isFoundFile = true;
                try {
                    // Passing the path as a one-element array runs it as the program itself
                    // without splitting on spaces, so paths under "Program Files" work.
                    Runtime.getRuntime().exec(new String[] { fileSearch.getResult().get(0) });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isFoundFile == false && path != null) {
            result.clear();
            fileSearch
                    .searchDirectory(new File(path), appExeName);
            int count = fileSearch.getResult().size();
            if (count == 0) {
                System.out.println("\nNo result found!");
            } else {
                try {
                    Runtime.getRuntime().exec(new String[] { fileSearch.getResult().get(0) });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * method for check the pinned shortcut in task bar , desktop , all program menu
     */
    public static boolean openShortcut(String shortcutName) {
        // Tried in order, stopping at the first success: the Quick Launch folder, the desktop,
        // then a recursive search of the all-users programs folder. The first two return false
        // when the shortcut file is absent, because Desktop.open rejects a missing file and the
        // exception is caught.
        if (openApplicationUsingTaskBar(shortcutName)) {
            return true;
        } else if (openApplicationUsingDesktopShortcut(shortcutName)) {
            return true;
        } else if (openByAllProgramShortcut(ProgramFile.getAllProgramLocation(),
                shortcutName)) {
            return true;
        }
        return false;
    }

    /**
     * This opens the shortcut when it is found, and returns true only when one of the three
     * locations launched it. Names outside the seven listed return false without touching the file
     * system.
     */
    public static boolean isPinToTaskBarOrDesktop(String applicationExeName) {
        if (applicationExeName.equals("chrome.exe")) {
            return openShortcut("Google Chrome.lnk");
        } else if (applicationExeName.equals("launcher.exe")) {
            return openShortcut("Opera.lnk");
        } else if (applicationExeName.equals("firefox.exe")) {
            return openShortcut("Mozilla Firefox.lnk");
        } else if (applicationExeName.equals("iexplore.exe")) {
            return openShortcut("Internet Explorer.lnk");
        } else if (applicationExeName.equals("safari.exe")) {
            return openShortcut("Safari.lnk");
        } else if (applicationExeName.equals("vlc.exe")) {
            return openShortcut("VLC media player.lnk");
        } else if (applicationExeName.equals("wmplayer.exe")) {
            return openShortcut("Windows Media Player.lnk");
        }
        return false;
    }

    /*
     * method for open shortcut from taskbar
     */
    public static boolean openApplicationUsingTaskBar(String shortcutName) {
        try {
            // Builds the per-user Quick Launch path, for example
            // <home>\AppData\Roaming\Microsoft\Internet Explorer\Quick Launch\Opera.lnk.
            Desktop.getDesktop().open(
                    new File(System.getProperty("user.home") + File.separator
                    + "AppData"
                    + File.separator + "Roaming" + File.separator
                    + "Microsoft" + File.separator + "Internet Explorer"
                    + File.separator + "Quick Launch" + File.separator
                    + shortcutName));
            // Reached only when open did not throw, so true means the file existed and was handed
            // to the system.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * method for open shortcut from desktop
     */
    public static boolean openApplicationUsingDesktopShortcut(String shortcutName) {
        try {
            Desktop.getDesktop().open(
                    new File(System.getProperty("user.home") + File.separator
                    + "Desktop" + File.separator + shortcutName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * getting the application installed path
     */
    public static String getPath(String applicationExeName) {
        // Each known name first tries a shortcut, and a successful launch returns null, which
        // openApplicationByPath takes as nothing left to do. Otherwise the Program Files (x86)
        // folder is checked before Program Files; for example, chrome.exe with only "Program
        // Files\Google\Chrome\Application" present returns that absolute path.
        if (applicationExeName.equals("chrome.exe")) {
            if (isPinToTaskBarOrDesktop(applicationExeName)) {
                return null;
            } else {
                File f1 = new File(System.getenv("ProgramFiles(X86)") + File.separator + "Google"
                        + File.separator + "Chrome" + File.separator
                        + "Application");
                if (f1.exists()) {
                    return f1.getAbsolutePath();
                }
                File f2 = new File(System.getenv("ProgramFiles") + File.separator + "Google"
                        + File.separator + "Chrome" + File.separator
                        + "Application");
                if (f2.exists()) {
                    return f2.getAbsolutePath();
                }
                return null;
            }
        } else if (applicationExeName.equals("launcher.exe")) {
            if (isPinToTaskBarOrDesktop(applicationExeName)) {
                return null;
            } else if (applicationExeName.equals("launcher.exe")) {
                File f1 = new File(System.getenv("ProgramFiles(X86)") + File.separator + "Opera");
                if (f1.exists()) {
                    return f1.getAbsolutePath();
                }
                File f2 = new File(System.getenv("ProgramFiles") + File.separator + "Opera");
                if (f2.exists()) {
                    return f2.getAbsolutePath();
                }
                return null;
            }
        } else if (applicationExeName.equals("firefox.exe")) {
            if (isPinToTaskBarOrDesktop(applicationExeName)) {
                return null;
            } else if (applicationExeName.equals("firefox.exe")) {
                File f1 = new File(System.getenv("ProgramFiles(X86)") + File.separator + "Mozilla Firefox");
                if (f1.exists()) {
                    return f1.getAbsolutePath();
                }
                File f2 = new File(System.getenv("ProgramFiles") + File.separator + "Mozilla Firefox");
                if (f2.exists()) {
                    return f2.getAbsolutePath();
                }
                return null;
            }
        } else if (applicationExeName.equals("iexplore.exe")) {
            if (isPinToTaskBarOrDesktop(applicationExeName)) {
                return null;
            } else if (applicationExeName.equals("iexplore.exe")) {
                File f1 = new File(System.getenv("ProgramFiles(X86)") + File.separator + "Internet Explorer");
                if (f1.exists()) {
                    return f1.getAbsolutePath();
                }
                File f2 = new File(System.getenv("ProgramFiles") + File.separator + "Internet Explorer");
                if (f2.exists()) {
                    return f2.getAbsolutePath();
                }
            }
        } else if (applicationExeName.equals("vlc.exe")) {
            if (isPinToTaskBarOrDesktop(applicationExeName)) {
                return null;
            } else if (applicationExeName.equals("vlc.exe")) {
                File f1 = new File(System.getenv("ProgramFiles(X86)") + File.separator + "VideoLAN");
                if (f1.exists()) {
                    return f1.getAbsolutePath();
                }
                File f2 = new File(System.getenv("ProgramFiles") + File.separator + "VideoLAN");
                if (f2.exists()) {
                    return f2.getAbsolutePath();
                }
                return null;
            }
        } else if (applicationExeName.equals("wmplayer.exe")) {
            if (isPinToTaskBarOrDesktop(applicationExeName)) {
                return null;
            } else if (applicationExeName.equals("wmplayer.exe")) {
                File f1 = new File(System.getenv("ProgramFiles(X86)") + File.separator + "Windows Media Player");
                if (f1.exists()) {
                    return f1.getAbsolutePath();
                }
                File f2 = new File(System.getenv("ProgramFiles") + File.separator + "Windows Media Player");
                if (f2.exists()) {
                    return f2.getAbsolutePath();
                }
                return null;
            }
        }
        // Unknown names end here with null and no shortcut attempt, as does safari.exe, which has
        // a shortcut mapping but no folder branch; iexplore.exe also reaches this line when
        // neither folder exists.
        return null;
    }

    /**
     * Stand-alone check: searches the whole Program Files (x86) tree for firefox.exe and prints
     * each path found.
     */
    public static void main(String args[]) {
        SearchSpecificFile fileSearch = new SearchSpecificFile();
        fileSearch.searchDirectory(new File(System.getenv("ProgramFiles(X86)")), "firefox.exe");

        int count = fileSearch.getResult().size();
        if (count == 0) {
            System.out.println("\nNo result found!");
        } else {
            for (String matched : fileSearch.getResult()) {
                System.out.println("Found : " + matched);
            }
        }
    }

    public void searchDirectory(File directory, String fileNameToSearch) {

        setFileNameToSearch(fileNameToSearch);
        // Clearing here means a new search from any instance wipes results that another caller has
        // not read yet.
        result.clear();

        if (directory.isDirectory()) {
            search(directory);
        } else {
            // A path that is missing or is a plain file leaves the list empty, which callers treat
            // as no result.
            System.out.println(directory.getAbsoluteFile() + " is not a directory!");
        }

    }

    private void search(File file) {
        if (file.isDirectory()) {
            // Hidden or unreadable directories are skipped with a message, so their contents are
            // never searched.
            if (file != null && !file.isHidden() && file.canRead()) {
                for (File temp : file.listFiles()) {
                    try {
                        // Depth-first: each subdirectory is searched as soon as it is met in
                        // listFiles order, so a deeper match can be recorded before files later in
                        // the current folder are checked.
                        if (temp != null && temp.isDirectory()) {
                            search(temp);
                        } else {
                            // Names are matched whatever their case, as Windows names are.
                            if (temp != null && getFileNameToSearch().equalsIgnoreCase(temp.getName())) {
                                // The match is compared ignoring case, so "Firefox.EXE" on disk is
                                // recorded for the name "firefox.exe".
                                result.add(temp.getAbsoluteFile().toString());
                                // Leaves only the current directory's loop, while parent
                                // directories keep scanning. Several matches from different
                                // folders can therefore be collected, with the first one found at
                                // index 0, which is the one callers open or run.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Catching per entry lets a failing entry be skipped without ending the
                        // scan of its siblings.
                        e.printStackTrace();
                    }

                }

            } else {
                System.out.println(file.getAbsoluteFile() + "Permission Denied");
            }
        }
    }
}
