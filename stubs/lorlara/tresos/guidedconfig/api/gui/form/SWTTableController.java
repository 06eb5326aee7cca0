// Stand-in for the host tool's guidedconfig form API: binds a table or tree to the memento it
// shows; the rows are the children of that memento, shown as the row filter decides.
package lorlara.tresos.guidedconfig.api.gui.form;

import lorlara.tresos.guidedconfig.api.memento.Memento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SWTTableController {
	private final Memento m_rootMemento;
	private final String m_widgetMementoPath;
	private AbstractRowFilter m_rowFilter;

	/** Decides per row whether it is shown: doFilterRow true shows the row. */
	public abstract static class AbstractRowFilter {
		private SWTTableController m_controller;

		public void init(SWTTableController controller) {
			m_controller = controller;
		}

		public SWTTableController getTableController() {
			return m_controller;
		}

		public abstract boolean doFilterRow(int row);
	}

	public SWTTableController(Memento rootMemento, String widgetMementoPath) {
		m_rootMemento = rootMemento;
		m_widgetMementoPath = widgetMementoPath;
	}

	public String getWidgetMementoPath() {
		return m_widgetMementoPath;
	}

	private List<Memento> getRows() {
		Memento tableMemento = m_rootMemento.getMemento(m_widgetMementoPath);
		return tableMemento == null ? Collections.<Memento>emptyList() : tableMemento.getChildren();
	}

	public Memento getRowMemento(int row) {
		return getRows().get(row);
	}

	public void setRowFilter(AbstractRowFilter rowFilter) {
		m_rowFilter = rowFilter;
	}

	/** The rows the host shows. */
	public List<Memento> getShownRows() {
		List<Memento> rows = getRows();
		List<Memento> shown = new ArrayList<Memento>();
		for (int row = 0; row < rows.size(); row++) {
			if (m_rowFilter == null || m_rowFilter.doFilterRow(row)) {
				shown.add(rows.get(row));
			}
		}
		return shown;
	}
}
