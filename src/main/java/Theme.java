/*
 * A style record holding margins, padding, offsets, flags, colours, font, background, border and a
 * small table of extra attributes keyed by short numbers. Instances save and restore these fields
 * through Persistable. The static part builds a fixed set of built-in styles, gives each one its
 * name and registers it in stylesByName. It also keeps shared handles to the running MIDlet, its
 * display, main screen and current view, plus stock OK and Cancel commands.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public class Theme
implements Persistable
{
		/**
		 * These are assigned in the first static block, which runs before the style fields below
		 * that store FALSE_VALUE.
		 */
		public static final Boolean TRUE_VALUE;
		public static final Boolean FALSE_VALUE;
		/**
		 * This field is not written by writeState, so a restored Theme has a null name.
		 */
		public transient String name;
		public Background background;
		public Border border;
		public Font font;
		public int defaultColor;
		public ColorValue color;
		public int offsetX;
		public int paddingLeft;
		public int offsetY;
		public int paddingTop;
		public int paddingRight;
		public int paddingBottom;
		public int marginLeft;
		public int marginRight;
		public int marginTop;
		public int marginBottom;
		public int flags;
		/**
		 * These are parallel arrays: the value at index i belongs to the key at index i. Either
		 * may be null, and lookups assume the values array is at least as long as the keys array.
		 */
		private short attributeKeys[];
		private Object attributeValues[];

	public Theme()
	{
		// Margins 0, offsets and padding 1, flags 20, default colour 0; font, colour, background,
		// border and attributes are null.
		this(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 20, 0, null, null, null, null, null, null);
	}

	public Theme(int marginLeft, int marginTop, int marginRight, int marginBottom, int offsetX, int offsetY, 
			int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int flags, int defaultColor, 
			Font font, Background background, Border border, short attributeKeys[], Object attributeValues[])
	{
		// No ColorValue is given here, so getColor falls back to defaultColor.
		this(marginLeft, marginTop, marginRight, marginBottom, offsetX, offsetY, paddingLeft, paddingTop, paddingRight, 
				paddingBottom, flags, defaultColor, null, font, background, border, attributeKeys, attributeValues);
	}

	public Theme(int marginLeft, int marginTop, int marginRight, int marginBottom, int offsetX, int offsetY, 
			int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int flags, int defaultColor, 
			ColorValue color, Font font, Background background, Border border, short attributeKeys[], Object attributeValues[])
	{
		this.marginLeft = marginLeft;
		this.marginTop = marginTop;
		this.marginRight = marginRight;
		this.marginBottom = marginBottom;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;
		this.flags = flags;
		this.defaultColor = defaultColor;
		this.color = color;
		this.font = font;
		this.background = background;
		this.border = border;
		// Both arrays are stored by reference, so later changes to the caller's arrays show
		// through this theme.
		this.attributeValues = attributeValues;
		this.attributeKeys = attributeKeys;
	}

	/**
	 * Does a linear scan where the first matching key wins. Returns null when there is no table,
	 * the key is absent or the value is null; otherwise returns toString of the value. For
	 * example, scrollbarStyle with key 119 gives "3".
	 */
	public String attributeString(int keyValue)
	{
		if (attributeKeys == null)
			return null;
		for (int i = 0; i < attributeKeys.length; i++)
		if (attributeKeys[i] == keyValue)
		{
			Object value = attributeValues[i];
			if (value == null)
				return null;
			return value.toString();
		}

		return null;
	}

	/**
	 * Returns the raw value, so a null result cannot tell an absent key from a stored null.
	 */
	public Object getAttribute(int keyValue)
	{
		if (attributeKeys == null)
			return null;
		for (int i = 0; i < attributeKeys.length; i++)
		if (attributeKeys[i] == keyValue)
			return attributeValues[i];

		return null;
	}

	/**
	 * A ColorValue is turned into its value; anything else is cast to Integer. A Boolean stored
	 * under the key therefore throws ClassCastException. For example, scrollbarStyle key 209 holds
	 * FALSE_VALUE.
	 */
	public Integer getIntAttribute(int keyValue)
	{
		if (attributeKeys == null)
			return null;
		for (int i = 0; i < attributeKeys.length; i++)
		if (attributeKeys[i] == keyValue)
		{
			Object value = attributeValues[i];
			if (value instanceof ColorValue)
				return ((ColorValue)value).getValue();
			return (Integer)value;
		}

		return null;
	}

	/**
	 * Only asks the background to prepare itself; with no background this does nothing.
	 */
	public void paintBackground()
	{
		if (background != null)
			background.prepare();
	}

	/**
	 * An explicit ColorValue wins over defaultColor. For example, browserLinkStyle resolves
	 * through ColorValue(255).
	 */
	public int getColor()
	{
		if (color != null)
			return color.getColor();
		else
			return defaultColor;
	}

	/**
	 * Fields are read in writeState's order, which differs from the constructor's parameter order:
	 * offsets come before padding, and margins come after it.
	 */
	public void readState(DataInputStream input)
	throws IOException
	{
		background = (Background)Serializer.readObject(input);
		border = (Border)Serializer.readObject(input);
		font = (Font)Serializer.readObject(input);
		defaultColor = input.readInt();
		color = (ColorValue)Serializer.readObject(input);
		offsetX = input.readInt();
		offsetY = input.readInt();
		paddingLeft = input.readInt();
		paddingTop = input.readInt();
		paddingRight = input.readInt();
		paddingBottom = input.readInt();
		marginLeft = input.readInt();
		marginTop = input.readInt();
		marginRight = input.readInt();
		marginBottom = input.readInt();
		flags = input.readInt();
		attributeKeys = (short[])Serializer.readObject(input);
		attributeValues = (Object[])Serializer.readObject(input);
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		Serializer.writeObject(background, output);
		Serializer.writeObject(border, output);
		Serializer.writeObject(font, output);
		output.writeInt(defaultColor);
		Serializer.writeObject(color, output);
		output.writeInt(offsetX);
		output.writeInt(offsetY);
		output.writeInt(paddingLeft);
		output.writeInt(paddingTop);
		output.writeInt(paddingRight);
		output.writeInt(paddingBottom);
		output.writeInt(marginLeft);
		output.writeInt(marginTop);
		output.writeInt(marginRight);
		output.writeInt(marginBottom);
		output.writeInt(flags);
		Serializer.writeObject(attributeKeys, output);
		Serializer.writeObject(attributeValues, output);
	}

	/**
	 * Static initialisers run in text order, and this block sits before the style fields, so
	 * FALSE_VALUE is set by the time those fields store it.
	 */
	static 
	{
		TRUE_VALUE = Boolean.TRUE;
		FALSE_VALUE = Boolean.FALSE;
	}

	/**
	 * A table separate from stylesByName; only clearStyles touches it in this class.
	 */
	protected static Hashtable styles;
	public static final Background defaultBackground = new GradientFill(0xF6EC5D, 0xC3B81E, 0, 0, 0, false);
	public static final Background emptyBackground = new SolidFill(new ColorValue(0xFFFFCC, false));
	public static final Font defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	/**
	 * These null constants stand for "no background" and "no border" in the constructor calls
	 * below.
	 */
	public static final Background noBackground = null;
	public static final Border noBorder = null;
	public static final Theme defaultStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, noBackground, noBorder, null, null);
	public static final Theme browserTextBoldItalicStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_MEDIUM), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserTextStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserTextBoldStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new ColorValue(0, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme menuItemStyle = new Theme(0, 0, 2, 0, 5, 2, 2, 2, 2, 2, 3, 0xFFFFFF, new ColorValue(0xFFFFFF, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), null, null, null, null);
	public static final Theme browserTextItalicStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme titleStyle = new Theme(0, 0, 0, 0, 1, 1, 15, 1, 1, 1, 2051, 0x1E5556, new ColorValue(0x1E5556, false), Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE), null, null, null, null);
	public static final Theme browserOptionStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	/**
	 * This style carries three attributes, 209, 119 and 120, with a Boolean, an Integer and a
	 * ColorValue, so each needs the matching getter.
	 */
	public static final Theme scrollbarStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, new SolidFill(new ColorValue(0xFFFFFF, false)), null, new short[]{(short)209, (short)119, (short)120}, new Object[]{Theme.FALSE_VALUE, new Integer(3), new ColorValue(0xC0C0C0, false)});
	public static final Theme browserStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserOptionItemStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme rssDescriptionAlertStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	/**
	 * flags 2051 has both low bits set, which makes Widget.applyStyle choose the full frame.
	 */
	public static final Theme focusedStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2051, 0xFFFFFF, new ColorValue(0xFFFFFF, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), new SolidFill(new ColorValue(0x848F60, false)), new LineBorder(0x848F60, 2), null, null);
	public static final Theme menuFocusedStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2051, 0x1E5556, new ColorValue(0x1E5556, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), new SolidFill(new ColorValue(0xEEF1E5, false)), null, null, null);
	public static final Theme browserLinkFocStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0xFF0000, new ColorValue(0xFF0000, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserInputFocStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 0, null, defaultFont, null, new IndentedBorder(0x142850, 2, 10, 10), 
	new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	/**
	 * The attribute under key 1 is menuFocusedStyle, which must be declared above this line;
	 * otherwise it would still be null when this initialiser runs. The background is a FramedBox
	 * with fill 0x848F60 and a 2-pixel 0xEEF1E5 border.
	 */
	public static final Theme menuStyle = new Theme(2, 0, 0, 0, 2, 2, 2, 2, 2, 2, 0, 0x1E5556, new ColorValue(0x1E5556, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), new FramedBox(new ColorValue(0x848F60, false), new ColorValue(0xEEF1E5, false), 2), null, new short[]{(short)1, (short)16}, new Object[]{menuFocusedStyle, new ColorValue(0xEEF1E5, false)});
	/**
	 * Key 1 refers to browserInputFocStyle, so that field must be initialised earlier in the text.
	 */
	public static final Theme browserInputStyle = new Theme(0, 0, 0, 0, 2, 2, 2, 2, 2, 2, 2049, 0, null, defaultFont, null, new IndentedBorder(0x1E5556, 1, 10, 10), 
	new short[]{(short)209, (short)1}, new Object[]{Theme.FALSE_VALUE, browserInputFocStyle});
	/**
	 * Key 1 refers to browserLinkFocStyle, declared above for the same ordering reason.
	 */
	public static final Theme browserLinkStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 255, new ColorValue(255, false), Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), null, null, new short[]{(short)209, (short)1}, new Object[]{Theme.FALSE_VALUE, browserLinkFocStyle});
	/**
	 * Set to defaultStyle in the second static block.
	 */
	public static Theme activeStyle;
	/**
	 * Maps the lowercase style names and the aliases "0", "1" and "2" to the built-in Theme
	 * instances; the Hashtable grows past its starting capacity of 19 as needed.
	 */
	static final Hashtable stylesByName;
	/**
	 * These shared handles are null until something assigns them.
	 */
	public static Screen mainScreen;
	public static Display midletDisplay;
	public static MIDlet midlet;
	public static View activeView;
	public static final Command okCommand;
	public static final Command cancelCommand;

	/**
	 * Safe to call before styles exists; it never touches stylesByName.
	 */
	public static void clearStyles()
	{
		if (styles != null)
			styles.clear();
	}

	static 
	{
		// This block comes after every style field, so each registered Theme is already built.
		activeStyle = defaultStyle;
		stylesByName = new Hashtable(19);
		stylesByName.put("browsertextbolditalic", browserTextBoldItalicStyle);
		stylesByName.put("browsertext", browserTextStyle);
		stylesByName.put("browsertextbold", browserTextBoldStyle);
		stylesByName.put("menuitem", menuItemStyle);
		stylesByName.put("browsertextitalic", browserTextItalicStyle);
		stylesByName.put("title", titleStyle);
		stylesByName.put("browseroption", browserOptionStyle);
		stylesByName.put("default", defaultStyle);
		stylesByName.put("scrollbar", scrollbarStyle);
		stylesByName.put("browser", browserStyle);
		stylesByName.put("browseroptionitem", browserOptionItemStyle);
		stylesByName.put("rssdescriptionalert", rssDescriptionAlertStyle);
		stylesByName.put("focused", focusedStyle);
		stylesByName.put("menufocused", menuFocusedStyle);
		stylesByName.put("browserlinkfoc", browserLinkFocStyle);
		stylesByName.put("browserinputfoc", browserInputFocStyle);
		stylesByName.put("menu", menuStyle);
		stylesByName.put("browserinput", browserInputStyle);
		stylesByName.put("browserlink", browserLinkStyle);
		// The numeric aliases point at the three focused styles that menuStyle, browserInputStyle
		// and browserLinkStyle hold under attribute key 1.
		stylesByName.put("0", menuFocusedStyle);
		stylesByName.put("1", browserInputFocStyle);
		stylesByName.put("2", browserLinkFocStyle);
		// Each name matches its map key; the numeric aliases leave the name unchanged.
		defaultStyle.name = "default";
		browserTextBoldItalicStyle.name = "browsertextbolditalic";
		browserTextStyle.name = "browsertext";
		browserTextBoldStyle.name = "browsertextbold";
		menuItemStyle.name = "menuitem";
		browserTextItalicStyle.name = "browsertextitalic";
		titleStyle.name = "title";
		browserOptionStyle.name = "browseroption";
		scrollbarStyle.name = "scrollbar";
		browserStyle.name = "browser";
		browserOptionItemStyle.name = "browseroptionitem";
		rssDescriptionAlertStyle.name = "rssdescriptionalert";
		focusedStyle.name = "focused";
		menuFocusedStyle.name = "menufocused";
		browserLinkFocStyle.name = "browserlinkfoc";
		browserInputFocStyle.name = "browserinputfoc";
		menuStyle.name = "menu";
		browserInputStyle.name = "browserinput";
		browserLinkStyle.name = "browserlink";
		// In MIDP a lower priority number ranks higher, so OK (2) ranks above Cancel (3).
		okCommand = new Command("OK", Command.OK, 2);
		cancelCommand = new Command("Cancel", Command.CANCEL, 3);
	}
}
