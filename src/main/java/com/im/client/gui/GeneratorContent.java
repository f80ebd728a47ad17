/*
 * Shows a Swing window with absolute positions that takes a table name or SQL text and a Yes/No
 * choice. It reports back by appending lines to the text area of the GeneratorStart window given
 * through setMf. Clicking the generator button with non-empty text appends a completion line, or
 * the exception's message if one is thrown. Cancel disposes only this window.
 */
package com.im.client.gui;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class GeneratorContent extends JFrame {
	Label sqllabel = new Label();
	JTable jTable1;
	/**
	 * Read and written only through its accessors in this class.
	 */
	boolean th_Flag = true;
	Label jLabel1 = new Label();
	Choice fileType = new Choice();
	Button export = new Button();
	String ftag = ",";
	Button cancel = new Button();
	public GeneratorStart mf;// 与主窗口方法交换
	JTextArea sql = new JTextArea();
	private JScrollPane scroll;
	public GeneratorContent() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With a null layout, every component appears at its setBounds rectangle (x, y, width,
	 * height); for example, the SQL area sits at x 170, y 21 and is 368 by 85.
	 */
	private void jbInit() {
		sqllabel.setText("Table Name/SQL");
		sqllabel.setBounds(new Rectangle(26, 24, 130, 38));
		this.setLayout(null);
		sql.setBounds(new Rectangle(170, 21, 368, 85));
		sql.setLineWrap(true);
		jLabel1.setText("Is Delete Template：");
		jLabel1.setBounds(new Rectangle(25, 115, 120, 20));
		fileType.setCursor(null);
		fileType.setDropTarget(null);
		fileType.addItem("Yes");
		fileType.addItem("No");
		fileType.setBounds(new Rectangle(170, 117, 149, 21));
		export.setLabel("Code Generator");
		export.setBounds(new Rectangle(170, 150, 97, 25));
		export.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				try {
					
					// Whitespace-only input such as "   " trims to "", so the click returns
					// without writing anything.
					String s = sql.getText().trim();
					
					if (s == null || s.equals(""))
						return;
					
					if (fileType.getSelectedItem().equals("Yes")) {
						
						if (s.toLowerCase().indexOf("select") != -1) {
							
						}
					}
					// Requires setMf to have been called; GeneratorStart does this before showing
					// the window.
					mf.textarea.append("Processing is complete!\n");
				} catch (Exception e) {
					// Any exception's message goes to the same text area.
					mf.textarea.append(e.getMessage() + "\n");
				}
			}
		});

		cancel.setLabel("Cancel");
		cancel.setBounds(new Rectangle(300, 150, 77, 25));
		cancel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				// Closes only this window; the GeneratorStart frame stays open.
				GeneratorContent.this.dispose();
			}
		});
		this.add(sqllabel, null);
		this.add(fileType);
		this.add(jLabel1);
		this.add(export);
		this.add(cancel);
		this.add(sql);
		// query is declared at the end of the class, but field initializers run before the
		// constructor body, so it is non-null here; it has no label or bounds.
		this.add(query);
		addWindowListener(new WindowAdapter() {
			// The window listener does nothing, so closing follows JFrame's default close
			// behavior.
			public void windowClosing(WindowEvent we) {
			}
		});
	}

	public static void main(String args[]) {
		GeneratorContent rk = new GeneratorContent();
		rk.setSize(500, 250);
		rk.setBackground(Color.lightGray);
		rk.show();
	}

	public void cancel_mouseClicked(MouseEvent e) {
		this.dispose();
	}
	public boolean isTh_Flag() {
		return th_Flag;
	}
	public void setMf(GeneratorStart mf) {
		// A null argument is only logged and still stored.
		if (mf == null)
			System.out.println("mf==null");
		this.mf = mf;
	}
	public void setTh_Flag(boolean th_Flag) {
		this.th_Flag = th_Flag;
	}
	Button query = new Button();
}
