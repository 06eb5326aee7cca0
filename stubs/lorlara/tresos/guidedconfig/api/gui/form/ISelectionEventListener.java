// Stand-in for the host tool's guidedconfig API: receives widget selections.
package lorlara.tresos.guidedconfig.api.gui.form;

import lorlara.tresos.guidedconfig.api.gui.eventing.WidgetSelectionEvent;

public interface ISelectionEventListener {
	void selectionChanged(WidgetSelectionEvent event);
}
