import javax.microedition.lcdui.Command;

public interface ItemListener
{

        void commandAction(Command commandId, Selectable item);
}
