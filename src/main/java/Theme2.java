import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public final class Theme2
{
	protected static Hashtable styles;
	public static final Background defaultBackground = new GradientFill(0xF6EC5D, 0xC3B81E, 0, 0, 0, false);
	public static final Background emptyBackground = new SolidFill(new ColorValue(0xFFFFCC, false));
	public static final Font defaultFont = Font.getFont(0,0,0);
	public static final Background noBackground = null;
	public static final Border noBorder = null;
	public static final Theme defaultStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, noBackground, noBorder, null, null);
	public static final Theme browserTextBoldItalicStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, Font.getFont(0, 3, 0), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserTextStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserTextBoldStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new ColorValue(0, false), Font.getFont(0, 1, 0), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme menuItemStyle = new Theme(0, 0, 2, 0, 5, 2, 2, 2, 2, 2, 3, 0xFFFFFF, new ColorValue(0xFFFFFF, false), Font.getFont(0, 1, 0), null, null, null, null);
	public static final Theme browserTextItalicStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, Font.getFont(0, 2, 0), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme titleStyle = new Theme(0, 0, 0, 0, 1, 1, 15, 1, 1, 1, 2051, 0x1E5556, new ColorValue(0x1E5556, false), Font.getFont(64, 1, 16), null, null, null, null);
	public static final Theme browserOptionStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme scrollbarStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, new SolidFill(new ColorValue(0xFFFFFF, false)), null, new short[]{(short)209, (short)119, (short)120}, new Object[]{Theme.FALSE_VALUE, new Integer(3), new ColorValue(0xC0C0C0, false)});
	public static final Theme browserStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserOptionItemStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme rssDescriptionAlertStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme focusedStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2051, 0xFFFFFF, new ColorValue(0xFFFFFF, false), Font.getFont(0, 1, 0), new SolidFill(new ColorValue(0x848F60, false)), new LineBorder(0x848F60, 2), null, null);
	public static final Theme menuFocusedStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2051, 0x1E5556, new ColorValue(0x1E5556, false), Font.getFont(0, 1, 0), new SolidFill(new ColorValue(0xEEF1E5, false)), null, null, null);
	public static final Theme browserLinkFocStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0xFF0000, new ColorValue(0xFF0000, false), Font.getFont(0, 1, 0), null, null, new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme browserInputFocStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 0, null, defaultFont, null, new IndentedBorder(0x142850, 2, 10, 10), 
	new short[]{(short)209}, new Object[]{Theme.FALSE_VALUE});
	public static final Theme menuStyle = new Theme(2, 0, 0, 0, 2, 2, 2, 2, 2, 2, 0, 0x1E5556, new ColorValue(0x1E5556, false), Font.getFont(0, 1, 0), new FramedBox(new ColorValue(0x848F60, false), new ColorValue(0xEEF1E5, false), 2), null, new short[]{(short)1, (short)16}, new Object[]{menuFocusedStyle, new ColorValue(0xEEF1E5, false)});
	public static final Theme browserInputStyle = new Theme(0, 0, 0, 0, 2, 2, 2, 2, 2, 2, 2049, 0, null, defaultFont, null, new IndentedBorder(0x1E5556, 1, 10, 10), 
	new short[]{(short)209, (short)1}, new Object[]{Theme.FALSE_VALUE, browserInputFocStyle});
	public static final Theme browserLinkStyle = new Theme(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 255, new ColorValue(255, false), Font.getFont(0, 1, 0), null, null, new short[]{(short)209, (short)1}, new Object[]{Theme.FALSE_VALUE, browserLinkFocStyle});
	public static Theme activeStyle;
	static final Hashtable stylesByName;
	public static Screen mainScreen;
	public static Display midletDisplay;
	public static MIDlet midlet;
	public static View activeView;
	public static final Command okCommand;
	public static final Command cancelCommand;

	public static void clearStyles()
	{
		if (styles != null)
			styles.clear();
	}

	static 
	{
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
		stylesByName.put("0", menuFocusedStyle);
		stylesByName.put("1", browserInputFocStyle);
		stylesByName.put("2", browserLinkFocStyle);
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
		okCommand = new Command("OK", 4, 2);
		cancelCommand = new Command("Cancel", 3, 3);
	}
}
