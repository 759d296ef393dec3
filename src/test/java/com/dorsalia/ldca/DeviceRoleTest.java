package com.dorsalia.ldca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JLabel;

import mobileremote.MobileRemote;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeviceRoleTest extends ProgramTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A mobile remote that asked the program, in the Device role, and was accepted. */
    private MobileRemote acceptedRemote() throws Exception {
        MobileRemote remote = foundRemote();
        remote.connect();
        // The program's accept carries its own address.
        assertEquals("udp connectyes^***^" + PROGRAM_IP + "^***^", await(remote, "udp connectyes"));
        waitUntil("the connected screen", () -> screen() instanceof FirstActivity && remote.isConnected());
        return remote;
    }

    @Test
    public void acceptsARemoteAndListsTheDrives() throws Exception {
        MobileRemote remote = acceptedRemote();
        assertNotNull(find(screen(), JLabel.class, label -> label.getText().equals("Connected To Remote")));

        remote.sendCommand("cmd00124", "Show Drive");

        File home = new File(System.getProperty("user.home"));
        // Each entry is "true", then the name, then the parent, joined by "!~~!". The home folder
        // comes first, then Desktop with home as its parent, then the root entry.
        assertEquals("cmd00403^***^Show Drive^***^true!~~!" + home.getName() + "!~~!" + home.getParent()
                + "^***^true!~~!Desktop!~~!" + home.getPath() + "^***^true!~~!/!~~!ExampleCoS@!#Dana^***^", await(remote, "cmd00403"));
    }

    @Test
    public void listsAFolderWithItsFoldersFirstAndNoHiddenFiles() throws Exception {
        File listed = folder.newFolder("listed");
        // The non-ASCII name has more UTF-8 bytes than characters, which exercises the
        // byte-counted frame length.
        Files.write(new File(listed, "café.txt").toPath(), new byte[0]);
        Files.write(new File(listed, "a.txt").toPath(), new byte[0]);
        Files.write(new File(listed, ".hidden").toPath(), new byte[0]);
        new File(listed, "z").mkdir();
        MobileRemote remote = acceptedRemote();

        remote.sendCommand("cmd00123", listed.getPath());

        String[] field = await(remote, "cmd00403").split("\\^\\*\\*\\*\\^", -1);
        assertEquals(folder.getRoot().getPath(), field[1]);
        // The folder comes before the files.
        assertEquals("true!~~!z!~~!" + listed, field[2]);
        // The order of the files is not fixed, so they are sorted before comparing.
        String[] files = { field[3], field[4] };
        Arrays.sort(files);
        assertArrayEquals(new String[] { "false!~~!a.txt!~~!" + listed, "false!~~!café.txt!~~!" + listed }, files);
        // The six fields are the command, the parent, z and the two files, plus the empty tail
        // after the last separator; .hidden is not among them.
        assertEquals(6, field.length);
    }

    @Test
    public void opensAFileWithTheDesktopsProgram() throws Exception {
        File opened = folder.newFile("opened");
        File handler = folder.newFile("handler.sh");
        // The handler script writes its first argument, plus a newline, into opened.
        Files.write(handler.toPath(), ("#!/bin/sh\necho \"$1\" > " + opened + "\n").getBytes());
        handler.setExecutable(true);
        File applications = new File(System.getenv("XDG_DATA_HOME"), "applications");
        applications.mkdirs();
        // The handler becomes the default opener for text/plain through this entry and the
        // mimeapps.list below; %f passes the file path.
        Files.write(new File(applications, "ldca-test.desktop").toPath(),
                ("[Desktop Entry]\nType=Application\nName=ldca-test\nExec=" + handler + " %f\nMimeType=text/plain;\n").getBytes());
        // XDG_DATA_HOME and XDG_CONFIG_HOME must be set; new File(null) on this line would throw.
        new File(System.getenv("XDG_CONFIG_HOME")).mkdirs();
        Files.write(new File(System.getenv("XDG_CONFIG_HOME"), "mimeapps.list").toPath(),
                "[Default Applications]\ntext/plain=ldca-test.desktop\n".getBytes());
        File file = folder.newFile("note.txt");
        MobileRemote remote = acceptedRemote();

        remote.sendCommand("cmd00125", file.getPath());

        waitUntil("the file opened", () -> opened.length() > 0);
        assertEquals(file.getPath() + "\n", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void refusesARemoteWhileAPeerIsConnected() throws Exception {
        MobileRemote remote = foundRemote();
        // Only the announcement matters, so the socket is closed at once. The wait below makes
        // sure the refusal comes from this Connected peer.
        announce("127.0.0.6", "YouTube Remote", "Connected", 1, 2).close();
        waitUntil("the connected peer found", () -> DiscoveryService.deviceInfoMethod.contains("127.0.0.6"));

        remote.connect();

        assertEquals("udp connectno^***^" + PROGRAM_IP + "^***^", await(remote, "udp connectno"));
        assertFalse(remote.isConnected());
    }

    @Test
    public void returnsToTheSelectionScreenWhenThePeerIsGone() throws Exception {
        MobileRemote remote = acceptedRemote();

        remote.close();

        // Closing the remote makes the program run cleanUp: the socket list empties, discovery
        // stops and the back button hides.
        waitForCleanUp();
        assertEquals(0, StaticMember.ipSocketMethod.size());
        assertFalse(StaticMember.discoveryService.isServerOn());
        assertFalse(StaticMember.interfaceActivity.backToSelectionScreen.isVisible());
    }
}
