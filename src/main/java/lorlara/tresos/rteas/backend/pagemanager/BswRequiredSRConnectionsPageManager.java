/*
 * Drives the page that connects required BSW sender-receiver data elements to provided ones.
 * Loading pushes data from the system model provider and then from the ECU configuration provider.
 * Widget setup centres the button group and sets the button tooltips. doConnect stores each link
 * as a child memento under the required entry, filled in with the connected attribute keys
 * returned by the getters below. doDisconnectSelected finds links by those same keys and removes
 * them, so the keys must stay consistent between the two; both methods return the paths of the
 * mementos they changed.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.gui.form.SWTButton;
import lorlara.tresos.guidedconfig.api.gui.form.SWTGroup;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.generated.nls.RteEditorNLS;
import lorlara.tresos.rteas.helper.MementoHelpers;
import lorlara.tresos.rteas.helper.UI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Shell;

/**
 * This page manager implements the page controller for handling the
 * 'Required Sender-Receiver Connections' page of the RTE-AS editor.
 * <p>
 */
public class BswRequiredSRConnectionsPageManager extends AbstractBswRteEditorPageManager {
	
	/**
	 * The id associated with this page.
	 */
	public static final String PAGEID = "BswRequiredSRConnections";

	/**
	 * Constructor
	 * 
	 * @param backend the associated RteEditorBackend
	 */
	public BswRequiredSRConnectionsPageManager(RteEditorBackend backend) {
		super( backend );
	}

	@Override
	protected void doLoadRteData() {}

	@Override
	protected void doLoadGeneralData() {}
	
	@Override
	protected void doLoadBswSchedData() {
		m_backend.getSystemModelDataProvider().pushBswRequiredSRConnectionData();
		m_backend.getEcuConfigDataProvider().pushBswRequiredSRConnectionData();
	}

	@Override
	protected void doInitWidgets() {
		// The inherited widget setup runs before these page-specific tweaks, which fetch widgets
		// by the ids returned further down.
		super.doInitWidgets();
		// Center the container of the buttons group without grabbing extra space
		SWTGroup buttonsGroup = (SWTGroup) m_page.getWidget (getWidgetIdGroupBswButtons());
		// GridData with CENTER alignment and both grab flags false keeps the buttons' container at
		// its natural size, centred in its cell.
		buttonsGroup.getParent().setLayoutData (new GridData (SWT.CENTER, SWT.CENTER, false, false));
		
		((SWTButton)m_page.getWidget (getWidgetIdButtonConnetSingle())).setToolTipText(RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_BUTTON_CONNECT_SINGLE());
		((SWTButton)m_page.getWidget (getWidgetIdButtonDisconnectSingle())).setToolTipText(RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_BUTTON_DISCONNECT_SINGLE());
		((SWTButton)m_page.getWidget (getWidgetIdButtonDisconnectAll())).setToolTipText(RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_TOOLTIP_BUTTON_DISCONNECT_ALL());
		
		
		// Laying out the main group again with changed set to true makes the new layout data and
		// tooltips take effect.
		SWTGroup mainGroup = (SWTGroup) m_page.getWidget( getWidgetIdGroup() );
		mainGroup.layout( true );
	}

	@Override
	protected boolean checkCompatibility(Memento selectedProvidedEntry, Memento selectedRequiredEntry) {
		// The system model decides compatibility from the two variable data prototype references,
		// which are both read with the same attribute key.
		if (!m_backend.getSystemModelDataProvider().checkBswVariableDataPrototypesCompatibility(selectedProvidedEntry.getString(getAttrIdProvidedRef()),
				                                                                             selectedRequiredEntry.getString(getAttrIdRequiredRef()))) {
			Shell shell = UI.getShell();
			MessageDialog.openError(shell,
					                RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_NOT_COMPATIBLE(),
					                RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_MSG_NOT_COMPATIBLE());
			return false;
		}
		return true;
	}
	
