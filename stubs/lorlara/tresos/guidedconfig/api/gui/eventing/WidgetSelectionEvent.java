// Stand-in for the host tool's guidedconfig API: the selection of a widget on a page.
package lorlara.tresos.guidedconfig.api.gui.eventing;

public class WidgetSelectionEvent {
	private final String m_widgetId;

	public WidgetSelectionEvent(String widgetId) {
		m_widgetId = widgetId;
	}

	public String getWidgetId() {
		return m_widgetId;
	}
}
