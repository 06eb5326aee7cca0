/*
 * Copies configured values from the RTE module's ECU configuration into the editor's memento,
 * using the paths and attribute names the pages use. The general options and the implementation
 * selection go into subtrees it creates; most other push methods only fill rows and tree entries
 * that already exist, from the system model provider, and skip whatever they cannot match. Four
 * kinds of BSW connection share one routine. For each BSW module instance and each connection of a
 * kind, it finds the required entry and the providing instance and hands them to a writer for that
 * kind. References go into the memento with their prefixes removed by strip.
 */
package lorlara.tresos.rteas.pushservice.dataprovider;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.pagemanager.AbstractRteEditorPageManager;
import lorlara.tresos.rteas.memento.IBswRequiredCSConnectionConstants;
import lorlara.tresos.rteas.memento.IBswRequiredSRConnectionConstants;
import lorlara.tresos.rteas.pushservice.operations.executor.EcucHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills in the memento what the RTE module's ECU configuration holds: the general options, the
 * implementation selection, and the configured values of the rows and trees that the system model
 * provider built.
 */
public class EcuConfigDataProvider extends AbstractDataProvider {

    /**
     * The RTE module's configuration; EcucHelper lists and finds the BSW module instances in it.
     */
    private final DCtxt m_rteCtxt;
    private final EcucHelper m_ecucHelper = new EcucHelper();

    /**
     * Writes what one connection of the ECU configuration means on its required entry.
     */
    private interface ConnectionWriter {
        /**
         * Called only when the required entry, the provided ref and the providing instance have
         * all been found.
         */
        void write(Memento requiredEntry, String providedRef, DCtxt providingInstance);
    }

    public EcuConfigDataProvider(final Memento rootMemento, final DCtxt rteCtxt) {
        super(rootMemento);
        m_rteCtxt = rteCtxt;
    }

    /**
     * Reads a value below the RteGeneration container; callers treat null as an absent value.
     */
    private String getRteGenerationValue(final String path) {
        return m_rteCtxt.xpath.getValue("RteGeneration/" + path);
    }

    /**
     * A null literal leaves the attribute unchanged; otherwise the literal's display text is
     * stored under the ATTR-prefixed name.
     */
    private void setDisplayText(final Memento memento, final String attribute, final String literal) {
        if (literal != null) {
            memento.setString(ATTR + attribute, EcucHelper.toDisplayText(literal));
        }
    }

    /**
     * The stripped implementation ref is the key that links an instance to its nodes in the
     * memento trees, through their BswmImplementationRef or ImplementationRef attributes.
     */
    private String implementationRefOf(final DCtxt bswmi) {
        return strip(bswmi.ref.getValue("RteBswImplementationRef"));
    }

    //=============================== GENERAL ====================================

    public void pushGeneralOptionsData() {
        final Memento general = getSubMemento("General");
        // These attributes are read back by the backend: getGenerationMode reads the generator
        // output, and isEBModeSet turns the mode back into a literal with toLiteral.
        setDisplayText(general, "RteGeneratorOutput", getRteGenerationValue("RteGeneratorOutput"));
        setDisplayText(general, "RteGenerationMode", getRteGenerationValue("RteGenerationMode"));
    }

    /**
     * One BswInstance row per BSW module instance.
     */
    public void pushImplSelectionData() {
        for (final DCtxt bswmi : m_ecucHelper.getBswModuleInstances(m_rteCtxt)) {
            // Rows are keyed by instance name, so an existing row with that name is reused and its
            // three attributes are overwritten.
            final Memento row = getSubMemento("ImplementationSelection/" + bswmi.getName());
            row.setString(ATTR + "InstanceType", AbstractRteEditorPageManager.VALUE_INSTANCE_TYPE_BSW);
            row.setString(ATTR + "InstanceName", bswmi.getName());
            row.setString(ATTR + "ImplementationRef", implementationRefOf(bswmi));
        }
    }

    //=============================== BSW CONNECTIONS ============================

