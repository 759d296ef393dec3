package com.dorsalia.ldca;

/**
 * This is the main class 
 */
public class ProtocolLDCA {

    /**
     * Entry point that shows the main InterfaceActivity window.
     */
    public static void main(String[] args) {
        new InterfaceActivity().setVisible(true);
    }
}
