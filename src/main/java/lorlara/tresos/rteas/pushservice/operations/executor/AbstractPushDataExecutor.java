/*
 * Abstract base that writes the editor's memento into the RTE configuration. It holds the RTE
 * context, root memento, page-loaded checker and system model provider for subclasses. execute()
 * runs fourteen abstract sections in a fixed order, and subclasses supply each section. The shared
 * EcucHelper gives them container lookup, creation and value copying.
 */
package lorlara.tresos.rteas.pushservice.operations.executor;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.IPageLoadedDataModifiedChecker;
import lorlara.tresos.rteas.pushservice.dataprovider.SystemModelDataProvider;

/**
 * Writes the editor's memento into the RTE configuration, one section per part of the editor.
 */
public abstract class AbstractPushDataExecutor {

    protected final DCtxt m_rteCtxt;
    protected final Memento m_rootMemento;
    protected final IPageLoadedDataModifiedChecker m_pageLoadedChecker;
    protected final SystemModelDataProvider m_systemModelDataProvider;
    /**
     * EcucHelper has no instance fields, so one helper per executor carries no state between
     * sections.
     */
    protected final EcucHelper m_ecucHelper = new EcucHelper();

    public AbstractPushDataExecutor(
            DCtxt rteCtxt,
            Memento rootMemento,
            IPageLoadedDataModifiedChecker pageLoadedChecker,
            SystemModelDataProvider systemModelDataProvider) {
        m_rteCtxt = rteCtxt;
        m_rootMemento = rootMemento;
        m_pageLoadedChecker = pageLoadedChecker;
        m_systemModelDataProvider = systemModelDataProvider;
    }

    /**
     * Runs every section. The implementation selection goes first: later sections look the BSW
     * module instances up.
     */
    public void execute() {
        pushGeneralOptionsData();
        // EcucHelper's lookups for exclusive areas, event mappings, and mode, SR and CS
        // connections return null when no RteBswModuleInstance holds the implementation ref. Only
        // the trigger connection lookup creates a missing instance.
        pushImplSelectionData();
        pushPartitioningData();
        pushOptimizationsData();
        pushExecutableEventMappingData();
        pushDataMappingData();
        pushExclusiveAreasData();
        pushMMCalData();
        pushNvmMappingData();
        pushVfbTraceData();
        pushBswTriggerConnectionsData();
        pushBswModeMappingData();
        pushBswRequiredSRConnectionData();
        pushBswRequiredCSConnectionData();
    }

    /**
     * @see EcucHelper#stripASPrefixes(String, boolean)
     */
    protected String stripASPrefixes(String ref, boolean all) {
        // Delegates to the static helper. With all true every ASPath: occurrence is removed,
        // otherwise only a leading one; null gives null.
        return EcucHelper.stripASPrefixes(ref, all);
    }

    public abstract void pushGeneralOptionsData();

    public abstract void pushImplSelectionData();

    public abstract void pushPartitioningData();

    public abstract void pushOptimizationsData();

    public abstract void pushExecutableEventMappingData();

    public abstract void pushDataMappingData();

    public abstract void pushExclusiveAreasData();

    public abstract void pushMMCalData();

    public abstract void pushNvmMappingData();

    public abstract void pushVfbTraceData();

    public abstract void pushBswTriggerConnectionsData();

    public abstract void pushBswModeMappingData();

    public abstract void pushBswRequiredSRConnectionData();

    public abstract void pushBswRequiredCSConnectionData();
}
