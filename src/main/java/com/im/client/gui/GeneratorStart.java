/*
 * Runs the main AWT frame, which holds a shared log text area and the Application and Help menus.
 * Menu clicks are handled in handleEvent, which matches them by label: Start opens a
 * GeneratorContent linked to this frame, Clear empties the log, Exit ends the program, and About
 * shows a version window.
 */
package com.im.client.gui;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;

public class GeneratorStart extends Frame {

	public java.awt.TextArea textarea = null;// 定义文本区

	MenuBar mb = null;// 定义菜单条
	
	public GeneratorStart() {
		super("Code Gen");
		mb = new MenuBar();
		// The text area is created with 350 rows and 350 columns.
		textarea=new java.awt.TextArea("Start successfull! Press Application -> Start to run application\n",350,350);
		menu = new Menu("Application");
		menu2=new Menu("Help");
		menu2.add(new MenuItem("About"));
		menu.add(new MenuItem("Start"));
		menu.add(new MenuItem("Clear"));
		menu.add(new MenuItem("Exit"));

		mb.add(menu);
		mb.add(menu2);
		this.setMenuBar(mb);// 添加窗口菜单条
		this.add(textarea);
	}

	public static void main(String[] args) {
		new GeneratorStart().start();

	}

	Panel p1 = null;

	Menu menu = null;

	Menu menu2 = null;

	/**
	 * Items are matched by their label text, so renaming a MenuItem means changing the matching
	 * string here too. Returning true marks the event as handled; About, like other events,
	 * returns false.
	 */
	public boolean handleEvent(java.awt.Event e) {

		if (e.target instanceof MenuItem) {

			if ("Start".equals(((MenuItem) e.target).getLabel())) {
				GeneratorContent cw =new  GeneratorContent();
				cw.setMf(this);
				cw.setBackground(Color.lightGray);
				cw.setBounds(300, 200, 700, 500);
				cw.show();
				return true;

			} else if ("Clear".equals(((MenuItem) e.target).getLabel())) {
				textarea.setText("");// 清空文本区的内容
				return true;
			} else if ("Exit".equals(((MenuItem) e.target).getLabel())) {
				this.hide();
				this.dispose();
				// Exits the JVM with status 1, so this branch never reaches the return below.
				System.exit(1);
				
			} else if ("About".equals(((MenuItem) e.target).getLabel())) {
				
				new Edition("Version").startup();
				
			} 
		}
		
            return false;// 系统事件处理有机会进入到默认事件处理程序中
	}

	public void start() {
		this.resize(400, 400);
		this.setBackground(Color.lightGray);
		this.setBounds(250, 200, 600, 500);

		show();
	}

}
