/*
 * Page manager whose only loading step is for BSW scheduler data; its other load hooks and widget
 * declarations are empty.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.rteas.backend.RteEditorBackend;

/**
 * Page manager of the 'Partitioning' page: loads the BSW OS application mapping.
 */
public class PartitioningPageManager extends AbstractRteEditorPageManager {

	public static final String PAGEID = "Partitioning";

	public PartitioningPageManager(RteEditorBackend backend) {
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
		// The system model is pushed first because the ECU configuration provider only fills in
		// Partitioning/BswMappings rows that are already there.
		m_backend.getSystemModelDataProvider().pushPartitioningData();
		m_backend.getEcuConfigDataProvider().pushPartitioningData();
	}

	@Override
	public String getWidgetIdGroup() {
		return "Group_Partitioning";
	}
}
