// Stand-in for the host tool's guidedconfig form API: a tree of mementos with the user's selection.
package lorlara.tresos.guidedconfig.api.gui.form;

import lorlara.tresos.guidedconfig.api.memento.Memento;

public class SWTTreeTable extends SWTTable {
	private Memento[] m_selection = new Memento[0];

	public SWTTreeTable(String id, SWTTableController controller) {
		super(id, controller);
	}

	/** Host side: the user selects these entries. */
	public void setSelection(Memento... selection) {
		m_selection = selection.clone();
	}

	public int getSelectionCount() {
		return m_selection.length;
	}

	public Memento[] getSelectedMementos() {
		return m_selection.clone();
	}
}
