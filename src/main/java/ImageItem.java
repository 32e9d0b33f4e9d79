/*
 * An Item that places an image to the left, to the right, above or below its text. layout measures
 * the image, lets the superclass lay out the text in the space left over, then stores where the
 * image goes and how far down the text must shift. paintContent draws the image at those stored
 * offsets and narrows or moves the text area before the superclass paints the text.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageItem extends Item
{
        protected Image image;
        // image position: Graphics.LEFT, RIGHT, TOP (above the text) or BOTTOM (below it)
        protected int alignment;
        protected int imageHeight;
        protected int imageWidth;
        protected int textOffsetY;
        protected boolean showText;
        protected int imageX;
        protected int imageY;

	public ImageItem(String label, Image image)
	{
		this(null, label, image, null);
	}

	public ImageItem(String label, Image image, Theme style)
	{
		this(null, label, image, style);
	}

	public ImageItem(String label, String title, Image image, Theme style)
	{
		super(label, title, 1, style);
		// New items put the image on the left and show the text.
		alignment = Graphics.LEFT; 
		showText = true;
		if (image != null)
			setImage(image);
	}

	protected void layout(int width, int availableHeight)
	{
		if (image == null)
		{
			super.layout(width, availableHeight);
			return;
		}
		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
		int imageTop = 0;
		if (alignment == Graphics.LEFT || alignment == Graphics.RIGHT)
		{
			// For side images the stored width includes horizontalGap, so the text area and the
			// later paint offsets both leave that gap.
			imageWidth += horizontalGap;
			width -= imageWidth;
			availableHeight -= imageWidth;
			if (showText)
				super.layout(width, availableHeight);
			else
			{
				// With the text hidden, the item is exactly as tall as the image.
				contentWidth = 0;
				contentHeight = imageHeight;
			}
			if (imageHeight > contentHeight)
			{
				// Bits 0x30 of layoutFlags choose vertical alignment: 48 or 0 centres, 32 aligns
				// to the bottom, anything else aligns to the top. For example, with an image 40
				// high and text 20 high, centring gives a textOffsetY of 10.
				int align = layoutFlags & 0x30;
				if (align == 48 || align == 0)
					textOffsetY = (imageHeight - contentHeight) / 2;
				else if (align == 32)
					textOffsetY = imageHeight - contentHeight;
				else
					textOffsetY = 0;
				contentHeight = imageHeight;
			} else
			if (contentHeight > imageHeight)
			{
				textOffsetY = 0;
				int align = layoutFlags & 0x30;
				if (align == 48 || align == 0)
					imageTop = (contentHeight - imageHeight) / 2;
				else if (align == 32)
					imageTop = contentHeight - imageHeight;
			} else
				textOffsetY = 0;
			// With fillWidth and a right-hand image, the content first spans the whole remaining
			// width, so the image (at imageLeft = width) sits at the right edge.
			if (fillWidth && alignment == Graphics.RIGHT)
				contentWidth = width;
			contentWidth += imageWidth;
		} else
		{
			// For top or bottom images, verticalGap is counted as part of the image height, so the
			// text ends up that far from the image.
			imageHeight += verticalGap;
			if (showText)
				super.layout(width, availableHeight);
			else
			{
				contentHeight = 0;
				contentWidth = 0;
			}
			contentHeight += imageHeight;
			if (imageWidth > contentWidth)
				contentWidth = imageWidth;
		}
		int imageLeft = 0;
		if (alignment == Graphics.LEFT)
			imageLeft = 0;
		else
		if (alignment == Graphics.RIGHT)
			imageLeft = width;
		else
		{
			if (fillWidth)
				imageLeft = width - imageWidth >> 1;
			else
				imageLeft = contentWidth - imageWidth >> 1;
			// A bottom image starts at contentHeight minus the gap-padded image height, which is
			// below the text.
			if (alignment == Graphics.BOTTOM)
				imageTop += contentHeight - imageHeight;
		}
		imageX = imageLeft;
		imageY = imageTop;
	}

	public void paintContent(int x, int y, int width, int height, Graphics graphics)
	{
		if (image != null)
		{
			graphics.drawImage(image, x + imageX, y + imageY, Graphics.TOP | Graphics.LEFT);
			if (alignment == Graphics.LEFT)
			{
				// The text starts after the image plus its gap and is lowered by the offset that
				// layout computed.
				x += imageWidth;
				width -= imageWidth;
				y += textOffsetY;
			} else
			if (alignment == Graphics.RIGHT)
			{
				width -= imageWidth;
				y += textOffsetY;
			} else
			if (alignment == Graphics.TOP)
				y += imageHeight;
		}
		// For BOTTOM alignment the text stays at y, because the image was already placed below it.
		if (showText)
			super.paintContent(x, y, width, height, graphics);
	}

	public void applyStyle(Theme style)
	{
		super.applyStyle(style);
	}

	public void setImage(Image image)
	{
		setImage(image, null);
	}

	public void setImage(Image image, Theme style)
	{
		// The style is applied before the image is stored, and requestLayout then re-measures
		// using both.
		if (style != null)
			applyStyle(style);
		this.image = image;
		requestLayout();
	}
}
