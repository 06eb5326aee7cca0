/*
 * Drives the triggers page, where released triggers in the provided tree table are paired with
 * required triggers. Loading pushes trigger connection data from the system model provider and
 * then from the ECU configuration provider. checkCompatibility accepts every pair without
 * consulting either provider. All other overrides return fixed widget ids, message texts and
 * memento attribute keys, and both sides use one TriggerRef key.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.generated.nls.RteEditorNLS;

/**
 * This page manager implements the page controller for handling the
 * 'Triggers' page of the RTE-AS editor.
 * <p>
 */
public class BswTriggerMappingPageManager extends AbstractBswRteEditorPageManager {
	
	/**
	 * The id associated with this page.
	 */
	public static final String PAGEID = "BswTriggers";

	/**
	 * Constructor
	 * 
	 * @param backend the associated RteEditorBackend
	 */
	public BswTriggerMappingPageManager(RteEditorBackend backend) {
		super( backend );		
	}

	@Override
	protected void doLoadRteData() {}

	@Override
	protected void doLoadGeneralData() {}
	
	@Override
	protected void doLoadBswSchedData() {
		// System model data is pushed before ECU configuration data, as on the other BSW pages.
		m_backend.getSystemModelDataProvider().pushBswTriggerConnectionsData();
		m_backend.getEcuConfigDataProvider().pushBswTriggerConnectionsData();
	}

	@Override
	protected boolean checkCompatibility(Memento selectedProvidedEntry, Memento selectedRequiredEntry) {
		// Every released trigger is accepted for every required trigger, so no error dialog is
		// ever shown on this page.
		return true;
	}
		
	@Override
	public String getWidgetIdGroupBswButtons() {
		return "Group_BswTriggers122";
	}

	@Override
	public String getWidgetIdTreetableBswProvided() {
		// The provided side of this page is the released-triggers table.
		return "TreeTable_BswTriggers_ReleasedTriggers";
	}

	@Override
	public String getWidgetIdTreetableBswRequired() {
		return "TreeTable_BswTriggers_RequiredTriggers";
	}
	
	@Override
	public String getWidgetIdButtonConnetSingle() {
		return "Button_BswTriggers_ConnectSingle";
	}

	@Override
	public String getWidgetIdButtonDisconnectSingle() {
		return "Button_BswTriggers_UnconnectSingle";
	}
	
	@Override
	public String getWidgetIdButtonDisconnectAll() {
		return "Button_BswTriggers_UnconnectAll";
	}

	@Override
	String getRteEditorNlsRemoveAllConnectionsTitle() {
		return RteEditorNLS.BSWTRIGGERS_MSG_TITLE_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getRteEditorNlsRemoveAllConnectionsMsg() {
		return RteEditorNLS.BSWTRIGGERS_MSG_QUERY_REMOVE_ALL_CONNECTIONS();
	}

	@Override
	public String getAttrIdRequiredRef() {
		// This is the same key as getAttrIdProvidedRef, so both tables are read through
		// TriggerRef.
		return "EB__Memento__Attribute__TriggerRef";
	}

	@Override
	public String getAttrIdProvidedRef() {
		return "EB__Memento__Attribute__TriggerRef";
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
		return "EB__Memento__Attribute__ConnectedReleasedTriggerRef";
	}

	@Override
	public String getAttrIdConnectedProvidedName() {
		return "EB__Memento__Attribute__ConnectedReleaseTriggerName";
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
		return "Group_BswTriggers";
	}
}
