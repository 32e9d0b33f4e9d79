import javax.microedition.lcdui.Command;

public interface ItemListener
{

        void onCommand(Command commandId, Selectable item);
}
