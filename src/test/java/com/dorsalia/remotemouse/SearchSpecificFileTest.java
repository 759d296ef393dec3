package com.dorsalia.remotemouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchSpecificFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsTheExeInTheTreeWhateverItsCaseButNotInHiddenFolders() throws Exception {
        // The file name differs in case from the one searched for and must still be found. The
        // copy under the hidden .cache folder must be skipped.
        File found = new File(folder.newFolder("Mozilla Firefox", "bin"), "FireFox.exe");
        assertTrue(found.createNewFile());
        assertTrue(new File(folder.newFolder(".cache"), "firefox.exe").createNewFile());
        SearchSpecificFile fileSearch = new SearchSpecificFile();

        fileSearch.searchDirectory(folder.getRoot(), "firefox.exe");

        assertEquals(Arrays.asList(found.getPath()), fileSearch.getResult());

        File shortcut = new File(folder.newFolder("Programs"), "Mozilla Firefox.lnk");
        assertTrue(shortcut.createNewFile());
        // The result of this search holds only the shortcut, so an earlier search's results are
        // not kept.
        fileSearch.searchDirectory(folder.getRoot(), "Mozilla Firefox.lnk"); // as openShortcut names it
        assertEquals(Arrays.asList(shortcut.getPath()), fileSearch.getResult());
    }

    @Test
    public void opensAShortcutPinnedToTheDesktopAndSearchesNoFurther() throws Exception {
        File opened = folder.newFile("opened");
        File handler = folder.newFile("handler.sh");
        // The handler appends its first argument to "opened", so that file records each path that
        // was opened.
        Files.write(handler.toPath(), ("#!/bin/sh\necho \"$1\" >> " + opened + "\n").getBytes());
        handler.setExecutable(true);
        File applications = new File(System.getenv("XDG_DATA_HOME"), "applications");
        applications.mkdirs();
        // These XDG files make handler.sh the default for text/plain and application/x-ms-shortcut
        // files under the test's data and config homes.
        Files.write(new File(applications, "ldca-shortcut.desktop").toPath(), ("[Desktop Entry]\nType=Application\n"
                + "Name=ldca-shortcut\nExec=" + handler + " %f\nMimeType=text/plain;application/x-ms-shortcut;\n").getBytes());
        new File(System.getenv("XDG_CONFIG_HOME")).mkdirs();
        Files.write(new File(System.getenv("XDG_CONFIG_HOME"), "mimeapps.list").toPath(),
                "[Default Applications]\ntext/plain=ldca-shortcut.desktop\napplication/x-ms-shortcut=ldca-shortcut.desktop\n".getBytes());
        File shortcut = new File(folder.newFolder("Desktop"), "Mozilla Firefox.lnk");
        Files.write(shortcut.toPath(), "shortcut".getBytes());
        // user.home is pointed at the temporary folder so its Desktop folder is the one searched.
        System.setProperty("user.home", folder.getRoot().getPath());

        new SearchSpecificFile().openApplicationByPath("firefox.exe");

        // This waits up to 10 seconds (100 × 100 ms) for the first open. The extra 500 ms lets a
        // second open show up as an extra line, which would fail the check that only the desktop
        // shortcut was opened.
        for (int i = 0; i < 100 && opened.length() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        assertEquals(shortcut.getPath() + "\n", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));
    }
}