    /**
     * @return the refs of the required client-server entries that are connected
     */
    public List<String> pushBswRequiredCSConnectionData() {
        final List<String> connectedRequiredRefs = new ArrayList<String>();
        pushConnections("BswRequiredCSConnections/RequiredClientServerEntries",
                IBswRequiredCSConnectionConstants.ATTRID_CSE_REF,
                IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_REQUIRED_CS_CONNECTION,
                IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_REQUIRED_CSE_REF,
                IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_PROVIDED_CSE_REF,
                IBswRequiredCSConnectionConstants.ECUC_PARAM_BSW_PROVIDED_CS_MOD_INST_REF,
                (requiredEntry, providedRef, providingInstance) -> {
                    connect(requiredEntry, "ClientServerEntry", providedRef, providingInstance);
                    // Records the same ref attribute that findEntry matched this entry by, in the
                    // order the connections are found.
                    connectedRequiredRefs.add(requiredEntry.getString(IBswRequiredCSConnectionConstants.ATTRID_CSE_REF));
                });
        return connectedRequiredRefs;
    }

    /**
     * One sub-memento per connection, keyed as the page keys it when the user connects.
     */
    public void pushBswRequiredSRConnectionData() {
        pushConnections("BswRequiredSRConnections/RequiredVariableDataPrototypes",
                IBswRequiredSRConnectionConstants.ATTRID_VDP_REF,
                IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_REQUIRED_SR_CONNECTION,
                IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_REQUIRED_VDP_REF,
                IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_PROVIDED_VDP_REF,
                IBswRequiredSRConnectionConstants.ECUC_PARAM_BSW_PROVIDED_DATA_MOD_INST_REF,
                (requiredEntry, providedRef, providingInstance) -> {
                    final String implementationRef = implementationRefOf(providingInstance);
                    // Key built from the provided ref and the implementation ref with every '/'
                    // removed, e.g. provided "/Mod/X" and implementation "/Impl/A" give
                    // "Mod/X_/Impl/A", then "ModX_ImplA". A required entry can therefore hold
                    // several SR connections, while the other kinds write their attributes on the
                    // entry itself.
                    final Memento connection = requiredEntry.setMemento((providedRef + "_" + implementationRef)
                            .replaceAll("/", ""));
                    // Display name of the connection: providing instance name, a dot, then the
                    // provided element's short name.
                    connection.setString(IBswRequiredSRConnectionConstants.ATTRID_NAME,
                            providingInstance.getName() + "." + shortName(providedRef));
                    connect(connection, "VariableDataPrototype", providedRef, providingInstance);
                });
    }

    public void pushBswModeMappingData() {
        // Mode groups are matched by their ModeGroupRef attribute, and connect writes the
        // ConnectedProvidedModeGroupRef/Name pair plus the providing instance attributes.
        pushConnections("BswModeMapping/RequiredModeGroups", ATTR + "ModeGroupRef",
                "RteBswRequiredModeGroupConnection", "RteBswRequiredModeGroupRef", "RteBswProvidedModeGroupRef",
                "RteBswProvidedModeGrpModInstRef",
                (requiredEntry, providedRef, providingInstance) -> connect(requiredEntry, "ModeGroup", providedRef,
                        providingInstance));
    }

    public void pushBswTriggerConnectionsData() {
        pushConnections("BswTriggerConnections/RequiredTriggers", ATTR + "TriggerRef",
                "RteBswRequiredTriggerConnection", "RteBswRequiredTriggerRef", "RteBswReleasedTriggerRef",
                "RteBswReleasedTriggerModInstRef",
                (requiredEntry, providedRef, providingInstance) -> {
                    // Triggers use their own attribute names, not the ConnectedProvided<kind>
                    // names that connect builds, so they are written here and only the instance
                    // part is shared.
                    requiredEntry.setString(ATTR + "ConnectedReleasedTriggerRef", providedRef);
                    requiredEntry.setString(ATTR + "ConnectedReleaseTriggerName", shortName(providedRef));
                    connectInstance(requiredEntry, providingInstance);
                });
    }

