/*
 * Drives the mode mapping page, where a provided BSW mode group is paired with a required one.
 * Loading pushes mode mapping data from the system model provider and then from the ECU
 * configuration provider. Before a pair is connected, checkCompatibility asks the system model
 * whether the two mode group references fit. If they do not, it shows an error dialog and answers
 * false. The remaining overrides only return fixed widget ids, message texts and memento attribute
 * keys for this page.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.generated.nls.RteEditorNLS;
import lorlara.tresos.rteas.helper.UI;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This page manager implements the page controller for handling the
 * 'Mode Mappings' page of the RTE-AS editor.
 * <p>
 */
public class BswModeMappingPageManager extends AbstractBswRteEditorPageManager {
	
	/**
	 * The id associated with this page.
	 */
	public static final String PAGEID = "BswModeMappings";

	/**
	 * Constructor
	 * @param backend the associated RteEditorBackend
	 */
	public BswModeMappingPageManager(RteEditorBackend backend) {
		super( backend );		
	}

	@Override
	protected void doLoadRteData() {}

	@Override
	protected void doLoadGeneralData() {}
	
	@Override
	protected void doLoadBswSchedData() {
		// Both providers are called in a fixed order: system model first, then ECU configuration.
		m_backend.getSystemModelDataProvider().pushBswModeMappingData();
		m_backend.getEcuConfigDataProvider().pushBswModeMappingData();
	}

	@Override
	protected boolean checkCompatibility(Memento selectedProvidedEntry, Memento selectedRequiredEntry) {
		// Both references are read with the same attribute key, because the provided and required
		// getters return the same string, so each entry's mode group reference is what the system
		// model check compares.
		if (!m_backend.getSystemModelDataProvider().checkBswModeGroupCompatibility(selectedProvidedEntry.getString(getAttrIdProvidedRef()),
																					selectedRequiredEntry.getString(getAttrIdRequiredRef()))) {
			// On a rejected pair the user sees an error dialog on the current shell, and the
			// caller gets false so no connection is made.
			Shell shell = UI.getShell();
			MessageDialog.openError(shell,
					                RteEditorNLS.BSWMODEGROUPS_MSG_TITLE_NOT_COMPATIBLE(),
					                RteEditorNLS.BSWMODEGROUPS_MSG_NOT_COMPATIBLE());
			return false;
		}
		return true;
	}
	
	@Override
	public String getWidgetIdGroupBswButtons() {
		return "Group_BswModeMapping_Buttons";
	}

	@Override
	public String getWidgetIdTreetableBswProvided() {
		return "TreeTable_BswModeMapping_Provided";
	}

	@Override
	public String getWidgetIdTreetableBswRequired() {
		return "TreeTable_BswModeMapping_Required";
	}
	
	@Override
	public String getWidgetIdButtonConnetSingle() {
		return "Button_BswModeMapping_ConnectSingle";
	}

	@Override
	public String getWidgetIdButtonDisconnectSingle() {
		return "Button_BswModeMapping_UnconnectSingle";
	}
	
	@Override
	public String getWidgetIdButtonDisconnectAll() {
		return "Button_BswModeMapping_UnconnectAll";
	}

	@Override
	String getRteEditorNlsRemoveAllConnectionsTitle() {
		return RteEditorNLS.BSWMODEGROUPS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getRteEditorNlsRemoveAllConnectionsMsg() {
		return RteEditorNLS.BSWMODEGROUPS_MSG_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getAttrIdRequiredRef() {
		// This is the same key as getAttrIdProvidedRef; changing one without the other makes the
		// compatibility check read different attributes on the two sides.
		return "EB__Memento__Attribute__ModeGroupRef";
	}

	@Override
	public String getAttrIdProvidedRef() {
		return "EB__Memento__Attribute__ModeGroupRef";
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
		return "EB__Memento__Attribute__ConnectedProvidedModeGroupRef";
	}

	@Override
	public String getAttrIdConnectedProvidedName() {
		return "EB__Memento__Attribute__ConnectedProvidedModeGroupName";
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
		return "Group_BswModeMapping";
	}
}
