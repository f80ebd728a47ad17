package com.im.client.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Edition extends Frame {

	/**
	 * Shows a fixed version label; closing the window disposes only this frame, not the
	 * application.
	 */
	public Edition(String title) {
		// set the title for this frame to the value passed into the constructor
		super( title );

		// create a label. pass in the text for the label and the alignment
		// setup the alignment constant so that the text will be centered
		final Label aboutNameLabel = new Label("Version: 0.0.0.1", Label.CENTER );

		// set the background color for the label
		aboutNameLabel.setBackground( Color.lightGray );

		// add the label to the frame
		// BorderLayout will stretch this component across the available space
		// Center option forces this on to the center
		add( aboutNameLabel , BorderLayout.CENTER );

		// This is the anonymous inner class that will be notified when events
		// occur for this frame
		addWindowListener( new WindowAdapter() {
			// this method is overridden from the WindowAdapter class
			public void windowClosing( WindowEvent we) {
				// dispose of frame and all resources associated with it
				dispose();
			}

		});
	}

	/**
	 * Standalone launcher that opens the frame at 300 by 100 pixels.
	 */
	public static void main( String[] args) {
		// passing in the title for the frame to the parent (Frame class)
		Edition f = new Edition("Starter Application");
		f.setSize( 300, 100);
		f.show();
		System.out.println("StarterApplication::main()");
	}

	/**
	 * The setBounds call replaces the earlier resize, so the frame opens at 400,300 with size 200
	 * by 100.
	 */
	public void startup() {
		this.resize( 300, 100 );
		this.setBounds( 400, 300, 200, 100 );
		this.show();
	}


}
