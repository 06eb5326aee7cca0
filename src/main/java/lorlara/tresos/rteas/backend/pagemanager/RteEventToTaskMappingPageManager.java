package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.rteas.backend.RteEditorBackend;

/**
 * Page manager of the 'Event to Task Mapping' page: loads the task mappings of the BSW events.
 */
public class RteEventToTaskMappingPageManager extends AbstractRteEditorPageManager {

	public static final String PAGEID = "RteEventToTaskMapping";

	public RteEventToTaskMappingPageManager(RteEditorBackend backend) {
		super(backend);
	}

	@Override
	protected void declareRteAndSchMWidgets() {}

	@Override
	protected void doLoadRteData() {}

	@Override
	protected void doLoadGeneralData() {}

	@Override
	protected void doLoadBswSchedData() {
		m_backend.getSystemModelDataProvider().pushExecutableEventMappingData();
		m_backend.getEcuConfigDataProvider().pushExecutableEventMappingData();
	}

	@Override
	public String getWidgetIdGroup() {
		return "Group_RteEventToTaskMapping";
	}
}
