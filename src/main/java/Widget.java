/*
 * The abstract base for visual elements. It tracks position, an active flag, two margins and frame
 * flags taken from a Theme. show and hide switch the active flag and can reapply a style. The
 * other hooks default to doing nothing or returning false, and the core fields are saved and
 * restored in a fixed order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Widget
implements Persistable
{
	protected int posX;
	protected int posY;
	protected int marginTop;
	protected int marginLeft;
	protected int styleFlags;
	protected boolean hasFullFrame;
	protected boolean hasFrame;
	/**
	 * This field is transient and not part of readState or writeState, so it is null after a
	 * restore until set again.
	 */
	protected transient Selectable focusRect;
	protected boolean active;

	public void show(Theme style, int autoHide)
	{
		// The element becomes active before the optional style is applied; a null style keeps the
		// current margins and flags.
		active = true;
		if (style != null)
			applyStyle(style);
	}

	protected void hide(Theme style)
	{
		active = false;
		if (style != null)
			applyStyle(style);
	}

	protected void applyStyle(Theme style)
	{
		// marginLeft comes from the theme's paddingBottom and marginTop from its paddingRight.
		marginLeft = style.paddingBottom;
		marginTop = style.paddingRight;
		styleFlags = style.flags;
		// When both low bits are set, only the full frame is used. For example, flags 2051 has low
		// bits 11, so hasFullFrame is true and hasFrame is false. Flags 2049 has low bits 01, so
		// both flags end up false.
		if ((styleFlags & 3) == 3)
		{
			hasFullFrame = true;
			hasFrame = false;
			return;
		}
		hasFullFrame = false;
		if ((styleFlags & 2) == 2)
			hasFrame = true;
		else
			hasFrame = false;
	}

	public void paintFocusRect(long timestamp, RectPainter rectPainter)
	{
		// The base hasFocusRect returns false, so nothing is painted unless a subclass overrides
		// it and sets focusRect.
		if (hasFocusRect())
			paintRect(focusRect, rectPainter);
	}

	protected void paintRect(Selectable rect, RectPainter rectPainter)
	{
		// The repaint area is the rectangle's position from its getters and its size from the
		// public width and height fields.
		rectPainter.repaint(rect.getX(), rect.getY(), rect.width, rect.height);
	}

       public boolean hasFocusRect()
       {
               return false;
       }

	public void update()
	{
	}

public void onBlur()
       {
               // Hook for subclasses
       }

       public boolean onPointerPressed(int x, int y)
       {
               return false;
       }

       protected boolean isInside(int x, int y)
       {
               return false;
       }

	public void paintItem(Background background, int x, int y, int width, int height, Graphics graphics)
	{
		// There is no null check, so callers must pass a real background.
		background.paint(x, y, width, height, graphics);
	}

	public void paintBorder(Border border, int x, int y, int width, int height, Graphics graphics)
	{
		// There is no null check, so callers must pass a real border.
		border.paint(x, y, width, height, graphics);
	}

	public void readState(DataInputStream stream)
	throws IOException
	{
		// posY is read before posX, mirroring writeState; any change must be made to both methods
		// together.
		posY = stream.readInt();
		posX = stream.readInt();
		active = stream.readBoolean();
		hasFullFrame = stream.readBoolean();
		hasFrame = stream.readBoolean();
		styleFlags = stream.readInt();
		marginLeft = stream.readInt();
		marginTop = stream.readInt();
	}

	public void writeState(DataOutputStream stream)
	throws IOException
	{
		stream.writeInt(posY);
		stream.writeInt(posX);
		stream.writeBoolean(active);
		stream.writeBoolean(hasFullFrame);
		stream.writeBoolean(hasFrame);
		stream.writeInt(styleFlags);
		stream.writeInt(marginLeft);
		stream.writeInt(marginTop);
	}
}
