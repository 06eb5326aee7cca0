package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.gui.form.SWTButton;
import lorlara.tresos.guidedconfig.api.gui.form.SWTGroup;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.generated.nls.RteEditorNLS;
import lorlara.tresos.rteas.helper.UI;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Shell;

/**
 * Page-manager for BswCSConnectionsPage (Group_BswRequiredCSConnections)
 * Handles connections and checks for Provided <-> Required
 * 
 */
public class BswCSConnectionsPageManager extends
		AbstractBswRteEditorPageManager {

	public static final String PAGEID = "BswRequiredCSConnections";
	public BswCSConnectionsPageManager(RteEditorBackend backend) {
		super(backend);
	}

	/**
	 * This set is static and therefore shared by every instance of this manager. It holds
	 * required-entry refs treated as already connected and is refilled on each load.
	 */
	private static final LinkedHashSet<String> REQUIRED_ENTRIES = new LinkedHashSet<String>();

	@Override
	protected void doLoadRteData() {
		// no RTE required
	}

	@Override
	protected void doLoadGeneralData() {
		// no general data to load here
	}

	@Override
	protected void doLoadBswSchedData() {		
		// The ECU configuration provider returns the required refs already connected. They
		// replace what an earlier load or another configuration left in the shared set.
		m_backend.getSystemModelDataProvider().pushBswRequiredCSConnectionData();
		REQUIRED_ENTRIES.clear();
		REQUIRED_ENTRIES.addAll(m_backend.getEcuConfigDataProvider().pushBswRequiredCSConnectionData());
	}
	
	/**
	 * Center the button group and set the tooltips of the buttons
	 */
	@Override
	protected void doInitWidgets() {
		// super runs first so enablement is applied before layout changes. The final layout(true)
		// recomputes the group after the button group's layout data changed.
		super.doInitWidgets();
		((SWTGroup) (m_page.getWidget(getWidgetIdGroupBswButtons()))).getParent()
				.setLayoutData(
						new GridData(SWT.CENTER, SWT.CENTER, false, false));
		((SWTButton) m_page.getWidget(getWidgetIdButtonConnetSingle()))
				.setToolTipText(RteEditorNLS
						.BSW_REQUIRED_CS_CONNECTIONS_BUTTON_CONNECT_SINGLE());
		((SWTButton) m_page.getWidget(getWidgetIdButtonDisconnectSingle()))
				.setToolTipText(RteEditorNLS
						.BSW_REQUIRED_CS_CONNECTIONS_BUTTON_DISCONNECT_SINGLE());
		((SWTButton) m_page.getWidget(getWidgetIdButtonDisconnectAll()))
				.setToolTipText(RteEditorNLS
						.BSW_REQUIRED_CS_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL());
		((SWTGroup) m_page.getWidget(getWidgetIdGroup())).layout(true);
	}
	
	/**
	 * @param requiredEntry required Entry to check
	 * @return true if there exists a previous connection for the entry (user should be questioned), 
	 * otherwise false.
	 */
	public static boolean checkRequiredEntryPreviousMap(String requiredEntry) {
		// A null ref is only found if null was added earlier.
		if (REQUIRED_ENTRIES.contains(requiredEntry)) return true;
		return false;
	}
	
	// add entries to connected lists
	@Override
	public List<String> doConnect(Memento providedCSEMemento,
		Memento requiredCSEMemento) {
		// The ref is recorded before the connection is written. Reconnecting an already known
		// entry leaves the set unchanged.
		REQUIRED_ENTRIES.add(requiredCSEMemento.getString(getAttrIdRequiredRef()));
		return super.doConnect(providedCSEMemento, requiredCSEMemento);
	}
	
	// remove entries from connected lists after disconnect
	@Override
	public List<String> doDisconnectSelected(Memento[] requiredCSEs) {
		ArrayList<String> refreshPaths = new ArrayList<String>();
		refreshPaths.addAll(super.doDisconnectSelected(requiredCSEs));
		
		// Refs are removed only if at least one entry was actually disconnected. They are then
		// removed for every passed entry, including ones that were not connected.
		if (!refreshPaths.isEmpty()) {
			for (Memento requiredCse : requiredCSEs) {
				REQUIRED_ENTRIES.remove(requiredCse.getString(getAttrIdRequiredRef()));
			}
		}
		
		return refreshPaths;
	}
	
	/**
	 * checks for previous connections
	 * Data for checks is loaded during {@link BswCSConnectionsPageManager#doLoadBswSchedData()}
	 */
	@Override
	protected boolean checkCompatibility(Memento selectedProvidedEntry,
	Memento selectedRequiredEntry) {
		String requiredEntry = selectedRequiredEntry
				.getString(getAttrIdRequiredRef());
		// The user is asked only for entries with a known previous connection. Answering No
		// cancels, and every other case is compatible.
		if (checkRequiredEntryPreviousMap(requiredEntry)) {
			Shell shell = UI.getShell();
			String requiredEntryName = selectedRequiredEntry
					.getString(getAttrIdName());
			if (!MessageDialog
					.openQuestion(
							shell,
							RteEditorNLS
									.BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_PREVIOUS_CONNECTION(),
							RteEditorNLS
									.BSW_REQUIRED_CS_CONNECTIONS_MSG_PREVIOUS_CONNECTION(requiredEntryName))) {
				return false;
			}
		}
		
		return true;
	}

	@Override
	public String getWidgetIdGroupBswButtons() {
		return "Group_BswRequiredCSConnection_Buttons";
	}

	@Override
	public String getWidgetIdTreetableBswProvided() {
		return "TreeTable_BswRequiredCSConnection_Provided";
	}

	@Override
	public String getWidgetIdTreetableBswRequired() {
		return "TreeTable_BswRequiredCSConnection_Required";
	}

	@Override
	public String getWidgetIdButtonConnetSingle() {
		return "Button_BswRequiredCSConnection_ConnectSingle";
	}

	@Override
	public String getWidgetIdButtonDisconnectSingle() {
		return "Button_BswRequiredCSConnection_DisconnectSingle";
	}

	@Override
	public String getWidgetIdButtonDisconnectAll() {
		return "Button_BswRequiredCSConnection_DisconnectAll";
	}

	@Override
	String getRteEditorNlsRemoveAllConnectionsTitle() {
		return RteEditorNLS
				.BSW_REQUIRED_CS_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getRteEditorNlsRemoveAllConnectionsMsg() {
		return RteEditorNLS
				.BSW_REQUIRED_CS_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getAttrIdRequiredRef() {
		// Required and provided entries use the same ref attribute, so doConnect copies the
		// provided ref under the same key on both sides.
		return "EB__Memento__Attribute__ClientServerEntryRef";
	}

	@Override
	public String getAttrIdProvidedRef() {
		return "EB__Memento__Attribute__ClientServerEntryRef";
	}

	@Override
	public String getAttrIdName() {
		return "EB__Memento__Attribute__Name";
	}

	@Override
	public String getAttrIdBswmImplementationRef() {
		return "EB__Memento__Attribute__BswmImplementationRef";
	}

	@Override
	public String getAttrIdConnectedProvidedRef() {
		return "EB__Memento__Attribute__ConnectedProvidedClientServerEntryRef";
	}

	@Override
	public String getAttrIdConnectedProvidedName() {
		return "EB__Memento__Attribute__ConnectedProvidedClientServerEntryName";
	}

	@Override
	public String getAttrIdConnectedBswmImplementationRef() {
		return "EB__Memento__Attribute__ConnectedBswmImplementationRef";
	}

	@Override
	public String getAttrIdConnectedBswmInstanceName() {
		return "EB__Memento__Attribute__ConnectedBswmInstanceName";
	}

	@Override
	public String getWidgetIdGroup() {
		return "Group_BswCSConnections";
	}
}
