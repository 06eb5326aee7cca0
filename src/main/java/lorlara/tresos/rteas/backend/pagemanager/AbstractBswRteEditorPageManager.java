package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.gui.eventing.ButtonSelectionEvent;
import lorlara.tresos.guidedconfig.api.gui.eventing.WidgetSelectionEvent;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTreeTable;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.helper.UI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Baseclass for PageManagers handling BSW-Page with Provided, Required and Button-Group
 * 
 */
public abstract class AbstractBswRteEditorPageManager extends AbstractRteEditorPageManager {

	// abstract methods, to be implemented by all subclasses
	public abstract String getWidgetIdGroupBswButtons();
	public abstract String getWidgetIdTreetableBswProvided();
	public abstract String getWidgetIdTreetableBswRequired();
	public abstract String getWidgetIdButtonConnetSingle();
	public abstract String getWidgetIdButtonDisconnectSingle();
	public abstract String getWidgetIdButtonDisconnectAll();
	abstract String getRteEditorNlsRemoveAllConnectionsTitle();
	public abstract String getRteEditorNlsRemoveAllConnectionsMsg();
	public abstract String getAttrIdRequiredRef();
	public abstract String getAttrIdProvidedRef();
	public abstract String getAttrIdName();
	public abstract String getAttrIdBswmImplementationRef();
	public abstract String getAttrIdConnectedProvidedRef();
	public abstract String getAttrIdConnectedProvidedName();
	public abstract String getAttrIdConnectedBswmImplementationRef();
	public abstract String getAttrIdConnectedBswmInstanceName();

	
	/**
	 * The superclass constructor calls declareRteAndSchMWidgets() before subclass fields are
	 * initialized, so the widget-id getters must return constants and must not read instance
	 * fields.
	 */
	public AbstractBswRteEditorPageManager(RteEditorBackend backend) {
		super(backend);
	}



	@Override
	protected void declareRteAndSchMWidgets() {
		// All five BSW widgets are SchM-only. They are enabled or disabled together with the
		// scheduler according to the current generation mode, and no widget here is RTE-only.
		schMOnlyWidgets.add(getWidgetIdTreetableBswProvided());
		schMOnlyWidgets.add(getWidgetIdTreetableBswRequired());
		schMOnlyWidgets.add(getWidgetIdButtonConnetSingle());
		schMOnlyWidgets.add(getWidgetIdButtonDisconnectSingle());
		schMOnlyWidgets.add(getWidgetIdButtonDisconnectAll());
	}

	@Override
	protected void doLoadRteData() {
		// the base implementation does not require RTE data
	}
	
	@Override
	protected void doLoadGeneralData() {
		// the base implementation does not require data from EcuC / RteGeneral
	}
	
	@Override
	protected void doLoadBswSchedData() {
		// the base implementation does not require BSW-Scheduler data
	}
 
	@Override
	protected void doInitBackend() {
		super.doInitBackend();

		// Only the three buttons are listened to. The superclass already registers the
		// generation-mode data handler, so super must be called first.
		m_backend.addSelectionEventListener(getWidgetIdButtonConnetSingle(), this);
		m_backend.addSelectionEventListener(getWidgetIdButtonDisconnectSingle(), this);
		m_backend.addSelectionEventListener(getWidgetIdButtonDisconnectAll(), this);
	}
	
	@Override
	public void selectionChanged(WidgetSelectionEvent event) {
		if (event instanceof ButtonSelectionEvent) {
			// If the event comes from none of the three buttons, refreshPaths stays null and null
			// is passed to updateView.
			List<String> refreshPaths = null;
			ButtonSelectionEvent bsEvent = (ButtonSelectionEvent) event;
			String buttonId = bsEvent.getWidgetId();
			
			if (getWidgetIdButtonConnetSingle().equals(buttonId)) {
				refreshPaths = connectSelected();
			} else if (getWidgetIdButtonDisconnectSingle().equals(buttonId)) {
				refreshPaths = disconnectSelected();
			} else if (getWidgetIdButtonDisconnectAll().equals(buttonId)) {
				MessageBox mb = new MessageBox(UI.getShell(), SWT.YES | SWT.NO
						| SWT.ICON_QUESTION);
				mb.setText(this.getRteEditorNlsRemoveAllConnectionsTitle());
				mb.setMessage(this.getRteEditorNlsRemoveAllConnectionsMsg());
				// Answering No leaves the model untouched and refreshes with an empty list.
				refreshPaths = (mb.open() == SWT.YES) ? disconnectAll()
						: Collections.emptyList();
			}
			
			m_backend.updateView(refreshPaths);
		}
	}
 
	/**
	 * Disconnect ALL Entries on Required-Side
	 * @return list of refresh-paths for view-update
	 */
	protected List<String> disconnectAll() {
		// The required tree is two levels deep (group nodes, then entries), so only the
		// grandchildren of the root are collected. Unconnected entries are included, and
		// doDisconnectSelected skips them.
		SWTTreeTable requiredTree = (SWTTreeTable) m_page.getWidget(getWidgetIdTreetableBswRequired());
		Memento treeRootMemento = m_backend.getMemento().getMemento(requiredTree.getController().getWidgetMementoPath());
		
		List<Memento> requiredTreeEntries = new ArrayList<Memento>();
		for (Memento child : treeRootMemento.getChildren()) {
			requiredTreeEntries.addAll(child.getChildren());
		}
		Memento[] entriesArray = new Memento[requiredTreeEntries.size()];
		requiredTreeEntries.toArray(entriesArray);
		return doDisconnectSelected(entriesArray);
	}
	
