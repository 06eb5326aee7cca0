// Stand-in for the host tool's guidedconfig API: a button was pressed.
package lorlara.tresos.guidedconfig.api.gui.eventing;

public class ButtonSelectionEvent extends WidgetSelectionEvent {
	public ButtonSelectionEvent(String widgetId) {
		super(widgetId);
	}
}
