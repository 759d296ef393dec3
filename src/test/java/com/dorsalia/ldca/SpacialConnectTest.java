package com.dorsalia.ldca;

import static org.junit.Assert.assertNotNull;

import javax.swing.JLabel;

import mobileremote.MobileRemote;

import org.junit.Test;

public class SpacialConnectTest extends ProgramTest {

    @Test
    public void connectsToThePortsAPeerNames() throws Exception {
        MobileRemote remote = foundRemote();

        remote.spacialConnect("Phone");

        waitUntil("the connected screen", () -> screen() instanceof FirstActivity && remote.isConnected());
        assertNotNull(find(screen(), JLabel.class, label -> label.getText().equals("Connected To Phone")));
    }
}
