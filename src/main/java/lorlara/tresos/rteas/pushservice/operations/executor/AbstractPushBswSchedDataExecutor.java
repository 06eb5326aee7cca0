/*
 * Pushes the BSW scheduling settings held in memento trees into the RTE configuration context, one
 * section per push method. Each section first asks m_pageLoadedChecker whether a page with BSW
 * scheduling parts for it is loaded and returns early otherwise. It then walks the memento rows,
 * creates or finds the matching configuration containers through m_ecucHelper, and deletes
 * containers of the same kind that no row accounted for. Most sections look up BSW module
 * instances by implementation reference and skip rows whose instance is missing, so rows can only
 * apply after pushImplSelectionData has created those instances.
 */
package lorlara.tresos.rteas.pushservice.operations.executor;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.IPageLoadedDataModifiedChecker;
import lorlara.tresos.rteas.helper.MementoHelpers;
import lorlara.tresos.rteas.memento.IImplSelectionMementoConstants;
import lorlara.tresos.rteas.memento.IRteEventToTaskMappingMementoConstants;
import lorlara.tresos.rteas.pushservice.dataprovider.SystemModelDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the BSW scheduling sections of the push executor contract on state inherited from
 * AbstractPushDataExecutor: m_rteCtxt, m_rootMemento, m_pageLoadedChecker and m_ecucHelper.
 */
public abstract class AbstractPushBswSchedDataExecutor extends AbstractPushDataExecutor {

    //=============================== CONSTRUCTOR ================================
    public AbstractPushBswSchedDataExecutor(
            DCtxt rteCtxt,
            Memento rootMemento,
            IPageLoadedDataModifiedChecker pageLoadedChecker,
            SystemModelDataProvider systemModelDataProvider) {

        // All four arguments are handed to the superclass; this class keeps no state of its own.
        super(rteCtxt,
            rootMemento,
            pageLoadedChecker,
            systemModelDataProvider);
    }

    //=============================== GENERAL OPTIONS ============================

    @Override
    public void pushGeneralOptionsData() {

    }

    //=============================== IMPL SELECTION =============================

    @Override
    public void pushImplSelectionData() {

        //Section should handled only if some page from BswSched category are loaded
        boolean pageLoaded = m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("ImplSelection") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("RteEventToTaskMapping") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("ExclusiveAreas") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswTriggers") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("Partitioning") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("QueuedTriggers") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswModeMappings") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswRequiredSRConnections") ||
                m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswRequiredCSConnections");
        // Module instances are reconciled when any one of the nine listed pages is loaded, not
        // only the implementation selection page; with none of them loaded the existing instances
        // are left as they are, including the deletion pass below.
        if (!pageLoaded) {
            return;
        }

        //Find the implementation selection memento
        Memento tableMemento = MementoHelpers.getOrCreateSubMemento(m_rootMemento, "ImplementationSelection");

        // Collects every module instance that some memento row produced or found; after the loop,
        // any instance in the context that is missing from this set is deleted.
        Set<DCtxt> usedContainers = new LinkedHashSet<DCtxt>();

        List<Memento> children = tableMemento.getChildren();
        for (Memento row : children) {
            // The instance type string is mapped through INSTANCE_TYPE_MAP; rows whose type does
            // not map to BSW_MODULE_INSTANCE are ignored and add nothing to the kept set.
            IImplSelectionMementoConstants.InstanceType implType =
                    IImplSelectionMementoConstants.INSTANCE_TYPE_MAP.get(
                            row.getString("EB__Memento__Attribute__InstanceType"));
            if (IImplSelectionMementoConstants.InstanceType.BSW_MODULE_INSTANCE.equals(implType)) {
                String bswImplRef = row.getString("EB__Memento__Attribute__ImplementationRef");
                String name = row.getString("EB__Memento__Attribute__InstanceName");
                // The instance is created or found by name and implementation reference; a null
                // result adds nothing to the kept set.
                DCtxt bswModuleInstance = m_ecucHelper.addOrGetBswModuleInstance(m_rteCtxt, name, bswImplRef);
                if (bswModuleInstance != null) {
                    usedContainers.add(bswModuleInstance);
                }
            }
        }

