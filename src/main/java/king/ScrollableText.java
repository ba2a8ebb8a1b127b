package king;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A visual component that displays a String with line wrapping and scrolling,
 * if needed.
 * 
 */
public class ScrollableText {
	public Font font = null;
	public String text;

	public int topLine = 0;
	public int lineCount;
	public int lineHeight;
	public int lineGap;

	public int x, y, width, height;
	public Vector lines;
	public boolean dirty = false;

	/** Default constructor. */
	public ScrollableText() {

	}

	/**
	 * Constructor that initializes the text, the width and the height
	 * of the component.
	 * 
	 * @param text
	 *            the text to show
	 * @param x
	 *            where to draw the text on the x axis
	 * @param y
	 *            where to draw the text on the y axis
	 * @param width
	 *            component's width
	 * @param height
	 *            component's height
	 */
	public ScrollableText(String text, int x, int y, int width, int height, int lineGap, Font font) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.lineGap = lineGap;
		this.font = font;
		int startLineIdx = 0;
		
		lineHeight = font.getHeight();
		lineCount = 0;

		this.lines = new Vector(5, 2);

		// A line ends when the text from its start through char i reaches the width, or at a '\n'.
		// After a '\n' the next line starts past it. After a width break, char i, which did not
		// fit, starts the next line. What follows the last break is the last line.
		for (int i = 0; i < this.text.length(); i++) {
			char theChar = this.text.charAt(i);

			// check if the text fits on one line
			// check if it is a line break.
			if (font.stringWidth(this.text.substring(startLineIdx, i + 1)) >= this.width
					|| (theChar == '\n')) {

				this.lines.addElement(this.text.substring(startLineIdx, i));

				if (theChar == '\n') {
					startLineIdx = i + 1;
				} else {
					startLineIdx = i;
				}

				lineCount++;
			}
		}
		if (startLineIdx < this.text.length()) {
			this.lines.addElement(this.text.substring(startLineIdx));
			lineCount++;
		}
	}

	/**
	 * Draws the text to window.
	 * 
	 * @param g
	 *            the Graphics context
	 * @param nX
	 *            x coordinate adjustment
	 * @param nY
	 *            y coordinate adjustment
	 */
	public void draw(Graphics g, int nX, int nY) {
		// save the original clipping rectangle
		int tempClipX = g.getClipX();
		int tempClipY = g.getClipY();
		int tempClipW = g.getClipWidth();
		int tempClipH = g.getClipHeight();

		// set our clipping rectangle
		g.setClip(this.x, this.y, this.width, this.height);
		g.setFont(font);
		
		for (int i = this.topLine; i < this.lines.size(); i++) {
			// Rows are lineHeight + lineGap apart, so font height 12 and gap 2 put the third
			// visible line at y + nY + 28. Lines past the bottom are still drawn, but the clip hides
			// them.
			g.drawString((String) this.lines.elementAt(i), this.x + nX, this.y + nY	+ (i - this.topLine) * (lineHeight + lineGap), Graphics.TOP | Graphics.LEFT);
		}

		// reset the original clipping rectangle
		g.setClip(tempClipX, tempClipY, tempClipW, tempClipH);

		// Scrolling sets dirty and drawing clears it, so it tells callers a redraw is pending.
		this.dirty = false;
	}

	/**
	 * Returns if the text can be scrolled down.
	 * 
	 * @return true if the text can be scrolled.
	 */
	public boolean canScrollDown() {
		// topLine can reach lineCount - 1, so fully scrolled down only the last line shows.
		if (this.topLine < (this.lineCount - 1)) {
			return true;
		} else {
			return false;
		}
	}

	/** Scrolls the text down one line. */
	public void scrollDown() {
		if (this.topLine < (this.lineCount - 1)) {
			this.topLine++;
			this.dirty = true;
		}
	}

	/**
	 * Returns if the text can be scrolled up.
	 * 
	 * @return true if the text can be scrolled.
	 */
	public boolean canScrollUp() {
		if (this.topLine > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Scrolls the text up one line.
	 */
	public void scrollUp() {
		if (this.topLine > 0) {
			this.topLine--;
			this.dirty = true;
		}
	}
}