    /**
     * Hands every connection of this list of the BSW module instances, with the required entry it
     * belongs to in the required tree, to the writer.
     */
    private void pushConnections(final String requiredTreePath, final String refAttribute, final String listName,
            final String requiredRefParam, final String providedRefParam, final String modInstRefParam,
            final ConnectionWriter writer) {
        // getSubMemento creates the tree root if it is missing; an empty tree makes every
        // findEntry return null, so nothing is written.
        final Memento requiredTree = getSubMemento(requiredTreePath);
        for (final DCtxt bswmi : m_ecucHelper.getBswModuleInstances(m_rteCtxt)) {
            for (final DCtxt connection : bswmi.xpath.getAll(listName + "/*")) {
                // The required entry is searched only under the tree node of the instance that
                // owns this connection, matched by its implementation ref.
                final Memento requiredEntry = findEntry(requiredTree, implementationRefOf(bswmi), refAttribute,
                        strip(connection.ref.getValue(requiredRefParam)));
                final DCtxt providingInstance = findBswModuleInstance(strip(connection.ref.getValue(modInstRefParam)));
                final String providedRef = strip(connection.ref.getValue(providedRefParam));
                // A connection with any part missing or unresolvable is skipped without a message.
                if (requiredEntry != null && providingInstance != null && providedRef != null) {
                    writer.write(requiredEntry, providedRef, providingInstance);
                }
            }
        }
    }

