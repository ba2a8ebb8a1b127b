/*
 * Shows a prompt form with OK and Exit commands and ends the MIDlet when either is chosen. Before
 * ending, OK also asks the platform to open a link. getURL builds that link from a first-run
 * timestamp kept in the KONGTRY record store plus the UA and GAME application properties. gotoURL
 * must run first, since it sets the static owner that commandAction and getURL read.
 */
package com.vellavik.utils;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class KUtils60 implements CommandListener {
	private static KUtils60 instance = null;
	static Display display;
	static MIDlet owner;
	static Form f;

	private static String defaultURL = "http://java1.vendor.example/MBox2/cp.do?cp=kjava";

	private static KUtils60 getInstance() {
		if (instance == null){
			instance = new KUtils60();
		}
		return instance;
	}
	static Command cmdOK = new Command("确定", Command.OK, 0);
	static Command cmdExit = new Command("退出", Command.EXIT, 0);
	public static void gotoURL(final MIDlet o) {
		try {
			owner = o;
			display = Display.getDisplay(owner);
			f = new Form("精品游戏推荐");
			f.deleteAll();
			f.append("点击“确定”观看其他更多精彩的星海游戏，点击“退出”退出游戏。");			
			f.addCommand(cmdOK);
			f.addCommand(cmdExit);
			f.setCommandListener(getInstance());						
			display.setCurrent(f);
		} catch (Exception ex) {
		}
	}
	
	public void commandAction(Command command, Displayable displayable) {
		// Either command ends the MIDlet. OK first tries platformRequest, and a failure there is
		// ignored so the exit still happens.
		if (command == cmdOK) {
			try {
				 owner.platformRequest(getURL());
			} catch (Exception ex1) {
			}
		}
		owner.notifyDestroyed();						
	}
	
	public static String getURL() {
		// --------统计games
		StringBuffer urlBuffer = new StringBuffer();
		RecordStore rs = null;
		long t = 0;
		byte[] buff = new byte[8];
		try {
			rs = RecordStore.openRecordStore("KONGTRY", true);
			// Only an empty store gets a record: the current time, split into 8 bytes with the
			// least significant byte first.
			if (rs.getNumRecords() == 0) {
				t = System.currentTimeMillis();
				for (int i = 0; i < 8; i++) {
					buff[i] = (byte) (t >> (8 * i) & 0xFF);
				}
				rs.addRecord(buff, 0, buff.length);
			}
			buff = rs.getRecord(1);
			// Reads bytes 7 down to 0, undoing the split. The eight 8-bit shifts push any earlier
			// value of t out entirely, so t ends as the stored time.
			for (int i = 7; i >= 0; i--) {
				t = (t << 8) + (buff[i] & 0xFF);
			}

		} catch (Exception ex) {
		} finally {
			try {
				if (rs != null) {
					rs.closeRecordStore();
					rs = null;
				}

			} catch (Exception ex) {
				ex.toString();
			}
		}
		
		urlBuffer.append("http://java4.vendor.example/cross/i.do?d=selp&sua=")
		.append(owner.getAppProperty("UA")).
		append("&scid=").append(owner.getAppProperty("GAME")).
		append("&st=").append(t);
		
		return urlBuffer.toString();
		
	}
}