	/**
	 * Connect selected Provided-Entry and selected Required-Entry
	 * @return list of refresh-paths for view-update
	 */
	protected List<String> connectSelected() {
		SWTTreeTable providedTree = (SWTTreeTable) m_page.getWidget(getWidgetIdTreetableBswProvided());
		SWTTreeTable requiredTree = (SWTTreeTable) m_page.getWidget(getWidgetIdTreetableBswRequired());
		
		// Exactly one entry must be selected on each side. Multi-selection or an empty selection
		// does nothing.
		if ((providedTree.getSelectionCount() != 1) || (requiredTree.getSelectionCount() != 1))
			return Collections.emptyList();
		
		Memento selectedProvidedEntry = (providedTree.getSelectedMementos())[0];
		// Group nodes lack the ref attribute, so selecting a group instead of an entry is ignored.
		if (!selectedProvidedEntry.isAttribute(getAttrIdProvidedRef()))
			return Collections.emptyList();
		Memento selectedRequiredEntry = (requiredTree.getSelectedMementos())[0];
		if (!selectedRequiredEntry.isAttribute(getAttrIdRequiredRef()))
			return Collections.emptyList();
		
		// checkCompatibility may open a dialog, so a connection can still be cancelled by the user
		// at this point.
		return checkCompatibility(selectedProvidedEntry, selectedRequiredEntry) ? doConnect(selectedProvidedEntry, selectedRequiredEntry)
			: Collections.emptyList();
	}
	
	/**
	 * Perform actual connection bewteen Provided- and Required-Entry
	 * @param providedMemento Memento which shall be connected on Provided-Side
	 * @param requiredMemento Memento which shall be connected on Required-Side
	 * @return list of refresh-paths for view-update
	 */
	public List<String> doConnect(Memento providedMemento, Memento requiredMemento) {
		String providedRef = providedMemento.getString(getAttrIdProvidedRef());
		String providedName = providedMemento.getString(getAttrIdName());
		// The provided entry's parent is the BSW module instance. Its implementation ref and name
		// are copied onto the required side.
		Memento bswmi = providedMemento.getParent();
		String bswmImplementationRef = bswmi.getString(getAttrIdBswmImplementationRef());
		String bswmInstanceName = bswmi.getString(getAttrIdName());
		
		// Any existing connection on the required entry is overwritten without a check. Only the
		// required memento is changed, so its path alone is refreshed.
		requiredMemento.setString(getAttrIdConnectedProvidedRef(), providedRef);
		requiredMemento.setString(getAttrIdConnectedProvidedName(),  providedName);
		requiredMemento.setString(getAttrIdConnectedBswmImplementationRef(),  bswmImplementationRef);
		requiredMemento.setString(getAttrIdConnectedBswmInstanceName(),  bswmInstanceName);
		
		return Collections.singletonList(requiredMemento.getPath());
	}
	
	/**
	 * performs connection compatibility checks.
	 * @param selectedProvidedEntry Memento which will be connected on Provided-Side
	 * @param selectedRequiredEntry Memento which will be connected on Required-Side
	 * @return true for compatible Entries, false for incompatible or unchecked entries
	 */
	protected abstract boolean checkCompatibility(Memento selectedProvidedEntry,
			Memento selectedRequiredEntry);
	
	/**
	 * Disconnect selected Required-Entries
	 * @return list of refresh-paths for view-update
	 */
	protected List<String> disconnectSelected() {
		SWTTreeTable requiredTree = (SWTTreeTable) m_page.getWidget(getWidgetIdTreetableBswRequired());
		// An empty selection returns an empty list. Any number of selected entries is accepted,
		// including group nodes, which have no connection attributes and are skipped.
		return (requiredTree.getSelectionCount() < 1) ? Collections.emptyList() : doDisconnectSelected(requiredTree.getSelectedMementos());
	}
	
	/**
	 * Disconnect selected Array of Required-Entries
	 * @param requiredEntries Array of Required-Entries Mementos to disconnect
	 * @return list of refresh-paths for view-update
	 */
	public List<String> doDisconnectSelected(Memento[] requiredEntries) {
		ArrayList<String> refreshPaths = new ArrayList<String>();
		
		for (Memento selectedRequiredEntry : requiredEntries) {
			// An entry counts as connected if any of the three attributes is set. The instance
			// name is not tested but is always cleared with the others. Only entries that were
			// actually changed contribute a refresh path.
			if ((selectedRequiredEntry.getString(getAttrIdConnectedProvidedRef()) != null) 
					|| (selectedRequiredEntry.getString(getAttrIdConnectedProvidedName()) != null)
					|| (selectedRequiredEntry.getString(getAttrIdConnectedBswmImplementationRef()) != null)) {
				selectedRequiredEntry.unsetAttribute(getAttrIdConnectedProvidedRef());
				selectedRequiredEntry.unsetAttribute(getAttrIdConnectedProvidedName());
				selectedRequiredEntry.unsetAttribute(getAttrIdConnectedBswmImplementationRef());
				selectedRequiredEntry.unsetAttribute(getAttrIdConnectedBswmInstanceName());
				refreshPaths.add(selectedRequiredEntry.getPath());
			}
		}
		
		return refreshPaths;
	}
}