    private static Memento findEntry(final Memento tree, final String implementationRef, final String refAttribute,
            final String ref) {
        // Searches two levels, instance nodes and then their entries, and returns the first match;
        // a null implementation ref or a null ref matches nothing.
        for (final Memento instance : tree.getChildren()) {
            if (implementationRef != null && implementationRef.equals(instance.getString(ATTR + "BswmImplementationRef"))) {
                for (final Memento entry : instance.getChildren()) {
                    if (ref != null && ref.equals(entry.getString(refAttribute))) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Linear search by AUTOSAR path; a null path matches no instance, because equals(null) is
     * false.
     */
    private DCtxt findBswModuleInstance(final String path) {
        for (final DCtxt bswmi : m_ecucHelper.getBswModuleInstances(m_rteCtxt)) {
            if (bswmi.getPath("ASPath").equals(path)) {
                return bswmi;
            }
        }
        return null;
    }

    /**
     * Sets the Connected* attributes of an entry of the given kind, as the page does on connect.
     */
    private void connect(final Memento memento, final String entryKind, final String providedRef,
            final DCtxt providingInstance) {
        // Attribute names come from the kind: "ModeGroup" gives ConnectedProvidedModeGroupRef and
        // ConnectedProvidedModeGroupName; the name is the text after the last '/', e.g.
        // "/A/B/Mode" gives "Mode".
        memento.setString(ATTR + "ConnectedProvided" + entryKind + "Ref", providedRef);
        memento.setString(ATTR + "ConnectedProvided" + entryKind + "Name", shortName(providedRef));
        connectInstance(memento, providingInstance);
    }

    private void connectInstance(final Memento memento, final DCtxt providingInstance) {
        // Written for every connection kind, including triggers.
        memento.setString(ATTR + "ConnectedBswmImplementationRef", implementationRefOf(providingInstance));
        memento.setString(ATTR + "ConnectedBswmInstanceName", providingInstance.getName());
    }

    //=============================== EXCLUSIVE AREAS ============================

    public void pushRteExclusiveAreasData() {
        for (final DCtxt swci : m_rteCtxt.xpath.getAll("RteSwComponentInstance/*")) {
            // SWC instances are keyed by their stripped prototype ref and BSW instances by their
            // implementation ref; both are compared with the same InstanceRef attribute of the
            // ExclusiveAreas rows.
            pushExclusiveAreaImplementations(strip(swci.ref.getValue("RteSoftwareComponentInstanceRef")),
                    swci.xpath.getAll("RteExclusiveAreaImplementation/*"), "RteExclusiveAreaRef");
        }
    }

    public void pushBswSchedExclusiveAreasData() {
        for (final DCtxt bswmi : m_ecucHelper.getBswModuleInstances(m_rteCtxt)) {
            pushExclusiveAreaImplementations(implementationRefOf(bswmi),
                    bswmi.xpath.getAll("RteBswExclusiveAreaImpl/*"), "RteBswExclusiveAreaRef");
        }
    }

    /**
     * Fills mechanism and callout names into the rows of this instance's exclusive areas.
     */
    private void pushExclusiveAreaImplementations(final String instanceRef, final List<DCtxt> implementations,
            final String exclusiveAreaRefParam) {
        final List<Memento> rows = getSubMemento("ExclusiveAreas").getChildren();
        for (final DCtxt implementation : implementations) {
            final String exclusiveAreaRef = strip(implementation.ref.getValue(exclusiveAreaRefParam));
            for (final Memento row : rows) {
                // A row needs both its instance and its exclusive area to match; each matching row
                // gets the values.
                if (instanceRef != null && instanceRef.equals(row.getString(ATTR + "InstanceRef"))
                        && row.getString(ATTR + "ExclusiveAreaRef").equals(exclusiveAreaRef)) {
                    setDisplayText(row, "ImplementationMechanism",
                            implementation.xpath.getValue("RteExclusiveAreaImplMechanism"));
                    setIfPresent(row, "UserCalloutEnter", implementation.xpath.getValue("ExclusiveAreaUserCalloutEnter"));
                    setIfPresent(row, "UserCalloutExit", implementation.xpath.getValue("ExclusiveAreaUserCalloutExit"));
                }
            }
        }
    }

    /**
     * A null value leaves the attribute unchanged.
     */
    private static void setIfPresent(final Memento memento, final String attribute, final String value) {
        if (value != null) {
            memento.setString(ATTR + attribute, value);
        }
    }

    //=============================== QUEUED TRIGGERS ============================

    /**
     * The queue lengths of the components' trigger sources; a source refers to its port's path
     * followed by the trigger's short name.
     */
    public void pushRteTriggerConfigData() {
        for (final DCtxt swci : m_rteCtxt.xpath.getAll("RteSwComponentInstance/*")) {
            final String prototypeRef = strip(swci.ref.getValue("RteSoftwareComponentInstanceRef"));
            for (final DCtxt triggerConfig : swci.xpath.getAll("RteExternalTriggerConfig/*")) {
                final String sourceRef = strip(triggerConfig.ref.getValue("RteSwcTriggerSourceRef"));
                if (prototypeRef != null && sourceRef != null) {
                    // Path built from short names, e.g. prototype "/A/Comp/Inst" and source
                    // "/P/Port/Trig" give .../RteExternalandInternalTrigger/Comp/Inst/Port/Trig;
                    // parentPath needs a '/' in each ref.
                    setQueueLength("QueuedTriggersConfig/RteExternalandInternalTrigger/"
                            + shortName(parentPath(prototypeRef)) + "/" + shortName(prototypeRef) + "/"
                            + shortName(parentPath(sourceRef)) + "/" + shortName(sourceRef),
                            triggerConfig.xpath.getValue("RteTriggerSourceQueueLength"));
                }
            }
        }
    }

    public void pushRteBswQueuedTriggerConfig() {
        for (final DCtxt bswmi : m_ecucHelper.getBswModuleInstances(m_rteCtxt)) {
            // External trigger configurations go under ReleasedTriggers and internal ones under
            // InternalTriggers of the instance's node, e.g. an external source "/X/Y/T1" of BswM
            // gives .../RteBswExternalandInternalTrigger/BswM/ReleasedTriggers/T1.
            pushBswTriggerQueueLengths(bswmi, "RteBswExternalTriggerConfig", "ReleasedTriggers");
            pushBswTriggerQueueLengths(bswmi, "RteBswInternalTriggerConfig", "InternalTriggers");
        }
    }

    private void pushBswTriggerQueueLengths(final DCtxt bswmi, final String listName, final String triggerKind) {
        for (final DCtxt triggerConfig : bswmi.xpath.getAll(listName + "/*")) {
            final String sourceRef = strip(triggerConfig.ref.getValue("RteBswTriggerSourceRef"));
            if (sourceRef != null) {
                setQueueLength("QueuedTriggersConfig/RteBswExternalandInternalTrigger/" + bswmi.getName() + "/"
                        + triggerKind + "/" + shortName(sourceRef),
                        triggerConfig.xpath.getValue("RteBswTriggerSourceQueueLength"));
            }
        }
    }

    /**
     * Sets the queue length of a trigger the system model provider has put in the tree.
     */
    private void setQueueLength(final String triggerPath, final String queueLength) {
        // getMemento does not create anything, unlike getSubMemento, so a trigger missing from the
        // tree is skipped, as is a null queue length.
        final Memento trigger = m_rootMemento.getMemento(triggerPath);
        if (trigger != null && queueLength != null) {
            trigger.setString(ATTR + "RteTriggerQueueLength", queueLength);
        }
    }

    //=============================== VFB TRACING ================================

    public void pushGeneralVfbTraceData() {
        // parseBoolean gives false for null and for any text other than "true", ignoring case, so
        // an absent parameter shows tracing as off.
        getSubMemento("VFBTracing").setBoolean(ATTR + "EnableVFBTracing",
                Boolean.parseBoolean(getRteGenerationValue("RteVfbTraceEnabled")));
        pushVfbTraceData();
    }

    /**
     * Marks the rows of the hooks that RteGeneration lists as enabled.
     */
    public void pushVfbTraceData() {
        final DCtxt rteGeneration = m_rteCtxt.get("RteGeneration");
        // Without RteGeneration nothing changes. Hooks are only ever set to enabled here, so rows
        // for hooks that are not listed keep whatever value they had.
        if (rteGeneration != null) {
            final List<String> traceHooks = Arrays.asList(rteGeneration.var.getValues("RteVfbTraceFunction"));
            for (final Memento row : getSubMemento("VFBTracing/TraceHookFunctions").getChildren()) {
                if (traceHooks.contains(row.getString(ATTR + "TraceHookFunction"))) {
                    row.setBoolean(ATTR + "TraceHookFunctionEnabled", true);
                }
            }
        }
    }

    /**
     * The BSW trace data lives in the same hook rows, so it is filled in the same way.
     */
    public void pushBswTraceData() {
        pushVfbTraceData();
    }

    //=============================== PARTITIONING ===============================

    public void pushPartitioningData() {
        final Memento partitioning = getSubMemento("Partitioning");
        setDisplayText(partitioning, "PartitioningSupport", getRteGenerationValue("InterPartitionCommunication"));
        setIfPresent(partitioning, "BswOsApplication", strip(getRteGenerationValue("BswConfiguration/BswOsApplicationRef")));
        for (final Memento row : getSubMemento("Partitioning/BswMappings").getChildren()) {
            // Rows are matched to instances by their ImplementationRef; rows with no matching
            // instance are left untouched.
            final DCtxt bswmi = m_ecucHelper.getBswModuleInstance(m_rteCtxt, row.getString(ATTR + "ImplementationRef"));
            if (bswmi != null) {
                setIfPresent(row, "OsApplicationRef", strip(bswmi.ref.getValue("RteMappedToOsApplicationRef")));
            }
        }
    }

    //=============================== EVENT TO TASK MAPPING ======================

    /**
     * Task, position and offset (the configuration holds seconds, the memento milliseconds) of the
     * rows of the mapped BSW events.
     */
    public void pushExecutableEventMappingData() {
        for (final Memento row : getSubMemento("RteEventToTaskMapping/ExecutableEntities").getChildren()) {
            // Rows whose InstanceRef names no BSW module instance are skipped.
            final DCtxt bswmi = m_ecucHelper.getBswModuleInstance(m_rteCtxt, row.getString(ATTR + "InstanceRef"));
            if (bswmi == null) {
                continue;
            }
            for (final DCtxt mapping : bswmi.xpath.getAll("RteBswEventToTaskMapping/*")) {
                // If several mappings match the same event, the values of the last one win.
                if (row.getString(ATTR + "EventRef").equals(strip(mapping.ref.getValue("RteBswEventRef")))) {
                    setIfPresent(row, "RteMappedToTaskRef", strip(mapping.ref.getValue("RteBswMappedToTaskRef")));
                    setIfPresent(row, "Position", mapping.xpath.getValue("RteBswPositionInTask"));
                    final String offset = mapping.xpath.getValue("RteBswActivationOffset");
                    if (offset != null) {
                        // Seconds become milliseconds, e.g. "0.5" gives 500.0 and is stored as
                        // "500.0"; text that is not a number makes parseDouble throw
                        // NumberFormatException.
                        row.setString(ATTR + "Offset", String.valueOf(Double.parseDouble(offset) * 1000));
                    }
                }
            }
        }
    }
}
