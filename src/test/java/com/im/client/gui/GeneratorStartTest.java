package com.im.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

/** Drives the Code Gen tool's windows as a user would, on the X display that Xvfb gives. */
public class GeneratorStartTest {

	@After
	public void closeWindows() {
		// Disposes every frame, so windows from one test are not found by shown() in the next.
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	private static boolean choose(GeneratorStart start, int menu, int item) {
		MenuItem mi = start.getMenuBar().getMenu(menu).getItem(item);
		// Sends the old-style ACTION_EVENT that a menu choice posts, with the label as its
		// argument. Returns whether the event was handled.
		return start.handleEvent(new Event(mi, Event.ACTION_EVENT, mi.getLabel()));
	}

	private static <T extends Frame> T shown(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			// Only visible frames count, so disposed ones are skipped.
			if (type.isInstance(f) && f.isVisible()) {
				return type.cast(f);
			}
		}
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	private static void click(Button b) {
		// A single click at (5, 5) with no modifiers.
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
	}

	@Test
	public void generatesClearsAndShowsVersion() {
		GeneratorStart start = new GeneratorStart();
		start.start();
		assertTrue(start.isVisible());
		assertEquals("Application", start.getMenuBar().getMenu(0).getLabel());
		assertEquals("Help", start.getMenuBar().getMenu(1).getLabel());

		assertTrue(choose(start, 0, 0));
		GeneratorContent content = shown(GeneratorContent.class);
		String before = start.textarea.getText();
		// Exporting with empty SQL must leave the text area unchanged.
		click(content.export);
		assertEquals(before, start.textarea.getText());

		content.sql.setText("select * from user");
		click(content.export);
		assertTrue(start.textarea.getText().endsWith("Processing is complete!\n"));

		assertTrue(choose(start, 0, 1));
		assertEquals("", start.textarea.getText());

		choose(start, 1, 0);
		assertEquals("Version", shown(Edition.class).getTitle());
	}
}