	@Override
	public List<String> doConnect(Memento providedVDPMemento, Memento requiredVDPMemento) {
		// The parent of the provided data element is its BSW module instance; the instance's name
		// and implementation reference are copied into the link.
		Memento providedBswmi = providedVDPMemento.getParent();
		String providedBswmiName = providedBswmi.getString(getAttrIdName());
		
		// The child key joins the provided reference and the instance's implementation reference
		// with an underscore and strips every slash, so /P/D and /M/I give PD_MI. Reconnecting the
		// same pair reuses that child and overwrites its attributes.
		Memento subMemento = MementoHelpers.getOrCreateSubMemento(requiredVDPMemento, 
														          (providedVDPMemento.getString(getAttrIdProvidedRef()) 
														            + "_" + providedBswmi.getString(getAttrIdBswmImplementationRef())).replaceAll("/", ""));
		String pvdiName  = providedVDPMemento.getString(getAttrIdName());
		// The display name is the instance name, a dot, then the element name, for example
		// Inst.Data.
		subMemento.setString(getAttrIdName(), providedBswmiName + "." + pvdiName);
		subMemento.setString(getAttrIdConnectedProvidedRef(), providedVDPMemento.getString(getAttrIdProvidedRef()));
		subMemento.setString(getAttrIdConnectedProvidedName(), pvdiName);
		subMemento.setString(getAttrIdConnectedBswmImplementationRef(), providedBswmi.getString(getAttrIdBswmImplementationRef()));
		subMemento.setString(getAttrIdConnectedBswmInstanceName(), providedBswmiName);
		// Only the required entry's path is returned, since that is where the child was written.
		return Collections.singletonList(requiredVDPMemento.getPath());
	}

	@Override
	public List<String> doDisconnectSelected(Memento[] requiredVDPs) {
		List<String> refreshPaths = new ArrayList<String>();
		// Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before the
		// children are appended.
		List<Memento> requiredVDPsList = Arrays.asList(requiredVDPs);
		List<Memento> expandedRvdp = new ArrayList<Memento>(requiredVDPsList);
		// Also consider the children of each selected entry
		requiredVDPsList.forEach(rvdp -> expandedRvdp.addAll(rvdp.getChildren()));
		// Only one level of children is added, so selecting a required element covers all the
		// links directly beneath it.
		for (Memento selectedRequiredVDP : expandedRvdp) {
			// An entry counts as a link when any of the three connected attributes is set, and the
			// instance name attribute is not tested. Entries with none of them, such as the
			// selected element itself, are left in place.
			if (selectedRequiredVDP.getString(getAttrIdConnectedProvidedRef()) != null
					|| selectedRequiredVDP.getString(getAttrIdConnectedProvidedName()) != null
				    || selectedRequiredVDP.getString(getAttrIdConnectedBswmImplementationRef()) != null) {
				
				// The path is recorded before the entry is unset from its parent; an empty
				// selection yields an empty list.
				refreshPaths.add(selectedRequiredVDP.getPath());
				selectedRequiredVDP.getParent().unsetMemento(selectedRequiredVDP);
			}
		}
		return refreshPaths;
	}


	@Override
	public String getWidgetIdGroupBswButtons() {
		return "Group_BswRequiredSRConnection_Buttons";
	}

	@Override
	public String getWidgetIdTreetableBswProvided() {
		return "TreeTable_BswRequiredSRConnection_Provided";
	}

	@Override
	public String getWidgetIdTreetableBswRequired() {
		return "TreeTable_BswRequiredSRConnection_Required";
	}
	
	@Override
	public String getWidgetIdButtonConnetSingle() {
		return "Button_BswRequiredSRConnection_ConnectSingle";
	}

	@Override
	public String getWidgetIdButtonDisconnectSingle() {
		return "Button_BswRequiredSRConnection_DisconnectSingle";
	}
	
	@Override
	public String getWidgetIdButtonDisconnectAll() {
		return "Button_BswRequiredSRConnection_DisconnectAll";
	}

	@Override
	String getRteEditorNlsRemoveAllConnectionsTitle() {
		return RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getRteEditorNlsRemoveAllConnectionsMsg() {
		return RteEditorNLS.BSW_REQUIRED_SR_CONNECTIONS_MSG_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getAttrIdRequiredRef() {
		return "EB__Memento__Attribute__VariableDataPrototypeRef";
	}

	@Override
	public String getAttrIdProvidedRef() {
		return "EB__Memento__Attribute__VariableDataPrototypeRef";
	}

	@Override
	public String getAttrIdName() {
		return "EB__Memento__Attribute__Name";
	}

	@Override
	public String getAttrIdBswmImplementationRef() {
		return "EB__Memento__Attribute__BswmImplementationRef";
	}

	/**
	 * The connected attribute keys from here on are the ones doConnect writes and
	 * doDisconnectSelected tests.
	 */
	@Override
	public String getAttrIdConnectedProvidedRef() {
		return "EB__Memento__Attribute__ConnectedProvidedVariableDataPrototypeRef";
	}

	@Override
	public String getAttrIdConnectedProvidedName() {
		return "EB__Memento__Attribute__ConnectedProvidedVariableDataPrototypeName";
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
		return "Group_BswSRConnections";
	}
}