        // Deletion pass: with instances A, B and C in the context and rows yielding A and C, B is
        // deleted, so removing a row from the memento removes its instance.
        List<DCtxt> allBswModuleInstances = m_ecucHelper.getBswModuleInstances(m_rteCtxt);
        for (DCtxt bswmi : allBswModuleInstances) {
            if (!usedContainers.contains(bswmi)) {
                bswmi.ctr.delete();
            }
        }
    }

    //=============================== PARTITIONING =============================

    @Override
    public void pushPartitioningData() {

        //Section should handled only if some page from BswSched category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("Partitioning")) {
            // Unlike the implementation selection section, only the Partitioning page itself
            // enables this section.
            return;
        }

        //Find the RteGeneration bean.
        //If not found we do nothing.
        DCtxt ctxtGen = m_rteCtxt.get("RteGeneration");
        // Without an RteGeneration container nothing in this section is written, not even the
        // partitioning support value.
        if (ctxtGen == null) {
            return;
        }

        Memento partitioningMemento = MementoHelpers.getOrCreateSubMemento(m_rootMemento, "Partitioning");

        // Only the exact value "Disabled" turns partitioning off; a null or any other attribute
        // value counts as enabled.
        boolean partitioningEnabled = !"Disabled".equals(
                partitioningMemento.getString("EB__Memento__Attribute__PartitioningSupport"));

        // The support value is copied before the branch, so a "Disabled" value is still written to
        // InterPartitionCommunication.
        m_ecucHelper.setString(ctxtGen, "InterPartitionCommunication", partitioningMemento,
                               "EB__Memento__Attribute__PartitioningSupport");

        // When partitioning is off, the BSW OS application reference and the per-instance mapped
        // references are left unchanged rather than disabled.
        if (partitioningEnabled) {
            // The reference node is enabled first and then filled from the BswOsApplication
            // attribute.
            m_ecucHelper.setEnableNode(ctxtGen, "BswConfiguration/BswOsApplicationRef", partitioningEnabled);
            m_ecucHelper.setReference(ctxtGen, "BswConfiguration/BswOsApplicationRef", partitioningMemento,
                               "EB__Memento__Attribute__BswOsApplication");
            // Each BswMappings row pairs a module implementation reference with the OS application
            // its instance is mapped to.
            Memento bswMappingsMemento = MementoHelpers.getOrCreateSubMemento(partitioningMemento, 
                    "BswMappings");
            
            List<Memento> children = bswMappingsMemento.getChildren();
            for (Memento row : children) {

                String bswImpRef = row.getString("EB__Memento__Attribute__ImplementationRef");
                String osApplicationRef = row.getString("EB__Memento__Attribute__OsApplicationRef");
                // The instance is found by implementation reference only; rows whose instance does
                // not exist are skipped.
                DCtxt bswmi = m_ecucHelper.getBswModuleInstance(m_rteCtxt, bswImpRef);
                if (bswmi != null) {
                	
                    // The node is enabled unconditionally, but updateRef disables it again when
                    // the row's OS application reference is null or empty, so such a row ends with
                    // the reference disabled.
                    m_ecucHelper.setEnableNode(bswmi, "RteMappedToOsApplicationRef", true);
					updateRef(bswmi, "RteMappedToOsApplicationRef", osApplicationRef);
                }
            }
        }
    }

    /*
     * Update Ref on a given ctxt
     */
    private void updateRef(DCtxt parentCtxt, String refToUpdate, String newRefValue) {

        // A null or empty value disables the reference rather than writing an empty value.
        if ((newRefValue == null) || "".equals(newRefValue)) {
            parentCtxt.ref.setEnable(refToUpdate, false);
        } else {
            // The existing-nodes-only option is turned off for the write and set back to true
            // afterwards; the previous value is not saved, so callers must expect it to be true on
            // return.
            parentCtxt.opt.setExistingNodesOnly(false);

            // Both sides are compared in prefixed form, so the node is written only when the
            // stored reference differs from the new one.
            if (!m_ecucHelper.addASPathPrefix(newRefValue).equals(parentCtxt.ref.getValue(refToUpdate))) {
                DCtxt refCtxt = parentCtxt.get(refToUpdate);
                refCtxt.any.setEnable(true);
                // The prefixed form of the new value is stored, matching the form used in the
                // comparison above.
                refCtxt.ref.setValue(m_ecucHelper.addASPathPrefix(newRefValue));
            }

            parentCtxt.opt.setExistingNodesOnly(true);
        }
    }

    //=============================== OPTIMIZATIONS ==============================

    @Override
    public void pushOptimizationsData() { }

    //=============================== EXECUTABLE EVENT MAPPING ===================

    @Override
    public void pushExecutableEventMappingData() {
        
        //Section should handled only if some page from BswSched category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("RteEventToTaskMapping")) {
            // Only the RteEventToTaskMapping page enables the event-to-task reconciliation.
            return;
        }

        // The executable entity rows sit two levels below the root memento.
        Memento runnableMemento = MementoHelpers.getOrCreateSubMemento(m_rootMemento, "RteEventToTaskMapping");
        Memento tableMemento = MementoHelpers.getOrCreateSubMemento(runnableMemento, "ExecutableEntities");

    	// Gathers all BSW event-to-ISR mappings of every module instance so their events can be
    	// excluded from task mapping.
    	List<DCtxt> allMappingsToIsr = m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswEventToIsrMapping/*");
    	List<String> listOfeventsMappedToIsr = new ArrayList<>();
        
    	for(DCtxt isrMapping: allMappingsToIsr) {
    		
    		String mappedToIsrRef = isrMapping.xpath.getValue("RteBswMappedToIsrRef");
    		// The event reference is stored with its AS prefixes stripped before it is compared
    		// with row event references below.
    		String eventRef = stripASPrefixes(isrMapping.xpath.getValue("RteBswEventRef"), true);
    		
    		// Only mappings that carry a non-empty ISR reference count as mapped to an ISR.
    		if(eventRef != null && mappedToIsrRef != null && !mappedToIsrRef.isEmpty()) {
    			listOfeventsMappedToIsr.add(eventRef);	
    		}
    		
    	}
    	   
        // Filled by pushSchedulableEventMappingData with each task mapping that a row produced or
        // found.
        Set<DCtxt> usedMappings = new LinkedHashSet<DCtxt>();
        List<Memento> children = tableMemento.getChildren();
        for (Memento row : children) {
	            String internalBehaviourRef = row.getString(
	            		"EB__Memento__Attribute__InternalBehaviourRef");
	
	            // Rows without an internal behaviour reference are skipped and so keep no mapping
	            // alive.
	            if (internalBehaviourRef != null && !"".equals(internalBehaviourRef)) {
	                IRteEventToTaskMappingMementoConstants.EventType eventType =
	                		IRteEventToTaskMappingMementoConstants.EventType.parse(row.getString(
	                				"EB__Memento__Attribute__EventType"));
	                String eventRef = row.getString("EB__Memento__Attribute__EventRef");
	                // An event that is mapped to an ISR gets no task mapping; its existing task
	                // mapping is then absent from usedMappings and is deleted in the pass below.
	                if (IRteEventToTaskMappingMementoConstants.EventType.BSW.equals(eventType) && !(listOfeventsMappedToIsr.contains(eventRef))) {
	                    pushSchedulableEventMappingData(usedMappings, row);
	                }
	            }
        }

    	// Every task mapping in the context that no row kept is deleted here.
    	List<DCtxt> allMappings = m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswEventToTaskMapping/*");
    	for(DCtxt mapping: allMappings) {
    		if(!usedMappings.contains(mapping)) {
                mapping.ctr.delete();
    		}
    	}
    }

    //=============================== DATA MAPPING ===============================

    @Override
    public void pushDataMappingData() { }

    //=============================== EXCLUSIVE AREAS ============================

    @Override
    public void pushExclusiveAreasData() {
        
        //Section should handled only if some page from BswSched category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("ExclusiveAreas")) {
            // Only the ExclusiveAreas page enables this section.
            return;
        }

        Memento eaMemento = MementoHelpers.getOrCreateSubMemento(m_rootMemento, "ExclusiveAreas");

        // Exclusive area implementations produced or found by rows; anything else in the context
        // is deleted at the end.
        Set<DCtxt> usedEaImpls = new LinkedHashSet<DCtxt>();

        // The list is taken before the loop, so implementations created by the loop are never part
        // of the deletion pass.
        List<DCtxt> allBswEaImpls = 
            m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswExclusiveAreaImpl/*");
      
        List<Memento> children = eaMemento.getChildren();
        for (Memento row : children) {
            String internalBehaviourRef = row.getString(
                    "EB__Memento__Attribute__InternalBehaviourRef");

            // Rows without an internal behaviour reference are skipped and keep no implementation
            // alive.
            if (internalBehaviourRef != null && !"".equals(internalBehaviourRef)) {
                String eaRef = row.getString("EB__Memento__Attribute__ExclusiveAreaRef");
                String instanceRef = row.getString("EB__Memento__Attribute__InstanceRef");
                // The implementation is created or found from the exclusive area reference and the
                // instance reference; a null result skips the row.
                DCtxt eaImpl = m_ecucHelper.addOrGetExclusiveAreaImplementation(m_rteCtxt, eaRef, instanceRef);
                if (eaImpl != null) {
                    // The implementation is kept even when the row is not for a BSW module
                    // instance; such rows only skip the mechanism settings below.
                    usedEaImpls.add(eaImpl);

                    IImplSelectionMementoConstants.InstanceType instanceType =
                            IImplSelectionMementoConstants.INSTANCE_TYPE_MAP.get(
                                    row.getString("EB__Memento__Attribute__InstanceType"));
                    if (IImplSelectionMementoConstants.InstanceType.BSW_MODULE_INSTANCE.equals(instanceType)) {

                        // The mechanism is written only when a module instance exists for the
                        // row's instance reference.
                        if (m_ecucHelper.getBswModuleInstance(m_rteCtxt, instanceRef) != null) {
                            m_ecucHelper.setString(eaImpl, "RteExclusiveAreaImplMechanism",
                                    row, "EB__Memento__Attribute__ImplementationMechanism");

                            // The check reads the mechanism back after writing it, so the callout
                            // names are written only when the stored mechanism is USER_CALLOUT;
                            // for other mechanisms existing callout values are left unchanged.
                            if ("USER_CALLOUT".equals(
                                    eaImpl.get("RteExclusiveAreaImplMechanism").var.getValue()) ) {
                                m_ecucHelper.setString(eaImpl, "ExclusiveAreaUserCalloutEnter",
                                        row, "EB__Memento__Attribute__UserCalloutEnter");
                                m_ecucHelper.setString(eaImpl, "ExclusiveAreaUserCalloutExit",
                                        row, "EB__Memento__Attribute__UserCalloutExit");
                            }
                        }
                    }
                }
            }
        }
     
        // Deletes every implementation listed before the loop that no row kept.
        for(DCtxt eaImpl: allBswEaImpls) {
            if(!usedEaImpls.contains(eaImpl)) {
            	eaImpl.ctr.delete();
        	}
        }
    }

    //=============================== MM & CALIBRATION ===========================

    @Override
    public void pushMMCalData() { }

    //=============================== NVM MAPPING ================================

    @Override
    public void pushNvmMappingData() { }

    //=============================== VFB TRACING ================================

    @Override
    public void pushVfbTraceData() {
        
        //Section should handled only if some page from BswSched category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("VFBTracing")) {
            // Only the VFBTracing page enables trace hook reconciliation.
            return;
        }

        //Find the VFB tracing memento
        Memento vfbTracingMemento = MementoHelpers.getOrCreateSubMemento(m_rootMemento, "VFBTracing");

        //Find the tableMemento:
        Memento tableMemento = MementoHelpers.getOrCreateSubMemento(vfbTracingMemento, "TraceHookFunctions");

        //Find the RteGeneration bean.
        //If not found we do nothing.
        DCtxt ctxtGen = m_rteCtxt.get("RteGeneration");
        // The mementos are created before this check, so a missing RteGeneration container still
        // leaves them in place.
        if (ctxtGen == null) {
            return;
        }

        // Snapshot of the hooks present before any row is applied; hooks added during the loop are
        // not part of it.
        Set<String> existingTraceHooks =
                new LinkedHashSet<String>(Arrays.asList(ctxtGen.var.getValues("RteVfbTraceFunction")));

        Set<String> requiredTraceHooks = new LinkedHashSet<String>();        
        List<Memento> children = tableMemento.getChildren();
        for (Memento row : children) {
        	// Disabled rows are skipped entirely, so their hook is not required and is removed
        	// below if it starts with "Rte_Schedulable".
        	boolean traceEnable = row.getBoolean("EB__Memento__Attribute__TraceHookFunctionEnabled");
        	if (traceEnable) {
	        	String traceHookFunction = row.getString("EB__Memento__Attribute__TraceHookFunction");
	            if (traceHookFunction != null) {
	                // A hook is added only when it is not already present and the row category is
	                // exactly "Bsw Schedulable Entity".
	                if (!existingTraceHooks.contains(traceHookFunction) &&
	                        "Bsw Schedulable Entity".equals(
	                                row.getString("EB__Memento__Attribute__Category"))) {
	                    ctxtGen.var.addString("RteVfbTraceFunction", traceHookFunction);
	                }
	                // Any enabled row marks its hook as required, whatever its category, which
	                // protects it from deletion below.
	                requiredTraceHooks.add(traceHookFunction);
	            }
        	}
            
        }

        // Only hooks whose name starts with "Rte_Schedulable" can be removed; with hooks
        // Rte_SchedulableA and Rte_Other present and no enabled rows, Rte_SchedulableA is deleted
        // and Rte_Other is kept.
        for (DCtxt traceHook : ctxtGen.var.getEntries("RteVfbTraceFunction")) {
            String traceHookName = traceHook.var.getString();
            if (traceHookName != null &&
                    !requiredTraceHooks.contains(traceHookName) &&
                    traceHookName.startsWith("Rte_Schedulable")) {
                traceHook.var.delete();
            }
        }

    }

    //=============================== UTILITIES ==================================

    private void pushSchedulableEventMappingData(Set<DCtxt> usedMappings, Memento row) {

        // Writes one event-to-task mapping from a row and records it in usedMappings so the
        // caller's deletion pass keeps it.
        String eventRef = row.getString(
                "EB__Memento__Attribute__EventRef");
        String bswInstanceRef = row.getString(
                "EB__Memento__Attribute__InstanceRef");

        // The mapping is created or found from the event reference and the BSW instance reference;
        // a null result leaves the row with no effect.
        DCtxt mapping = m_ecucHelper.addOrGetBswEventToTaskMapping(m_rteCtxt, eventRef, bswInstanceRef);

        if (mapping != null) {

            usedMappings.add(mapping);

            // Only the empty string counts as no task; a null task reference also takes this
            // branch, because "".equals(null) is false.
            if (!"".equals(
                    row.getString("EB__Memento__Attribute__RteMappedToTaskRef"))) {
                // Position and task reference are enabled before their values are written.
                m_ecucHelper.setEnableNode(mapping, "RteBswPositionInTask", true);
                m_ecucHelper.setEnableNode(mapping, "RteBswMappedToTaskRef", true);
                m_ecucHelper.setInteger(mapping, "RteBswPositionInTask", row,
                        "EB__Memento__Attribute__Position");
                m_ecucHelper.setReference(mapping, "RteBswMappedToTaskRef", row,
                        "EB__Memento__Attribute__RteMappedToTaskRef");
            } else {
                // Without a task, position and task reference are disabled, and their stored
                // values are left as they were.
                m_ecucHelper.setEnableNode(mapping, "RteBswPositionInTask", false);
                m_ecucHelper.setEnableNode(mapping, "RteBswMappedToTaskRef", false);
            }

            // The memento holds the offset in milliseconds, the model expects seconds
            double offsetSeconds = 0;
            // Stays false for null, empty, "0.0" or unparsable text, and in those cases the offset
            // node is disabled.
            boolean offsetExists = false;
            String offsetStr = row.getString("EB__Memento__Attribute__Offset");
            // Only the exact text "0.0" is treated as zero; "0" parses and enables an offset of
            // 0.0 seconds, and "250" becomes 0.25 seconds.
            if (offsetStr != null && !"".equals(offsetStr) && !"0.0".equals(offsetStr)) {
                try {
                    offsetSeconds = Double.parseDouble(offsetStr) / 1000;
                    offsetExists = true;
                } catch (NumberFormatException e) {
                    // An unparsable offset leaves offsetExists false, so the offset node ends up
                    // disabled rather than set to zero.
                    offsetSeconds = 0.0d;
                }
            }
            if (offsetExists) {
                m_ecucHelper.setEnableNode(mapping, "RteBswActivationOffset", true);
                m_ecucHelper.setDouble(mapping, "RteBswActivationOffset", offsetSeconds);
            } else {
                m_ecucHelper.setEnableNode(mapping, "RteBswActivationOffset", false);
            }
        }
    }

    //=============================== BSW TRIGGERS =============================

    @Override
    public void pushBswTriggerConnectionsData() {

        //Section should be handled only if some page from BSW category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswTriggers")) {
            // Only the BswTriggers page enables trigger connection reconciliation.
            return;
        }

        Memento bswTriggersMemento =
            MementoHelpers.getOrCreateSubMemento(m_rootMemento, "BswTriggerConnections");

        //Find the tableMemento:
        Memento requiredTriggersTreeMemento =
            MementoHelpers.getOrCreateSubMemento(bswTriggersMemento, "RequiredTriggers");

        // Starts as every trigger connection in the context; connections matched by rows are
        // removed from it and whatever is left is deleted at the end.
        List<DCtxt> remainingBswTriggerConnections =
            m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswRequiredTriggerConnection/*");

        // Each child is a requiring module instance with its implementation reference and name;
        // its children are the trigger connections.
        for(Memento bswInstanceMem: requiredTriggersTreeMemento.getChildren()) {

            String requiredTriggerbswmImplementationRef =
                bswInstanceMem.getString("EB__Memento__Attribute__BswmImplementationRef");
            String requiredTriggerbswmInstName =
                bswInstanceMem.getString("EB__Memento__Attribute__Name");
            
            for(Memento triggerConnectionMem: bswInstanceMem.getChildren()) {

                String releasedTriggerRef =  triggerConnectionMem.getString(
                    "EB__Memento__Attribute__ConnectedReleasedTriggerRef");
                String releasedTriggerBswmImplementationRef = triggerConnectionMem.getString(
                    "EB__Memento__Attribute__ConnectedBswmImplementationRef");

                // Only connections with both a released trigger and its module implementation set
                // are applied.
                if (releasedTriggerRef != null && releasedTriggerBswmImplementationRef != null) {

                    String requiredTriggerRef =
                        triggerConnectionMem.getString("EB__Memento__Attribute__TriggerRef");

                    // The releasing instance must exist; its ASPath identifies the releasing side
                    // of the connection.
                    DCtxt releasedTriggerBswmInstRef =
                        m_ecucHelper.getBswModuleInstance(m_rteCtxt, releasedTriggerBswmImplementationRef);
                    // A connection whose releasing instance is missing is not removed from the
                    // list, so an existing matching connection is deleted.
                    if(releasedTriggerBswmInstRef != null) {

                    	// create or find the bsw trigger connection
                    	DCtxt triggerConnectionDCtxt = m_ecucHelper.addOrGetBswTriggerConnection(m_rteCtxt, 
                            requiredTriggerbswmImplementationRef, 
                            requiredTriggerbswmInstName, 
                            requiredTriggerRef,
                            releasedTriggerRef,
                            releasedTriggerBswmInstRef.getPath("ASPath"));
   
                    	// keep this connection; whatever remains in the list is deleted below
                    	remainingBswTriggerConnections.remove(triggerConnectionDCtxt);
                    }
                }
            }
        }

        // Deletes the connections no row matched; a newly created connection was never in the
        // list, so removing it above changed nothing.
        for (DCtxt remainingBswTriggerConnection : remainingBswTriggerConnections) {
        	remainingBswTriggerConnection.ctr.delete();
        }

    }

    //=============================== BSW MODE MAPPINGS =============================

    @Override
    public void pushBswModeMappingData() {

        //Section should be handled only if some page from BSW category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswModeMappings")) {
            // Only the BswModeMappings page enables mode mapping reconciliation.
            return;
        }

        Memento memBswModeMappings =
                MementoHelpers.getOrCreateSubMemento(m_rootMemento, "BswModeMapping");

        //Find the required mode groups memento tree node:
        Memento memRequiredModeGroups =
                MementoHelpers.getOrCreateSubMemento(memBswModeMappings, "RequiredModeGroups");

        // Every required mode group connection in the context; those a row matches are removed and
        // the rest are deleted at the end.
        List<DCtxt> dcRemainingBswModeMappings =
                m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswRequiredModeGroupConnection/*");

        // Memento structure:
        // RequiredModeGroups
        //   -BSW module instance (BswmImplementationRef)
        //      -required mode group (ModeGroupRef, connected provided mode group and its BswmImplementationRef)
        for (Memento memBswi : memRequiredModeGroups.getChildren()) {
            String requiredModeGroupBswmImplementationRef =
                    memBswi.getString("EB__Memento__Attribute__BswmImplementationRef");
            for (Memento memRequiredModeGroup : memBswi.getChildren()) {
                String providedModeGroupRef = memRequiredModeGroup.getString(
                        "EB__Memento__Attribute__ConnectedProvidedModeGroupRef");
                String providedModeGroupBswmImplementationRef = memRequiredModeGroup.getString(
                        "EB__Memento__Attribute__ConnectedBswmImplementationRef");
                // Rows without a connected provided mode group or its module implementation are
                // skipped and keep no connection alive.
                if (providedModeGroupRef != null && providedModeGroupBswmImplementationRef != null) {
                    String requiredModeGroupRef =
                            memRequiredModeGroup.getString(
                                    "EB__Memento__Attribute__ModeGroupRef");
                    DCtxt dcProvidedModeGroupBswmInstRef =
                            m_ecucHelper.getBswModuleInstance(m_rteCtxt, providedModeGroupBswmImplementationRef);
                    // The providing instance must exist; its ASPath is passed to the helper as the
                    // providing side.
                    if (dcProvidedModeGroupBswmInstRef != null) {
                        DCtxt dcModeMapping = m_ecucHelper.addOrGetBswModeMapping(m_rteCtxt,
                                requiredModeGroupBswmImplementationRef,
                                requiredModeGroupRef,
                                providedModeGroupRef,
                                dcProvidedModeGroupBswmInstRef.getPath("ASPath"));
                        // keep this mapping; whatever remains in the list is deleted below
                        dcRemainingBswModeMappings.remove(dcModeMapping);
                    }
                } 
            }
        }

        // Deletes every connection that no memento row matched.
        for (DCtxt dcRemainingBswModeMapping : dcRemainingBswModeMappings) {
            dcRemainingBswModeMapping.ctr.delete();
        }

    }
    
    //  ----------------------------------------------------------------------
    //  AbstractPushBswSchedDataExecutor pushBswRequiredSRConnectionData
    //  ----------------------------------------------------------------------


    @Override
    public void pushBswRequiredSRConnectionData() {
        
        //Section should be handled only if some page from BSW category is loaded
        if (m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswRequiredSRConnections")) {

            // The SR connection rows sit two levels below the root memento.
            Memento bswSRMappingMemento = 
                MementoHelpers.getOrCreateSubMemento(m_rootMemento, "BswRequiredSRConnections");
            
            //Find the child of the bsw mappings memento.
            Memento requiredVDPsMemento = 
                MementoHelpers.getOrCreateSubMemento(bswSRMappingMemento, "RequiredVariableDataPrototypes");
            
            // Every required sender/receiver connection in the context; matched ones are removed
            // and the rest are deleted at the end.
            List<DCtxt> dcRemainingBswSRMappings =
                m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswRequiredSenderReceiverConnection/*");
            
            // Memento structure:
            // BSW module instance (BswmImplementationRef)
            //   -required sender/receiver connection (VariableDataPrototypeRef)
            //       -connected element (provided variable data prototype and its BswmImplementationRef)
            
            for (Memento bswiMemento : requiredVDPsMemento.getChildren()) {
                //Get the bsw module implementation reference.
                String requiredVdpBswmImplementationRef = 
                    bswiMemento.getString("EB__Memento__Attribute__BswmImplementationRef");
                
                // Each required connection can hold several connected elements, and each element
                // produces its own mapping with the same required prototype reference.
                for (Memento memRequiredSRConnection : bswiMemento.getChildren()) {
                    
                    for (Memento memRequiredSRConnectionElement : memRequiredSRConnection.getChildren()) {
                        String providedVdpRef = memRequiredSRConnectionElement.getString(
                            "EB__Memento__Attribute__ConnectedProvidedVariableDataPrototypeRef");
                        String providedVdpBswmImplementationRef = memRequiredSRConnectionElement.getString(
                            "EB__Memento__Attribute__ConnectedBswmImplementationRef");

                        // Elements without a provided prototype or its module implementation are
                        // skipped.
                        if (providedVdpRef != null && providedVdpBswmImplementationRef != null) {
                            
                            String requiredVdpRef = memRequiredSRConnection.getString(
                                "EB__Memento__Attribute__VariableDataPrototypeRef");
                            
                            DCtxt dcProvidedVdpBswmInstRef = 
                                m_ecucHelper.getBswModuleInstance(m_rteCtxt, providedVdpBswmImplementationRef);
                            // The providing instance must exist; otherwise no mapping is created
                            // or kept for this element.
                            if(dcProvidedVdpBswmInstRef != null) {
                                //Create mapping for this connection.
                                DCtxt dcSRMapping = m_ecucHelper.addOrGetBswSRMapping(
                                    m_rteCtxt, requiredVdpBswmImplementationRef, 
                                    requiredVdpRef, providedVdpRef, 
                                    dcProvidedVdpBswmInstRef.getPath("ASPath"));
                                
                                // keep this mapping; whatever remains in the list is deleted below
                                dcRemainingBswSRMappings.remove(dcSRMapping);
                            }  
                        } 
                    }
                }
            }
            
            // Deletes all SR connections that no element matched; this pass runs only when the
            // page is loaded.
            for (DCtxt dcRemainingBswSRMapping : dcRemainingBswSRMappings) {
                dcRemainingBswSRMapping.ctr.delete();
            }
        }
        
    }


    //  ----------------------------------------------------------------------
    //  AbstractPushBswSchedDataExecutor pushBswRequiredCSConnectionData
    //  ----------------------------------------------------------------------

    @Override
    public void pushBswRequiredCSConnectionData() {

        //Section should be handled only if some page from BSW category are loaded
        if (!m_pageLoadedChecker.isPageWithBswSchedPartsLoaded("BswRequiredCSConnections")) {
            // Only the BswRequiredCSConnections page enables client/server connection
            // reconciliation.
            return;
        }

        Memento memBswCsConnections = MementoHelpers.getOrCreateSubMemento(m_rootMemento, 
                                                                           "BswRequiredCSConnections");
        Memento memRequiredEntries = MementoHelpers.getOrCreateSubMemento(memBswCsConnections,
                                                                           "RequiredClientServerEntries");
        // Every required client/server connection in the context; matched ones are removed and the
        // rest are deleted at the end.
        List<DCtxt> dcRemainingBswCsConnections =
            m_rteCtxt.xpath.getAll("RteBswModuleInstance/*/RteBswRequiredClientServerConnection/*");

        // Memento structure:
        // BSW module instance (BswmImplementationRef)
        //   -required client/server entry (ClientServerEntryRef, connected provided entry and its BswmImplementationRef)
        for (Memento memBswi : memRequiredEntries.getChildren()) {
            String requiredCSBswmImplementationRef =
                    memBswi.getString("EB__Memento__Attribute__BswmImplementationRef");
            for (Memento memRequiredCsEntry : memBswi.getChildren()) {
                String providedCSRef = memRequiredCsEntry.getString(
                                "EB__Memento__Attribute__ConnectedProvidedClientServerEntryRef");
                String providedCSBswmImplementationRef = memRequiredCsEntry.getString(
                                "EB__Memento__Attribute__ConnectedBswmImplementationRef");
                // Entries without a connected provided entry or its module implementation are
                // skipped.
                if (providedCSRef != null && providedCSBswmImplementationRef != null) {
                    String requiredCSRef =
                            memRequiredCsEntry.getString(
                                    "EB__Memento__Attribute__ClientServerEntryRef");
                    DCtxt dcProvidedCSBswmInstRef =
                            m_ecucHelper.getBswModuleInstance(m_rteCtxt, providedCSBswmImplementationRef);
                    // The providing instance must exist; its ASPath is passed as the providing
                    // side of the connection.
                    if (dcProvidedCSBswmInstRef != null) {
                        DCtxt dcCSMapping = m_ecucHelper.addOrGetBswCSMapping(m_rteCtxt,
                            requiredCSBswmImplementationRef,
                            requiredCSRef,
                            providedCSRef,
                            dcProvidedCSBswmInstRef.getPath("ASPath"));
                        // keep this connection; whatever remains in the list is deleted below
                        dcRemainingBswCsConnections.remove(dcCSMapping);
                    } 
                } 
            }
        }
            // Deletes every client/server connection that no memento entry matched.
            for (DCtxt dcRemainingBswCsConnection : dcRemainingBswCsConnections) {
                dcRemainingBswCsConnection.ctr.delete();
            }

    }



}
