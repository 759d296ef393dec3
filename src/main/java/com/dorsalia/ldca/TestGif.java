/*
 * Builds a test window that shows an animated GIF loaded from a fixed file path. One label fills
 * the centre, an empty panel sits at the top, and a side panel with absolute positioning holds a
 * button and a second label with the same image.
 */
package com.dorsalia.ldca;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class TestGif extends JFrame {

    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;

    public TestGif() {
        // Only builds the components; the caller must size and show the frame.
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jButton1 = new JButton();
        jLabel2 = new JLabel();

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setIcon(new ImageIcon("C:\\Users\\devuser\\Documents\\NetBeansProjects\\ProtocolLDCA\\src\\com\\dorsalia\\protocol\\image\\newnewnewnew.gif"));
        getContentPane().add(jLabel1, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.PAGE_START);

        jPanel2.setLayout(new AbsoluteLayout());

        jButton1.setText("jButton1");
        // AbsoluteConstraints take x, y, width and height; a width of -1 keeps the button's
        // preferred width.
        jPanel2.add(jButton1, new AbsoluteConstraints(80, 110, -1, 60));

        jLabel2.setIcon(new ImageIcon("C:\\Users\\devuser\\Documents\\NetBeansProjects\\ProtocolLDCA\\src\\com\\dorsalia\\protocol\\image\\newnewnewnew.gif")); // NOI18N
        jLabel2.setText("jLabel2");
        jLabel2.setMaximumSize(new Dimension(200, 200));
        jLabel2.setPreferredSize(new Dimension(200, 200));
        // The explicit 170 by 110 bounds set the label's size in this layout in place of its 200
        // by 200 preferred size.
        jPanel2.add(jLabel2, new AbsoluteConstraints(10, 80, 170, 110));

        getContentPane().add(jPanel2, BorderLayout.LINE_START);

    }
}
