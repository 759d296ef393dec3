package com.dorsalia.remotemouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchSpecificFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsTheExeInTheTreeWhateverItsCaseButNotInHiddenFolders() throws Exception {
        File found = new File(folder.newFolder("Mozilla Firefox", "bin"), "FireFox.exe");
        assertTrue(found.createNewFile());
        assertTrue(new File(folder.newFolder(".cache"), "firefox.exe").createNewFile());
        SearchSpecificFile fileSearch = new SearchSpecificFile();

        fileSearch.searchDirectory(folder.getRoot(), "firefox.exe");

        assertEquals(Arrays.asList(found.getPath()), fileSearch.getResult());
    }
}
