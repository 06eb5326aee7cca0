package lorlara.tresos.rteas.backend;

import lorlara.tresos.guidedconfig.api.memento.Memento;

import java.util.List;

/**
 * Operations on the table mementos of the editor.
 */
public class MementoOperationHandler {

	/**
	 * @param tableMemento memento of a table
	 * @return its rows, in table order
	 */
	public List<Memento> getRows(Memento tableMemento) {
		return tableMemento.getChildren();
	}
}
